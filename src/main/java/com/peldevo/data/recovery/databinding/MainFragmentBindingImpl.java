/*
 * Binds the fragment layout's views into fields once, then keeps the visibility of the
 * memberCharge view in step with the common view model. A setter stores the model, ORs its dirty
 * bit under the lock and asks for a rebind. executeBindings later takes and clears all bits at
 * once and applies only the work those bits cover. The constructor ends with invalidateAll, so the
 * first pass always runs with the full-rebind bit set.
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
 * Shows the membership button only while commonViewModel is not VIP. Dirty bit 0x1 means the view
 * model was replaced, and 0x2 means everything must be rebound.
 */
public class MainFragmentBindingImpl extends MainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings fills slots only from tags and the id map below.
        sIncludes = null;
        // Slot 0 is the root and slot 1 the bound memberCharge view. Views found by id take slots
        // 2 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_name, 2);
        sViewsWithIds.put(R.id.chart1, 3);
        sViewsWithIds.put(R.id.data_txt, 4);
        sViewsWithIds.put(R.id.memory_txt, 5);
        sViewsWithIds.put(R.id.vip_icon, 6);
        sViewsWithIds.put(R.id.vip_info, 7);
        sViewsWithIds.put(R.id.type_desc_view, 8);
        sViewsWithIds.put(R.id.banner_pager, 9);
        sViewsWithIds.put(R.id.bottom_scale_layout, 10);
        sViewsWithIds.put(R.id.wx_image_btn, 11);
        sViewsWithIds.put(R.id.wx_video_btn, 12);
        sViewsWithIds.put(R.id.voice_record_btn, 13);
        sViewsWithIds.put(R.id.photo_btn, 14);
        sViewsWithIds.put(R.id.video_btn, 15);
        sViewsWithIds.put(R.id.doc_btn, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public MainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 17 slots: tagged views 0 and 1 plus id views 2 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order; each one picks the slot that
     * mapBindings filled for that view, for example bindings[1] for memberCharge.
     */
    private MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is ever registered, which is why onFieldChange can
        // simply return false.
        super(bindingComponent, root, 0
            , (com.zhengsr.viewpagerlib.view.BannerViewPager) bindings[9]
            , (com.zhengsr.viewpagerlib.indicator.ZoomIndicator) bindings[10]
            , (com.github.mikephil.charting.charts.PieChart) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The binding tags are only needed while mapBindings walks the tree; clearing them leaves
        // the views' tags free for other use.
        this.mboundView0.setTag(null);
        this.memberCharge.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding(root) returns it later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings never meets
        // a null view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 0x2 alone is enough, because executeBindings
                // tests mask 0x3 and so treats it as covering the view model too.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it here.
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
        // The field is written before the bit is set. A setter that runs after executeBindings has
        // read its flags leaves its own bit set, so another pass follows.
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding as an Observable that the variable was replaced.
        notifyPropertyChanged(BR.commonViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step makes sure no bit set by a setter in
        // the meantime is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldevo.data.recovery.base.vo.view.CommonViewModel commonViewModel = mCommonViewModel;
        // Defaults to false, so a null view model counts as not VIP: the value becomes VISIBLE
        // (0), while isVip true gives GONE (8).
        boolean commonViewModelIsVip = false;
        int commonViewModelIsVipViewGONEViewVISIBLE = 0;

        // For example, after setCommonViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // button's visibility is computed again; with flags 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {


                if (commonViewModel != null) {
                    // read commonViewModel.isVip
                    commonViewModelIsVip = commonViewModel.isVip();
                }


                // read commonViewModel.isVip ? View.GONE : View.VISIBLE
                commonViewModelIsVipViewGONEViewVISIBLE = commonViewModelIsVip ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // A member has nothing to buy, so the button is gone for VIP users.
        if ((dirtyFlags & 0x3L) != 0) {

            this.memberCharge.setVisibility(commonViewModelIsVipViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
