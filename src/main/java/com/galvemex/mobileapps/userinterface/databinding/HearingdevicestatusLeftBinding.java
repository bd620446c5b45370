/*
 * Gives typed access to the views of the hearingdevicestatus_left layout and to the
 * HearingDeviceStatusViewModel bound to it. The static inflate and bind methods pass the layout id
 * to the data binding library, which builds the concrete subclass and hands each located view to
 * the protected constructor. Callers then supply a model through setHearingDeviceViewModel, whose
 * body lives in HearingdevicestatusLeftBindingImpl. That subclass stores the model in
 * mHearingDeviceViewModel and reads it back on each refresh, and getHearingDeviceViewModel returns
 * the same reference.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel;

public abstract class HearingdevicestatusLeftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout batteryFillingLeft;

  @NonNull
  public final ImageView batteryImageLeft;

  @NonNull
  public final TextView batteryTitleLeft;

  @NonNull
  public final ImageView connectedIconLeft;

  @NonNull
  public final TextView connectedTitleLeft;

  @NonNull
  public final Barrier connectionBarrierLeft;

  @NonNull
  public final TextView retryButtonLeft;

  @NonNull
  public final ImageView retryIconLeft;

  @NonNull
  public final LottieAnimationView spinnerLeft;

  @NonNull
  public final TextView spinnerTitleLeft;

  /**
   * Stays null until a model is set; the subclass setter assigns it and its executeBindings reads
   * it once per pass.
   */
  @Bindable
  protected HearingDeviceStatusViewModel mHearingDeviceViewModel;

  /**
   * Receives views already found in the inflated layout; _localFieldCount tells the base class how
   * many observable slots to keep, and the subclass passes 1 so the view model can be watched in
   * slot 0.
   */
  protected HearingdevicestatusLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout batteryFillingLeft, ImageView batteryImageLeft, TextView batteryTitleLeft,
      ImageView connectedIconLeft, TextView connectedTitleLeft, Barrier connectionBarrierLeft,
      TextView retryButtonLeft, ImageView retryIconLeft, LottieAnimationView spinnerLeft,
      TextView spinnerTitleLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryFillingLeft = batteryFillingLeft;
    this.batteryImageLeft = batteryImageLeft;
    this.batteryTitleLeft = batteryTitleLeft;
    this.connectedIconLeft = connectedIconLeft;
    this.connectedTitleLeft = connectedTitleLeft;
    this.connectionBarrierLeft = connectionBarrierLeft;
    this.retryButtonLeft = retryButtonLeft;
    this.retryIconLeft = retryIconLeft;
    this.spinnerLeft = spinnerLeft;
    this.spinnerTitleLeft = spinnerTitleLeft;
  }

  /**
   * HearingdevicestatusLeftBindingImpl stores the model, registers for its property changes and
   * schedules a rebind; null is accepted and leaves the views at their default values.
   */
  public abstract void setHearingDeviceViewModel(
      @Nullable HearingDeviceStatusViewModel hearingDeviceViewModel);

  @Nullable
  public HearingDeviceStatusViewModel getHearingDeviceViewModel() {
    return mHearingDeviceViewModel;
  }

  /**
   * Uses the library's default binding component, and the new view tree is not attached to any
   * parent.
   */
  @NonNull
  public static HearingdevicestatusLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HearingdevicestatusLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the tree is returned on its own, without layout
    // params from a parent.
    return ViewDataBinding.<HearingdevicestatusLeftBinding>inflateInternal(inflater, R.layout.hearingdevicestatus_left, null, false, component);
  }

  @NonNull
  public static HearingdevicestatusLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HearingdevicestatusLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is also added to root, and the binding is
    // returned either way.
    return ViewDataBinding.<HearingdevicestatusLeftBinding>inflateInternal(inflater, R.layout.hearingdevicestatus_left, root, attachToRoot, component);
  }

  /**
   * Wraps a view hierarchy that was already inflated from hearingdevicestatus_left, using the
   * default component.
   */
  @NonNull
  public static HearingdevicestatusLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HearingdevicestatusLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build for this view.
    return (HearingdevicestatusLeftBinding)bind(component, view, R.layout.hearingdevicestatus_left);
  }
}
