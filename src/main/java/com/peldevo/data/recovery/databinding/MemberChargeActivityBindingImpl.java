/*
 * Fills the member charge screen from two VipModel objects and a MemberChargeViewModel. For each
 * plan it sets a title, an intro, a price and a composed original-price line, and it also sets the
 * pay button text and the visibility of two containers. Each variable has its own dirty bit (0x1
 * model1, 0x2 view model, 0x8 model2), and invalidateAll uses 0x10; each setter sets its bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock, then reads and
 * writes only the groups whose own bit or the full-refresh bit is set, so a change to model2
 * leaves the model1 views untouched. The NoticeModel is stored but is never bound to a view.
 */
package com.peldevo.data.recovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldevo.data.recovery.BR;
import com.peldevo.data.recovery.R;

public class MemberChargeActivityBindingImpl extends MemberChargeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12 to 21 hold the views with ids. Slots 0 to 11 hold views located by their
        // binding tags, including originalPrice at slot 4 and originalPriceSuper at slot 8.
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
        // 22 slots in all: twelve tagged views plus the ten ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MemberChargeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. The arguments after it
        // follow the parameter order of MemberChargeActivityBinding, not the slot order.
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
        // originalPrice and originalPriceSuper are also bound to text, so their binding tags are
        // cleared like those of the private views above.
        this.originalPrice.setTag(null);
        this.originalPriceSuper.setTag(null);
        setRootTag(root);
        // Marks a full refresh, so the first pass fills every view even if no variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside all three group masks (0x11, 0x12 and 0x18), so one full
                // refresh rewrites every bound view.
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
        // The ids are checked in this order. Any other id returns false and leaves every field
        // unchanged, and a value of the wrong type throws a ClassCastException at the cast.
        if (BR.model1 == variableId) {
            setModel1((com.peldevo.data.recovery.base.vo.main.VipModel) variable);
        }
        else if (BR.memberChargeViewModel == variableId) {
            setMemberChargeViewModel((com.peldevo.data.recovery.base.vo.view.MemberChargeViewModel) variable);
        }
        else if (BR.noticeModel == variableId) {
            // Counts as handled and returns true; the value only reaches mNoticeModel.
            setNoticeModel((com.peldevo.data.recovery.base.vo.main.NoticeModel) variable);
        }
        else if (BR.model2 == variableId) {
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
            // Bit 0x1 selects the model1 group (mask 0x11) in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model1);
        super.requestRebind();
    }
    @Override
    public void setMemberChargeViewModel(@Nullable com.peldevo.data.recovery.base.vo.view.MemberChargeViewModel MemberChargeViewModel) {
        this.mMemberChargeViewModel = MemberChargeViewModel;
        synchronized(this) {
            // Bit 0x2 selects the view model group (mask 0x12) in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.memberChargeViewModel);
        super.requestRebind();
    }
    @Override
    public void setNoticeModel(@Nullable com.peldevo.data.recovery.base.vo.main.NoticeModel NoticeModel) {
        // Stores the value only. There is no dirty bit, no property notification and no rebind
        // request, and executeBindings never reads it.
        this.mNoticeModel = NoticeModel;
    }
    @Override
    public void setModel2(@Nullable com.peldevo.data.recovery.base.vo.main.VipModel Model2) {
        this.mModel2 = Model2;
        synchronized(this) {
            // Bit 0x8 selects the model2 group (mask 0x18) in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered. Edits made inside a bound
        // model reach the views only after its setter is called again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs during this pass mark
            // its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldevo.data.recovery.base.vo.main.VipModel model1 = mModel1;
        java.lang.String model1Price = null;
        com.peldevo.data.recovery.base.vo.view.MemberChargeViewModel memberChargeViewModel = mMemberChargeViewModel;
        java.lang.String model1OrginalPrice = null;
        java.lang.String model1Intro = null;
        com.peldevo.data.recovery.base.vo.main.VipModel model2 = mModel2;
        java.lang.String model1Title = null;
        java.lang.String memberChargeViewModelPayButtonTxt = null;
        int memberChargeViewModelIsUnPayViewVISIBLEViewGONE = 0;
        boolean memberChargeViewModelIsUnPay = false;
        java.lang.String model2OrginalPrice = null;
        java.lang.String model2Title = null;
        java.lang.String model2Intro = null;
        java.lang.String model2Price = null;
        java.lang.String javaLangString原价Model1OrginalPriceJavaLangString元 = null;
        java.lang.String javaLangString原价Model2OrginalPriceJavaLangString元 = null;

        // Runs when model1 changed or on a full refresh. The original-price line is built even
        // when model1 is null, and in that case string concatenation puts the text null between
        // the fixed prefix and suffix. For example, an orginal_price of 68 gives the prefix, then
        // 68, then the suffix.
        if ((dirtyFlags & 0x11L) != 0) {


                // With a null model1 the four strings stay null, and the TextViews receive null
                // text.
                if (model1 != null) {
                    // read model1.price
                    model1Price = model1.getPrice();
                    // read model1.orginal_price
                    model1OrginalPrice = model1.getOrginal_price();
                    // read model1.intro
                    model1Intro = model1.getIntro();
                    // read model1.title
                    model1Title = model1.getTitle();
                }


                // read ("原价 ") + (model1.orginal_price)
                java.lang.String javaLangString原价Model1OrginalPrice = ("原价 ") + (model1OrginalPrice);


                // read (("原价 ") + (model1.orginal_price)) + ("元")
                javaLangString原价Model1OrginalPriceJavaLangString元 = (javaLangString原价Model1OrginalPrice) + ("元");
        }
        // Runs when the view model changed or on a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {



                // A null view model leaves the button text null and unPay false, so both
                // containers end up hidden.
                if (memberChargeViewModel != null) {
                    // read memberChargeViewModel.payButtonTxt
                    memberChargeViewModelPayButtonTxt = memberChargeViewModel.getPayButtonTxt();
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
        // The same steps as the model1 block, applied to the second plan's views. A null model2
        // gives null texts and a line made of the prefix, the text null and the suffix.
        if ((dirtyFlags & 0x18L) != 0) {


                if (model2 != null) {
                    // read model2.price
                    model2Price = model2.getPrice();
                    // read model2.title
                    model2Title = model2.getTitle();
                    // read model2.orginal_price
                    model2OrginalPrice = model2.getOrginal_price();
                    // read model2.intro
                    model2Intro = model2.getIntro();
                }


                // read ("原价 ") + (model2.orginal_price)
                java.lang.String javaLangString原价Model2OrginalPrice = ("原价 ") + (model2OrginalPrice);


                // read (("原价 ") + (model2.orginal_price)) + ("元")
                javaLangString原价Model2OrginalPriceJavaLangString元 = (javaLangString原价Model2OrginalPrice) + ("元");
        }
        // Each write block uses the same mask as the block that computed its values, so the values
        // it writes are never the unset defaults of a group that was skipped.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, model1Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, model1Intro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, model1Price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, javaLangString原价Model1OrginalPriceJavaLangString元);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Example: unPay true shows mboundView9 and mboundView10. unPay false or a null view
            // model sets both to GONE, which also removes them from the layout.
            this.mboundView10.setVisibility(memberChargeViewModelIsUnPayViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, memberChargeViewModelPayButtonTxt);
            this.mboundView9.setVisibility(memberChargeViewModelIsUnPayViewVISIBLEViewGONE);
        }
        // originalPriceSuper receives model2's composed line, in the same way that originalPrice
        // receives model1's.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, model2Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, model2Intro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, model2Price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceSuper, javaLangString原价Model2OrginalPriceJavaLangString元);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
