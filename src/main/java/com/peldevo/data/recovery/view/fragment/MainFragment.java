/*
 * Drives the home screen. init styles the status bar, shows the device name, draws a two-slice
 * storage donut chart and starts module requests; dataCallback then updates text, the chart, the
 * banner pager and the VIP views according to its integer result code. The six recovery buttons
 * share onClick, which fetches the category list again over HTTP and opens the matching recovery
 * activity with the chosen BlackModel as JSON. blackModels is shared state: dataCallback code 12
 * and each successful onClick response write it, and getBlackModelById reads it. onResume reloads
 * user info, with the device id hashed by MD5, and refreshes the categories.
 */
package com.peldevo.data.recovery.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import cn.hutool.core.lang.TypeReference;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.digest.MD5;
import cn.hutool.json.JSONUtil;

import com.arialyy.frame.core.AbsFragment;
import com.arialyy.frame.http.HttpUtil;
import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.Constant;
import com.peldevo.data.recovery.base.HttpAddr;
import com.peldevo.data.recovery.base.vo.AjaxJson;
import com.peldevo.data.recovery.base.vo.main.BannerModel;
import com.peldevo.data.recovery.base.vo.main.BlackModel;
import com.peldevo.data.recovery.base.vo.main.UserInfoModel;
import com.peldevo.data.recovery.base.vo.view.CommonViewModel;
import com.peldevo.data.recovery.databinding.MainFragmentBinding;
import com.peldevo.data.recovery.utils.IMEIUtil;
import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.peldevo.data.recovery.utils.StatusBarUtils;
import com.peldevo.data.recovery.view.activity.DocumentRecoveryActivity;
import com.peldevo.data.recovery.view.activity.FileSearchActivity;
import com.peldevo.data.recovery.view.activity.ImageLstActivity;
import com.peldevo.data.recovery.view.activity.MemberChargeActivity;
import com.peldevo.data.recovery.view.activity.VideoRecoveryActivity;
import com.peldevo.data.recovery.view.activity.VoiceRecordRecoveryActivity;
import com.peldevo.data.recovery.view.module.MeModule;
import com.peldevo.data.recovery.view.module.SystemModule;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainFragment extends AbsFragment<MainFragmentBinding> {

    // 轮播参数
    private List<BannerModel> bannerItemBeanList;

    /**
     * Category entries searched by getBlackModelById. The field is null until dataCallback code 12
     * or a successful onClick response assigns it.
     */
    List<BlackModel> blackModels;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Banner models from every code 6 result pile up here, but each time the pager is given
        // only the newest list.
        bannerItemBeanList = new ArrayList<>();
        StatusBarUtils.transparencyBar(getActivity());    //设置透明状态栏
        StatusBarUtils.setLightStatusBar(getActivity(), true); //设置状态栏为暗色字体
        // Brand in upper case, a space, then the model and the release with no separator; brand
        // "samsung", model "SM-G991B" and release "13" give "SAMSUNG SM-G991B13".
        getBinding().phoneName.setText(Build.BRAND.toUpperCase() + " " + Build.MODEL + Build.VERSION.RELEASE);
        // -----------------------------------------------------------------------------------------------------------
        getBinding().chart1.setUsePercentValues(false); // 不使用百分比显示
        getBinding().chart1.getDescription().setEnabled(false);
        getBinding().chart1.getLegend().setEnabled(false); // 隐藏底部注释条
        getBinding().chart1.setHoleRadius(75f); // 中间的圆的半径（可以设置像甜甜圈一样）
        getBinding().chart1.setCenterTextSize(12f); // 中间文字字体大小
        getBinding().chart1.setDrawCenterText(true); // 设置文字是否显示（默认显示文字）
        getBinding().chart1.setCenterTextColor(Color.parseColor("#999999")); // 中间文字的颜色

        // The slices start at 78 and 22 (78% and 22% of the ring); dataCallback case 5 sets them
        // to the share it shows in the centre.
        PieDataSet dataSet = new PieDataSet(Arrays.asList(new PieEntry(78.0f), new PieEntry(22.0f)),"内存");
        dataSet.setColors(Color.parseColor("#4D7CF7"), Color.parseColor("#EEEEEE")); // 设置饼状图的颜色
        PieData pieData = new PieData(dataSet);
        // Slice values are not drawn; the share appears only as the centre text that code 5 sets.
        pieData.setDrawValues(false);
        getBinding().chart1.setData(pieData);
        // Passing null clears any highlighted slice before the redraw.
        getBinding().chart1.highlightValues(null);
        getBinding().chart1.invalidate();
        // -----------------------------------------------------------------------------------------------------------
        getModule(SystemModule.class).getDataTotalSize(getContext());
        getModule(SystemModule.class).getMemory(getContext());
        getModule(SystemModule.class).getAvailableInternalMemorySize(getContext());

        // All six buttons go to one handler, which tells them apart by view id.
        getBinding().wxImageBtn.setOnClickListener(this::onClick);
        getBinding().wxVideoBtn.setOnClickListener(this::onClick);
        getBinding().voiceRecordBtn.setOnClickListener(this::onClick);
        getBinding().photoBtn.setOnClickListener(this::onClick);
        getBinding().videoBtn.setOnClickListener(this::onClick);
        getBinding().docBtn.setOnClickListener(this::onClick);
        getModule(SystemModule.class).banner();

        // The charge screen is started for a result, with PAY_SUCCESS as the request code.
        getBinding().memberCharge.setOnClickListener(v -> {
            startActivityForResult(
                    new Intent(getActivity(), MemberChargeActivity.class),
                    Constant.FINISH_KEY.PAY_SUCCESS.intValue());
        });
        // The model and the release, as getCategory names them and as save_black_path sends them.
        getModule(SystemModule.class).getCategory(Build.MODEL,  Build.VERSION.RELEASE);
        getBinding().wxImageBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The hidden file search opens only when the stored IS_TRACE flag is "1". The
                // default "0" keeps it off.
                if(StrUtil.equals((String) SharedPreferencesUtils.getParam(getContext(), "IS_TRACE", "0"), "1")){
                    MainFragment.this.startActivity(new Intent(getActivity(), FileSearchActivity.class));
                    return true;
                }
                // Returning false leaves the long press unconsumed, so normal handling goes on.
                return false;
            }
        });

        // Logs the WebView default user agent, using mActivity as the context.
        Log.i("USER_AGENT=====================================", WebSettings.getDefaultUserAgent(mActivity));
    }

    /**
     * Linear scan that returns the first entry with a matching id, or null if none matches.
     * blackModels must already be non-null because the loop iterates it directly.
     */
    BlackModel getBlackModelById(int id){
        for (BlackModel blackModel : blackModels) {
            if(blackModel.getId() == id) {
                return blackModel;
            }
        }
        return null;
    }

    /**
     * Each click waits for a fresh category response before it navigates. The clicked view v is
     * captured, and its id is read only when the response arrives.
     */
    void onClick(View v){
        // "models" carries the brand and "version" carries the model joined to the release, like
        // the name shown in init.
        HttpUtil.getInstance(getContext()).post(HttpAddr.getCategory.getAddr(),
                MapUtil.builder()
                        .put("models", Build.BRAND)
                        .put("version", Build.MODEL + Build.VERSION.RELEASE).build(), new HttpUtil.AbsResponse() {
                    @Override
                    public void onResponse(String result) {
                        // The TypeReference keeps the full generic type, so Gson builds the data
                        // as a list of BlackModel and not as raw maps.
                        AjaxJson<List<BlackModel>> ajaxJson = new Gson().fromJson(result, new TypeReference<AjaxJson<List<BlackModel>>>() {}.getType());
                        // Only code 1 refreshes blackModels and opens a screen. With any other
                        // code the click does nothing.
                        if(ajaxJson.getCode() == 1) {
                            // 成功
                            blackModels = ajaxJson.getData();
                            Intent intent;
                            // Each button's BlackModel id is also sent as objType. The image
                            // buttons share ImageLstActivity and are told apart by objType 1 or 4;
                            // the video buttons share VideoRecoveryActivity with 2 or 5.
                            switch (v.getId()) {
                                case R.id.wx_image_btn:
                                    intent = new Intent(getContext(), ImageLstActivity.class);
                                    intent.putExtra("obj", JSONUtil.toJsonStr(getBlackModelById(1)));
                                    intent.putExtra("objType", 1);
                                    startActivity(intent);
                                    break;
                                case R.id.wx_video_btn:
                                    intent = new Intent(getContext(), VideoRecoveryActivity.class);
                                    intent.putExtra("obj", JSONUtil.toJsonStr(getBlackModelById(2)));
                                    intent.putExtra("objType", 2);
                                    startActivity(intent);
                                    break;
                                case R.id.voice_record_btn:
                                    intent = new Intent(getContext(), VoiceRecordRecoveryActivity.class);
                                    intent.putExtra("obj", JSONUtil.toJsonStr(getBlackModelById(3)));
                                    intent.putExtra("objType", 3);
                                    startActivity(intent);
                                    break;
                                case R.id.photo_btn:
                                    intent = new Intent(getContext(), ImageLstActivity.class);
                                    intent.putExtra("obj", JSONUtil.toJsonStr(getBlackModelById(4)));
                                    intent.putExtra("objType", 4);
                                    startActivity(intent);
                                    break;
                                case R.id.video_btn:
                                    intent = new Intent(getContext(), VideoRecoveryActivity.class);
                                    intent.putExtra("obj", JSONUtil.toJsonStr(getBlackModelById(5)));
                                    intent.putExtra("objType", 5);
                                    startActivity(intent);
                                    break;
                                case R.id.doc_btn:
                                    intent = new Intent(getContext(), DocumentRecoveryActivity.class);
                                    intent.putExtra("obj", JSONUtil.toJsonStr(getBlackModelById(6)));
                                    intent.putExtra("objType", 6);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The device id is hashed to an MD5 hex string only when it is not blank; a blank value is
        // passed on unchanged, next to the stored ANDROID_ID.
        String androidId = IMEIUtil.getDeviceId(getContext());
        if(StrUtil.isNotBlank(androidId)){
            androidId = MD5.create().digestHex(androidId);
        }
        getModule(MeModule.class).getUserInfo((String) SharedPreferencesUtils.getParam(getContext(), "ANDROID_ID", ""), androidId);
        // 获取当前分类信息
        getModule(SystemModule.class).getCategory(Build.MODEL,  Build.VERSION.RELEASE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void dataCallback(int result, Object obj) {
        // Result codes choose the view to update. Codes not listed here are ignored.
        switch (result) {
            case 3: // 存储
                // obj is joined as it stands, so the module supplies any unit for storage; memory
                // gets " GB" added here, e.g. 4 becomes "运存 4 GB".
                getBinding().dataTxt.setText("存储 " + obj);
                break;
            case 4: // 运存
                getBinding().memoryTxt.setText("运存 " + obj + " GB");
                break;
            case 5: // 存储已用
                getBinding().chart1.setCenterText(obj + "\n存储已用");
                // Removing the percent sign turns a value such as "63.5%" into 63.5. The used
                // slice then becomes 63.5 and the remaining slice 100 − 63.5 = 36.5.
                float share = Float.parseFloat(obj.toString().replace("%", ""));
                // Replaces the two entries of the data set that init created, in place. This
                // relies on init having set that two-entry data first.
                List<PieEntry> slices = getBinding().chart1.getData().getDataSet().getEntries();
                slices.set(0, new PieEntry(share));
                slices.set(1, new PieEntry(100 - share));
                getBinding().chart1.invalidate();
                break;
            case 6: // 轮播
                // Anything other than a List is skipped; each element is assumed to be a
                // BannerModel when it is cast in getItemView.
                if(obj instanceof List) {
                    List<BannerModel> list = (List<BannerModel>) obj;
                    bannerItemBeanList.addAll(list);
                    PageBean pageBean = new PageBean.Builder<BannerModel>()
                            .setDataObjects(list)
                            .setIndicator(getBinding().bottomScaleLayout)
                            .builder();
                    //初始化数据
                    BannerViewPager pager = getBinding().bannerPager;
                    // Looping is turned on by writing the pager's isLoop field through reflection,
                    // before the listener is set and the animation starts.
                    ReflectUtil.setFieldValue(pager, "isLoop" ,true);
                    pager.setPageListener(pageBean, R.layout.banner_view_item, new PageHelperListener() {
                        @Override
                        public void getItemView(View view, Object data) {
                            BannerModel banner = (BannerModel) data;
                            ImageView imageView = view.findViewById(R.id.loop_image);
                            // Loads each banner's image URL into the item's loop_image view.
                            ImageLoader.getInstance().displayImage(banner.getImage(), imageView);
                        }
                    });
                    pager.startAnim();
                }
                break;
            case 7: // 用户信息
                if(obj instanceof UserInfoModel) {
                    UserInfoModel model = (UserInfoModel) obj;
                    getBinding().vipInfo.setText(model.getType_text());
                    // These values are saved so that MeFragment can show the member type and
                    // avatar without a network call.
                    SharedPreferencesUtils.setParam(getContext(), "USER_TYPE", model.getType());
                    SharedPreferencesUtils.setParam(getContext(), "USER_TYPE_TXT", model.getType_text());
                    SharedPreferencesUtils.setParam(getContext(), "USER_START_TIME", model.getStart_time());
                    SharedPreferencesUtils.setParam(getContext(), "USER_END_TIME", model.getEnd_time());
                    SharedPreferencesUtils.setParam(getContext(), "AVATAR", model.getAvatar());
                    // A user counts as VIP whenever the type is anything but "0". Type "0" gets
                    // the un_vip icon, and any other type gets vip_icon.
                    CommonViewModel commonViewModel = new CommonViewModel(!StrUtil.equals(model.getType(), "0")
                            , model.getNickname(), model.getType());
                    commonViewModel.setTypeTxt(model.getType_text());
                    getBinding().setCommonViewModel(commonViewModel);
                    if(commonViewModel.isVip()){
                        getBinding().vipIcon.setImageResource(R.mipmap.vip_icon);
                    }else{
                        getBinding().vipIcon.setImageResource(R.mipmap.un_vip);
                    }
                    // Shows whatever USER_TYPE_DESC holds, or empty text if nothing is stored.
                    getBinding().typeDescView.setText(SharedPreferencesUtils.getParam(getContext(), "USER_TYPE_DESC", "").toString());
                }

                break;
            case 12: // 分类信息
                // Unchecked cast: obj is taken to be a list of BlackModel, and it replaces any
                // list onClick stored.
                blackModels = (List<BlackModel>) obj;
                break;
        }
    }

    @Override
    protected void onDelayLoad() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.main_fragment;
    }
}
