/*
 * Stand-in for the unserved Alipay SDK: a billing stand-in that always answers unpaid.
 * Only the members PayOrderActivity calls. No order is paid and no host is contacted.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers every order as not paid: resultStatus "6001" (cancelled) and a memo saying so.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "订单未支付");
        return result;
    }
}
