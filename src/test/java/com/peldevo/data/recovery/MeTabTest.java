/*
 * Starts MainActivity and waits until the AVATAR preference is non-empty, the sign that the home
 * tab has fetched the user. It then taps meButton and keeps MeFragment's root view in tab. Every
 * view lookup goes through tab rather than the activity, because the home tab uses the same ids.
 * The first test checks the tab's text, badges and avatar and the intents each link starts. The
 * second marks the user as a member through TestSupport and runs pause then resume so the tab
 * redraws its badges.
 */
package com.peldevo.data.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.peldevo.data.recovery.base.vo.main.KefuModel;
import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.peldevo.data.recovery.view.activity.DetailActivity;
import com.peldevo.data.recovery.view.activity.UserFeedbackActivity;
import com.peldevo.data.recovery.view.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.hutool.core.util.ReflectUtil;

/** The me tab after the home tab has fetched the user. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Kept so memberViewsOnResume can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity activity;

    /** The me tab's view: the home tab holds views of the same ids. */
    private View tab;

    private MeFragment fragment;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.device();
        TestSupport.consented();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Waiting for AVATAR before switching tabs means the me tab reads a user that has already
        // been fetched.
        TestSupport.waitFor(() -> !"".equals(SharedPreferencesUtils.getParam(context, "AVATAR", "")));
        activity.findViewById(R.id.meButton).performClick();
        // Idled so the fragment for the tab switch is created before the fragment list is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                fragment = (MeFragment) f;
            }
        }
        // requireView throws if MeFragment was not found or has no view yet, so setUp fails at
        // this point.
        tab = fragment.requireView();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** The two badges beside the member text: non-member first, member second. */
    private int[] badges() {
        // Children 1 and 2 of the row holding vip_info are the two badges; the values compared are
        // View visibility codes, 0 for VISIBLE and 8 for GONE.
        ViewGroup row = (ViewGroup) tab.findViewById(R.id.vip_info).getParent();
        return new int[]{row.getChildAt(1).getVisibility(), row.getChildAt(2).getVisibility(),
                tab.findViewById(R.id.member_charge).getVisibility()};
    }

    @Test
    public void meTabShowsUserAndOpensLinks() {
        ImageView avatar = tab.findViewById(R.id.avatar);
        // The drawable becomes a RoundedDrawable only after the image loader has displayed the
        // avatar.
        TestSupport.waitFor(() -> avatar.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
        assertEquals("设备ID：test-device", text(R.id.android_id));
        assertEquals("非会员", text(R.id.vip_info));
        assertEquals("开通会员即可恢复和导出全部文件", text(R.id.type_desc_view));
        // 0,8,0: non-member badge shown, member badge gone, charge button shown.
        assertEquals("0,8,0", badges()[0] + "," + badges()[1] + "," + badges()[2]);
        // kefuModel is filled from a server reply, so it is awaited and then read reflectively.
        TestSupport.waitFor(() -> ReflectUtil.getFieldValue(fragment, "kefuModel") != null);
        assertEquals("recovery_help", ((KefuModel) ReflectUtil.getFieldValue(fragment, "kefuModel")).getKefu_wechat());

        int[] links = {R.id.share_page, R.id.privacy_agreement, R.id.privacy_policy};
        String[] titles = {"分享给好友", "用户协议", "隐私条款"};
        for (int i = 0; i < 3; i++) {
            tab.findViewById(links[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
            // The three links send types "2", "3" and "4", in the same order as the titles.
            assertEquals(String.valueOf(i + 2), intent.getStringExtra("type"));
        }
        tab.findViewById(R.id.contact_us).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserFeedbackActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("用户反馈", intent.getStringExtra("title"));
    }

    /** Back on the tab as a member: the member badge shows, the non-member badge and the charge button go. */
    @Test
    public void memberViewsOnResume() {
        TestSupport.member();
        // Pause then resume makes the tab read the member state again and redraw the badges.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // 8,0,8: non-member badge gone, member badge shown, charge button gone.
        assertEquals("8,0,8", badges()[0] + "," + badges()[1] + "," + badges()[2]);
    }
}
