package com.peldevo.data.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.peldevo.data.recovery.view.activity.MemberChargeActivity;
import com.peldevo.data.recovery.view.activity.PayOrderActivity;
import com.peldevo.data.recovery.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.server.StubServer;

/** The pay screen, the order at the server, the unpaid answers and the pay result path. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MemberChargeActivity charge;
    private Intent payIntent;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.consented();
        // the membership screen hands the monthly plan to the pay screen
        charge = MemberChargeTest.open(new Intent());
        charge.findViewById(R.id.month_vip).performClick();
        charge.findViewById(R.id.check_btn).performClick();
        charge.findViewById(R.id.pay_btn).performClick();
        payIntent = shadowOf(charge).getNextStartedActivityForResult().intent;
    }

    private PayOrderActivity openPay() {
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, payIntent).setup().get();
        TestSupport.waitFor(() -> pay.findViewById(R.id.wx_view).getVisibility() == View.VISIBLE);
        return pay;
    }

    /** Pays with the given type and waits for the order at the server. */
    private Map<String, String> order(PayOrderActivity pay, int checkBox) {
        int before = StubServer.orders().size();
        ((CheckBox) pay.findViewById(checkBox)).setChecked(true);
        pay.findViewById(R.id.pay_btn).performClick();
        TestSupport.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, String>> orders = StubServer.orders();
        assertEquals(before + 1, orders.size());
        return orders.get(orders.size() - 1);
    }

    /** WeChat's answer as WXPayEntryActivity gets it, which broadcasts it and closes. */
    private static void sendPayResult(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        TestSupport.waitFor(() -> true);
    }

    /**
     * The whole pay path: plan and pay types shown, a WeChat order created and left unpaid, the
     * user still no member; then WeChat's success answer closes the pay screen with 1001 and the
     * membership screen with PAY_SUCCESS.
     */
    @Test
    public void weChatOrderThenPayResult() {
        PayOrderActivity pay = openPay();
        assertEquals("月度会员", MemberChargeTest.text(pay, R.id.title));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.alipay_view).getVisibility());

        Map<String, String> order = order(pay, R.id.wx_pay_btn);
        assertEquals("1", order.get("product_id"));
        assertEquals("1", order.get("pay_type"));
        assertEquals("test-device", order.get("equipment_id"));
        assertEquals("unpaid", order.get("status"));
        assertFalse(pay.isFinishing());
        assertFalse(pay.isVip());
        assertEquals("0", SharedPreferencesUtils.getParam(app, "USER_TYPE", "0"));

        sendPayResult(BaseResp.ErrCode.ERR_OK);
        assertTrue(pay.isFinishing());
        assertEquals(1001, shadowOf(pay).getResultCode());
        shadowOf(charge).receiveResult(payIntent, shadowOf(pay).getResultCode(), null);
        assertTrue(charge.isFinishing());
        assertEquals(1001, shadowOf(charge).getResultCode());
    }

    /** Alipay: the order is made with pay type 2 and the stand-in answers unpaid. */
    @Test
    public void alipayOrderStaysUnpaid() {
        PayOrderActivity pay = openPay();
        Map<String, String> order = order(pay, R.id.alipay_pay_btn);
        assertEquals("2", order.get("pay_type"));
        assertEquals("unpaid", order.get("status"));
        assertFalse(pay.isFinishing());
        assertFalse(pay.isVip());
    }

    /** The two pay types exclude each other; pay with none chosen asks for one and sends nothing. */
    @Test
    public void payTypeChoice() {
        PayOrderActivity pay = openPay();
        CheckBox wx = pay.findViewById(R.id.wx_pay_btn);
        CheckBox alipay = pay.findViewById(R.id.alipay_pay_btn);
        wx.setChecked(true);
        alipay.setChecked(true);
        assertFalse(wx.isChecked());
        alipay.setChecked(false);
        int before = StubServer.orders().size();
        pay.findViewById(R.id.pay_btn).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        TestSupport.waitFor(() -> true);
        assertEquals(before, StubServer.orders().size());
    }

    /** A WeChat answer other than success (cancelled, failed) leaves the pay screen open. */
    @Test
    public void failedPayResultKeepsPayOpen() {
        PayOrderActivity pay = openPay();
        sendPayResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        sendPayResult(BaseResp.ErrCode.ERR_COMM);
        assertFalse(pay.isFinishing());
    }

    /** WeChat's refresh broadcast makes AppRegister register the app id with WeChat. */
    @Test
    public void appRegisterRegistersWithWeChat() {
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        TestSupport.waitFor(() -> true);
        boolean registered = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(sent.getAction())) {
                assertEquals("weixin://registerapp?appid=YOUR_WX_APP_ID", sent.getStringExtra("_mmessage_content"));
                registered = true;
            }
        }
        assertTrue(registered);
    }
}
