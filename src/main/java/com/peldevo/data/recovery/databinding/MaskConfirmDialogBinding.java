package com.peldevo.data.recovery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for mask_confirm_dialog. Nothing reads its views through the binding, and it has no bound
 * variables.
 */
public abstract class MaskConfirmDialogBinding extends ViewDataBinding {
  protected MaskConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
