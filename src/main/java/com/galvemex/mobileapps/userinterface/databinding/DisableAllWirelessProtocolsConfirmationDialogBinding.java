/*
 * Declares the abstract binding for the disable-all-wireless-protocols confirmation dialog layout.
 * It holds the bindable view model field and offers static entry points that either inflate that
 * layout or attach to an already inflated view, both with the default binding component. The
 * concrete subclass supplies setViewModel and decides how the view model reaches the buttons.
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
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DisableAllWirelessProtocolsConfirmationDialogViewModel;

/**
 * Base binding for the disable_all_wireless_protocols_confirmation_dialog layout: the
 * DisableAllWirelessProtocolsConfirmationDialogViewModel variable.
 */
public abstract class DisableAllWirelessProtocolsConfirmationDialogBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's setViewModel can write it directly; getViewModel only reads it
   * back, and it is null until a model is set.
   */
  @Bindable
  protected DisableAllWirelessProtocolsConfirmationDialogViewModel mViewModel;

  protected DisableAllWirelessProtocolsConfirmationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DisableAllWirelessProtocolsConfirmationDialogViewModel viewModel);

  @Nullable
  public DisableAllWirelessProtocolsConfirmationDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DisableAllWirelessProtocolsConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the dialog layout with root as parent; with attachToRoot false the view is not
    // added to root, and root only supplies layout parameters.
    return ViewDataBinding.<DisableAllWirelessProtocolsConfirmationDialogBinding>inflateInternal(inflater, R.layout.disable_all_wireless_protocols_confirmation_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DisableAllWirelessProtocolsConfirmationDialogBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (DisableAllWirelessProtocolsConfirmationDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.disable_all_wireless_protocols_confirmation_dialog);
  }
}
