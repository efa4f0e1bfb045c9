/*
 * Gives typed access to the single loopImage view of the banner_view_item layout. It also provides
 * the static ways to inflate that layout or attach to an existing view of it. The layout declares
 * no bound variables, so there are no data setters or getters.
 */
package com.peldevo.data.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldevo.data.recovery.R;

public abstract class BannerViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loopImage;

  /**
   * The subclass passes the ImageView from binding slot 1 and 0 for _localFieldCount.
   */
  protected BannerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loopImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loopImage = loopImage;
  }

  @NonNull
  public static BannerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<BannerViewItemBinding>inflateInternal(inflater, R.layout.banner_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static BannerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<BannerViewItemBinding>inflateInternal(inflater, R.layout.banner_view_item, null, false, component);
  }

  public static BannerViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated banner_view_item layout.
    return (BannerViewItemBinding)bind(component, view, R.layout.banner_view_item);
  }
}
