/*
 * Binds the vip state of a CommonViewModel to the visibility of three views in me_fragment. The
 * public constructor walks the inflated tree once with mapBindings to fill an array of twelve view
 * slots, then passes the views with ids to MeFragmentBinding and keeps the others. Setters and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and pushes the new visibility values to the views. Bit
 * 0x1 marks a changed view model and bit 0x2 marks a full refresh.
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

public class MeFragmentBindingImpl extends MeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 3 are filled from views
        // found by their binding tags instead, which is why the ids start at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.android_id, 5);
        sViewsWithIds.put(R.id.vip_info, 6);
        sViewsWithIds.put(R.id.type_desc_view, 7);
        sViewsWithIds.put(R.id.contact_us, 8);
        sViewsWithIds.put(R.id.privacy_agreement, 9);
        sViewsWithIds.put(R.id.privacy_policy, 10);
        sViewsWithIds.put(R.id.share_page, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public MeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count: four tagged views plus the eight views with ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.shehuan.niv.NiceImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, which
        // leaves the tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.memberCharge.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for the same root
        // can find it.
        setRootTag(root);
        // The field starts with every bit set, but this call overwrites it with 0x2, so the first
        // pass writes every view even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing into them. 0x2 alone is enough because every
                // check in executeBindings uses mask 0x3, which includes it.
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
        // Any other variable id returns false and the value is ignored. A value of the wrong type
        // fails the cast with a ClassCastException.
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
            // The lock keeps this update from being lost when executeBindings reads and clears the
            // flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commonViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a change inside a
        // CommonViewModel does not trigger a rebind. Only calling setCommonViewModel again or
        // invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // the flags again, so its change is handled by the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldevo.data.recovery.base.vo.view.CommonViewModel commonViewModel = mCommonViewModel;
        int commonViewModelIsVipViewVISIBLEViewGONE = 0;
        boolean commonViewModelIsVip = false;
        int commonViewModelIsVipViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null view model leaves commonViewModelIsVip false, so the views show the
                // non-vip state.
                if (commonViewModel != null) {
                    // read commonViewModel.isVip
                    commonViewModelIsVip = commonViewModel.isVip();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(commonViewModelIsVip) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read commonViewModel.isVip ? View.VISIBLE : View.GONE
                commonViewModelIsVipViewVISIBLEViewGONE = commonViewModelIsVip ? android.view.View.VISIBLE : android.view.View.GONE;
                // read commonViewModel.isVip ? View.GONE : View.VISIBLE
                commonViewModelIsVipViewGONEViewVISIBLE = commonViewModelIsVip ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: isVip true hides mboundView1 and memberCharge and shows mboundView2; isVip
            // false or a null model does the reverse.
            this.mboundView1.setVisibility(commonViewModelIsVipViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(commonViewModelIsVipViewVISIBLEViewGONE);
            this.memberCharge.setVisibility(commonViewModelIsVipViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
