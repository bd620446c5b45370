/*
 * Base binding for the analytics_reset_confirmation_dialog layout, whose only variable is an
 * AnalyticsResetConfirmationDialogViewModel. It exposes no view fields; its state is the @Bindable
 * view model, which the subclass's setViewModel assigns and getViewModel returns. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones. Those in turn call ViewDataBinding with this layout's resource id.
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
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.AnalyticsResetConfirmationDialogViewModel;

public abstract class AnalyticsResetConfirmationDialogBinding extends ViewDataBinding {
  @Bindable
  protected AnalyticsResetConfirmationDialogViewModel mViewModel;

  /**
   * No views are passed up, so the layout's views are reachable only through the subclass's own
   * references.
   */
  protected AnalyticsResetConfirmationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AnalyticsResetConfirmationDialogViewModel viewModel);

  /**
   * Returns null until setViewModel runs, or after setViewModel is called with null.
   */
  @Nullable
  public AnalyticsResetConfirmationDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AnalyticsResetConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AnalyticsResetConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AnalyticsResetConfirmationDialogBinding>inflateInternal(inflater, R.layout.analytics_reset_confirmation_dialog, root, attachToRoot, component);
  }

  /**
   * The returned root has no parent, as in the deprecated overload below, so the caller must
   * attach it.
   */
  @NonNull
  public static AnalyticsResetConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static AnalyticsResetConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnalyticsResetConfirmationDialogBinding>inflateInternal(inflater, R.layout.analytics_reset_confirmation_dialog, null, false, component);
  }

  /**
   * The view must be the root of this layout, because the result is cast to this binding type.
   */
  @NonNull
  public static AnalyticsResetConfirmationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AnalyticsResetConfirmationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AnalyticsResetConfirmationDialogBinding)bind(component, view, R.layout.analytics_reset_confirmation_dialog);
  }
}
