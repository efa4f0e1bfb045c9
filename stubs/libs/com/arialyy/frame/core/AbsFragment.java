/*
 * Stand-in for the unserved com.arialyy.frame library: the base fragment. Its view is the bound
 * layout of setLayoutId(); init runs once the view exists, onDelayLoad on the first resume.
 */
package com.arialyy.frame.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.arialyy.frame.module.AbsModule;

public abstract class AbsFragment<VB extends ViewDataBinding> extends Fragment {

    protected Activity mActivity;

    private VB mBinding;

    private boolean mDelayLoaded;

    private final ModuleHolder mModules = new ModuleHolder(this::dataCallback);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, setLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mDelayLoaded) {
            mDelayLoaded = true;
            onDelayLoad();
        }
    }

    protected abstract void init(Bundle savedInstanceState);

    /** Called once, on the first resume after init. */
    protected abstract void onDelayLoad();

    protected abstract int setLayoutId();

    /** Module results, always on the main thread. */
    protected abstract void dataCallback(int result, Object data);

    protected VB getBinding() {
        return mBinding;
    }

    /** One instance per module class, made with the host activity as its context. */
    protected <M extends AbsModule> M getModule(Class<M> clazz) {
        return mModules.get(clazz, mActivity);
    }
}
