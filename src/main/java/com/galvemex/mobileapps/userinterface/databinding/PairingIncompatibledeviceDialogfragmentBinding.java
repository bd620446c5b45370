/*
 * Declares the binding type for the pairing_incompatibledevice_dialogfragment layout. Its static
 * inflate and bind methods create the binding through ViewDataBinding, using the default component
 * unless one is given. It holds a bindable view model that the concrete subclass sets through the
 * abstract setViewModel and that getViewModel reads back.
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
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingIncompatibleDeviceViewModel;

public abstract class PairingIncompatibledeviceDialogfragmentBinding extends ViewDataBinding {
  @Bindable
  protected PairingIncompatibleDeviceViewModel mViewModel;

  @NonNull
  public static PairingIncompatibledeviceDialogfragmentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingIncompatibledeviceDialogfragmentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the dialog layout under root, and attaches it only when attachToRoot is true.
    return ViewDataBinding.<PairingIncompatibledeviceDialogfragmentBinding>inflateInternal(inflater, R.layout.pairing_incompatibledevice_dialogfragment, root, attachToRoot, component);
  }

  @NonNull
  public static PairingIncompatibledeviceDialogfragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingIncompatibledeviceDialogfragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach; the caller places the returned root view.
    return ViewDataBinding.<PairingIncompatibledeviceDialogfragmentBinding>inflateInternal(inflater, R.layout.pairing_incompatibledevice_dialogfragment, null, false, component);
  }

  public static PairingIncompatibledeviceDialogfragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PairingIncompatibledeviceDialogfragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that was already inflated from this dialog layout.
    return (PairingIncompatibledeviceDialogfragmentBinding)bind(component, view, R.layout.pairing_incompatibledevice_dialogfragment);
  }

  @Nullable
  public PairingIncompatibleDeviceViewModel getViewModel() {
    // Returns the model last passed to setViewModel, which may be null.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PairingIncompatibleDeviceViewModel viewModel);

  protected PairingIncompatibledeviceDialogfragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount sets how many observables the subclass can register; the implementation
    // uses 1.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
