/*
 * Shows one image file full screen and gives two routes out: a mask dialog and the membership
 * purchase screen. init reads the path from the "imagePath" extra and loads it through the image
 * loader as a file URI. It then binds a CommonViewModel and wires both buttons. The mask button
 * stays visible only when the stored IS_TRACE preference differs from "0".
 */
package com.peldevo.data.recovery.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import cn.hutool.core.util.StrUtil;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.vo.view.CommonViewModel;
import com.peldevo.data.recovery.databinding.ImageViewActivityBinding;
import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.peldevo.data.recovery.view.BaseActivity;
import com.peldevo.data.recovery.view.dialog.MaskDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageViewActivity extends BaseActivity<ImageViewActivityBinding> {
    @Override
    protected int setLayoutId() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.image_view_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        String imagePath = getIntent().getStringExtra("imagePath");
        // A blank or missing path skips loading, so the image view stays empty while the buttons
        // still work.
        if(StrUtil.isNotBlank(imagePath)){
          ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(imagePath), getBinding().imagePath);
        }
        getBinding().setCommonViewModel(new CommonViewModel(this));

        //获取是否显示水印
        String isTrace = (String) SharedPreferencesUtils.getParam(getApplicationContext(), "IS_TRACE", "0");
        // The default "0" means the button is also hidden when IS_TRACE was never stored.
        if(StrUtil.equals(isTrace,"0")){
            //不显示
            getBinding().maskButton.setVisibility(View.GONE);
        }

        getBinding().maskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // objType defaults to 0 when the extra is absent, so the dialog then receives the
                // string "0". The dialog text is set from the same path that was loaded above.
                MaskDialog maskDialog = new MaskDialog(ImageViewActivity.this, getIntent().getIntExtra("objType", 0)+ "");
                maskDialog.setCancelable(true);
                maskDialog.setTxt(imagePath, "");
                maskDialog.show();
            }
        });

        // Started without a result request, so a payment made there does not close this screen.
        getBinding().toMemberCharge.setOnClickListener(view -> startActivity(new Intent(ImageViewActivity.this, MemberChargeActivity.class)));
    }

    @Override
    protected void dataCallback(int what, Object object) {

    }
}
