/*
 * Carries two Integer flags, wxshow and alipayshow. As boxed values they stay null until set, so
 * any caller unboxing them must expect null.
 */
package com.peldevo.data.recovery.base.vo.main;

public class PayShowModel {
    private Integer wxshow;
    private Integer alipayshow;

    public Integer getWxshow() {
        return wxshow;
    }

    public void setWxshow(Integer wxshow) {
        this.wxshow = wxshow;
    }

    public Integer getAlipayshow() {
        return alipayshow;
    }

    public void setAlipayshow(Integer alipayshow) {
        this.alipayshow = alipayshow;
    }
}
