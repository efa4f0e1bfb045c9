package com.peldevo.data.recovery.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.peldevo.data.recovery.base.vo.view.HadRecoveryViewModel;

/**
 * Holds the views of had_recovery_activity (the recovered screen of a non-member) and its one
 * variable, hadRecoveryViewModel, whose title heads the page.
 */
public abstract class HadRecoveryActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView exportBtn;

  @NonNull
  public final Button openingTheMember;

  /**
   * Null until setHadRecoveryViewModel runs. Assign it only through the setter so the subclass can
   * react to the change.
   */
  @Bindable
  protected HadRecoveryViewModel mHadRecoveryViewModel;

  protected HadRecoveryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exportBtn, Button openingTheMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exportBtn = exportBtn;
    this.openingTheMember = openingTheMember;
  }

  public abstract void setHadRecoveryViewModel(@Nullable HadRecoveryViewModel hadRecoveryViewModel);

  @Nullable
  public HadRecoveryViewModel getHadRecoveryViewModel() {
    return mHadRecoveryViewModel;
  }
}
