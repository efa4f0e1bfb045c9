/*
 * Keeps final references to the home page views, which the constructor sets once from slots that
 * MainFragmentBindingImpl casts out of mapBindings, plus the one mutable field, mCommonViewModel.
 * The subclass's setCommonViewModel stores the model, marks it dirty and requests a rebind. The
 * next bind pass then sets memberCharge to GONE for a VIP and to VISIBLE otherwise. The binding
 * writes no other view.
 */
package com.peldevo.data.recovery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.peldevo.data.recovery.base.vo.view.CommonViewModel;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

/**
 * Holds the views of main_fragment (the home page) and its one variable, commonViewModel, which
 * decides whether the membership button shows.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final ZoomIndicator bottomScaleLayout;

  @NonNull
  public final PieChart chart1;

  @NonNull
  public final TextView dataTxt;

  @NonNull
  public final LinearLayout docBtn;

  /**
   * Slot 1, tagged in the layout. A null view model reads as not VIP, so the button shows in that
   * case.
   */
  @NonNull
  public final TextView memberCharge;

  @NonNull
  public final TextView memoryTxt;

  @NonNull
  public final TextView phoneName;

  @NonNull
  public final LinearLayout photoBtn;

  @NonNull
  public final TextView typeDescView;

  @NonNull
  public final LinearLayout videoBtn;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView vipInfo;

  @NonNull
  public final LinearLayout voiceRecordBtn;

  @NonNull
  public final LinearLayout wxImageBtn;

  @NonNull
  public final LinearLayout wxVideoBtn;

  /**
   * Null until setCommonViewModel runs. Assign it only through the setter so the subclass can react
   * to the change.
   */
  @Bindable
  protected CommonViewModel mCommonViewModel;

  /**
   * Parameters follow field name order, so the slots arrive shuffled: bannerPager is slot 9,
   * chart1 is slot 3 and memberCharge is slot 1. The subclass passes 0 local fields because
   * nothing here is observed.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerPager, ZoomIndicator bottomScaleLayout, PieChart chart1,
      TextView dataTxt, LinearLayout docBtn, TextView memberCharge, TextView memoryTxt,
      TextView phoneName, LinearLayout photoBtn, TextView typeDescView, LinearLayout videoBtn,
      ImageView vipIcon, TextView vipInfo, LinearLayout voiceRecordBtn, LinearLayout wxImageBtn,
      LinearLayout wxVideoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPager = bannerPager;
    this.bottomScaleLayout = bottomScaleLayout;
    this.chart1 = chart1;
    this.dataTxt = dataTxt;
    this.docBtn = docBtn;
    this.memberCharge = memberCharge;
    this.memoryTxt = memoryTxt;
    this.phoneName = phoneName;
    this.photoBtn = photoBtn;
    this.typeDescView = typeDescView;
    this.videoBtn = videoBtn;
    this.vipIcon = vipIcon;
    this.vipInfo = vipInfo;
    this.voiceRecordBtn = voiceRecordBtn;
    this.wxImageBtn = wxImageBtn;
    this.wxVideoBtn = wxVideoBtn;
  }

  public abstract void setCommonViewModel(@Nullable CommonViewModel commonViewModel);

  /**
   * Returns whatever the last setCommonViewModel call stored, which is null before the first call
   * or after null was passed.
   */
  @Nullable
  public CommonViewModel getCommonViewModel() {
    return mCommonViewModel;
  }
}
