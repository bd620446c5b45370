/*
 * Typed access to the unsupported-object dialog layout. It keeps the close button, details,
 * subtitle and title views and a slot for an UnsupportedObjectViewModel. The static factories
 * inflate R.layout.ads_availability_error_unsupported_object_fragment or wrap a view already
 * inflated from it. The overloads lacking a component pass DataBindingUtil.getDefaultComponent()
 * on. setViewModel is abstract, and mViewModel is protected so the implementing subclass can store
 * the model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel;

public abstract class AdsAvailabilityErrorUnsupportedObjectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button adsUnsupportedObjectDialogCloseButton;

  @NonNull
  public final TextView adsUnsupportedObjectDialogDetails;

  @NonNull
  public final TextView adsUnsupportedObjectDialogSubtitle;

  @NonNull
  public final TextView adsUnsupportedObjectDialogTitle;

  @Bindable
  protected UnsupportedObjectViewModel mViewModel;

  /**
   * The views are stored once in final fields; _localFieldCount is the number of observable
   * objects the subclass may listen to.
   */
  protected AdsAvailabilityErrorUnsupportedObjectFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button adsUnsupportedObjectDialogCloseButton,
      TextView adsUnsupportedObjectDialogDetails, TextView adsUnsupportedObjectDialogSubtitle,
      TextView adsUnsupportedObjectDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsUnsupportedObjectDialogCloseButton = adsUnsupportedObjectDialogCloseButton;
    this.adsUnsupportedObjectDialogDetails = adsUnsupportedObjectDialogDetails;
    this.adsUnsupportedObjectDialogSubtitle = adsUnsupportedObjectDialogSubtitle;
    this.adsUnsupportedObjectDialogTitle = adsUnsupportedObjectDialogTitle;
  }

  public abstract void setViewModel(@Nullable UnsupportedObjectViewModel viewModel);

  @Nullable
  public UnsupportedObjectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdsAvailabilityErrorUnsupportedObjectFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsAvailabilityErrorUnsupportedObjectFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so layout params from a parent are not applied and the caller adds
    // getRoot() itself.
    return ViewDataBinding.<AdsAvailabilityErrorUnsupportedObjectFragmentBinding>inflateInternal(inflater, R.layout.ads_availability_error_unsupported_object_fragment, null, false, component);
  }

  @NonNull
  public static AdsAvailabilityErrorUnsupportedObjectFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsAvailabilityErrorUnsupportedObjectFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A root with attachToRoot false gives the layout that parent's params without adding it; true
    // also attaches it.
    return ViewDataBinding.<AdsAvailabilityErrorUnsupportedObjectFragmentBinding>inflateInternal(inflater, R.layout.ads_availability_error_unsupported_object_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdsAvailabilityErrorUnsupportedObjectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsAvailabilityErrorUnsupportedObjectFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the helper returns the binding already tagged on it or
    // creates one.
    return (AdsAvailabilityErrorUnsupportedObjectFragmentBinding)bind(component, view, R.layout.ads_availability_error_unsupported_object_fragment);
  }
}
