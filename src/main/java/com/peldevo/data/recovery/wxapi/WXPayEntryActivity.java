/*
 * Receives results from the WeChat Open SDK. onCreate and onNewIntent pass the launching intent to
 * the IWXAPI, which calls back onReq or onResp on this activity. For pay responses, it logs the
 * outcome and rebroadcasts errCode under the action "com.peldevo.data.wxpay" for other components.
 * It then closes. A static helper checks whether the WeChat package is installed.
 */
package com.peldevo.data.recovery.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private static final String TAG = "WXPayEntryActivity";

	private IWXAPI mIWXAPI;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mIWXAPI.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return this newer one.
		setIntent(intent);
        mIWXAPI.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		req.getType();
	}


	@Override
	public void onResp(BaseResp resp) {
        Log.e(TAG, "onResp---> " + resp.errCode);
        // Only pay responses are broadcast and finish the activity; other response types leave it
        // open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Codes 0, -1 and -2 get success, failure and user-cancel log lines; any other code is
            // logged only by the line above.
            if (resp.errCode == 0) {
                Log.e(TAG, "onResp---> 支付成功" + resp.errCode);
            } else if (resp.errCode == -1) {
                Log.e(TAG, "onResp---> 支付失败" + resp.errCode);
            } else if (resp.errCode == -2) {
                Log.e(TAG, "onResp---> 用户取消" + resp.errCode);
            }

            Intent intent = new Intent();
            intent.setAction("com.peldevo.data.wxpay");
            // Receivers read the outcome from the int extra "errCode".
            intent.putExtra("errCode", resp.errCode);
            sendBroadcast(intent);
            finish();
        }
	}

    /**
     * 检查是否安装微信
     */
    public static boolean isWxAvailable(Context context) {
        // Scans every installed package with flags 0 and returns true on the first exact match of
        // the WeChat package name.
        List<PackageInfo> pinfo = context.getPackageManager()
                .getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
