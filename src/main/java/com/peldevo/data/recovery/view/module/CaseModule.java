/*
 * Requests one page of case records from the server and hands the parsed page to the module's
 * listener under callback code 8.
 */
package com.peldevo.data.recovery.view.module;

import android.content.Context;

import cn.hutool.core.lang.TypeReference;
import cn.hutool.core.map.MapUtil;

import com.arialyy.frame.http.HttpUtil;
import com.arialyy.frame.module.AbsModule;
import com.peldevo.data.recovery.base.HttpAddr;
import com.peldevo.data.recovery.base.vo.AjaxJson;
import com.peldevo.data.recovery.base.vo.AjaxJsonPage;
import com.peldevo.data.recovery.base.vo.main.CaseModel;
import com.google.gson.Gson;

public class CaseModule extends AbsModule {
    public CaseModule(Context context) {
        super(context);
    }


    public void caseList(String page, String limit) {
        HttpUtil.getInstance(getContext()).post(HttpAddr.caseList.getAddr(), MapUtil.builder().put("page", page).put("limit", limit).build(), new HttpUtil.AbsResponse() {
            @Override
            public void onResponse(String result) {
                // The anonymous TypeReference subclass keeps the full generic type, so Gson builds
                // nested page and CaseModel objects instead of plain maps.
                AjaxJson<AjaxJsonPage<CaseModel>> ajaxJson = new Gson().fromJson(result, new TypeReference<AjaxJson<AjaxJsonPage<CaseModel>>>() {
                }.getType());
                // A reply with any code other than 1 is dropped without a callback.
                if (ajaxJson.getCode() == 1) {
                    callback(8, ajaxJson.getData());
                }
            }

        });
    }
}
