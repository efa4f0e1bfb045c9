/*
 * Exposes three views of vip_had_recovery_activity as public fields and holds the titleViewModel
 * variable, which the subclass reads to fill the title.
 */
package com.peldevo.data.recovery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.data.recovery.base.vo.view.TitleViewModel;

/**
 * Holds the views of vip_had_recovery_activity and its one variable, titleViewModel, whose title
 * heads the screen.
 */
public abstract class VipHadRecoveryActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyTo;

  @NonNull
  public final TextView exportBtn;

  @NonNull
  public final RecyclerView listView;

  /**
   * Changes should go through setTitleViewModel, which also marks the rebind bit; the getter just
   * returns this field.
   */
  @Bindable
  protected TitleViewModel mTitleViewModel;

  protected VipHadRecoveryActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView copyTo, TextView exportBtn, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyTo = copyTo;
    this.exportBtn = exportBtn;
    this.listView = listView;
  }

  /**
   * A null view model is accepted and gives the title view null text.
   */
  public abstract void setTitleViewModel(@Nullable TitleViewModel titleViewModel);

  @Nullable
  public TitleViewModel getTitleViewModel() {
    return mTitleViewModel;
  }
}
