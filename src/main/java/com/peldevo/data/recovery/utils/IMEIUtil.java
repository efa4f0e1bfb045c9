package com.peldevo.data.recovery.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识. No permission-protected identifier (IMEI) is read.
 */
public class IMEIUtil {

    /**
     * The device's ANDROID_ID, or null when the system has none.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
