/*
 * Declares the typed view handles and the bindable LocationViewModel for the
 * location_permission_fragment layout, and leaves setViewModel to a concrete subclass. The static
 * inflate methods create that layout through ViewDataBinding.inflateInternal. The bind methods
 * attach to a view of that layout that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed, so a
 * subclass must look them up.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel;

public abstract class LocationPermissionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imageView;

  @NonNull
  public final LinearLayout locationPermissionButton;

  @NonNull
  public final TextView locationPermissionDescription;

  @NonNull
  public final TextView locationPermissionFootnote;

  @NonNull
  public final TextView locationPermissionTitle;

  @NonNull
  public final LottieAnimationView pairingTurnonlocationAnimationView;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as it is, which is null until
   * a view model is set.
   */
  @Bindable
  protected LocationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the view arguments
   * are stored as given.
   */
  protected LocationPermissionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imageView, LinearLayout locationPermissionButton,
      TextView locationPermissionDescription, TextView locationPermissionFootnote,
      TextView locationPermissionTitle, LottieAnimationView pairingTurnonlocationAnimationView,
      LinearLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.locationPermissionButton = locationPermissionButton;
    this.locationPermissionDescription = locationPermissionDescription;
    this.locationPermissionFootnote = locationPermissionFootnote;
    this.locationPermissionTitle = locationPermissionTitle;
    this.pairingTurnonlocationAnimationView = pairingTurnonlocationAnimationView;
    this.topContainer = topContainer;
  }

  public abstract void setViewModel(@Nullable LocationViewModel viewModel);

  @Nullable
  public LocationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new layout is added to root; otherwise root can only supply layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static LocationPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets callers pass their own binding component; root and attachToRoot behave as in the
   * three-argument version.
   */
  @Deprecated
  @NonNull
  public static LocationPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationPermissionFragmentBinding>inflateInternal(inflater, R.layout.location_permission_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LocationPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied until the view is added
   * to one.
   */
  @Deprecated
  @NonNull
  public static LocationPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationPermissionFragmentBinding>inflateInternal(inflater, R.layout.location_permission_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated location_permission_fragment layout; the result is
   * cast to this type.
   */
  public static LocationPermissionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationPermissionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LocationPermissionFragmentBinding)bind(component, view, R.layout.location_permission_fragment);
  }
}
