/*
 * Stand-in for the unserved com.arialyy.frame library: the base activity. onCreate asks the
 * subclass for its layout first (so it may request window features there), binds it with data
 * binding, then calls init.
 */
package com.arialyy.frame.core;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.arialyy.frame.module.AbsModule;

public abstract class AbsActivity<VB extends ViewDataBinding> extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();

    private VB mBinding;

    private final ModuleHolder mModules = new ModuleHolder(this::dataCallback);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = setLayoutId();
        mBinding = DataBindingUtil.setContentView(this, layoutId);
        init(savedInstanceState);
    }

    protected void init(Bundle savedInstanceState) {
    }

    protected abstract int setLayoutId();

    /** Module results, always on the main thread. */
    protected abstract void dataCallback(int result, Object data);

    protected VB getBinding() {
        return mBinding;
    }

    /** One instance per module class, made with this activity as its context. */
    protected <M extends AbsModule> M getModule(Class<M> clazz) {
        return mModules.get(clazz, this);
    }
}
