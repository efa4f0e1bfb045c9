/*
 * Stand-in for the unserved com.zhengsr.viewpagerlib library: fills one banner page view from its
 * data object.
 */
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public interface PageHelperListener {

    void getItemView(View view, Object data);
}
