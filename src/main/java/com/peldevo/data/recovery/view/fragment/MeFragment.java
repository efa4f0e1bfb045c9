/*
 * Shows the user's profile page. init and onResume fill the views from shared preferences that
 * MainFragment writes (member type text, avatar), plus the stored device id, and give the binding
 * a CommonViewModel built from the activity. The menu rows share onClickTo, which opens
 * DetailActivity or UserFeedbackActivity with a title and a type code. onResume also requests
 * customer-service info, which dataCallback keeps under code 25.
 */
package com.peldevo.data.recovery.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.arialyy.frame.core.AbsFragment;
import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.Constant;
import com.peldevo.data.recovery.base.vo.main.KefuModel;
import com.peldevo.data.recovery.base.vo.view.CommonViewModel;
import com.peldevo.data.recovery.databinding.MeFragmentBinding;
import com.peldevo.data.recovery.utils.ImageLoaderCircleUtils;
import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.peldevo.data.recovery.view.activity.DetailActivity;
import com.peldevo.data.recovery.view.activity.MemberChargeActivity;
import com.peldevo.data.recovery.view.activity.UserFeedbackActivity;
import com.peldevo.data.recovery.view.module.MeModule;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MeFragment extends AbsFragment<MeFragmentBinding> {
    /**
     * Latest customer-service info from result code 25; null before the first response arrives.
     */
    private KefuModel kefuModel;

    @Override
    protected void init(Bundle savedInstanceState) {
        getBinding().memberCharge.setOnClickListener(v -> {
            startActivityForResult(
                    new Intent(getActivity(), MemberChargeActivity.class),
                    Constant.FINISH_KEY.PAY_SUCCESS.intValue());
        });
        // Falls back to "普通会员" until MainFragment has saved a member type.
        getBinding().vipInfo.setText((String) SharedPreferencesUtils.getParam(getContext(), "USER_TYPE_TXT", "普通会员"));
        getBinding().androidId.setText("设备ID：" + ((String) SharedPreferencesUtils.getParam(getContext(), "ANDROID_ID", "")));
        // Loads the stored avatar URL with the circular display options.
        ImageLoader.getInstance().displayImage(
                (String)SharedPreferencesUtils.getParam(getContext(), "AVATAR", ""), getBinding().avatar, ImageLoaderCircleUtils.MyDisplayImageOptions());
        getBinding().privacyAgreement.setOnClickListener(this::onClickTo);
        getBinding().privacyPolicy.setOnClickListener(this::onClickTo);
        getBinding().sharePage.setOnClickListener(this::onClickTo);
        getBinding().contactUs.setOnClickListener(this::onClickTo);
        getBinding().setCommonViewModel(new CommonViewModel(getActivity()));
    }

    @Override
    protected void dataCallback(int result, Object obj) {
        switch (result){
            case 25: // 客服信息
                kefuModel = (KefuModel) obj;
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is repeated on each resume, so kefuModel is refreshed every time the page
        // comes back.
        getModule(MeModule.class).getKefuInfo();
        // Rebuilt on each resume so that changes MainFragment saved under code 7 show here.
        getBinding().setCommonViewModel(new CommonViewModel(getActivity()));
        getBinding().typeDescView.setText(SharedPreferencesUtils.getParam(getContext(), "USER_TYPE_DESC", "").toString());
    }

    void onClickTo(View v){
        Intent intent;
        // The type extra sent to DetailActivity is "2" for share, "3" for the user agreement and
        // "4" for the privacy policy. Feedback sends "5" to UserFeedbackActivity instead.
        switch (v.getId()) {
            case R.id.share_page:
                intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("title", "分享给好友");
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.privacy_agreement:
                intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.privacy_policy:
                intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("title", "隐私条款");
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            case R.id.contact_us:
                intent = new Intent(getActivity(), UserFeedbackActivity.class);
                intent.putExtra("title", "用户反馈");
                intent.putExtra("type", "5");
                startActivity(intent);
                break;
        }
    }

    /**
     * Puts text on the clipboard as plain text and returns true. Any exception during the lookup
     * or the copy is caught and turns into false.
     */
    private boolean copyStr(String text){
        try {
            // Looks up the clipboard service from the fragment's context.
            ClipboardManager clipboard = ContextCompat.getSystemService(getContext(), ClipboardManager.class);
            // 创建一个新的剪切板复制内容
            ClipData clipData = ClipData.newPlainText("Label", text);
            // 将ClipData添加到剪切板中去
            clipboard.setPrimaryClip(clipData);
            return true;
        }catch (Exception e){
            return false;
        }
    }

    @Override
    protected void onDelayLoad() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.me_fragment;
    }
}
