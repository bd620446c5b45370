/*
 * Declares the typed handle for the notifications-permission layout: five non-null views fixed at
 * construction, a bindable NotificationsPermissionViewModel slot, and static factories. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.notifications_permission_fragment, and both bind overloads attach to a view already
 * inflated from that layout. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.google.android.material.card.MaterialCardView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.permission.notifications.NotificationsPermissionViewModel;

public abstract class NotificationsPermissionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView notificationDescriptionTextview;

  @NonNull
  public final Button notificationOkButton;

  @NonNull
  public final TextView notificationTitleTextview;

  @NonNull
  public final MaterialCardView notificationsCardView;

  @NonNull
  public final ImageView notificationsImage;

  /**
   * Set by the concrete setViewModel and read back by getViewModel; null until a view model is
   * assigned.
   */
  @Bindable
  protected NotificationsPermissionViewModel mViewModel;

  protected NotificationsPermissionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView notificationDescriptionTextview,
      Button notificationOkButton, TextView notificationTitleTextview,
      MaterialCardView notificationsCardView, ImageView notificationsImage) {
    // _localFieldCount tells the base class how many observable fields the subclass may register;
    // the five views are assigned here once.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationDescriptionTextview = notificationDescriptionTextview;
    this.notificationOkButton = notificationOkButton;
    this.notificationTitleTextview = notificationTitleTextview;
    this.notificationsCardView = notificationsCardView;
    this.notificationsImage = notificationsImage;
  }

  /**
   * What happens beyond storing the value is left to the implementation.
   */
  public abstract void setViewModel(@Nullable NotificationsPermissionViewModel viewModel);

  @Nullable
  public NotificationsPermissionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationsPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component and, when attachToRoot is true, adds the hierarchy to
    // root before returning its binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationsPermissionFragmentBinding>inflateInternal(inflater, R.layout.notifications_permission_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationsPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the hierarchy is inflated detached, for the caller to
    // place.
    return ViewDataBinding.<NotificationsPermissionFragmentBinding>inflateInternal(inflater, R.layout.notifications_permission_fragment, null, false, component);
  }

  public static NotificationsPermissionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsPermissionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the generic binding returned for this layout id to this class.
    return (NotificationsPermissionFragmentBinding)bind(component, view, R.layout.notifications_permission_fragment);
  }
}
