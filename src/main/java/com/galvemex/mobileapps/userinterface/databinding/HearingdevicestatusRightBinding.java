/*
 * Gives typed access to the views of the hearingdevicestatus_right layout and to the
 * HearingDeviceStatusViewModel bound to it. The static inflate and bind methods pass the layout id
 * to the data binding library, which builds a concrete subclass and hands each located view to the
 * protected constructor. Callers then supply a model through setHearingDeviceViewModel, and
 * getHearingDeviceViewModel returns whatever is held in mHearingDeviceViewModel. Its fields mirror
 * those of HearingdevicestatusLeftBinding, with Right in place of Left.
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

public abstract class HearingdevicestatusRightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout batteryFillingRight;

  @NonNull
  public final ImageView batteryImageRight;

  @NonNull
  public final TextView batteryTitleRight;

  @NonNull
  public final ImageView connectedIconRight;

  @NonNull
  public final TextView connectedTitleRight;

  @NonNull
  public final Barrier connectionBarrierRight;

  @NonNull
  public final TextView retryButtonRight;

  @NonNull
  public final ImageView retryIconRight;

  @NonNull
  public final LottieAnimationView spinnerRight;

  @NonNull
  public final TextView spinnerTitleRight;

  /**
   * Null until a model is assigned by the subclass setter; the getter below returns this field
   * directly.
   */
  @Bindable
  protected HearingDeviceStatusViewModel mHearingDeviceViewModel;

  /**
   * Receives views already found in the inflated layout; _localFieldCount tells the base class how
   * many observable slots the subclass needs for watching its bound variables.
   */
  protected HearingdevicestatusRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout batteryFillingRight, ImageView batteryImageRight,
      TextView batteryTitleRight, ImageView connectedIconRight, TextView connectedTitleRight,
      Barrier connectionBarrierRight, TextView retryButtonRight, ImageView retryIconRight,
      LottieAnimationView spinnerRight, TextView spinnerTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryFillingRight = batteryFillingRight;
    this.batteryImageRight = batteryImageRight;
    this.batteryTitleRight = batteryTitleRight;
    this.connectedIconRight = connectedIconRight;
    this.connectedTitleRight = connectedTitleRight;
    this.connectionBarrierRight = connectionBarrierRight;
    this.retryButtonRight = retryButtonRight;
    this.retryIconRight = retryIconRight;
    this.spinnerRight = spinnerRight;
    this.spinnerTitleRight = spinnerTitleRight;
  }

  /**
   * Declared abstract here, so the concrete binding returned by inflate or bind supplies the body;
   * null is allowed by the annotation.
   */
  public abstract void setHearingDeviceViewModel(
      @Nullable HearingDeviceStatusViewModel hearingDeviceViewModel);

  @Nullable
  public HearingDeviceStatusViewModel getHearingDeviceViewModel() {
    return mHearingDeviceViewModel;
  }

  @NonNull
  public static HearingdevicestatusRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, and the new view tree is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HearingdevicestatusRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the tree is returned on its own, without layout
    // params from a parent.
    return ViewDataBinding.<HearingdevicestatusRightBinding>inflateInternal(inflater, R.layout.hearingdevicestatus_right, null, false, component);
  }

  @NonNull
  public static HearingdevicestatusRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HearingdevicestatusRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is also added to root, and the binding is
    // returned either way.
    return ViewDataBinding.<HearingdevicestatusRightBinding>inflateInternal(inflater, R.layout.hearingdevicestatus_right, root, attachToRoot, component);
  }

  @NonNull
  public static HearingdevicestatusRightBinding bind(@NonNull View view) {
    // Wraps a view hierarchy already inflated from hearingdevicestatus_right, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HearingdevicestatusRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which concrete binding to build for this view.
    return (HearingdevicestatusRightBinding)bind(component, view, R.layout.hearingdevicestatus_right);
  }
}
