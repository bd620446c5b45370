/*
 * Declares the typed handle to the location error layout. It exposes the layout's frame layout and
 * toolbar as fields and holds the location view model that the concrete subclass binds. Instances
 * come from the static inflate and bind methods, each of which inflates or binds
 * R.layout.location_error_fragment and casts the result. The overloads without a component
 * argument supply DataBindingUtil's default component. The view model is set through the abstract
 * setViewModel and read back through getViewModel.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel;

public abstract class LocationErrorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imageView;

  @NonNull
  public final Toolbar onboardingToolbar;

  /**
   * Only the subclass's setViewModel writes this field. It is null until a view model is set, and
   * getViewModel returns it as it is.
   */
  @Bindable
  protected LocationViewModel mViewModel;

  protected LocationErrorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout imageView, Toolbar onboardingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.onboardingToolbar = onboardingToolbar;
  }

  public abstract void setViewModel(@Nullable LocationViewModel viewModel);

  @Nullable
  public LocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LocationErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the layout's root unattached, for the caller
    // to add to a container.
    return (LocationErrorFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_error_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static LocationErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot true, the layout is added to root during inflation.
    // The binding is returned either way.
    return (LocationErrorFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_error_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LocationErrorFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationErrorFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Hands the layout id to the base bind and casts its result to this type.
    return (LocationErrorFragmentBinding)bind(bindingComponent, view, R.layout.location_error_fragment);
  }
}
