/*
 * Abstract binding for the managedevices_listitem row layout, holding the DevicesItemViewModel of
 * one device in the list. The concrete subclass implements setViewModel to store the model and
 * schedule a rebind. The two static factories use the default binding component and this row
 * layout.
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
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.DevicesItemViewModel;

/**
 * Base binding for the managedevices_listitem layout: the DevicesItemViewModel variable of one
 * row of the manage devices list.
 */
public abstract class ManagedevicesListitemBinding extends ViewDataBinding {
  @Bindable
  protected DevicesItemViewModel mViewModel;

  protected ManagedevicesListitemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model and schedules a rebind without observing the model itself.
   */
  public abstract void setViewModel(@Nullable DevicesItemViewModel viewModel);

  @Nullable
  public DevicesItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The only inflate overload, taking a parent and the attachToRoot choice.
   */
  @NonNull
  public static ManagedevicesListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ManagedevicesListitemBinding>inflateInternal(inflater, R.layout.managedevices_listitem, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast requires the view to have been inflated from managedevices_listitem.
   */
  @NonNull
  public static ManagedevicesListitemBinding bind(@NonNull View view) {
    return (ManagedevicesListitemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.managedevices_listitem);
  }
}
