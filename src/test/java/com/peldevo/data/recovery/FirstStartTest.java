/*
 * Starts MainActivity on a device with no stored consent and follows the dialog chain.
 * PermissionsDialog comes first, and its no button opens PermissionsConfirmDialog. A yes on either
 * stores ANDROID_ID and ANDROID_UA and then shows an AlertDialog asking about permissions.
 * Preferences read through SharedPreferencesUtils show what each branch stored. CHECK_PERMISSIONS
 * is set only when the positive button leads to the permission request. A second start() in the
 * same test shows whether that flag keeps the consent dialog from opening again.
 */
package com.peldevo.data.recovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.peldevo.data.recovery.view.dialog.PermissionsConfirmDialog;
import com.peldevo.data.recovery.view.dialog.PermissionsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** First start, the consent dialogs and their branches. */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.device();
        // A fixed ANDROID_ID lets the stored preference be compared to an exact string.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * def comes back when the key is absent, so a null default distinguishes "never stored" from
     * an empty value.
     */
    private Object pref(String key, Object def) {
        return SharedPreferencesUtils.getParam(context, key, def);
    }

    /** Yes on the consent dialog, then 允许: ids stored, five permissions asked, no dialog next start. */
    @Test
    public void firstStartYesThenAllow() {
        MainActivity activity = start();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PermissionsDialog);
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.yes_button).performClick();
        assertFalse(consent.isShowing());
        assertEquals("a1b2c3d4e5f60718", pref("ANDROID_ID", ""));
        assertFalse(((String) pref("ANDROID_UA", "")).isEmpty());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The flag stays false while the permission question is only shown.
        assertFalse((Boolean) pref("CHECK_PERMISSIONS", false));

        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The permission request runs after the click returns, so the main looper is idled before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly these five permissions, in this order, in one request.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                        Manifest.permission.WRITE_SETTINGS, Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue((Boolean) pref("CHECK_PERMISSIONS", false));

        // Cleared so getLatestDialog reflects only what the second start shows.
        ShadowDialog.reset();
        start();
        // With CHECK_PERMISSIONS true, the second start shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** 拒绝 on the permission question asks nothing and leaves the flag unset: the consent shows again. */
    @Test
    public void denyLeavesConsentForNextStart() {
        MainActivity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the negative button led to no permission request at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertFalse((Boolean) pref("CHECK_PERMISSIONS", false));

        ShadowDialog.reset();
        start();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionsDialog);
    }

    /** No opens the confirm dialog; its yes does what yes does and closes both dialogs. */
    @Test
    public void noThenConfirmYes() {
        start();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.no_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof PermissionsConfirmDialog);
        // The consent dialog stays open behind the confirm dialog until the confirm dialog is
        // answered.
        assertTrue(consent.isShowing());
        // Nothing is stored by the no button alone.
        assertNull(pref("ANDROID_ID", null));

        confirm.findViewById(R.id.yes_button).performClick();
        assertFalse(confirm.isShowing());
        // The confirm dialog's yes closes both dialogs and stores the id, just as the consent yes
        // does.
        assertFalse(consent.isShowing());
        assertEquals("a1b2c3d4e5f60718", pref("ANDROID_ID", ""));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertTrue(ask.isShowing());
    }
}
