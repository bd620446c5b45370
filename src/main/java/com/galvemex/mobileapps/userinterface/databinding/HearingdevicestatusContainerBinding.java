/*
 * Abstract binding type for the hearingdevicestatus_container layout. It exposes the layout's
 * FragmentContainerView and the static inflate and bind entry points. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which call
 * inflateInternal or bind with this layout's id. The concrete subclass supplies the view from its
 * bindings array.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Binding for the hearingdevicestatus_container layout, which the volume control composables place with AndroidViewBinding; it has no variables. Its fragment_container_view hosts HearingDeviceStatusFragment.
 */
public abstract class HearingdevicestatusContainerBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * The field is assigned only after the base constructor has run. _localFieldCount is passed
   * straight through.
   */
  protected HearingdevicestatusContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
  }

  @NonNull
  public static HearingdevicestatusContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HearingdevicestatusContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<HearingdevicestatusContainerBinding>inflateInternal(inflater, R.layout.hearingdevicestatus_container, root, attachToRoot, component);
  }

  @NonNull
  public static HearingdevicestatusContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HearingdevicestatusContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<HearingdevicestatusContainerBinding>inflateInternal(inflater, R.layout.hearingdevicestatus_container, null, false, component);
  }

  public static HearingdevicestatusContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HearingdevicestatusContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of hearingdevicestatus_container. The base bind looks
    // up the binding class by the layout id.
    return (HearingdevicestatusContainerBinding)bind(component, view, R.layout.hearingdevicestatus_container);
  }
}
