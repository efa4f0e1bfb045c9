/*
 * Binds a layout with a full-size ImageView, a mask button and a member-charge TextView, and
 * drives only the charge text's visibility from the view model; setCommonViewModel marks the
 * change and schedules a rebind, and executeBindings later reads the model once and applies it.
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

/**
 * Shows the membership prompt only while commonViewModel is not VIP. Dirty bit 0x1 means the view
 * model was replaced, and 0x2 means everything must be rebound.
 */
public class ImageViewActivityBindingImpl extends ImageViewActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the bound toMemberCharge view. Views found by id take
        // slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_path, 2);
        sViewsWithIds.put(R.id.mask_button, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ImageViewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the bound toMemberCharge and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageViewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields inside the view model are observed, so a change to isVip on the
        // same object shows only after setCommonViewModel or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // toMemberCharge is a bound view, so its layout tag is cleared just as the root's is.
        this.toMemberCharge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own still falls inside the 0x3 mask in executeBindings, so the
                // visibility is recomputed.
                mDirtyFlags = 0x2L;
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
        // Only id 1 (commonViewModel) is handled. Any other id returns false.
        if (BR.commonViewModel == variableId) {
            setCommonViewModel((com.peldevo.data.recovery.base.vo.view.CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonViewModel(@Nullable com.peldevo.data.recovery.base.vo.view.CommonViewModel CommonViewModel) {
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from an earlier invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commonViewModel);
        // The view changes on the scheduled rebind, not inside this setter.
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
            // Flags are taken and cleared under the lock; a setter that runs after this sets its
            // bit again and asks for another pass, so no change is lost.
            mDirtyFlags = 0;
        }
        com.peldevo.data.recovery.base.vo.view.CommonViewModel commonViewModel = mCommonViewModel;
        boolean commonViewModelIsVip = false;
        int commonViewModelIsVipViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves isVip false, so the prompt shows. Example: a model with
                // isVip true set through setCommonViewModel gives flags 0x1, 0x1 & 0x3 is
                // non-zero, and toMemberCharge becomes GONE.
                if (commonViewModel != null) {
                    // read commonViewModel.isVip
                    commonViewModelIsVip = commonViewModel.isVip();
                }


                // read commonViewModel.isVip ? View.GONE : View.VISIBLE
                commonViewModelIsVipViewGONEViewVISIBLE = commonViewModelIsVip ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.toMemberCharge.setVisibility(commonViewModelIsVipViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
