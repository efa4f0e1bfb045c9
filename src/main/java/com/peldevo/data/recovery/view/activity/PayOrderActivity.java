package com.peldevo.data.recovery.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import cn.hutool.core.util.StrUtil;

import com.alipay.sdk.app.PayTask;
import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.Constant;
import com.peldevo.data.recovery.base.vo.main.AlipayModel;
import com.peldevo.data.recovery.base.vo.main.PayShowModel;
import com.peldevo.data.recovery.base.vo.main.VipModel;
import com.peldevo.data.recovery.databinding.PayOrderActivityBinding;
import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.peldevo.data.recovery.view.BaseActivity;
import com.peldevo.data.recovery.view.module.MeModule;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付订单：shows the plan passed as the "VipModel" extra, the pay types checkPaytypeshow allows,
 * creates the order and hands it to WeChat or Alipay. Only a WeChat pay result broadcast with
 * errCode 0 (or an Alipay answer "9000") closes it with PAY_SUCCESS.
 */
public class PayOrderActivity extends BaseActivity<PayOrderActivityBinding> {

    /**
     * pay_type values sent with createOrderNew.
     */
    private static final String PAY_TYPE_WX = "1";
    private static final String PAY_TYPE_ALIPAY = "2";

    private VipModel vipModel;

    /**
     * The pay type of the order last asked for; the order that comes back goes to its SDK.
     */
    private String payType;

    private final BroadcastReceiver wxPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra("errCode", -1) == 0) {
                paySuccess();
            }
        }
    };

    @Override
    protected int setLayoutId() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.pay_order_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        vipModel = (VipModel) getIntent().getSerializableExtra("VipModel");
        getBinding().setModel(vipModel);
        getModule(MeModule.class).checkPaytypeshow();

        // The two check boxes work as one choice.
        getBinding().wxPayBtn.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                getBinding().alipayPayBtn.setChecked(false);
            }
        });
        getBinding().alipayPayBtn.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                getBinding().wxPayBtn.setChecked(false);
            }
        });

        getBinding().payBtn.setOnClickListener(v -> {
            if (getBinding().wxPayBtn.isChecked()) {
                payType = PAY_TYPE_WX;
            } else if (getBinding().alipayPayBtn.isChecked()) {
                payType = PAY_TYPE_ALIPAY;
            } else {
                Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                return;
            }
            getModule(MeModule.class).createOrder(
                    (String) SharedPreferencesUtils.getParam(this, "ANDROID_ID", ""),
                    vipModel.getType(), payType);
        });

        IntentFilter filter = new IntentFilter("com.peldevo.data.wxpay");
        // From Android 13 a receiver registered at run time has to say whether other apps may
        // reach it; the pay result comes from this app's WXPayEntryActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxPayReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxPayReceiver, filter);
        }
    }

    @Override
    protected void dataCallback(int what, Object obj) {
        switch (what) {
            case 14: // 订单已创建
                AlipayModel order = (AlipayModel) obj;
                if (StrUtil.equals(payType, PAY_TYPE_WX)) {
                    wxPay(order);
                } else {
                    aliPay(order);
                }
                break;
            case 26: // 可用的支付方式
                getBinding().setShowModel((PayShowModel) obj);
                break;
        }
    }

    /**
     * Hands the order to WeChat. The result comes back through WXPayEntryActivity's broadcast;
     * sendReq answers false when WeChat cannot take the request.
     */
    private void wxPay(AlipayModel order) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, order.getAppid());
        PayReq req = new PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();
        if (!api.sendReq(req)) {
            Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * PayTask blocks until Alipay answers, so it runs on a worker thread; the answer is shown on
     * the main thread.
     */
    private void aliPay(AlipayModel order) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(PayOrderActivity.this).payV2(order.getOrderInfo(), true);
            runOnUiThread(() -> {
                if (StrUtil.equals(result.get("resultStatus"), "9000")) {
                    paySuccess();
                } else {
                    Toast.makeText(PayOrderActivity.this, "支付未完成", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }

    private void paySuccess() {
        setResult(Constant.FINISH_KEY.PAY_SUCCESS.intValue());
        finish();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wxPayReceiver);
        super.onDestroy();
    }
}
