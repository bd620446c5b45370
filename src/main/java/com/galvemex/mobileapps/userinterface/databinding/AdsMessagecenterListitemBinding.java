/*
 * Declares the view handles and the bindable MessageCenterItemViewModel for the message-center
 * list-item layout, plus static factories that inflate or bind
 * R.layout.ads_messagecenter_listitem. Overloads without a component argument forward to their
 * twins with DataBindingUtil's default component. The fragment layout also includes this layout as
 * its current-adjustment section, so that section uses this same binding type.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterItemViewModel;

public abstract class AdsMessagecenterListitemBinding extends ViewDataBinding {
  /**
   * Chevron image; the implementation shows it only when an item model is set.
   */
  @NonNull
  public final ImageView adsMessageCenterChevronImageView;

  @NonNull
  public final TextView adsMessageCenterCreatedDate;

  @NonNull
  public final TextView adsMessageCenterTitle;

  /**
   * Read by getViewModel; written by the subclass's setViewModel, which also registers the model
   * for changes.
   */
  @Bindable
  protected MessageCenterItemViewModel mViewModel;

  protected AdsMessagecenterListitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView adsMessageCenterChevronImageView,
      TextView adsMessageCenterCreatedDate, TextView adsMessageCenterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsMessageCenterChevronImageView = adsMessageCenterChevronImageView;
    this.adsMessageCenterCreatedDate = adsMessageCenterCreatedDate;
    this.adsMessageCenterTitle = adsMessageCenterTitle;
  }

  public abstract void setViewModel(@Nullable MessageCenterItemViewModel viewModel);

  @Nullable
  public MessageCenterItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static AdsMessagecenterListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdsMessagecenterListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdsMessagecenterListitemBinding>inflateInternal(inflater, R.layout.ads_messagecenter_listitem, root, attachToRoot, component);
  }

  @NonNull
  public static AdsMessagecenterListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdsMessagecenterListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdsMessagecenterListitemBinding>inflateInternal(inflater, R.layout.ads_messagecenter_listitem, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated list-item layout.
   */
  @NonNull
  public static AdsMessagecenterListitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdsMessagecenterListitemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdsMessagecenterListitemBinding)bind(component, view, R.layout.ads_messagecenter_listitem);
  }
}
