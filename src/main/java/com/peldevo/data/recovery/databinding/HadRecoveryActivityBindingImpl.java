/*
 * Binds had_recovery_activity, where one variable feeds one TextView. Setting the view model ORs
 * its bit into the flags, announces the property and asks for a rebind; executeBindings then takes
 * and clears the flags under the lock and, if either bit is set, reads the title and writes it to
 * the title view. The constructor ends with invalidateAll, so a first pass runs even before
 * setHadRecoveryViewModel is called.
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
 * Puts hadRecoveryViewModel.title into the page title. Dirty bit 0x1 means the view model was
 * replaced, and 0x2 means everything must be rebound.
 */
public class HadRecoveryActivityBindingImpl extends HadRecoveryActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the bound title. Views found by id take slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        // These slots must match the casts in the private constructor: 2 becomes the TextView
        // exportBtn, 3 the Button openingTheMember.
        sViewsWithIds.put(R.id.export_btn, 2);
        sViewsWithIds.put(R.id.opening_the_member, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public HadRecoveryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the bound title view and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HadRecoveryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is not in sViewsWithIds; it is the view executeBindings writes the title into.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough: executeBindings tests the mask 0x3, so a full rebind
                // writes the title just as a view model change does.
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
        // Only id 3 (hadRecoveryViewModel) is handled. Any other id returns false.
        if (BR.hadRecoveryViewModel == variableId) {
            setHadRecoveryViewModel((com.peldevo.data.recovery.base.vo.view.HadRecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHadRecoveryViewModel(@Nullable com.peldevo.data.recovery.base.vo.view.HadRecoveryViewModel HadRecoveryViewModel) {
        this.mHadRecoveryViewModel = HadRecoveryViewModel;
        synchronized(this) {
            // ORed in rather than assigned, so a pending full rebind survives, e.g. 0x2 becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hadRecoveryViewModel);
        // requestRebind schedules the pass rather than running it, so several changes in a row can
        // share one executeBindings.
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
            // Copy and clear under the lock: a setter that runs during this pass sets its bit
            // again and so gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldevo.data.recovery.base.vo.view.HadRecoveryViewModel hadRecoveryViewModel = mHadRecoveryViewModel;
        java.lang.String hadRecoveryViewModelTitle = null;

        // A null view model gives a null title.
        if ((dirtyFlags & 0x3L) != 0) {



                if (hadRecoveryViewModel != null) {
                    // read hadRecoveryViewModel.title
                    hadRecoveryViewModelTitle = hadRecoveryViewModel.getTitle();
                }
        }
        // The write has its own guard with the same mask; flags 0x1 after a setter or 0x2 after
        // invalidateAll both pass it.
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter leaves the view alone when the new text equals what it shows, and a null
            // title shows as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, hadRecoveryViewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hadRecoveryViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
