/*
 * Binds the views of the analytics_fragment layout to an AnalyticsViewModel. It holds final
 * references to the layout's header, description, opt-out switch, switch label and spacer, plus
 * the bound view model, which only the subclass's setViewModel assigns. Static factories either
 * inflate the layout or bind a view that was inflated elsewhere. The overloads that take no
 * component pass DataBindingUtil's default component to their deprecated counterparts. Every path
 * then reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.analytics_fragment.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel;

public abstract class AnalyticsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView analyticsDescription;

  @NonNull
  public final TextView analyticsHeader;

  @NonNull
  public final SwitchCompat analyticsSwitch;

  @NonNull
  public final TextView analyticsSwitchText;

  @NonNull
  public final Space spacer;

  @Bindable
  protected AnalyticsViewModel mViewModel;

  /**
   * The views arrive already located, so each final field is set exactly once here.
   * _localFieldCount goes to the superclass as the number of observed local field slots.
   */
  protected AnalyticsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView analyticsDescription, TextView analyticsHeader, SwitchCompat analyticsSwitch,
      TextView analyticsSwitchText, Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analyticsDescription = analyticsDescription;
    this.analyticsHeader = analyticsHeader;
    this.analyticsSwitch = analyticsSwitch;
    this.analyticsSwitchText = analyticsSwitchText;
    this.spacer = spacer;
  }

  public abstract void setViewModel(@Nullable AnalyticsViewModel viewModel);

  @Nullable
  public AnalyticsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated tree is not
   * added to it.
   */
  @NonNull
  public static AnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnalyticsFragmentBinding>inflateInternal(inflater, R.layout.analytics_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which is the same as passing a null root and attachToRoot false, as
   * the deprecated overload below shows.
   */
  @NonNull
  public static AnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static AnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnalyticsFragmentBinding>inflateInternal(inflater, R.layout.analytics_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated analytics_fragment layout, because the result is cast
   * to this binding type.
   */
  @NonNull
  public static AnalyticsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AnalyticsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnalyticsFragmentBinding)bind(component, view, R.layout.analytics_fragment);
  }
}
