package com.peldevo.data.recovery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for mask_dialog. MaskDialog looks its views up by id, so the binding holds none of them,
 * and it has no bound variables.
 */
public abstract class MaskDialogBinding extends ViewDataBinding {
  protected MaskDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
