/*
 * Declares the abstract binding for the error_dialogfragment layout. It holds the bindable
 * ErrorDialogViewModel and provides static factories. Each non-deprecated inflate or bind overload
 * passes DataBindingUtil's default component to its deprecated counterpart, which does the work
 * through inflateInternal or bind and casts to this type.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.error.ErrorDialogViewModel;

/**
 * Base binding for the error_dialogfragment layout: the ErrorDialogViewModel variable.
 */
public abstract class ErrorDialogfragmentBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; it is null
   * until a model is set.
   */
  @Bindable
  protected ErrorDialogViewModel mViewModel;

  protected ErrorDialogfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ErrorDialogViewModel viewModel);

  @Nullable
  public ErrorDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ErrorDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component in place of a caller-supplied
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorDialogfragmentBinding>inflateInternal(inflater, R.layout.error_dialogfragment, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view wherever the dialog
    // needs it.
    return ViewDataBinding.<ErrorDialogfragmentBinding>inflateInternal(inflater, R.layout.error_dialogfragment, null, false, component);
  }

  public static ErrorDialogfragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorDialogfragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from error_dialogfragment, cast to this type.
    return (ErrorDialogfragmentBinding)bind(component, view, R.layout.error_dialogfragment);
  }
}
