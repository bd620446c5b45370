/*
 * Abstract binding for the insights_point layout, holding the single insightsPointText string that
 * the concrete subclass writes through its setter. The static inflate and bind factories all use
 * R.layout.insights_point. The overloads without a component argument use the default component
 * from DataBindingUtil and delegate to the overloads that take one. Callers get an
 * InsightsPointBinding, and the concrete subclass stores the text and schedules a rebind that
 * pushes it into the view.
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

/**
 * Binding type for insights_point: one point of the insights activation screen, whose text the
 * including layout passes in as insightsPointText.
 */
public abstract class InsightsPointBinding extends ViewDataBinding {
  @Bindable
  protected String mInsightsPointText;

  protected InsightsPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is passed through from the implementation, where it is 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the text, marks it dirty and requests a rebind, so the view is not
   * updated until the next binding pass.
   */
  public abstract void setInsightsPointText(@Nullable String insightsPointText);

  @Nullable
  public String getInsightsPointText() {
    return mInsightsPointText;
  }

  @NonNull
  public static InsightsPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InsightsPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<InsightsPointBinding>inflateInternal(inflater, R.layout.insights_point, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component, by way of the two-argument overload.
   */
  @NonNull
  public static InsightsPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InsightsPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the inflated root gets no layout parameters from one.
    return ViewDataBinding.<InsightsPointBinding>inflateInternal(inflater, R.layout.insights_point, null, false, component);
  }

  /**
   * Looks up the binding with the default component; the view must already have come from
   * insights_point.
   */
  public static InsightsPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsightsPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from insights_point.
    return (InsightsPointBinding)bind(component, view, R.layout.insights_point);
  }
}
