/*
 * Abstract binding for the idle dialog layout. It holds the IdleDialogViewModel and offers static
 * inflate and bind entry points that all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.idle_dialogfragment.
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
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.idledialog.IdleDialogViewModel;

public abstract class IdleDialogfragmentBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel and written by the implementation's setViewModel; null until a model
   * is set.
   */
  @Bindable
  protected IdleDialogViewModel mViewModel;

  protected IdleDialogfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In IdleDialogfragmentBindingImpl this also registers the model for change notices and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable IdleDialogViewModel viewModel);

  @Nullable
  public IdleDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; the deprecated overloads let a caller pass a component of its own.
   */
  public static IdleDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdleDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdleDialogfragmentBinding>inflateInternal(inflater, R.layout.idle_dialogfragment, root, attachToRoot, component);
  }

  public static IdleDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdleDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IdleDialogfragmentBinding>inflateInternal(inflater, R.layout.idle_dialogfragment, null, false, component);
  }

  /**
   * Binds an already inflated view, which must come from the idle_dialogfragment layout.
   */
  public static IdleDialogfragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdleDialogfragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (IdleDialogfragmentBinding)bind(component, view, R.layout.idle_dialogfragment);
  }
}
