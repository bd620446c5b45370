/*
 * Declares the typed handle for the no-connection layout: six non-null view fields fixed at
 * construction, a bindable NoConnectionsViewModel slot that subclasses fill through setViewModel,
 * and static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.noconnection_fragment, and the bind overloads wrap an already-inflated view. The
 * shorter forms only add DataBindingUtil.getDefaultComponent() as the component.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;
import com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel;

public abstract class NoconnectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView conconnectionDescription;

  @NonNull
  public final ImageView conconnectionDeviceImageview;

  @NonNull
  public final TextView conconnectionTitle;

  @NonNull
  public final Button noConnectionButton;

  @NonNull
  public final SpinnerControl noconnectionSpinner;

  @NonNull
  public final TextView spinnerTextview;

  /**
   * Written by the subclass setViewModel; getViewModel returns it as is, so it is null before any
   * view model is set.
   */
  @Bindable
  protected NoConnectionsViewModel mViewModel;

  protected NoconnectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView conconnectionDescription, ImageView conconnectionDeviceImageview,
      TextView conconnectionTitle, Button noConnectionButton, SpinnerControl noconnectionSpinner,
      TextView spinnerTextview) {
    // _localFieldCount is how many observable fields the subclass may register; the six views are
    // assigned here once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.conconnectionDescription = conconnectionDescription;
    this.conconnectionDeviceImageview = conconnectionDeviceImageview;
    this.conconnectionTitle = conconnectionTitle;
    this.noConnectionButton = noConnectionButton;
    this.noconnectionSpinner = noconnectionSpinner;
    this.spinnerTextview = spinnerTextview;
  }

  /**
   * Implementations decide whether the new value is observed and whether a rebind is requested.
   */
  public abstract void setViewModel(@Nullable NoConnectionsViewModel viewModel);

  @Nullable
  public NoConnectionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NoconnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers that never set one need not pass it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoconnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoconnectionFragmentBinding>inflateInternal(inflater, R.layout.noconnection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NoconnectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoconnectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the hierarchy is inflated detached, for the caller to
    // place.
    return ViewDataBinding.<NoconnectionFragmentBinding>inflateInternal(inflater, R.layout.noconnection_fragment, null, false, component);
  }

  public static NoconnectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoconnectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a hierarchy already inflated from noconnection_fragment; the cast narrows the generic
    // result to this type.
    return (NoconnectionFragmentBinding)bind(component, view, R.layout.noconnection_fragment);
  }
}
