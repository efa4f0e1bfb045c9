/*
 * Holds a pay flag and the pay button text. The only constructor overwrites both field
 * initializers, so callers always supply both values and the initializer values never survive
 * construction.
 */
package com.peldevo.data.recovery.base.vo.view;

public class MemberChargeViewModel {
    private boolean unPay = true;
    private String payButtonTxt = "立即支付";

    public MemberChargeViewModel(boolean unPay, String payButtonTxt) {
        this.unPay = unPay;
        this.payButtonTxt = payButtonTxt;
    }

    public boolean isUnPay() {
        return unPay;
    }

    public void setUnPay(boolean unPay) {
        this.unPay = unPay;
    }

    public String getPayButtonTxt() {
        return payButtonTxt;
    }

    public void setPayButtonTxt(String payButtonTxt) {
        this.payButtonTxt = payButtonTxt;
    }
}
