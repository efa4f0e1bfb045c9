/*
 * Pushes the feedback model's two strings into the content and contact edit texts. mapBindings
 * finds seven views: the root and the two edit texts by tag, and four more by id. The constructor
 * hands six of them to the superclass fields and calls invalidateAll. setUserFeedbackModel or
 * setVariable store a new model, set bit 0x1 and schedule a rebind. executeBindings then snapshots
 * and clears the flags under the lock and rewrites both texts whenever any bit is set.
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
 * Puts UserFeedbackModel.content and .contact into the two text fields. Dirty bits are 0x1 for
 * userFeedbackModel and 0x2 for a full rebind.
 */
public class SaveReplyActivityBindingImpl extends SaveReplyActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are the tagged views (root, content, contact); views found only by id take
        // slots 3 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.grid_view, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SaveReplyActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SaveReplyActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameters come in field order (backBtn, contact, content, gridView, submit,
        // title), so the slots go in as 3, 2, 1, 5, 6, 4; a slot moved in the static map must be
        // moved here too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.GridView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags of the two bound edit texts removes the markers mapBindings used to
        // slot them.
        this.contact.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and falls inside the 0x3 mask, so the first pass
                // writes both fields even though no model has been set.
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
        // Only BR.userFeedbackModel is accepted; any other id leaves the state unchanged and
        // returns false.
        if (BR.userFeedbackModel == variableId) {
            setUserFeedbackModel((com.peldevo.data.recovery.model.UserFeedbackModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserFeedbackModel(@Nullable com.peldevo.data.recovery.model.UserFeedbackModel UserFeedbackModel) {
        this.mUserFeedbackModel = UserFeedbackModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new model before the views are refreshed, since
        // requestRebind only schedules the pass.
        notifyPropertyChanged(BR.userFeedbackModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model field is observed, so changing the model's content or contact after setting it
        // does not refresh the views until the model is set again or invalidateAll is called.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldevo.data.recovery.model.UserFeedbackModel userFeedbackModel = mUserFeedbackModel;
        java.lang.String userFeedbackModelContent = null;
        java.lang.String userFeedbackModelContact = null;

        // With a null model both fields get null text, which a TextView shows as empty.
        if ((dirtyFlags & 0x3L) != 0) {

                if (userFeedbackModel != null) {
                    // read userFeedbackModel.content
                    userFeedbackModelContent = userFeedbackModel.getContent();
                    // read userFeedbackModel.contact
                    userFeedbackModelContact = userFeedbackModel.getContact();
                }
        }
        // Example: after only setUserFeedbackModel the flags are 0x1, and 0x1 & 0x3 is 1, so both
        // texts are written; the two edit texts are always written together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, userFeedbackModelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contact, userFeedbackModelContact);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
