/*
 * Declares the data binding for the histate_fragment layout. It holds the bindable
 * HIStateViewModel, which a concrete subclass sets through setViewModel. Its static inflate and
 * bind factories all go through ViewDataBinding with R.layout.histate_fragment and, unless one is
 * given, the default binding component.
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
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.HIStateViewModel;

public abstract class HistateFragmentBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setViewModel; getViewModel returns it unchanged, so it is null
   * until a model is set.
   */
  @Bindable
  protected HIStateViewModel mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable objects the subclass tracks.
   */
  protected HistateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HIStateViewModel viewModel);

  @Nullable
  public HIStateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HistateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component obtained from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistateFragmentBinding>inflateInternal(inflater, R.layout.histate_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HistateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // view hierarchy.
    return ViewDataBinding.<HistateFragmentBinding>inflateInternal(inflater, R.layout.histate_fragment, null, false, component);
  }

  @NonNull
  public static HistateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing, already inflated view rather than inflating one, and casts the superclass
    // result to this type.
    return (HistateFragmentBinding)bind(component, view, R.layout.histate_fragment);
  }
}
