/*
 * Declares the typed binding for the battery state dialog layout. The static inflate and bind
 * factories tie a LayoutInflater or an existing view to R.layout.batterystate_dialogfragment, and
 * a concrete subclass decides how a new view model reaches the views. Callers get an instance from
 * a factory, then call setViewModel before the views show any model data.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.batterystatedialog.BatteryStateViewModel;

public abstract class BatterystateDialogfragmentBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to setViewModel; it stays null until that call, so getViewModel on
   * a fresh binding returns null.
   */
  @Bindable
  protected BatteryStateViewModel mViewModel;

  protected BatterystateDialogfragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract so the concrete subclass can register for the model's change notices and
   * schedule a rebind, not just store the reference.
   */
  public abstract void setViewModel(@Nullable BatteryStateViewModel viewModel);

  @Nullable
  public BatteryStateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BatterystateDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, so callers without a custom component
    // can use this short form.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatterystateDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<BatterystateDialogfragmentBinding>inflateInternal(inflater, R.layout.batterystate_dialogfragment, null, false, component);
  }

  @NonNull
  public static BatterystateDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatterystateDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BatterystateDialogfragmentBinding>inflateInternal(inflater, R.layout.batterystate_dialogfragment, root, attachToRoot, component);
  }

  @NonNull
  public static BatterystateDialogfragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatterystateDialogfragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists rather than inflating one; the cast assumes the view came
    // from batterystate_dialogfragment.
    return (BatterystateDialogfragmentBinding) bind(component, view, R.layout.batterystate_dialogfragment);
  }
}
