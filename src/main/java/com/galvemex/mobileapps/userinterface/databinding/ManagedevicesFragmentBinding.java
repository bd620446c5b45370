/*
 * Declares the typed view handles and the bindable ManageDevicesViewModel for the
 * managedevices_fragment layout, and leaves setViewModel to a concrete subclass. The inflate
 * methods create the layout through ViewDataBinding.inflateInternal. The bind methods wrap a view
 * of that layout that is already inflated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it receives.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesViewModel;

public abstract class ManagedevicesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Button managedevicesButton;

  @NonNull
  public final RecyclerView managedevicesDevicesRecyclerview;

  @NonNull
  public final TextView managedevicesFooterText;

  @NonNull
  public final TextView managedevicesText;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until a view model is set.
   */
  @Bindable
  protected ManageDevicesViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass watches; the
   * views are stored as given.
   */
  protected ManagedevicesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Button managedevicesButton, RecyclerView managedevicesDevicesRecyclerview,
      TextView managedevicesFooterText, TextView managedevicesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.managedevicesButton = managedevicesButton;
    this.managedevicesDevicesRecyclerview = managedevicesDevicesRecyclerview;
    this.managedevicesFooterText = managedevicesFooterText;
    this.managedevicesText = managedevicesText;
  }

  public abstract void setViewModel(@Nullable ManageDevicesViewModel viewModel);

  @Nullable
  public ManageDevicesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new layout is added to root; otherwise root can only supply layout
   * parameters.
   */
  @NonNull
  public static ManagedevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManagedevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManagedevicesFragmentBinding>inflateInternal(inflater, R.layout.managedevices_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ManagedevicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @Deprecated
  @NonNull
  public static ManagedevicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManagedevicesFragmentBinding>inflateInternal(inflater, R.layout.managedevices_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated managedevices_fragment layout; the result is cast to
   * this type.
   */
  public static ManagedevicesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument bind, but passes the given component instead of the default one.
   */
  @Deprecated
  public static ManagedevicesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ManagedevicesFragmentBinding)bind(component, view, R.layout.managedevices_fragment);
  }
}
