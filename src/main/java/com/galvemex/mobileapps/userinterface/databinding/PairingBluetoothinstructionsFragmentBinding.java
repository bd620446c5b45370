/*
 * Gives a binding for the pairing_bluetoothinstructions_fragment layout that exposes no view
 * fields and carries only a PairingBluetoothInstructionsViewModel. The static inflate and bind
 * overloads all end in ViewDataBinding with this layout id and return the library's concrete
 * binding for it. The view model is held in mViewModel, read through getViewModel and set through
 * the abstract setViewModel.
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
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingBluetoothInstructionsViewModel;

/**
 * No view references are kept; callers reach views only through the root returned by the base
 * class.
 */
public abstract class PairingBluetoothinstructionsFragmentBinding extends ViewDataBinding {
  @Bindable
  protected PairingBluetoothInstructionsViewModel mViewModel;

  /**
   * Passes straight to the base class; with no views to hand over, only the observable slot count
   * is given.
   */
  protected PairingBluetoothinstructionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the concrete binding decides how a new model is observed and applied.
   */
  public abstract void setViewModel(@Nullable PairingBluetoothInstructionsViewModel viewModel);

  @Nullable
  public PairingBluetoothInstructionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only shapes the layout
   * parameters.
   */
  @NonNull
  public static PairingBluetoothinstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingBluetoothinstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PairingBluetoothinstructionsFragmentBinding>inflateInternal(inflater, R.layout.pairing_bluetoothinstructions_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and is not
   * attached.
   */
  @NonNull
  public static PairingBluetoothinstructionsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingBluetoothinstructionsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PairingBluetoothinstructionsFragmentBinding>inflateInternal(inflater, R.layout.pairing_bluetoothinstructions_fragment, null, false, component);
  }

  /**
   * The view should be the root of an inflated pairing_bluetoothinstructions_fragment layout for
   * the cast to succeed.
   */
  @NonNull
  public static PairingBluetoothinstructionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingBluetoothinstructionsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PairingBluetoothinstructionsFragmentBinding)bind(component, view, R.layout.pairing_bluetoothinstructions_fragment);
  }
}
