/*
 * Stand-in for the unserved com.arialyy.frame library: keeps one module per class for one host
 * (activity, fragment or dialog) and wires each module's callback to that host.
 */
package com.arialyy.frame.core;

import android.content.Context;

import com.arialyy.frame.module.AbsModule;

import java.util.HashMap;
import java.util.Map;

final class ModuleHolder {

    private final Map<Class<?>, AbsModule> mModules = new HashMap<>();

    private final AbsModule.OnCallback mCallback;

    ModuleHolder(AbsModule.OnCallback callback) {
        mCallback = callback;
    }

    /** Synchronised: screens also ask for their module from scan threads. */
    synchronized <M extends AbsModule> M get(Class<M> clazz, Context context) {
        AbsModule module = mModules.get(clazz);
        if (module == null) {
            try {
                module = clazz.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create module " + clazz.getName(), e);
            }
            module.setCallback(mCallback);
            mModules.put(clazz, module);
        }
        return clazz.cast(module);
    }
}
