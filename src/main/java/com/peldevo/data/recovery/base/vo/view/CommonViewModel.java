/*
 * Supplies user display data in two modes. When built with an Activity, each getter reads
 * SharedPreferences and ignores the fields and setters. When built with the three values, the
 * getters return the fields. The image list binding reads isVip to decide whether noVipView is
 * shown.
 */
package com.peldevo.data.recovery.base.vo.view;

import android.app.Activity;
import android.util.Log;

import cn.hutool.core.util.StrUtil;

import com.peldevo.data.recovery.utils.SharedPreferencesUtils;

public class CommonViewModel {
    private boolean isVip;
    private String nickName;
    private String typeTxt;
    private String vipType;
    private Activity activity;

    public CommonViewModel(Activity activity) {
        this.activity = activity;
    }

    public CommonViewModel(boolean isVip, String nickName, String vipType) {
        this.isVip = isVip;
        this.nickName = nickName;
        this.vipType = vipType;
    }

    public String getTypeTxt() {
        if (activity != null) {
            // Falls back to the default member label when no type text has been stored.
            return (String) SharedPreferencesUtils.getParam(activity, "USER_TYPE_TXT", "普通会员");
        }
        return typeTxt;
    }

    public void setTypeTxt(String typeTxt) {
        this.typeTxt = typeTxt;
    }

    public boolean isVip() {
        if (activity != null) {
            String USER_TYPE = (String) SharedPreferencesUtils.getParam(activity, "USER_TYPE", "0");
            // Logs the field value beside the stored type, though only the stored type decides the
            // result.
            Log.i("测试查看当前用户是否是VIP：", isVip + "," + USER_TYPE);
            // A stored type of 1 or 2 counts as VIP; the default 0 or any other value does not.
            return StrUtil.equalsAny(USER_TYPE, "2", "1");
        }
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getNickName() {
        if (activity != null) {
            // The nickname comes from the stored ANDROID_ID entry, defaulting to 001.
            return (String) SharedPreferencesUtils.getParam(activity, "ANDROID_ID", "001");
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getVipType() {
        if (activity != null) {
            return (String) SharedPreferencesUtils.getParam(activity, "USER_TYPE", "0");
        }
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }
}
