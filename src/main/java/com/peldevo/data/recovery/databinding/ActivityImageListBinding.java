/*
 * Declares the typed view references and bound variables for the activity_image_list layout. It
 * also provides the static entry points that inflate that layout or attach to an existing view of
 * it. The concrete subclass supplies the variable setters, which store a CommonViewModel or
 * ImageLstViewModel and schedule a rebind; the getters here return what was last set. Each inflate
 * and bind overload without a component argument forwards to its deprecated twin with the default
 * binding component.
 */
package com.peldevo.data.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.vo.view.CommonViewModel;
import com.peldevo.data.recovery.base.vo.view.ImageLstViewModel;

public abstract class ActivityImageListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox allSelected;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final TextView hadRecoverBtn;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout maskView;

  @NonNull
  public final LinearLayout noVipView;

  @NonNull
  public final Button resumeImmediateNum;

  @NonNull
  public final LinearLayout selectedView;

  @NonNull
  public final TextView topTxt;

  /**
   * Read during binding to drive selectedView visibility and the resumeImmediateNum text.
   */
  @Bindable
  protected ImageLstViewModel mImageLstViewModel;

  /**
   * Read during binding so noVipView is shown only when the user is not VIP.
   */
  @Bindable
  protected CommonViewModel mCommonViewModel;

  /**
   * The view arguments arrive already cast from the layout's binding slots. The subclass passes 0
   * for _localFieldCount, so no observable fields are tracked.
   */
  protected ActivityImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox allSelected, ImageView backBtn, LinearLayout delete, TextView hadRecoverBtn,
      RecyclerView listView, LinearLayout maskView, LinearLayout noVipView,
      Button resumeImmediateNum, LinearLayout selectedView, TextView topTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSelected = allSelected;
    this.backBtn = backBtn;
    this.delete = delete;
    this.hadRecoverBtn = hadRecoverBtn;
    this.listView = listView;
    this.maskView = maskView;
    this.noVipView = noVipView;
    this.resumeImmediateNum = resumeImmediateNum;
    this.selectedView = selectedView;
    this.topTxt = topTxt;
  }

  public abstract void setImageLstViewModel(@Nullable ImageLstViewModel imageLstViewModel);

  @Nullable
  public ImageLstViewModel getImageLstViewModel() {
    return mImageLstViewModel;
  }

  public abstract void setCommonViewModel(@Nullable CommonViewModel commonViewModel);

  @Nullable
  public CommonViewModel getCommonViewModel() {
    return mCommonViewModel;
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityImageListBinding>inflateInternal(inflater, R.layout.activity_image_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityImageListBinding>inflateInternal(inflater, R.layout.activity_image_list, null, false, component);
  }

  public static ActivityImageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_image_list layout.
    return (ActivityImageListBinding)bind(component, view, R.layout.activity_image_list);
  }
}
