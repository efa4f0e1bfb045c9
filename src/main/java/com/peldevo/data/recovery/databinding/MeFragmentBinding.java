/*
 * Holds typed references to the views of the me_fragment layout that carry ids, plus the
 * CommonViewModel variable bound into it, and offers static factories that inflate that layout or
 * wrap a view that is already inflated. The factories without a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.me_fragment. The constructor only stores
 * the views it is handed. MeFragmentBindingImpl finds those views and implements
 * setCommonViewModel, which writes mCommonViewModel.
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
import com.peldevo.data.recovery.base.vo.view.CommonViewModel;
import com.shehuan.niv.NiceImageView;

public abstract class MeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView androidId;

  @NonNull
  public final NiceImageView avatar;

  @NonNull
  public final LinearLayout contactUs;

  @NonNull
  public final ImageView memberCharge;

  @NonNull
  public final LinearLayout privacyAgreement;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout sharePage;

  @NonNull
  public final TextView typeDescView;

  @NonNull
  public final TextView vipInfo;

  /**
   * Written only through setCommonViewModel in a subclass, and getCommonViewModel returns it as
   * is, so it stays null until a view model is set.
   */
  @Bindable
  protected CommonViewModel mCommonViewModel;

  protected MeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView androidId, NiceImageView avatar, LinearLayout contactUs, ImageView memberCharge,
      LinearLayout privacyAgreement, LinearLayout privacyPolicy, LinearLayout sharePage,
      TextView typeDescView, TextView vipInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.androidId = androidId;
    this.avatar = avatar;
    this.contactUs = contactUs;
    this.memberCharge = memberCharge;
    this.privacyAgreement = privacyAgreement;
    this.privacyPolicy = privacyPolicy;
    this.sharePage = sharePage;
    this.typeDescView = typeDescView;
    this.vipInfo = vipInfo;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; null is accepted
   * and makes the views show the non-vip state.
   */
  public abstract void setCommonViewModel(@Nullable CommonViewModel commonViewModel);

  @Nullable
  public CommonViewModel getCommonViewModel() {
    return mCommonViewModel;
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.me_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the layout's root view stays detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.me_fragment, null, false, component);
  }

  public static MeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated me_fragment layout; the cast assumes that the
    // binding returned for that layout id is a MeFragmentBinding.
    return (MeFragmentBinding)bind(component, view, R.layout.me_fragment);
  }
}
