/*
 * Fills the voice screen's name, size and date text views from a FileModel. mapBindings fills ten
 * slots: the root and three text views by tag, and six more from sViewsWithIds. Six of them go to
 * the superclass fields, and the three text views stay private. setFileModel or setVariable store
 * the model, raise bit 0x1 and schedule a rebind. executeBindings then takes and clears the flags
 * under the lock, reads the three properties, formats the size with the root view's context and
 * writes all three texts.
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
 * Puts fileModel's name, size and date into three text views. Dirty bit 0x1 means the model was
 * replaced, and 0x2 means everything must be rebound.
 */
public class VoiceDetailActivityBindingImpl extends VoiceDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are the tagged name, size and date views. Views found by id take slots 4
        // to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.voice_gif, 5);
        sViewsWithIds.put(R.id.player_pause_btn, 6);
        sViewsWithIds.put(R.id.player_pause_image, 7);
        sViewsWithIds.put(R.id.player_pause_txt, 8);
        sViewsWithIds.put(R.id.mask_button, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public VoiceDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VoiceDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is maskButton, playerPauseBtn, playerPauseImage, playerPauseTxt, title,
        // voiceGif, so the slots go in as 9, 6, 7, 8, 4, 5; each must match its entry in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The first pass thus runs with bit 0x2 and writes all three texts, which are null
                // while no model is set.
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
        // Only BR.fileModel is accepted; other ids return false with no change.
        if (BR.fileModel == variableId) {
            setFileModel((com.peldevo.data.recovery.model.FileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFileModel(@Nullable com.peldevo.data.recovery.model.FileModel FileModel) {
        this.mFileModel = FileModel;
        synchronized(this) {
            // Or-ing keeps a pending full-rebind bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fileModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No model property is observed, so edits to the FileModel after it is set stay unseen
        // until setFileModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass uses one instance even if the
        // setter runs meanwhile.
        com.peldevo.data.recovery.model.FileModel fileModel = mFileModel;
        java.lang.String fileModelName = null;
        java.lang.Long fileModelSize = null;
        // Stays null with a null model, so the size view is blank rather than showing a formatted
        // zero.
        java.lang.String fileModelSizeText = null;
        java.lang.String fileModelDateTime = null;

        // With a null model all three texts are null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fileModel != null) {
                    // read fileModel.name
                    fileModelName = fileModel.getName();
                    // read fileModel.size
                    fileModelSize = fileModel.getSize();
                    // read fileModel.dateTime
                    fileModelDateTime = fileModel.getDateTime();

                    // read Formatter.formatFileSize(context, fileModel.size), the formatter
                    // SystemModule uses; a null size reads as 0
                    fileModelSizeText = android.text.format.Formatter.formatFileSize(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(fileModelSize));
                }
        }
        // Example: with a model of size 2048 and flags 0x1, 0x1 & 0x3 is 1, so the name, the size
        // as formatted by formatFileSize with the root's context, and the dateTime are all
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fileModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fileModelSizeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fileModelDateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileModel
        flag 1 (0x2L): null
    flag mapping end*/
}
