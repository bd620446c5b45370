/*
 * Base binding for pairing_connecting_fragment. It holds the two ConnectingHiControl views and two
 * bindable properties, a ConnectionState and a PairingConnectingViewModel. The getters only read
 * the protected fields, and nothing in this class writes those fields, so what the getters return
 * depends entirely on the subclass's setters. The static factories pass this layout's id to
 * ViewDataBinding and cast the result to this type.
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
import com.galvemex.mobileapps.userinterface.pairingworkflow.controls.ConnectingHiControl;
import com.galvemex.mobileapps.userinterface.pairingworkflow.controls.ConnectionState;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingConnectingViewModel;

/**
 * Base binding for the pairing_connecting_fragment layout. The subclass implements setViewModel and the
 * change tracking.
 */
public abstract class PairingConnectingFragmentBinding extends ViewDataBinding {
  /**
   * Both controls are handed over by the subclass constructor and stay fixed for the life of the
   * binding.
   */
  @NonNull
  public final ConnectingHiControl pairingConnectingLeft;

  @NonNull
  public final ConnectingHiControl pairingConnectingRight;

  @Bindable
  protected ConnectionState mConnectionState;

  /**
   * This field is null until a setter assigns it.
   */
  @Bindable
  protected PairingConnectingViewModel mViewModel;

  @NonNull
  public static PairingConnectingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingConnectingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<PairingConnectingFragmentBinding>inflateInternal(inflater, R.layout.pairing_connecting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PairingConnectingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingConnectingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<PairingConnectingFragmentBinding>inflateInternal(inflater, R.layout.pairing_connecting_fragment, null, false, component);
  }

  /**
   * Same as the deprecated overload, with the default component filled in.
   */
  public static PairingConnectingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PairingConnectingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of pairing_connecting_fragment, because the result is cast to this
    // type.
    return (PairingConnectingFragmentBinding)bind(component, view, R.layout.pairing_connecting_fragment);
  }

  /**
   * Returns the value the subclass last stored, or null if none has been set.
   */
  @Nullable
  public PairingConnectingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so storing the view model and any rebind that follows both belong to the subclass.
   */
  public abstract void setViewModel(@Nullable PairingConnectingViewModel viewModel);

  /**
   * Reads back whatever setConnectionState last stored, or null before the first call.
   */
  @Nullable
  public ConnectionState getConnectionState() {
    return mConnectionState;
  }

  /**
   * Has the same contract as setViewModel: the getter returns whatever this setter stores.
   */
  public abstract void setConnectionState(@Nullable ConnectionState connectionState);

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected PairingConnectingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConnectingHiControl pairingConnectingLeft, ConnectingHiControl pairingConnectingRight) {
    // The views have to be assigned here because the fields are final. Both views come from the
    // subclass's mapped view array.
    super(_bindingComponent, _root, _localFieldCount);
    this.pairingConnectingLeft = pairingConnectingLeft;
    this.pairingConnectingRight = pairingConnectingRight;
  }
}
