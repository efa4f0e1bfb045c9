package com.peldevo.data.recovery.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for file_search: the name field, its search button, the status line and the result
 * list. It has no bound variables.
 */
public abstract class FileSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText filePath;

  @NonNull
  public final TextView filePathView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button searchBtn;

  protected FileSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText filePath, TextView filePathView, RecyclerView listView, Button searchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filePath = filePath;
    this.filePathView = filePathView;
    this.listView = listView;
    this.searchBtn = searchBtn;
  }
}
