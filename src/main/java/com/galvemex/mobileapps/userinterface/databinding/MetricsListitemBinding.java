/*
 * Declares the view fields and the view model slot for the metrics list item layout, and leaves
 * the binding logic to a subclass that implements setViewModel. The static inflate and bind
 * methods create or attach a binding for R.layout.metrics_listitem. The ones without a component
 * argument pass DataBindingUtil's default component. All of them end in ViewDataBinding's shared
 * inflate or bind code.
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
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricItemViewModel;

public abstract class MetricsListitemBinding extends ViewDataBinding {
  @NonNull
  public final TextView metricsitemData;

  @NonNull
  public final ImageView metricsitemExpandicon;

  @NonNull
  public final TextView metricsitemTag;

  @NonNull
  public final TextView metricsitemType;

  /**
   * Written by the subclass in setViewModel; getViewModel returns it as is, so it is null until a
   * model is set.
   */
  @Bindable
  protected MetricItemViewModel mViewModel;

  /**
   * Stores the four views resolved by the subclass; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  protected MetricsListitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView metricsitemData, ImageView metricsitemExpandicon, TextView metricsitemTag,
      TextView metricsitemType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.metricsitemData = metricsitemData;
    this.metricsitemExpandicon = metricsitemExpandicon;
    this.metricsitemTag = metricsitemTag;
    this.metricsitemType = metricsitemType;
  }

  /**
   * Implemented by the subclass, which also registers the model for change tracking and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable MetricItemViewModel viewModel);

  @Nullable
  public MetricItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MetricsListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MetricsListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated row is not added to root, and root may be null.
    return ViewDataBinding.<MetricsListitemBinding>inflateInternal(inflater, R.layout.metrics_listitem, root, attachToRoot, component);
  }

  @NonNull
  public static MetricsListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MetricsListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the root view.
    return ViewDataBinding.<MetricsListitemBinding>inflateInternal(inflater, R.layout.metrics_listitem, null, false, component);
  }

  @NonNull
  public static MetricsListitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MetricsListitemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated metrics_listitem view; the cast relies on that layout id mapping
    // to this binding type.
    return (MetricsListitemBinding)bind(component, view, R.layout.metrics_listitem);
  }
}
