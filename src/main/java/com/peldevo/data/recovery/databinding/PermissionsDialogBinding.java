package com.peldevo.data.recovery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for permissions_dialog. PermissionsDialog looks its views up by id, so it has no fields and no bound variables.
 */
public abstract class PermissionsDialogBinding extends ViewDataBinding {

  protected PermissionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
