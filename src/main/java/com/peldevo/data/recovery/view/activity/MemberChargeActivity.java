/*
 * Lets the user choose between two VIP products and pay, while scrolling recent purchase notices.
 * init requests the product list, keyed by the stored ANDROID_ID, and the notice list. Results
 * arrive in dataCallback, which caches the products, binds types "1" and "2" to the two price
 * cards, and feeds the notices to three scrolling text views. Clicking a card sets productId; the
 * pay button then looks up the matching cached VipModel and starts PayOrderActivity for a result.
 * A payment success, reported by dataCallback case 7 or by result code 1001, sets PAY_SUCCESS and
 * closes the screen.
 */
package com.peldevo.data.recovery.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.Constant;
import com.peldevo.data.recovery.base.vo.main.AlipayModel;
import com.peldevo.data.recovery.base.vo.main.NoticeModel;
import com.peldevo.data.recovery.base.vo.main.VipModel;
import com.peldevo.data.recovery.base.vo.view.MemberChargeViewModel;
import com.peldevo.data.recovery.databinding.MemberChargeActivityBinding;
import com.peldevo.data.recovery.utils.SharedPreferencesUtils;
import com.peldevo.data.recovery.view.BaseActivity;
import com.peldevo.data.recovery.view.module.MaskModule;
import com.peldevo.data.recovery.view.module.MeModule;

import java.util.ArrayList;
import java.util.List;

public class MemberChargeActivity extends BaseActivity<MemberChargeActivityBinding> {
    /**
     * Filled only by dataCallback case 10; the pay button reads it to find the chosen product.
     */
    private List<VipModel> vipModels;

    @Override
    protected int setLayoutId() {
        return R.layout.member_charge_activity;
    }

    /**
     * 初始化
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getSupportActionBar().hide();
        getModule(MeModule.class).productList((String) SharedPreferencesUtils.getParam(MemberChargeActivity.this, "ANDROID_ID", ""));
        getModule(MaskModule.class).noticeList();

        // setFlags replaces every paint flag, including anti-aliasing, so the next line turns
        // anti-aliasing back on for the struck-through original price.
        getBinding().originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        getBinding().originalPrice.getPaint().setAntiAlias(true);
        getBinding().originalPriceSuper.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        getBinding().originalPriceSuper.getPaint().setAntiAlias(true);
        // All five views share onClick, which branches on the view id.
        getBinding().monthVip.setOnClickListener(view -> onClick(view));
        getBinding().lifelongVip.setOnClickListener(view -> onClick(view));
        getBinding().payBtn.setOnClickListener(view -> onClick(view));
        getBinding().fwxy.setOnClickListener(view -> onClick(view));
        getBinding().ystk.setOnClickListener(view -> onClick(view));
        // The lifelong card starts selected to match the default productId "2".
        getBinding().lifelongVip.setSelected(true);
        getBinding().setMemberChargeViewModel(new MemberChargeViewModel(true, "立即支付"));
    }

    /**
     * Holds the VipModel type to buy: "1" for the month card, "2" for the lifelong card.
     */
    private String productId = "2";

    /**
     * The card ids that clearSelectedStatus deselects before a new card is marked selected.
     */
    int[] ids = {R.id.month_vip, R.id.lifelong_vip};

    @Override
    protected void dataCallback(int what, Object object) {
        switch (what) {
            case 7:
                setResult(Constant.FINISH_KEY.PAY_SUCCESS);
                finish();
                break;
            case 10:
                vipModels = (List<VipModel>) object;
                // getVipModelByType returns null for a missing type, so that card is bound to
                // null.
                getBinding().setModel1(getVipModelByType(vipModels, "1"));
                getBinding().setModel2(getVipModelByType(vipModels, "2"));
                break;
            case 14:
                AlipayModel alipayModel = (AlipayModel) object;
                // Unlike the pay button, this start does not ask for a result, so onActivityResult
                // is not reached from this path.
                Intent intent = new Intent(this, PayOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("AlipayModel", alipayModel);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 11:
                List<NoticeModel> noticeModels = (List<NoticeModel>) object;
                randomShowBroadcast(noticeModels);
                break;
        }
    }

    /**
     * 滚动显示通知列表
     */
    private void randomShowBroadcast(List<NoticeModel> noticeModels) {
        // CollectionUtil.isEmpty covers both null and empty lists, so nothing is bound or scrolled
        // in either case.
        if(CollectionUtil.isEmpty(noticeModels))return;
        // The three lists are built in the same order from the same notices, so index i in each
        // view comes from notice i. For example, with two notices, each view alternates between
        // entries 0 and 1.
        List<String> nicknames = new ArrayList<>();
        noticeModels.stream().forEach(e -> {
            nicknames.add(e.getNickname());
        });
        getBinding().nickname.setTextList(nicknames);
        getBinding().nickname.setText(14, 0, Color.parseColor("#666666"));
        // All three views share a 3000 ms still time and a 300 ms animation, so they change lines
        // together and a row stays consistent.
        getBinding().nickname.setTextStillTime(3000);
        getBinding().nickname.setAnimTime(300);

        List<String> dowhats = new ArrayList<>();
        noticeModels.stream().forEach(e -> {
            dowhats.add(e.getDowhat());
        });
        getBinding().dowhat.setTextList(dowhats);
        getBinding().dowhat.setText(14, 0, Color.parseColor("#F3663C"));
        getBinding().dowhat.setTextStillTime(3000);
        getBinding().dowhat.setAnimTime(300);

        List<String> dowhens = new ArrayList<>();
        noticeModels.stream().forEach(e -> {
            dowhens.add(e.getDowhen());
        });
        getBinding().dowhen.setTextList(dowhens);
        getBinding().dowhen.setText(14, 0, Color.parseColor("#666666"));
        getBinding().dowhen.setTextStillTime(3000);
        getBinding().dowhen.setAnimTime(300);

        getBinding().dowhat.startAutoScroll();
        getBinding().dowhen.startAutoScroll();
        getBinding().nickname.startAutoScroll();

        // The first notice is also bound to the layout directly, alongside the scrolling views.
        getBinding().setNoticeModel(noticeModels.get(0));
    }


    /**
     * Linear search returning the first VipModel whose type equals the given string;
     * StrUtil.equals also matches two null types. It returns null when nothing matches.
     */
    VipModel getVipModelByType(List<VipModel> vipModels, String type) {
        for (VipModel vipModel : vipModels) {
            if (StrUtil.equals(vipModel.getType(), type))
                return vipModel;
        }
        return null;
    }

    /**
     * 按钮监听
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.month_vip:
                clearSelectedStatus();
                getBinding().monthVip.setSelected(true);
                productId = "1";
                getBinding().setMemberChargeViewModel(new MemberChargeViewModel(true, "立即支付"));
                break;
            case R.id.lifelong_vip:
                clearSelectedStatus();
                getBinding().lifelongVip.setSelected(true);
                productId = "2";
                getBinding().setMemberChargeViewModel(new MemberChargeViewModel(true, "立即支付"));
                break;
            case R.id.pay_btn:
                // productId starts as "2" and each card sets a value, so this guard only triggers
                // if productId is cleared somewhere else.
                if (StrUtil.isBlank(productId)) {
                    Toast.makeText(MemberChargeActivity.this, "请选择一个会员类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The agreement checkbox must be ticked before any payment starts.
                if (!getBinding().checkBtn.isChecked()) {
                    Toast.makeText(MemberChargeActivity.this, "请查看用户协议和隐私条款", Toast.LENGTH_SHORT).show();
                    return;
                }
                VipModel vipModelByType = getVipModelByType(vipModels, productId);
                Intent intent = new Intent(this, PayOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("VipModel", vipModelByType);
                intent.putExtras(bundle);
                // Request code 1 is not checked on return; only the result code decides the
                // outcome.
                startActivityForResult(intent, 1);
                break;
            case R.id.fwxy:
                Intent agreementIntent = new Intent(MemberChargeActivity.this, DetailActivity.class);
                agreementIntent.putExtra("title", "用户协议");
                // DetailActivity receives type "3" for the user agreement and "4" for the privacy
                // terms.
                agreementIntent.putExtra("type", "3");
                startActivity(agreementIntent);
                break;
            case R.id.ystk:
                Intent privacyIntent = new Intent(MemberChargeActivity.this, DetailActivity.class);
                privacyIntent.putExtra("title", "隐私条款");
                privacyIntent.putExtra("type", "4");
                startActivity(privacyIntent);
                break;
        }
    }

    private void clearSelectedStatus() {
        for (int id : ids) {
            // Each id must exist in this layout, because the result of findViewById is used
            // without a check.
            View vip = findViewById(id);
            vip.setSelected(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 closes this screen, and it passes PAY_SUCCESS on to whichever
        // screen started it.
        if (resultCode == 1001) {
            setResult(Constant.FINISH_KEY.PAY_SUCCESS);
            finish();
        }

    }
}
