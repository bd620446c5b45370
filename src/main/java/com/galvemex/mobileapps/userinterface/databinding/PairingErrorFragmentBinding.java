/*
 * Declares the binding type for the pairing_error_fragment layout: static inflate and bind
 * factories that create or attach the binding through ViewDataBinding. It also holds the bindable
 * view model field that concrete subclasses set through setViewModel.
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
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingErrorViewModel;

public abstract class PairingErrorFragmentBinding extends ViewDataBinding {
  @Bindable
  protected PairingErrorViewModel mViewModel;

  @NonNull
  public static PairingErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers don't need to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<PairingErrorFragmentBinding>inflateInternal(inflater, R.layout.pairing_error_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PairingErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<PairingErrorFragmentBinding>inflateInternal(inflater, R.layout.pairing_error_fragment, null, false, component);
  }

  public static PairingErrorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PairingErrorFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from pairing_error_fragment, instead of inflating a
    // new one.
    return (PairingErrorFragmentBinding)bind(component, view, R.layout.pairing_error_fragment);
  }

  @Nullable
  public PairingErrorViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null if none has been set.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PairingErrorViewModel viewModel);

  /**
   * _localFieldCount is how many observables the subclass tracks; the implementation passes 1.
   */
  protected PairingErrorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
