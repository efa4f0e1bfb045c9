package com.peldevo.data.recovery.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peldevo.data.recovery.base.vo.view.CommonViewModel;

/**
 * Holds the views of image_view_activity (one picture full size) and its one variable,
 * commonViewModel, which decides whether the membership prompt shows.
 */
public abstract class ImageViewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imagePath;

  @NonNull
  public final Button maskButton;

  @NonNull
  public final TextView toMemberCharge;

  /**
   * Null until setCommonViewModel runs. Assign it only through the setter so the subclass can react
   * to the change.
   */
  @Bindable
  protected CommonViewModel mCommonViewModel;

  protected ImageViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imagePath, Button maskButton, TextView toMemberCharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePath = imagePath;
    this.maskButton = maskButton;
    this.toMemberCharge = toMemberCharge;
  }

  public abstract void setCommonViewModel(@Nullable CommonViewModel commonViewModel);

  @Nullable
  public CommonViewModel getCommonViewModel() {
    return mCommonViewModel;
  }
}
