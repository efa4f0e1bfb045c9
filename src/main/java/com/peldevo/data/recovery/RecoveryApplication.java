package com.peldevo.data.recovery;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 应用入口: sets up ImageLoader and hands Bugly's CrashReport the context that screens read back
 * through CrashReport.getContext(). Crash reporting itself is not started, so nothing is sent.
 */
public class RecoveryApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        CrashReport.setContext(this);
    }
}
