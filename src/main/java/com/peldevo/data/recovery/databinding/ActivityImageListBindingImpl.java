/*
 * Connects activity_image_list to its two view models. A setter stores the model, marks a dirty
 * bit and requests a rebind; executeBindings later reads the bits and updates only the affected
 * views. commonViewModel drives noVipView visibility, while imageLstViewModel drives selectedView
 * visibility and the resumeImmediateNum text. The process_dialog binding included inside maskView
 * is invalidated, rebound, queried and given the lifecycle owner together with this one.
 */
package com.peldevo.data.recovery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldevo.data.recovery.BR;
import com.peldevo.data.recovery.R;

public class ActivityImageListBindingImpl extends ActivityImageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots in all: slot 1, the maskView container, includes process_dialog,
        // whose binding fills slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"process_dialog"},
            new int[] {5},
            new int[] {R.layout.process_dialog});
        // Views reached only by id fill slots 6 to 11; slots 0 to 4 are found through layout tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 6);
        sViewsWithIds.put(R.id.top_txt, 7);
        sViewsWithIds.put(R.id.had_recover_btn, 8);
        sViewsWithIds.put(R.id.listView, 9);
        sViewsWithIds.put(R.id.all_selected, 10);
        sViewsWithIds.put(R.id.delete, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.peldevo.data.recovery.databinding.ProcessDialogBinding mboundView1;

    public ActivityImageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 12-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityImageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags once the slots are mapped.
        this.maskView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.peldevo.data.recovery.databinding.ProcessDialogBinding) bindings[5];
        // Registering the included binding ties its rebinding to this one.
        setContainedBinding(this.mboundView1);
        this.noVipView.setTag(null);
        this.resumeImmediateNum.setTag(null);
        this.selectedView.setTag(null);
        setRootTag(root);
        // Starts with a full pass so every bound view gets its first value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone still matches both masks 0x5 and 0x6 in executeBindings, so a full
                // invalidation refreshes every bound view.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included dialog binding also counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.commonViewModel == variableId) {
            setCommonViewModel((com.peldevo.data.recovery.base.vo.view.CommonViewModel) variable);
        }
        else if (BR.imageLstViewModel == variableId) {
            setImageLstViewModel((com.peldevo.data.recovery.base.vo.view.ImageLstViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not exist in this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonViewModel(@Nullable com.peldevo.data.recovery.base.vo.view.CommonViewModel CommonViewModel) {
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            // Only the views depending on commonViewModel are refreshed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commonViewModel);
        super.requestRebind();
    }
    @Override
    public void setImageLstViewModel(@Nullable com.peldevo.data.recovery.base.vo.view.ImageLstViewModel ImageLstViewModel) {
        this.mImageLstViewModel = ImageLstViewModel;
        synchronized(this) {
            // Only the views depending on imageLstViewModel are refreshed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageLstViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so it observes under the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside a view model shows only after its
        // setter or invalidateAll is called again. For example, a new stored user type leaves
        // noVipView unchanged until then.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int commonViewModelVipViewGONEViewVISIBLE = 0;
        int imageLstViewModelUnSelectedViewGONEViewVISIBLE = 0;
        java.lang.String imageLstViewModelSelectedTxt = null;
        com.peldevo.data.recovery.base.vo.view.CommonViewModel commonViewModel = mCommonViewModel;
        com.peldevo.data.recovery.base.vo.view.ImageLstViewModel imageLstViewModel = mImageLstViewModel;
        boolean imageLstViewModelUnSelected = false;
        boolean commonViewModelVip = false;

        // Taking and clearing the bits in one locked step means a setter that arrives during this
        // pass marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {



                // A null commonViewModel leaves vip false, so noVipView becomes VISIBLE.
                if (commonViewModel != null) {
                    // read commonViewModel.vip
                    commonViewModelVip = commonViewModel.isVip();
                }
            // Bits 0x20 and 0x40 record which branch of the vip condition was taken.
            if((dirtyFlags & 0x5L) != 0) {
                if(commonViewModelVip) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read commonViewModel.vip ? View.GONE : View.VISIBLE
                commonViewModelVipViewGONEViewVISIBLE = ((commonViewModelVip) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null imageLstViewModel gives null text and unSelected false, so selectedView
                // becomes VISIBLE.
                if (imageLstViewModel != null) {
                    // read imageLstViewModel.selectedTxt
                    imageLstViewModelSelectedTxt = imageLstViewModel.getSelectedTxt();
                    // read imageLstViewModel.unSelected
                    imageLstViewModelUnSelected = imageLstViewModel.isUnSelected();
                }
            // Bits 0x8 and 0x10 record which branch of the unSelected condition was taken.
            if((dirtyFlags & 0x6L) != 0) {
                if(imageLstViewModelUnSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read imageLstViewModel.unSelected ? View.GONE : View.VISIBLE
                imageLstViewModelUnSelectedViewGONEViewVISIBLE = ((imageLstViewModelUnSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: isVip true gives GONE here, and false gives VISIBLE.
            this.noVipView.setVisibility(commonViewModelVipViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resumeImmediateNum, imageLstViewModelSelectedTxt);
            this.selectedView.setVisibility(imageLstViewModelUnSelectedViewGONEViewVISIBLE);
        }
        // Runs the included dialog binding's own pending work after this one's.
        executeBindingsOn(mboundView1);
    }
    /**
     * Starts with every bit set, so the first pass treats everything as dirty.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonViewModel
        flag 1 (0x2L): imageLstViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): imageLstViewModel.unSelected ? View.GONE : View.VISIBLE
        flag 4 (0x10L): imageLstViewModel.unSelected ? View.GONE : View.VISIBLE
        flag 5 (0x20L): commonViewModel.vip ? View.GONE : View.VISIBLE
        flag 6 (0x40L): commonViewModel.vip ? View.GONE : View.VISIBLE
    flag mapping end*/
}
