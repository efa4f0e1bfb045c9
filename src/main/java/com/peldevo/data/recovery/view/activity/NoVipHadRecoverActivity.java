/*
 * Recovered-files screen for non-members. Its title comes from the FILE_RECOVERY_TYPE extra. Both
 * actions lead toward buying membership: export only asks for confirmation, and the membership
 * button starts MemberChargeActivity for a result.
 */
package com.peldevo.data.recovery.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.Constant;
import com.peldevo.data.recovery.base.vo.view.HadRecoveryViewModel;
import com.peldevo.data.recovery.databinding.HadRecoveryActivityBinding;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NoVipHadRecoverActivity extends BaseActivity<HadRecoveryActivityBinding> {

    private List<FileModel> selectedFiles = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.had_recovery_activity;
    }

    /**
     * 初始化
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The extras bundle must exist and carry FILE_RECOVERY_TYPE for the title to be chosen.
        showTitle(getIntent().getExtras().getString("FILE_RECOVERY_TYPE"));
        getBinding().exportBtn.setOnClickListener(view -> confirm(this, "非会员无法使用该功能，需要开通会员吗？"));
        // PAY_SUCCESS doubles as the request code here.
        getBinding().openingTheMember.setOnClickListener(view -> startActivityForResult(new Intent(this, MemberChargeActivity.class), Constant.FINISH_KEY.PAY_SUCCESS));

    }


    @Override
    protected void dataCallback(int what, Object object) {
    }

    /**
     * Types "1" and "4" share the photo title. Any type other than 1 to 5 sets no view model,
     * leaving the title unbound.
     */
    private void showTitle(String fileRecoveryType) {
        switch (fileRecoveryType) {
            case "1":
            case "4":
                getBinding().setHadRecoveryViewModel(new HadRecoveryViewModel("已恢复照片"));
                break;
            case "2":
                getBinding().setHadRecoveryViewModel(new HadRecoveryViewModel("已恢复视频"));
                break;
            case "3":
                getBinding().setHadRecoveryViewModel(new HadRecoveryViewModel("已恢复语音"));
                break;
            case "5":
                getBinding().setHadRecoveryViewModel(new HadRecoveryViewModel("已恢复文档"));
                break;
        }
    }

}
