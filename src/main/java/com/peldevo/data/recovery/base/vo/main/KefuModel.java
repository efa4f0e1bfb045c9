/*
 * Carries one string value, kefu_wechat, through a plain getter and setter.
 */
package com.peldevo.data.recovery.base.vo.main;

public class KefuModel {
    private String kefu_wechat;

    public String getKefu_wechat() {
        return kefu_wechat;
    }

    public void setKefu_wechat(String kefu_wechat) {
        this.kefu_wechat = kefu_wechat;
    }
}
