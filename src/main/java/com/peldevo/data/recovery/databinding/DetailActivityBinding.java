package com.peldevo.data.recovery.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for detail_activity: the page title and the web view of the article. It has no bound
 * variables.
 */
public abstract class DetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final WebView content;

  @NonNull
  public final TextView title;

  protected DetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }
}
