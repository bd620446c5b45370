/*
 * Base binding for pairing_enablebluetooth_fragment. It exposes five of the layout's views as
 * final fields plus one bindable PairingEnableBluetoothViewModel. The views are fixed when the
 * subclass is constructed. The view model is stored only through the abstract setViewModel and
 * read back through getViewModel. The static factories inflate or bind by this layout's id and
 * return the binding cast to this type.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.pairingworkflow.enablebluetooth.PairingEnableBluetoothViewModel;

/**
 * Base binding for the pairing_enablebluetooth_fragment layout. The subclass implements setViewModel and the
 * change tracking.
 */
public abstract class PairingEnablebluetoothFragmentBinding extends ViewDataBinding {
  /**
   * All five views arrive through the constructor and are never reassigned, so a reference read
   * from these fields stays the same for the life of the binding.
   */
  @NonNull
  public final Button pairingContinueButton;

  /**
   * Declared as a plain ImageView, so only ImageView methods are available through this field.
   */
  @NonNull
  public final ImageView pairingEnablebluetoothAnimationView;

  @NonNull
  public final Button pairingEnablebluetoothDemoButton;

  @NonNull
  public final TextView pairingEnablebluetoothDescriptionTextview;

  @NonNull
  public final TextView pairingEnablebluetoothTitleTextview;

  @Bindable
  protected PairingEnableBluetoothViewModel mViewModel;

  /**
   * Same as the four-argument overload, with the default component filled in.
   */
  @NonNull
  public static PairingEnablebluetoothFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingEnablebluetoothFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<PairingEnablebluetoothFragmentBinding>inflateInternal(inflater, R.layout.pairing_enablebluetooth_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so binding.getRoot() must be added to a container
   * before it can be shown.
   */
  @NonNull
  public static PairingEnablebluetoothFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingEnablebluetoothFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<PairingEnablebluetoothFragmentBinding>inflateInternal(inflater, R.layout.pairing_enablebluetooth_fragment, null, false, component);
  }

  /**
   * Binds an already inflated root using the default component.
   */
  public static PairingEnablebluetoothFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PairingEnablebluetoothFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of pairing_enablebluetooth_fragment, because the result is cast to this
    // type.
    return (PairingEnablebluetoothFragmentBinding)bind(component, view, R.layout.pairing_enablebluetooth_fragment);
  }

  /**
   * Returns whatever the subclass last stored, or null if no view model has been set.
   */
  @Nullable
  public PairingEnableBluetoothViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so the subclass decides how storing the view model is followed by a rebind.
   */
  public abstract void setViewModel(@Nullable PairingEnableBluetoothViewModel viewModel);

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected PairingEnablebluetoothFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button pairingContinueButton, ImageView pairingEnablebluetoothAnimationView, Button pairingEnablebluetoothDemoButton, TextView pairingEnablebluetoothDescriptionTextview, TextView pairingEnablebluetoothTitleTextview) {
    // _localFieldCount goes to ViewDataBinding unchanged. Each view argument is then stored in the
    // final field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.pairingContinueButton = pairingContinueButton;
    this.pairingEnablebluetoothAnimationView = pairingEnablebluetoothAnimationView;
    this.pairingEnablebluetoothDemoButton = pairingEnablebluetoothDemoButton;
    this.pairingEnablebluetoothDescriptionTextview = pairingEnablebluetoothDescriptionTextview;
    this.pairingEnablebluetoothTitleTextview = pairingEnablebluetoothTitleTextview;
  }
}
