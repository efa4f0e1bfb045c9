package com.peldevo.data.recovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldevo.data.recovery.R;

/**
 * Fills two VipModel plans into text views and shows the payment views when
 * MemberChargeViewModel.unPay is true. Dirty bits are 0x1 for model1, 0x2 for
 * memberChargeViewModel, 0x8 for model2 and 0x10 for a full rebind. noticeModel has no bit.
 */
public class MemberChargeActivityBindingImpl extends MemberChargeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id take slots 12 to 21. Slots 0 to 11 are views found through
        // binding tags, including originalPrice at 4 and originalPriceSuper at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 12);
        sViewsWithIds.put(R.id.nickname, 13);
        sViewsWithIds.put(R.id.dowhat, 14);
        sViewsWithIds.put(R.id.dowhen, 15);
        sViewsWithIds.put(R.id.month_vip, 16);
        sViewsWithIds.put(R.id.lifelong_vip, 17);
        sViewsWithIds.put(R.id.check_btn, 18);
        sViewsWithIds.put(R.id.fwxy, 19);
        sViewsWithIds.put(R.id.ystk, 20);
        sViewsWithIds.put(R.id.pay_btn, 21);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public MemberChargeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 22 slots: tagged views 0 to 11 plus id views 12 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MemberChargeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[18]
            , (com.paradoxie.autoscrolltextview.VerticalTextview) bindings[14]
            , (com.paradoxie.autoscrolltextview.VerticalTextview) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.paradoxie.autoscrolltextview.VerticalTextview) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[20]
            );
        // Tags are cleared once the views are captured. setRootTag then records this binding on
        // the root view.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.originalPrice.setTag(null);
        this.originalPriceSuper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces every group in executeBindings to run, because each group's
                // test includes that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 5, 9 and 8 route to model1, memberChargeViewModel, noticeModel and model2. Any
        // other id returns false, and a value of the wrong type throws ClassCastException.
        if (7 == variableId) {
            setModel1((com.peldevo.data.recovery.base.vo.main.VipModel) variable);
        }
        else if (5 == variableId) {
            setMemberChargeViewModel((com.peldevo.data.recovery.base.vo.view.MemberChargeViewModel) variable);
        }
        else if (9 == variableId) {
            setNoticeModel((com.peldevo.data.recovery.base.vo.main.NoticeModel) variable);
        }
        else if (8 == variableId) {
            setModel2((com.peldevo.data.recovery.base.vo.main.VipModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel1(@Nullable com.peldevo.data.recovery.base.vo.main.VipModel Model1) {
        this.mModel1 = Model1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setMemberChargeViewModel(@Nullable com.peldevo.data.recovery.base.vo.view.MemberChargeViewModel MemberChargeViewModel) {
        this.mMemberChargeViewModel = MemberChargeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setNoticeModel(@Nullable com.peldevo.data.recovery.base.vo.main.NoticeModel NoticeModel) {
        // Only stores the value. Nothing in executeBindings reads it, so no dirty bit,
        // notification or rebind follows.
        this.mNoticeModel = NoticeModel;
    }
    @Override
    public void setModel2(@Nullable com.peldevo.data.recovery.base.vo.main.VipModel Model2) {
        this.mModel2 = Model2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A setter that runs during this pass sets its
        // bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldevo.data.recovery.base.vo.main.VipModel model1 = mModel1;
        java.lang.String modelPrice = null;
        com.peldevo.data.recovery.base.vo.view.MemberChargeViewModel memberChargeViewModel = mMemberChargeViewModel;
        java.lang.String modelOrginalPrice = null;
        java.lang.String modelIntro = null;
        com.peldevo.data.recovery.base.vo.main.VipModel model2 = mModel2;
        java.lang.String modelTitle = null;
        java.lang.String modelPayButtonTxt = null;
        int memberChargeViewModelIsUnPayViewVISIBLEViewGONE = 0;
        boolean memberChargeViewModelIsUnPay = false;
        java.lang.String modelOrginalPrice2 = null;
        java.lang.String modelTitle2 = null;
        java.lang.String modelIntro2 = null;
        java.lang.String modelPrice2 = null;
        java.lang.String modelOrginalPriceJavaLangStringOrginal_priceJavaLangString元 = null;
        java.lang.String modelOrginalPrice2JavaLangStringOrginal_priceJavaLangString元 = null;

        // Runs when model1 changed or on a full rebind (mask 0x11). With a null model1 every text
        // is null. The original-price text is built even from a null value: "98" gives "原价 98元",
        // while null gives "原价 null元".
        if ((dirtyFlags & 0x11L) != 0) {


                if (model1 != null) {
                    // read model1.price
                    modelPrice = model1.getPrice();
                    // read model1.orginal_price
                    modelOrginalPrice = model1.getOrginal_price();
                    // read model1.intro
                    modelIntro = model1.getIntro();
                    // read model1.title
                    modelTitle = model1.getTitle();
                }


                // read ("原价 ") + (model1.orginal_price)
                java.lang.String modelOrginalPriceJavaLangStringOrginal_price = ("原价 ") + (modelOrginalPrice);


                // read (("原价 ") + (model1.orginal_price)) + ("元")
                modelOrginalPriceJavaLangStringOrginal_priceJavaLangString元 = (modelOrginalPriceJavaLangStringOrginal_price) + ("元");
        }
        // Runs when the view model changed or on a full rebind (mask 0x12). With a null view model
        // the button text is null and unPay reads false, so both payment rows end up hidden.
        if ((dirtyFlags & 0x12L) != 0) {



                if (memberChargeViewModel != null) {
                    // read memberChargeViewModel.payButtonTxt
                    modelPayButtonTxt = memberChargeViewModel.getPayButtonTxt();
                    // read memberChargeViewModel.unPay
                    memberChargeViewModelIsUnPay = memberChargeViewModel.isUnPay();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(memberChargeViewModelIsUnPay) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read memberChargeViewModel.unPay ? View.VISIBLE : View.GONE
                memberChargeViewModelIsUnPayViewVISIBLEViewGONE = ((memberChargeViewModelIsUnPay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when model2 changed or on a full rebind (mask 0x18). It follows the same rules as
        // model1, including the "null" original-price text.
        if ((dirtyFlags & 0x18L) != 0) {


                if (model2 != null) {
                    // read model2.price
                    modelPrice2 = model2.getPrice();
                    // read model2.title
                    modelTitle2 = model2.getTitle();
                    // read model2.orginal_price
                    modelOrginalPrice2 = model2.getOrginal_price();
                    // read model2.intro
                    modelIntro2 = model2.getIntro();
                }


                // read ("原价 ") + (model2.orginal_price)
                java.lang.String modelOrginalPrice2JavaLangStringOrginal_price = ("原价 ") + (modelOrginalPrice2);


                // read (("原价 ") + (model2.orginal_price)) + ("元")
                modelOrginalPrice2JavaLangStringOrginal_priceJavaLangString元 = (modelOrginalPrice2JavaLangStringOrginal_price) + ("元");
        }
        // model1 feeds mboundView1, mboundView2, mboundView3 and originalPrice.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, modelOrginalPriceJavaLangStringOrginal_priceJavaLangString元);
        }
        // mboundView9 and mboundView10 share one visibility: shown only while unPay is true. The
        // button text goes to mboundView11 either way.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView10.setVisibility(memberChargeViewModelIsUnPayViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, modelPayButtonTxt);
            this.mboundView9.setVisibility(memberChargeViewModelIsUnPayViewVISIBLEViewGONE);
        }
        // model2 feeds mboundView5, mboundView6, mboundView7 and originalPriceSuper.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelTitle2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelIntro2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelPrice2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceSuper, modelOrginalPrice2JavaLangStringOrginal_priceJavaLangString元);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
