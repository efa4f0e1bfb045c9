/*
 * Starts MainActivity with a fixed build brand, model and release, then checks the home tab's
 * phone name, storage and memory text and pie chart. It also checks the member figures and the
 * banner pages. The member text and the banner adapter depend on server replies, so both are
 * awaited before they are checked. The banner's timer is driven by advancing the main looper 3000
 * ms per step.
 */
package com.peldevo.data.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

import cn.hutool.core.util.ReflectUtil;

/** The home tab's phone, storage, memory, pie, banner and member figures. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.device();
        TestSupport.consented();
        ShadowBuild.setBrand("xiaomi");
        ShadowBuild.setModel("M2012K11AC");
        ShadowBuild.setVersionRelease("12");
        // The build values must be set before setup(), since the home tab writes phone_name while
        // it is created.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboard() {
        // model and release are joined without a space, as MainFragment writes them
        assertEquals("XIAOMI M2012K11AC12", text(R.id.phone_name));
        // 16,000,000 blocks of 4096 bytes
        assertEquals("存储 65.54 GB", text(R.id.data_txt));
        assertEquals("运存 7.5 GB", text(R.id.memory_txt));
        // the share SystemModule computes: available blocks over all blocks (4/16), rounded up
        assertEquals("25%\n存储已用", ReflectUtil.getFieldValue(activity.findViewById(R.id.chart1), "centerText").toString());

        // Member text arrives only after the user reply; the member assertions that follow depend
        // on that same reply.
        TestSupport.waitFor(() -> "非会员".equals(text(R.id.vip_info)));
        assertEquals("开通会员即可恢复和导出全部文件", text(R.id.type_desc_view));
        assertEquals(R.mipmap.un_vip,
                shadowOf(((ImageView) activity.findViewById(R.id.vip_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.member_charge).getVisibility());
        // The non-member state is also written to preferences as USER_TYPE "0".
        assertEquals("0", SharedPreferencesUtils.getParam(context, "USER_TYPE", ""));
        assertEquals("非会员", SharedPreferencesUtils.getParam(context, "USER_TYPE_TXT", ""));
        assertTrue(((String) SharedPreferencesUtils.getParam(context, "AVATAR", "")).endsWith("/img/avatar.png"));
    }

    /** One banner page per server banner; the timer turns them and goes from the last back to the first. */
    @Test
    public void bannerPagesLoop() {
        BannerViewPager banner = activity.findViewById(R.id.banner_pager);
        TestSupport.waitFor(() -> banner.getAdapter() != null);
        // Three server banners give three pages, with no extra pages for looping.
        assertEquals(3, banner.getAdapter().getCount());
        assertTrue(banner.findViewById(R.id.loop_image) instanceof ImageView);
        int[] seen = new int[3];
        for (int i = 0; i < 3; i++) {
            // Each 3000 ms step moves one page, and from the last page the next step goes to page
            // 0, so the items seen are 1, 2, then 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            seen[i] = banner.getCurrentItem();
        }
        assertEquals("1,2,0", seen[0] + "," + seen[1] + "," + seen[2]);
    }
}
