package com.peldevo.data.recovery.base.vo.main;

import java.io.Serializable;

/**
 * A membership plan from productList. type is "1" (monthly) or "2" (lifelong) and also serves as
 * the product id sent with createOrderNew. Prices are strings as shown, e.g. "98".
 */
public class VipModel implements Serializable {
    private String type;
    private String title;
    private String intro;
    private String price;
    private String orginal_price;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrginal_price() {
        return orginal_price;
    }

    public void setOrginal_price(String orginal_price) {
        this.orginal_price = orginal_price;
    }
}
