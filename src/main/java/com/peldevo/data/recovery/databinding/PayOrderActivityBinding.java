/*
 * Holds typed references to the views with ids in the pay_order_activity layout, plus two bindable
 * variables, a VipModel and a PayShowModel. Those views include the two CheckBoxes alipayPayBtn
 * and wxPayBtn with their LinearLayout containers. Static inflate and bind methods create an
 * instance for that layout, and the overloads without a component argument pass DataBindingUtil's
 * default component. The constructor only stores the views it is handed, and a subclass implements
 * setModel and setShowModel to write the protected fields that the getters return.
 */
package com.peldevo.data.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.vo.main.PayShowModel;
import com.peldevo.data.recovery.base.vo.main.VipModel;

public abstract class PayOrderActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox alipayPayBtn;

  @NonNull
  public final LinearLayout alipayView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView maskButton;

  @NonNull
  public final LinearLayout payBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final CheckBox wxPayBtn;

  @NonNull
  public final LinearLayout wxView;

  /**
   * Both fields stay null until their setter runs, and the getters return them unchanged.
   */
  @Bindable
  protected VipModel mModel;

  @Bindable
  protected PayShowModel mShowModel;

  protected PayOrderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox alipayPayBtn, LinearLayout alipayView, ImageView backBtn, TextView maskButton,
      LinearLayout payBtn, TextView title, CheckBox wxPayBtn, LinearLayout wxView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayPayBtn = alipayPayBtn;
    this.alipayView = alipayView;
    this.backBtn = backBtn;
    this.maskButton = maskButton;
    this.payBtn = payBtn;
    this.title = title;
    this.wxPayBtn = wxPayBtn;
    this.wxView = wxView;
  }

  /**
   * Subclasses write mModel here; null is accepted, as the annotation shows.
   */
  public abstract void setModel(@Nullable VipModel model);

  public abstract void setShowModel(@Nullable PayShowModel showModel);

  @Nullable
  public VipModel getModel() {
    return mModel;
  }

  @Nullable
  public PayShowModel getShowModel() {
    return mShowModel;
  }

  @NonNull
  public static PayOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root, which may be null, only
    // for layout parameters.
    return ViewDataBinding.<PayOrderActivityBinding>inflateInternal(inflater, R.layout.pay_order_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PayOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<PayOrderActivityBinding>inflateInternal(inflater, R.layout.pay_order_activity, null, false, component);
  }

  public static PayOrderActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayOrderActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated pay_order_activity layout for the cast to succeed.
    return (PayOrderActivityBinding)bind(component, view, R.layout.pay_order_activity);
  }
}
