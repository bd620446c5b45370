/*
 * Declares the typed binding for the advancedcontrol_launcher layout. It exposes the layout's
 * floating action button and holds the bindable view model. Its static factories either inflate
 * the layout or bind an existing view. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.advancedcontrol_launcher, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setViewModel, which decides how the
 * views react.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel;

public abstract class AdvancedcontrolLauncherBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton advancedControlsFeaturesFab;

  @Bindable
  protected AdvancedControlLauncherViewModel mViewModel;

  protected AdvancedcontrolLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton advancedControlsFeaturesFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedControlsFeaturesFab = advancedControlsFeaturesFab;
  }

  public abstract void setViewModel(@Nullable AdvancedControlLauncherViewModel viewModel);

  @Nullable
  public AdvancedControlLauncherViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdvancedcontrolLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, root serves only as the layout parent unless attachToRoot is
    // true, in which case the inflated view is added to it.
    return ViewDataBinding.<AdvancedcontrolLauncherBinding>inflateInternal(inflater, R.layout.advancedcontrol_launcher, root, attachToRoot, component);
  }

  @NonNull
  public static AdvancedcontrolLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is left unattached.
    return ViewDataBinding.<AdvancedcontrolLauncherBinding>inflateInternal(inflater, R.layout.advancedcontrol_launcher, null, false, component);
  }

  @NonNull
  public static AdvancedcontrolLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolLauncherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the advancedcontrol_launcher layout.
    return (AdvancedcontrolLauncherBinding)bind(component, view, R.layout.advancedcontrol_launcher);
  }
}
