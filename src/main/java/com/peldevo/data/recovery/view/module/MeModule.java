/*
 * Sends the account, activation, product, order, upload, feedback and support requests, and relays
 * each parsed reply to the module listener. Every method sends form values and decodes the JSON
 * reply into AjaxJson around a model type. It then calls back with a fixed code, mostly only when
 * the reply code is 1. getUserInfo also caches account fields in SharedPreferences and, depending
 * on three flags in its reply, starts the matching activation checks. Several requests read the
 * user agent under ANDROID_UA or the device id under ANDROID_ID from SharedPreferences.
 */
package com.peldevo.data.recovery.view.module;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.lang.TypeReference;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.crypto.digest.MD5;

import com.arialyy.frame.http.HttpUtil;
import com.arialyy.frame.module.AbsModule;
import com.peldevo.data.recovery.base.HttpAddr;
import com.peldevo.data.recovery.base.vo.AjaxJson;
import com.peldevo.data.recovery.base.vo.main.AlipayModel;
import com.peldevo.data.recovery.base.vo.main.CaseModel;
import com.peldevo.data.recovery.base.vo.main.KefuModel;
import com.peldevo.data.recovery.base.vo.main.PayShowModel;
import com.peldevo.data.recovery.base.vo.main.UserInfoModel;
import com.peldevo.data.recovery.base.vo.main.VipModel;
import com.peldevo.data.recovery.model.UserFeedbackModel;
import com.peldevo.data.recovery.utils.MapUtils;
import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

import java.util.List;

public class MeModule extends AbsModule {
    public MeModule(Context context) {
        super(context);
    }


    /**
     * Posts the device id and its MD5 hex digest (32 characters), the brand, model, OS release,
     * stored OAID and imeiMd, with a rewritten User-Agent header. Up to three activation checks
     * can start from the reply before the user data is handled.
     */
    public void getUserInfo(String equipmentId, String imeiMd) {

        HttpUtil instance = HttpUtil.getInstance(getContext());
        // WebSettings.getDefaultUserAgent runs on every call, because it is passed as the fallback
        // argument whatever is stored.
        String userAgent = (String) SharedPreferencesUtils.getParam(getContext(), "ANDROID_UA", WebSettings.getDefaultUserAgent(getContext()));
        // Every slash is escaped with a backslash, e.g. 'a/b' becomes 'a\/b'. A fixed suffix of
        // extra agent tokens, already written in that escaped form, is then appended.
        userAgent = userAgent.replaceAll("\\/", "\\\\/") + " T7\\/12.9 SP-engine\\/2.21.0 matrixstyle\\/0 lite baiduboxapp\\/5.4.0.10 (Baidu; P1 8.1.0) NABar\\/1.0";
        instance.post(HttpAddr.getUserInfo.getAddr(),
                MapUtil.builder()
                        .put("equipment_id", equipmentId)
                        .put("android_id", MD5.create().digestHex(equipmentId))
                        .put("brand", Build.BRAND)
                        .put("models", Build.MODEL)
                        .put("version", Build.VERSION.RELEASE)
                        .put("oaid", (String) SharedPreferencesUtils.getParam(getContext(), "ANDROID_OAID", ""))
                        .put("imei_md", imeiMd).build(),
                MapUtil.builder()
                        .put("User-Agent", userAgent)
                        .build()
                , new HttpUtil.AbsResponse() {
                    @Override
                    public void onResponse(String result) {
                        AjaxJson<UserInfoModel> ajaxJson = new Gson().fromJson(result, new TypeReference<AjaxJson<UserInfoModel>>() {
                        }.getType());
                        // The three flags are checked independently and before getCode, so one
                        // reply can start all three activation requests even when its own code is
                        // not 1.
                        if (ObjectUtil.isNotNull(ajaxJson.getCode_new()) && ajaxJson.getCode_new() == 1) {
                            checkActivate(equipmentId);
                        }

                        if (ObjectUtil.isNotNull(ajaxJson.getCode_new_tuiguang()) && ajaxJson.getCode_new_tuiguang() == 1) {
                            checkActivateTuiguang(equipmentId);
                        }
                        if (ObjectUtil.isNotNull(ajaxJson.getCode_new_third()) && ajaxJson.getCode_new_third() == 1) {
                            checkActivateThird(equipmentId);
                        }
                        // All seven account fields are written to SharedPreferences before code 7
                        // is sent.
                        if (ajaxJson.getCode() == 1) {
                            UserInfoModel userInfoModel = ajaxJson.getData();
                            SharedPreferencesUtils.setParam(getContext(), "USER_TYPE", userInfoModel.getType());
                            SharedPreferencesUtils.setParam(getContext(), "USER_TYPE_TXT", userInfoModel.getType_text());
                            SharedPreferencesUtils.setParam(getContext(), "USER_TYPE_DESC", userInfoModel.getType_desc());
                            SharedPreferencesUtils.setParam(getContext(), "USER_START_TIME", userInfoModel.getStart_time());
                            SharedPreferencesUtils.setParam(getContext(), "USER_END_TIME", userInfoModel.getEnd_time());
                            SharedPreferencesUtils.setParam(getContext(), "AVATAR", userInfoModel.getAvatar());
                            SharedPreferencesUtils.setParam(getContext(), "IS_TRACE", userInfoModel.getIs_trace());
                            callback(7, ajaxJson.getData());
                        }
                    }

                });
    }

    /**
     * Fetches one article by type, using the stored user agent without the suffix getUserInfo
     * adds. It shares code 9 with the three activation checks, so a listener on code 9 cannot tell
     * these replies apart by code alone.
     */
    public void articleDetail(String type) {
        HttpUtil.getInstance(getContext()).post(HttpAddr.articleDetail.getAddr(), MapUtil.builder().put("type", type).build(),
                MapUtil.builder().put("User-Agent", (String) SharedPreferencesUtils.getParam(getContext(), "ANDROID_UA", WebSettings.getDefaultUserAgent(getContext()))).build()
                , new HttpUtil.AbsResponse() {
                    @Override
                    public void onResponse(String result) {
                        AjaxJson<CaseModel> ajaxJson = new Gson().fromJson(result, new TypeReference<AjaxJson<CaseModel>>() {
                        }.getType());
                        if (ajaxJson.getCode() == 1) {
                            callback(9, ajaxJson.getData());
                        }
                    }

                });
    }

    /**
     * Posts only the device id with the stored user agent; on reply code 1 the CaseModel data goes
     * out under code 9. getUserInfo calls this when its code_new flag is 1.
     */
    public void checkActivate(String equipmentId) {
        HttpUtil.getInstance(getContext()).post(HttpAddr.checkActivate.getAddr(), MapUtil.builder().put("equipment_id", equipmentId).build(),
                MapUtil.builder().put("User-Agent",
                        (String) SharedPreferencesUtils.getParam(getContext(), "ANDROID_UA",
                                WebSettings.getDefaultUserAgent(getContext()))).build()
                , new HttpUtil.AbsResponse() {
                    @Override
                    public void onResponse(String result) {
                        AjaxJson<CaseModel> ajaxJson = new Gson().fromJson(result, new TypeReference<AjaxJson<CaseModel>>() {
                        }.getType());
                        if (ajaxJson.getCode() == 1) {
                            callback(9, ajaxJson.getData());
                        }
                    }

                });
    }

    /**
     * Same request and callback as checkActivate, sent to another address; getUserInfo calls it
     * for its code_new_tuiguang flag.
     */
    public void checkActivateTuiguang(String equipmentId) {
        HttpUtil.getInstance(getContext()).post(HttpAddr.checkActivateTuiguang.getAddr(), MapUtil.builder().put("equipment_id", equipmentId).build(),
                MapUtil.builder().put("User-Agent",
                        (String) SharedPreferencesUtils.getParam(getContext(), "ANDROID_UA",
                                WebSettings.getDefaultUserAgent(getContext()))).build()
                , new HttpUtil.AbsResponse() {
                    @Override
                    public void onResponse(String result) {
                        AjaxJson<CaseModel> ajaxJson = new Gson().fromJson(result, new TypeReference<AjaxJson<CaseModel>>() {
                        }.getType());
                        if (ajaxJson.getCode() == 1) {
                            callback(9, ajaxJson.getData());
                        }
                    }

                });
    }

    /**
     * Same request and callback as checkActivate, sent to another address; getUserInfo calls it
     * for its code_new_third flag.
     */
    public void checkActivateThird(String equipmentId) {
        HttpUtil.getInstance(getContext()).post(HttpAddr.checkActivateThird.getAddr(), MapUtil.builder().put("equipment_id", equipmentId).build(),
                MapUtil.builder().put("User-Agent",
                        (String) SharedPreferencesUtils.getParam(getContext(), "ANDROID_UA",
                                WebSettings.getDefaultUserAgent(getContext()))).build()
                , new HttpUtil.AbsResponse() {
                    @Override
                    public void onResponse(String result) {
                        AjaxJson<CaseModel> ajaxJson = new Gson().fromJson(result, new TypeReference<AjaxJson<CaseModel>>() {
                        }.getType());
                        if (ajaxJson.getCode() == 1) {
                            callback(9, ajaxJson.getData());
                        }
                    }

                });
    }


    /**
     * Lists the products offered to this device; the list goes out under code 10 on reply code 1.
     */
    public void productList(String equipmentId) {
        HttpUtil.getInstance(getContext()).post(HttpAddr.productList.getAddr(), MapUtil.builder().put("equipment_id", equipmentId).build(), new HttpUtil.AbsResponse() {
            @Override
            public void onResponse(String result) {
                AjaxJson<List<VipModel>> ajaxJson = new Gson().fromJson(result, new TypeReference<AjaxJson<List<VipModel>>>() {
                }.getType());
                if (ajaxJson.getCode() == 1) {
                    callback(10, ajaxJson.getData());
                }
            }

        });
    }

    /**
     * The type argument is sent as pay_type. The raw reply is logged, and on code 1 its payment
     * data goes out under code 14.
     */
    public void createOrder(String equipmentId, String productId, String type) {
        HttpUtil.getInstance(getContext()).post(HttpAddr.createOrderNew.getAddr(), MapUtil.builder()
                .put("equipment_id", equipmentId)
                .put("product_id", productId)
                .put("pay_type", type)
                .build(), new HttpUtil.AbsResponse() {
            @Override
            public void onResponse(String result) {
                Log.i("createOrder", result);
                AjaxJson<AlipayModel> aliPay = new Gson().fromJson(result, new TypeReference<AjaxJson<AlipayModel>>() {
                }.getType());
                if (aliPay.getCode() == 1) {
                    callback(14, aliPay.getData());
                }
            }

        });
    }

    /**
     * Uploads the file at filePath. Code 22 carries the server's data string on reply code 1 and
     * code 23 carries it otherwise, so the listener hears every reply that parses.
     */
    public void upload(String filePath) {
        HttpUtil.getInstance(getContext()).uploadFile(HttpAddr.upload.getAddr(),
                filePath, "file", null, null, new HttpUtil.AbsResponse() {

                    @Override
                    public void onResponse(String result) {
                        // Every NUL character is removed before the reply is logged and parsed.
                        result = result.replaceAll("\0", "");
                        Log.i("UPLOAD_PATH", result);
                        // A reply that fails to parse is only printed, and neither code 22 nor
                        // code 23 is sent.
                        try {
                            AjaxJson<String> ajaxJson = new Gson().fromJson(result, new TypeReference<AjaxJson<String>>() {
                            }.getType());
                            if (ajaxJson.getCode() == 1) {
                                callback(22, ajaxJson.getData());
                            } else {
                                callback(23, ajaxJson.getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Sends the feedback bean's properties as a map plus the device id stored under ANDROID_ID.
     * equipment_id is put after putAll, so it replaces a key of that name taken from the bean.
     */
    public void save_reply(UserFeedbackModel userFeedbackModel) {
        HttpUtil.getInstance(getContext()).post(HttpAddr.save_reply.getAddr(), MapUtil
                        .builder()
                        .putAll(MapUtils.toStringValues(BeanUtil.beanToMap(userFeedbackModel)))
                        .put("equipment_id", (String) SharedPreferencesUtils.getParam(getContext(), "ANDROID_ID", ""))
                        .build(),
                new HttpUtil.AbsResponse() {
                    @Override
                    public void onResponse(String result) {
                        AjaxJson<AlipayModel> ajaxJson = new Gson().fromJson(result, new TypeReference<AjaxJson<AlipayModel>>() {
                        }.getType());
                        // Success sends the data under code 24. Any other code sends the server
                        // message under code 27, so the listener can show why saving failed.
                        if (ajaxJson.getCode() == 1) {
                            callback(24, ajaxJson.getData());
                        } else {
                            callback(27, ajaxJson.getMsg());
                        }
                    }

                }
        );

    }

    /**
     * Requests the support contact details for the device id stored under ANDROID_ID and forwards
     * them under code 25 on reply code 1.
     */
    public void getKefuInfo() {
        HttpUtil.getInstance(getContext()).post(HttpAddr.getKefuInfo.getAddr(), MapUtil
                        .builder()
                        .put("equipment_id", (String) SharedPreferencesUtils.getParam(getContext(), "ANDROID_ID", ""))
                        .build(),
                new HttpUtil.AbsResponse() {
                    @Override
                    public void onResponse(String result) {
                        AjaxJson<KefuModel> ajaxJson = new Gson().fromJson(result, new TypeReference<AjaxJson<KefuModel>>() {
                        }.getType());
                        if (ajaxJson.getCode() == 1) {
                            callback(25, ajaxJson.getData());
                        }
                    }

                }
        );

    }

    /**
     * The only GET request in this class, sent with an empty parameter map; on reply code 1 its
     * data goes out under code 26.
     */
    public void checkPaytypeshow() {
        HttpUtil.getInstance(getContext()).get(HttpAddr.checkPaytypeshow.getAddr(), MapUtil
                        .builder()
                        .build(),
                new HttpUtil.AbsResponse() {
                    @Override
                    public void onResponse(String result) {
                        AjaxJson<PayShowModel> ajaxJson = new Gson().fromJson(result, new TypeReference<AjaxJson<PayShowModel>>() {
                        }.getType());
                        if (ajaxJson.getCode() == 1) {
                            callback(26, ajaxJson.getData());
                        }
                    }

                }
        );

    }

}
