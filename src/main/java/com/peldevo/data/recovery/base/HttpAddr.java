package com.peldevo.data.recovery.base;

/**
 * 服务端接口地址. Each endpoint is the base address followed by the constant's name.
 */
public enum HttpAddr {
    caseList,
    articleDetailHtml,
    articleDetail,
    getCategory,
    banner,
    noticeList,
    save_black_path,
    getUserInfo,
    checkActivate,
    checkActivateTuiguang,
    checkActivateThird,
    productList,
    createOrderNew,
    upload,
    save_reply,
    getKefuInfo,
    checkPaytypeshow;

    /**
     * The base address is the system property "recovery.server", read on every call, so a run can
     * point the app at its server before the first request.
     */
    public String getAddr() {
        return System.getProperty("recovery.server", "http://127.0.0.1:8086/") + name();
    }
}
