/*
 * Declares the typed handle to the low-battery dialog layout. It exposes five views and the
 * LowBatteryViewModel they show. Callers obtain it through an inflate or bind overload, and each
 * overload passes this layout's resource id to the data binding library. The concrete subclass
 * fills the view fields in its constructor and implements setViewModel and the binding pass.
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
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.LowBatteryViewModel;

/**
 * Abstract so the layout-specific lookup and binding live in the subclass; the final fields give
 * callers direct access to the views.
 */
public abstract class AdsAvailabilityErrorLowBatteryBinding extends ViewDataBinding {
  @NonNull
  public final Button adsLowBatteryDialogCloseButton;

  @NonNull
  public final TextView adsLowBatteryDialogDetails;

  @NonNull
  public final ImageView adsLowBatteryDialogImage;

  @NonNull
  public final TextView adsLowBatteryDialogSubtitle;

  @NonNull
  public final TextView adsLowBatteryDialogTitle;

  @Bindable
  protected LowBatteryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks; each view
   * field is set once here.
   */
  protected AdsAvailabilityErrorLowBatteryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button adsLowBatteryDialogCloseButton,
      TextView adsLowBatteryDialogDetails, ImageView adsLowBatteryDialogImage,
      TextView adsLowBatteryDialogSubtitle, TextView adsLowBatteryDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLowBatteryDialogCloseButton = adsLowBatteryDialogCloseButton;
    this.adsLowBatteryDialogDetails = adsLowBatteryDialogDetails;
    this.adsLowBatteryDialogImage = adsLowBatteryDialogImage;
    this.adsLowBatteryDialogSubtitle = adsLowBatteryDialogSubtitle;
    this.adsLowBatteryDialogTitle = adsLowBatteryDialogTitle;
  }

  /**
   * The subclass also registers the model for change callbacks and schedules a rebind, which a
   * direct field write would skip.
   */
  public abstract void setViewModel(@Nullable LowBatteryViewModel viewModel);

  @Nullable
  public LowBatteryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; a non-null root with attachToRoot false only provides layout
   * params.
   */
  @NonNull
  public static AdsAvailabilityErrorLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsAvailabilityErrorLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdsAvailabilityErrorLowBatteryBinding>inflateInternal(inflater, R.layout.ads_availability_error_low_battery, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so no parent layout params are applied.
   */
  @NonNull
  public static AdsAvailabilityErrorLowBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsAvailabilityErrorLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdsAvailabilityErrorLowBatteryBinding>inflateInternal(inflater, R.layout.ads_availability_error_low_battery, null, false, component);
  }

  /**
   * Expects a view inflated from this same layout resource.
   */
  public static AdsAvailabilityErrorLowBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsAvailabilityErrorLowBatteryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdsAvailabilityErrorLowBatteryBinding)bind(component, view, R.layout.ads_availability_error_low_battery);
  }
}
