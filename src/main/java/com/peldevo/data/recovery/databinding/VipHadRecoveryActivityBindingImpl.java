/*
 * Shows the title of titleViewModel in a private text view, while the copy-to, export and list
 * views are only exposed. Construction maps five views, clears the tags of the root and the title
 * view, stores the binding on the root and requests a full rebind. Setting the view model raises
 * bit 0x1 and schedules a pass. executeBindings takes and clears the flags under the lock and
 * rewrites the title whenever either bit is set.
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
 * Puts titleViewModel.title into the top bar's text view. Dirty bit 0x1 means the view model was
 * replaced, and 0x2 means everything must be rebound.
 */
public class VipHadRecoveryActivityBindingImpl extends VipHadRecoveryActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the tagged title view. Views found by id take slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.copy_to, 2);
        sViewsWithIds.put(R.id.listView, 3);
        sViewsWithIds.put(R.id.export_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The title view has no public field: only this binding writes it, so callers change the title
     * through the view model.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public VipHadRecoveryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VipHadRecoveryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is copyTo, exportBtn, listView, so the slots are passed as 2, 4, 3;
        // these must track the slots in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass writes the title even before
                // any view model is set, giving null text.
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
        // Any id other than BR.titleViewModel returns false and changes nothing.
        if (BR.titleViewModel == variableId) {
            setTitleViewModel((com.peldevo.data.recovery.base.vo.view.TitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleViewModel(@Nullable com.peldevo.data.recovery.base.vo.view.TitleViewModel TitleViewModel) {
        this.mTitleViewModel = TitleViewModel;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 from invalidateAll, so a full rebind is not lost when the
            // model is set before the pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Title changes inside the same view model are not observed; the text only refreshes when
        // the model is set again or the binding is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldevo.data.recovery.base.vo.view.TitleViewModel titleViewModel = mTitleViewModel;
        java.lang.String titleViewModelTitle = null;

        // A null view model gives a null title.
        if ((dirtyFlags & 0x3L) != 0) {

                if (titleViewModel != null) {
                    // read titleViewModel.title
                    titleViewModelTitle = titleViewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleViewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
