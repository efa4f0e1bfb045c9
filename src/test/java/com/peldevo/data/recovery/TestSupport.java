package com.peldevo.data.recovery;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.animation.AnimationUtils;

import com.peldevo.data.recovery.utils.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * Runs the server replacement on a free local port, points the app's base address at it, and lets
 * background answers reach the main looper.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts a fresh stub server (state as in its data file) and sets HttpAddr's base address to it. */
    public static synchronized void startServer() throws Exception {
        StubServer.stop();
        System.setProperty("recovery.server", "http://127.0.0.1:" + StubServer.start(0) + "/");
    }

    /** Idles the main looper until the condition holds, or fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The emulated phone: a 64 GB data partition with 25% free, and 7.5 GB of memory (Robolectric
     * reports zero for both by default).
     */
    public static void device() {
        Context context = RuntimeEnvironment.getApplication();
        for (File dir : new File[]{Environment.getDataDirectory(), context.getCacheDir()}) {
            ShadowStatFs.registerStats(dir, 16_000_000, 4_000_000, 4_000_000);
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 15L * 512 * 1024 * 1024;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // A test before may have left the main thread's animation clock ahead of this test's
        // clock, which stalls the pager's scroll; reading it here resets it.
        AnimationUtils.currentAnimationTimeMillis();
    }

    /** Consent already given, so MainActivity starts with no dialog. */
    public static void consented() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.setParam(context, "CHECK_PERMISSIONS", true);
        SharedPreferencesUtils.setParam(context, "ANDROID_ID", "test-device");
    }

    /** Makes the user a member: test code only, the server never does. */
    public static void member() {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "USER_TYPE", "1");
    }
}
