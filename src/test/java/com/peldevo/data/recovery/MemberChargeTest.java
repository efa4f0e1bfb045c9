package com.peldevo.data.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.peldevo.data.recovery.base.vo.main.VipModel;
import com.peldevo.data.recovery.view.activity.DetailActivity;
import com.peldevo.data.recovery.view.activity.MemberChargeActivity;
import com.peldevo.data.recovery.view.activity.PayOrderActivity;
import com.peldevo.data.recovery.view.fragment.MainFragment;
import com.peldevo.data.recovery.view.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The membership screen, from the home and me tabs to the pay screen and the agreements. */
@RunWith(RobolectricTestRunner.class)
public class MemberChargeTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.device();
        TestSupport.consented();
    }

    /** Opens the membership screen with plans and notices loaded. */
    static MemberChargeActivity open(Intent intent) {
        MemberChargeActivity activity = Robolectric.buildActivity(MemberChargeActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> text(activity, R.id.original_price_super).equals("原价 198元")
                && ((TextView) ((TextSwitcher) activity.findViewById(R.id.nickname)).getCurrentView()).length() > 0);
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** member_charge on the home tab and on the me tab both open the membership screen. */
    @Test
    public void homeAndMeTabsOpenMemberCharge() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // straight to the me page, so the case page's list does not load here
        ((ViewPager2) main.findViewById(R.id.fragment_container)).setCurrentItem(2, false);
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().size() >= 2);
        int opened = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment || f instanceof MeFragment) {
                opened++;
                f.requireView().findViewById(R.id.member_charge).performClick();
                ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
                assertEquals(MemberChargeActivity.class.getName(), started.intent.getComponent().getClassName());
            }
        }
        assertEquals(2, opened);
    }

    /** Plans and notices from the server, a plan switch, the agreement ticked, pay opens PayOrderActivity. */
    @Test
    public void choosePlanAndPay() {
        MemberChargeActivity activity = open(new Intent());
        assertEquals("原价 68元", text(activity, R.id.original_price));
        for (int id : new int[]{R.id.nickname, R.id.dowhat, R.id.dowhen}) {
            TextView line = (TextView) ((TextSwitcher) activity.findViewById(id)).getCurrentView();
            assertTrue(line.getText().length() > 0);
        }
        assertEquals("用户138****2046",
                ((TextView) ((TextSwitcher) activity.findViewById(R.id.nickname)).getCurrentView()).getText().toString());
        // the lifelong plan is chosen first; a tap on the monthly one moves the choice
        assertTrue(activity.findViewById(R.id.lifelong_vip).isSelected());
        activity.findViewById(R.id.month_vip).performClick();
        assertTrue(activity.findViewById(R.id.month_vip).isSelected());
        assertFalse(activity.findViewById(R.id.lifelong_vip).isSelected());

        activity.findViewById(R.id.check_btn).performClick();
        activity.findViewById(R.id.pay_btn).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PayOrderActivity.class.getName(), pay.intent.getComponent().getClassName());
        VipModel plan = (VipModel) pay.intent.getSerializableExtra("VipModel");
        assertEquals("1", plan.getType());
        assertEquals("38", plan.getPrice());
    }

    /** The harmless mistake: pay with the agreement unticked only asks to read it, nothing opens. */
    @Test
    public void uncheckedAgreementStopsPay() {
        MemberChargeActivity activity = open(new Intent());
        activity.findViewById(R.id.pay_btn).performClick();
        assertEquals("请查看用户协议和隐私条款", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** fwxy and ystk open the agreement (type 3) and the privacy terms (type 4). */
    @Test
    public void agreementPagesOpenDetail() {
        MemberChargeActivity activity = open(new Intent());
        activity.findViewById(R.id.fwxy).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("3", agreement.getStringExtra("type"));
        activity.findViewById(R.id.ystk).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals("4", privacy.getStringExtra("type"));
        assertEquals("隐私条款", privacy.getStringExtra("title"));
    }
}
