package com.peldevo.data.recovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldevo.data.recovery.BR;
import com.peldevo.data.recovery.R;

/**
 * Fills the plan's title and price and shows each pay type whose PayShowModel flag is 1. Dirty
 * bits are 0x1 for model, 0x2 for showModel and 0x4 for a full rebind.
 */
public class PayOrderActivityBindingImpl extends PayOrderActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 are the tagged views (root, title, price, wxView, alipayView); views found
        // only by id take slots 5 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 5);
        sViewsWithIds.put(R.id.mask_button, 6);
        sViewsWithIds.put(R.id.wx_pay_btn, 7);
        sViewsWithIds.put(R.id.alipay_pay_btn, 8);
        sViewsWithIds.put(R.id.pay_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PayOrderActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PayOrderActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.alipayView.setTag(null);
        this.title.setTag(null);
        this.wxView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((com.peldevo.data.recovery.base.vo.main.VipModel) variable);
        }
        else if (BR.showModel == variableId) {
            setShowModel((com.peldevo.data.recovery.base.vo.main.PayShowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.peldevo.data.recovery.base.vo.main.VipModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setShowModel(@Nullable com.peldevo.data.recovery.base.vo.main.PayShowModel ShowModel) {
        this.mShowModel = ShowModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldevo.data.recovery.base.vo.main.VipModel model = mModel;
        com.peldevo.data.recovery.base.vo.main.PayShowModel showModel = mShowModel;
        java.lang.String modelTitle = null;
        java.lang.String modelPrice = null;
        java.lang.Integer showModelWxshow = null;
        java.lang.Integer showModelAlipayshow = null;
        int showModelWxshowInt1ViewVISIBLEViewGONE = 0;
        int showModelAlipayshowInt1ViewVISIBLEViewGONE = 0;

        // Runs when model changed or on a full rebind (mask 0x5). A null model leaves both texts
        // empty.
        if ((dirtyFlags & 0x5L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.price
                    modelPrice = model.getPrice();
                }
        }
        // Runs when showModel changed or on a full rebind (mask 0x6). A null model or a missing
        // flag unboxes to 0, so that pay type stays hidden.
        if ((dirtyFlags & 0x6L) != 0) {

                if (showModel != null) {
                    // read showModel.wxshow
                    showModelWxshow = showModel.getWxshow();
                    // read showModel.alipayshow
                    showModelAlipayshow = showModel.getAlipayshow();
                }


                // read showModel.wxshow == 1 ? View.VISIBLE : View.GONE
                showModelWxshowInt1ViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(showModelWxshow) == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showModel.alipayshow == 1 ? View.VISIBLE : View.GONE
                showModelAlipayshowInt1ViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(showModelAlipayshow) == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // model feeds title and mboundView2 (the price).
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelPrice);
        }
        // showModel decides which pay type rows are visible.
        if ((dirtyFlags & 0x6L) != 0) {

            this.alipayView.setVisibility(showModelAlipayshowInt1ViewVISIBLEViewGONE);
            this.wxView.setVisibility(showModelWxshowInt1ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
