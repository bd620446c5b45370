/*
 * Typed access to the network-disconnected dialog layout. It keeps the five views of that layout
 * and a view model slot. Its static factories either inflate
 * R.layout.ads_availability_error_network_disconnected_fragment or wrap a view already inflated
 * from it. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * on to the overload that takes one. A subclass supplies the views through the protected
 * constructor and implements setViewModel, the only method that writes mViewModel.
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
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.NetworkDisconnectedViewModel;

public abstract class AdsAvailabilityErrorNetworkDisconnectedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button adsNetworkDisconnectedDialogCloseButton;

  @NonNull
  public final TextView adsNetworkDisconnectedDialogDetails;

  @NonNull
  public final ImageView adsNetworkDisconnectedDialogImage;

  @NonNull
  public final TextView adsNetworkDisconnectedDialogSubtitle;

  @NonNull
  public final TextView adsNetworkDisconnectedDialogTitle;

  @Bindable
  protected NetworkDisconnectedViewModel mViewModel;

  /**
   * _localFieldCount is how many observable objects the binding can listen to; the implementation
   * passes 1, for the view model. The views arrive already looked up from the layout and are
   * stored once in final fields.
   */
  protected AdsAvailabilityErrorNetworkDisconnectedFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button adsNetworkDisconnectedDialogCloseButton,
      TextView adsNetworkDisconnectedDialogDetails, ImageView adsNetworkDisconnectedDialogImage,
      TextView adsNetworkDisconnectedDialogSubtitle, TextView adsNetworkDisconnectedDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsNetworkDisconnectedDialogCloseButton = adsNetworkDisconnectedDialogCloseButton;
    this.adsNetworkDisconnectedDialogDetails = adsNetworkDisconnectedDialogDetails;
    this.adsNetworkDisconnectedDialogImage = adsNetworkDisconnectedDialogImage;
    this.adsNetworkDisconnectedDialogSubtitle = adsNetworkDisconnectedDialogSubtitle;
    this.adsNetworkDisconnectedDialogTitle = adsNetworkDisconnectedDialogTitle;
  }

  /**
   * Abstract, so the implementation decides what a new model triggers; getViewModel returns
   * whatever it last stored, and null until then.
   */
  public abstract void setViewModel(@Nullable NetworkDisconnectedViewModel viewModel);

  @Nullable
  public NetworkDisconnectedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdsAvailabilityErrorNetworkDisconnectedFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsAvailabilityErrorNetworkDisconnectedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree, so no parent layout params
    // are applied and the caller adds getRoot() itself.
    return ViewDataBinding.<AdsAvailabilityErrorNetworkDisconnectedFragmentBinding>inflateInternal(inflater, R.layout.ads_availability_error_network_disconnected_fragment, null, false, component);
  }

  @NonNull
  public static AdsAvailabilityErrorNetworkDisconnectedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given but attachToRoot false, the root gets layout params from that parent
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsAvailabilityErrorNetworkDisconnectedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AdsAvailabilityErrorNetworkDisconnectedFragmentBinding>inflateInternal(inflater, R.layout.ads_availability_error_network_disconnected_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdsAvailabilityErrorNetworkDisconnectedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsAvailabilityErrorNetworkDisconnectedFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout id; the helper looks up the binding already tagged on it
    // or creates one.
    return (AdsAvailabilityErrorNetworkDisconnectedFragmentBinding)bind(component, view, R.layout.ads_availability_error_network_disconnected_fragment);
  }
}
