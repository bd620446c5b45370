/*
 * Declares the typed binding for the ratingactivation_activating_fragment layout. It holds final
 * references to the SpinnerControl, the root RelativeLayout and the LinearLayout around the
 * spinner, plus a view model field that a subclass sets through setViewModel. The static inflate
 * overloads create the layout, and the bind overloads attach to a view that already exists. The
 * short forms pass DataBindingUtil's default component to the long forms, which call
 * ViewDataBinding and return this type.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;
import com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationActivatingViewModel;

public abstract class RatingactivationActivatingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SpinnerControl connectinghicontrolSpinner;

  @NonNull
  public final RelativeLayout ratingactivationActivating;

  @NonNull
  public final LinearLayout ratingactivationSpinner;

  /**
   * Filled only by the subclass's setViewModel and read back unchanged by getViewModel. It stays
   * null until set.
   */
  @Bindable
  protected RatingActivationActivatingViewModel mViewModel;

  /**
   * The views arrive already found by the subclass, in this order: spinner control, root, spinner
   * container.
   */
  protected RatingactivationActivatingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpinnerControl connectinghicontrolSpinner,
      RelativeLayout ratingactivationActivating, LinearLayout ratingactivationSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectinghicontrolSpinner = connectinghicontrolSpinner;
    this.ratingactivationActivating = ratingactivationActivating;
    this.ratingactivationSpinner = ratingactivationSpinner;
  }

  public abstract void setViewModel(@Nullable RatingActivationActivatingViewModel viewModel);

  @Nullable
  public RatingActivationActivatingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RatingactivationActivatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root may be null, and attachToRoot decides whether the new view
    // joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingactivationActivatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns the binding typed as this class.
    return ViewDataBinding.<RatingactivationActivatingFragmentBinding>inflateInternal(inflater, R.layout.ratingactivation_activating_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RatingactivationActivatingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingactivationActivatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated view stands alone.
    return ViewDataBinding.<RatingactivationActivatingFragmentBinding>inflateInternal(inflater, R.layout.ratingactivation_activating_fragment, null, false, component);
  }

  @NonNull
  public static RatingactivationActivatingFragmentBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingactivationActivatingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to be the root of this layout.
    return (RatingactivationActivatingFragmentBinding)bind(component, view, R.layout.ratingactivation_activating_fragment);
  }
}
