/*
 * Abstract binding for the hearingdevicestatus_fragment layout. It holds the child bindings of the
 * two included side layouts and the HearingDeviceStatusViewModel variable. The subclass implements
 * setHearingDeviceViewModel, and its rebind pushes the model down into both children. Static
 * inflate and bind methods reach the concrete class through the default component or a given one.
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

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel;

/**
 * Binding for the hearingdevicestatus_fragment layout: the left and right status layouts it includes and the HearingDeviceStatusViewModel.
 */
public abstract class HearingdevicestatusFragmentBinding extends ViewDataBinding {
  /**
   * This and rightHlConnection are bindings of included layouts, not views. They are set once in
   * the constructor, and the subclass registers them as contained bindings.
   */
  @NonNull
  public final HearingdevicestatusLeftBinding leftHlConnection;

  @NonNull
  public final HearingdevicestatusRightBinding rightHlConnection;

  /**
   * Only the subclass setter writes this field. It stays null until a model is set.
   */
  @Bindable
  protected HearingDeviceStatusViewModel mHearingDeviceViewModel;

  protected HearingdevicestatusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, HearingdevicestatusLeftBinding leftHlConnection, HearingdevicestatusRightBinding rightHlConnection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftHlConnection = leftHlConnection;
    this.rightHlConnection = rightHlConnection;
  }

  /**
   * The subclass implementation stores the model in mHearingDeviceViewModel, marks it dirty,
   * notifies observers and requests a rebind.
   */
  public abstract void setHearingDeviceViewModel(@Nullable HearingDeviceStatusViewModel hearingDeviceViewModel);

  @Nullable
  public HearingDeviceStatusViewModel getHearingDeviceViewModel() {
    // Returns the last model set, or null before any has been.
    return mHearingDeviceViewModel;
  }

  @NonNull
  public static HearingdevicestatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HearingdevicestatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters.
    return ViewDataBinding.<HearingdevicestatusFragmentBinding>inflateInternal(inflater, R.layout.hearingdevicestatus_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HearingdevicestatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HearingdevicestatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached to anything.
    return ViewDataBinding.<HearingdevicestatusFragmentBinding>inflateInternal(inflater, R.layout.hearingdevicestatus_fragment, null, false, component);
  }

  public static HearingdevicestatusFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HearingdevicestatusFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of hearingdevicestatus_fragment, or the cast fails.
    return (HearingdevicestatusFragmentBinding)bind(component, view, R.layout.hearingdevicestatus_fragment);
  }
}
