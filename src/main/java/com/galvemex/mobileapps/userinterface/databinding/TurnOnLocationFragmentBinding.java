/*
 * Typed holder for the turn_on_location_fragment layout. It keeps the toolbar, the image
 * FrameLayout and the Lottie animation view, plus a LocationViewModel variable that a subclass
 * stores through setViewModel. The static inflate and bind methods obtain instances from that
 * layout id through the data binding library, using the default binding component unless one is
 * passed in.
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

public abstract class TurnOnLocationFragmentBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final android.widget.FrameLayout imageView;
  @NonNull
  public final androidx.appcompat.widget.Toolbar onboardingToolbar;
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView pairingTurnonlocationAnimationView;
  // variables
  @Bindable
  protected com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel mViewModel;

  /**
   * A subclass passes views it has already located in the inflated tree, and they are kept as
   * final public fields. localFieldCount goes to the base class as the number of observable slots.
   */
  protected TurnOnLocationFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , android.widget.FrameLayout imageView
    , androidx.appcompat.widget.Toolbar onboardingToolbar
    , com.airbnb.lottie.LottieAnimationView pairingTurnonlocationAnimationView
    ) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.onboardingToolbar = onboardingToolbar;
    this.pairingTurnonlocationAnimationView = pairingTurnonlocationAnimationView;
  }

  /**
   * Implementations store the model in mViewModel; getViewModel returns null until this is called.
   */
  public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel ViewModel);

  @Nullable
  public com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument form with the default component. root and attachToRoot act as they
   * do in LayoutInflater.inflate.
   */
  @NonNull
  public static TurnOnLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TurnOnLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TurnOnLocationFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.turn_on_location_fragment, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the layout's root view comes back unattached.
   */
  @NonNull
  public static TurnOnLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TurnOnLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TurnOnLocationFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.turn_on_location_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one. The cast
   * assumes the view came from turn_on_location_fragment.
   */
  @NonNull
  public static TurnOnLocationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TurnOnLocationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TurnOnLocationFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.turn_on_location_fragment);
  }
}
