/*
 * Abstract data-binding class for the metrics_fragment layout. It holds non-null references to
 * eight views (two header TextViews, two RelativeLayouts with their RecyclerViews, and a query
 * LinearLayout with its Spinner) and the bindable MetricsViewModel. The static inflate and bind
 * methods all funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.metrics_fragment and cast the result to this type. They use the default
 * DataBindingComponent unless one is given, and setting the view model is left to a concrete
 * subclass through the abstract setViewModel.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsViewModel;

public abstract class MetricsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView metricsLeftHeader;

  @NonNull
  public final RelativeLayout metricsLeftLayout;

  @NonNull
  public final RecyclerView metricsLeftRecyclerview;

  @NonNull
  public final LinearLayout metricsQueryLayout;

  @NonNull
  public final Spinner metricsQuerySpinner;

  @NonNull
  public final TextView metricsRightHeader;

  @NonNull
  public final RelativeLayout metricsRightLayout;

  @NonNull
  public final RecyclerView metricsRightRecyclerview;

  @Bindable
  protected MetricsViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding; the eight views are stored exactly as
   * given, with no null check.
   */
  protected MetricsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView metricsLeftHeader, RelativeLayout metricsLeftLayout, RecyclerView metricsLeftRecyclerview,
      LinearLayout metricsQueryLayout, Spinner metricsQuerySpinner, TextView metricsRightHeader,
      RelativeLayout metricsRightLayout, RecyclerView metricsRightRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.metricsLeftHeader = metricsLeftHeader;
    this.metricsLeftLayout = metricsLeftLayout;
    this.metricsLeftRecyclerview = metricsLeftRecyclerview;
    this.metricsQueryLayout = metricsQueryLayout;
    this.metricsQuerySpinner = metricsQuerySpinner;
    this.metricsRightHeader = metricsRightHeader;
    this.metricsRightLayout = metricsRightLayout;
    this.metricsRightRecyclerview = metricsRightRecyclerview;
  }

  @NonNull
  public static MetricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MetricsFragmentBinding)ViewDataBinding.<MetricsFragmentBinding>inflateInternal(inflater, R.layout.metrics_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MetricsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MetricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated view is not added to any container.
    return (MetricsFragmentBinding)ViewDataBinding.<MetricsFragmentBinding>inflateInternal(inflater, R.layout.metrics_fragment, null, false, bindingComponent);
  }

  public static MetricsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MetricsFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view, passing the layout id so the binding for metrics_fragment is
    // produced.
    return (MetricsFragmentBinding)bind(bindingComponent, view, R.layout.metrics_fragment);
  }

  public abstract void setViewModel(@Nullable MetricsViewModel viewModel);

  @Nullable
  public MetricsViewModel getViewModel() {
    return mViewModel;
  }
}
