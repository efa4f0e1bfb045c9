package com.peldevo.data.recovery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for process_dialog, also included in activity_image_list. ProcessDialog and
 * ProcessPhopWindows look its views up by id, so it has no fields and no bound variables.
 */
public abstract class ProcessDialogBinding extends ViewDataBinding {

  protected ProcessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
