/*
 * Base binding for pairing_discoveryhelp_dialogfragment. It holds only the bindable
 * PairingDiscoveryHelpViewModel; the layout's views stay private to the subclass. Callers
 * therefore reach the dialog only through the view model and getRoot(). The static factories
 * inflate or bind by this layout's id and cast the result to this type.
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
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel;

/**
 * Base binding for the pairing_discoveryhelp_dialogfragment layout. The subclass implements setViewModel and the
 * change tracking.
 */
public abstract class PairingDiscoveryhelpDialogfragmentBinding extends ViewDataBinding {
  @Bindable
  protected PairingDiscoveryHelpViewModel mViewModel;

  @NonNull
  public static PairingDiscoveryhelpDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingDiscoveryhelpDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<PairingDiscoveryhelpDialogfragmentBinding>inflateInternal(inflater, R.layout.pairing_discoveryhelp_dialogfragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and does not attach, so the caller has to add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static PairingDiscoveryhelpDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingDiscoveryhelpDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<PairingDiscoveryhelpDialogfragmentBinding>inflateInternal(inflater, R.layout.pairing_discoveryhelp_dialogfragment, null, false, component);
  }

  /**
   * Same as the deprecated overload, with the default component filled in.
   */
  public static PairingDiscoveryhelpDialogfragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PairingDiscoveryhelpDialogfragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of pairing_discoveryhelp_dialogfragment, because the result is cast to this
    // type.
    return (PairingDiscoveryhelpDialogfragmentBinding)bind(component, view, R.layout.pairing_discoveryhelp_dialogfragment);
  }

  /**
   * Null until setViewModel is first called, and null again if setViewModel is later called with
   * null.
   */
  @Nullable
  public PairingDiscoveryHelpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * In the shown subclass, setVariable with BR.viewModel also calls this method, so both paths
   * store the same field.
   */
  public abstract void setViewModel(@Nullable PairingDiscoveryHelpViewModel viewModel);

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected PairingDiscoveryhelpDialogfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // No views are passed up because this base class exposes none by id. The shown subclass passes
    // a count of 1, for the view model's observable slot.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
