/*
 * Holds typed references to the views with ids in the member_charge_activity layout, plus four
 * bindable variables: two VipModel instances, a NoticeModel and a MemberChargeViewModel. Static
 * inflate and bind methods create an instance for that layout, and the overloads without a
 * component argument pass DataBindingUtil's default component. The constructor only stores the
 * views it is given. MemberChargeActivityBindingImpl locates those views and implements the four
 * setters, which write the protected fields that the getters read back.
 */
package com.peldevo.data.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.vo.main.NoticeModel;
import com.peldevo.data.recovery.base.vo.main.VipModel;
import com.peldevo.data.recovery.base.vo.view.MemberChargeViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.paradoxie.autoscrolltextview.VerticalTextview;

public abstract class MemberChargeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MaterialCheckBox checkBtn;

  @NonNull
  public final VerticalTextview dowhat;

  @NonNull
  public final VerticalTextview dowhen;

  @NonNull
  public final TextView fwxy;

  @NonNull
  public final LinearLayout lifelongVip;

  @NonNull
  public final LinearLayout monthVip;

  @NonNull
  public final VerticalTextview nickname;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView originalPriceSuper;

  @NonNull
  public final LinearLayout payBtn;

  @NonNull
  public final TextView ystk;

  /**
   * mModel1 and mModel2 feed two separate sets of title, intro and price views in the subclass.
   * Each getter returns whatever was last set, which is null by default.
   */
  @Bindable
  protected VipModel mModel1;

  @Bindable
  protected VipModel mModel2;

  /**
   * Only stored here and returned by getNoticeModel. setNoticeModel in
   * MemberChargeActivityBindingImpl marks nothing dirty, so setting it never schedules a rebind.
   */
  @Bindable
  protected NoticeModel mNoticeModel;

  @Bindable
  protected MemberChargeViewModel mMemberChargeViewModel;

  protected MemberChargeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, MaterialCheckBox checkBtn, VerticalTextview dowhat, VerticalTextview dowhen,
      TextView fwxy, LinearLayout lifelongVip, LinearLayout monthVip, VerticalTextview nickname,
      TextView originalPrice, TextView originalPriceSuper, LinearLayout payBtn, TextView ystk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.checkBtn = checkBtn;
    this.dowhat = dowhat;
    this.dowhen = dowhen;
    this.fwxy = fwxy;
    this.lifelongVip = lifelongVip;
    this.monthVip = monthVip;
    this.nickname = nickname;
    this.originalPrice = originalPrice;
    this.originalPriceSuper = originalPriceSuper;
    this.payBtn = payBtn;
    this.ystk = ystk;
  }

  /**
   * Each setter accepts null. After the next pass, a null VipModel gives null texts in its group,
   * and a null MemberChargeViewModel hides both pay containers.
   */
  public abstract void setModel1(@Nullable VipModel model1);

  public abstract void setModel2(@Nullable VipModel model2);

  public abstract void setNoticeModel(@Nullable NoticeModel noticeModel);

  public abstract void setMemberChargeViewModel(@Nullable MemberChargeViewModel memberChargeViewModel);

  @Nullable
  public VipModel getModel1() {
    return mModel1;
  }

  @Nullable
  public VipModel getModel2() {
    return mModel2;
  }

  @Nullable
  public NoticeModel getNoticeModel() {
    return mNoticeModel;
  }

  @Nullable
  public MemberChargeViewModel getMemberChargeViewModel() {
    return mMemberChargeViewModel;
  }

  @NonNull
  public static MemberChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the inflated tree is added to root; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<MemberChargeActivityBinding>inflateInternal(inflater, R.layout.member_charge_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MemberChargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberChargeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the result is detached and its root gets no layout parameters from
    // a parent.
    return ViewDataBinding.<MemberChargeActivityBinding>inflateInternal(inflater, R.layout.member_charge_activity, null, false, component);
  }

  public static MemberChargeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberChargeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated member_charge_activity layout for the cast to hold.
    return (MemberChargeActivityBinding)bind(component, view, R.layout.member_charge_activity);
  }
}
