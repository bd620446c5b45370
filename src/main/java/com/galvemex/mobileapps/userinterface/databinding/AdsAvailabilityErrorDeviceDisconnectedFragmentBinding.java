/*
 * Declares the typed handle to the device-disconnected dialog layout. It holds six view references
 * and the DeviceDisconnectedViewModel they display. Callers get an instance from an inflate or
 * bind overload, and each overload hands this layout's resource id to the data binding library.
 * The concrete subclass then fills the view fields in its constructor. After that, setViewModel
 * supplies the data, and the subclass's binding pass reads mViewModel to update the views.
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
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.DeviceDisconnectedViewModel;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;

/**
 * Abstract because the view lookup and binding logic live in the subclass; the public final fields
 * let callers reach each view directly once the instance exists.
 */
public abstract class AdsAvailabilityErrorDeviceDisconnectedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button adsDeviceDisconnectedDialogCancelButton;

  @NonNull
  public final ImageView adsDeviceDisconnectedDialogImage;

  @NonNull
  public final Button adsDeviceDisconnectedDialogReconnectButton;

  @NonNull
  public final TextView adsDeviceDisconnectedDialogSubtitle;

  @NonNull
  public final TextView adsDeviceDisconnectedDialogTitle;

  @NonNull
  public final SpinnerControl adsDeviceDisconnectedSpinner;

  @Bindable
  protected DeviceDisconnectedViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments are
   * stored once and never reassigned, so each field refers to the same view for the life of the
   * binding.
   */
  protected AdsAvailabilityErrorDeviceDisconnectedFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button adsDeviceDisconnectedDialogCancelButton,
      ImageView adsDeviceDisconnectedDialogImage, Button adsDeviceDisconnectedDialogReconnectButton,
      TextView adsDeviceDisconnectedDialogSubtitle, TextView adsDeviceDisconnectedDialogTitle,
      SpinnerControl adsDeviceDisconnectedSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsDeviceDisconnectedDialogCancelButton = adsDeviceDisconnectedDialogCancelButton;
    this.adsDeviceDisconnectedDialogImage = adsDeviceDisconnectedDialogImage;
    this.adsDeviceDisconnectedDialogReconnectButton = adsDeviceDisconnectedDialogReconnectButton;
    this.adsDeviceDisconnectedDialogSubtitle = adsDeviceDisconnectedDialogSubtitle;
    this.adsDeviceDisconnectedDialogTitle = adsDeviceDisconnectedDialogTitle;
    this.adsDeviceDisconnectedSpinner = adsDeviceDisconnectedSpinner;
  }

  /**
   * The subclass implementation also registers the model for change callbacks and schedules a
   * rebind; assigning mViewModel directly would skip both, and the views would not follow the
   * model.
   */
  public abstract void setViewModel(@Nullable DeviceDisconnectedViewModel viewModel);

  @Nullable
  public DeviceDisconnectedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false and a non-null root, the root only
   * supplies layout params and the view is not added to it.
   */
  @NonNull
  public static AdsAvailabilityErrorDeviceDisconnectedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsAvailabilityErrorDeviceDisconnectedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AdsAvailabilityErrorDeviceDisconnectedFragmentBinding>inflateInternal(inflater, R.layout.ads_availability_error_device_disconnected_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and gets no parent layout
   * params.
   */
  @NonNull
  public static AdsAvailabilityErrorDeviceDisconnectedFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsAvailabilityErrorDeviceDisconnectedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdsAvailabilityErrorDeviceDisconnectedFragmentBinding>inflateInternal(inflater, R.layout.ads_availability_error_device_disconnected_fragment, null, false, component);
  }

  /**
   * Expects a view that was inflated from this same layout resource, and wraps it with the default
   * component.
   */
  public static AdsAvailabilityErrorDeviceDisconnectedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsAvailabilityErrorDeviceDisconnectedFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdsAvailabilityErrorDeviceDisconnectedFragmentBinding)bind(component, view, R.layout.ads_availability_error_device_disconnected_fragment);
  }
}
