/*
 * Gives typed access to the listView RecyclerView of the case_fragment layout, with static ways to
 * inflate that layout or attach to an existing view of it. No bound variables are declared, so
 * callers fill the list through the RecyclerView itself.
 */
package com.peldevo.data.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.data.recovery.R;

public abstract class CaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  /**
   * Stores the RecyclerView once in a final field, so listView stays the same view for the life of
   * the binding.
   */
  protected CaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @NonNull
  public static CaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<CaseFragmentBinding>inflateInternal(inflater, R.layout.case_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<CaseFragmentBinding>inflateInternal(inflater, R.layout.case_fragment, null, false, component);
  }

  public static CaseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated case_fragment layout.
    return (CaseFragmentBinding)bind(component, view, R.layout.case_fragment);
  }
}
