/*
 * Stores final references to the main layout's views for callers to reach through the binding. The
 * generated subclass finds each view by id and hands it to the constructor, which only assigns the
 * fields.
 */
package com.peldevo.data.recovery.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for main: the page container and the three tab icons. It has no bound variables.
 */
public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView caseIcon;

  @NonNull
  public final ViewPager2 fragmentContainer;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ImageView meIcon;

  /**
   * Arguments follow field name order, not slot order: caseIcon is slot 3 and meIcon is slot 4.
   */
  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView caseIcon, ViewPager2 fragmentContainer, ImageView homeIcon, ImageView meIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caseIcon = caseIcon;
    this.fragmentContainer = fragmentContainer;
    this.homeIcon = homeIcon;
    this.meIcon = meIcon;
  }
}
