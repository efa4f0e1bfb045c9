/*
 * Stand-in for the unserved com.arialyy.frame library: the base of the app's modules. A module does
 * work for the host (activity, fragment or dialog) that made it through getModule and hands results
 * back with callback, on the main thread.
 */
package com.arialyy.frame.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class AbsModule {

    /** Receives what a module reports; set by the host's getModule. */
    public interface OnCallback {
        void onCallback(int what, Object data);
    }

    private final Context mContext;

    private OnCallback mCallback;

    public AbsModule(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setCallback(OnCallback callback) {
        mCallback = callback;
    }

    /**
     * Delivers to the host's dataCallback: directly on the main thread, else posted to it.
     */
    protected void callback(int what, Object data) {
        if (mCallback == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mCallback.onCallback(what, data);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> mCallback.onCallback(what, data));
        }
    }
}
