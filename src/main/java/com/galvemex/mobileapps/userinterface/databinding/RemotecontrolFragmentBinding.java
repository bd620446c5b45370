/*
 * Declares the binding type for the remote control layout, exposing its single FrameLayout
 * container. Static inflate and bind methods create or attach a binding, and the overloads without
 * a component delegate to the default DataBindingComponent.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public abstract class RemotecontrolFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout volumecontrolFragmentcontainer;

  /**
   * _localFieldCount is how many observable fields the concrete subclass tracks.
   */
  protected RemotecontrolFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout volumecontrolFragmentcontainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.volumecontrolFragmentcontainer = volumecontrolFragmentcontainer;
  }

  @NonNull
  public static RemotecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemotecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates remotecontrol_fragment under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<RemotecontrolFragmentBinding>inflateInternal(inflater, R.layout.remotecontrol_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RemotecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemotecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<RemotecontrolFragmentBinding>inflateInternal(inflater, R.layout.remotecontrol_fragment, null, false, component);
  }

  public static RemotecontrolFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemotecontrolFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of this layout and casts the result to this type.
    return (RemotecontrolFragmentBinding)bind(component, view, R.layout.remotecontrol_fragment);
  }
}
