/*
 * Stand-in for the unserved com.arialyy.frame library: the base dialog. The constructor already
 * sets the content view from setLayoutId(), so subclasses can look views up right after super().
 */
package com.arialyy.frame.core;

import android.app.Dialog;
import android.content.Context;

import com.arialyy.frame.module.AbsModule;

public abstract class AbsDialog extends Dialog {

    private final ModuleHolder mModules = new ModuleHolder(this::dataCallback);

    public AbsDialog(Context context) {
        super(context);
        setContentView(setLayoutId());
    }

    protected abstract int setLayoutId();

    /** Module results, always on the main thread. */
    protected abstract void dataCallback(int result, Object data);

    /** One instance per module class, made with this dialog's context. */
    protected <M extends AbsModule> M getModule(Class<M> clazz) {
        return mModules.get(clazz, getContext());
    }
}
