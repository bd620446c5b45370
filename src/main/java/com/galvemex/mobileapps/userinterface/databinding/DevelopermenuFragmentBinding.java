/*
 * Base type for the developer menu layout binding. It exposes no views of its own, only a bindable
 * DeveloperMenuViewModel that a subclass sets through setViewModel. Its static factories inflate
 * R.layout.developermenu_fragment or bind a root view that already exists.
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
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel;

public abstract class DevelopermenuFragmentBinding extends ViewDataBinding {
  @Bindable
  protected DeveloperMenuViewModel mViewModel;

  /**
   * Passes the number of observed local fields to ViewDataBinding. There are no view fields to
   * store here.
   */
  protected DevelopermenuFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DeveloperMenuViewModel viewModel);

  @Nullable
  public DeveloperMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevelopermenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevelopermenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevelopermenuFragmentBinding>inflateInternal(inflater, R.layout.developermenu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DevelopermenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevelopermenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<DevelopermenuFragmentBinding>inflateInternal(inflater, R.layout.developermenu_fragment, null, false, component);
  }

  @NonNull
  public static DevelopermenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DevelopermenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of developermenu_fragment, because that layout id selects the
    // binding that is returned and cast here.
    return (DevelopermenuFragmentBinding)bind(component, view, R.layout.developermenu_fragment);
  }
}
