/*
 * Abstract binding for the insights activation layout. It keeps the InsightsActivationViewModel
 * and provides static inflate and bind methods that resolve to
 * R.layout.insights_activation_fragment through ViewDataBinding.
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
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel;

public abstract class InsightsActivationFragmentBinding extends ViewDataBinding {
  /**
   * Holds the current model for getViewModel; setViewModel is left to a subclass, and the field
   * stays null until it is set.
   */
  @Bindable
  protected InsightsActivationViewModel mViewModel;

  protected InsightsActivationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable InsightsActivationViewModel viewModel);

  @Nullable
  public InsightsActivationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component; attachToRoot decides whether the inflated view is added to root.
   */
  public static InsightsActivationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsightsActivationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InsightsActivationFragmentBinding>inflateInternal(inflater, R.layout.insights_activation_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  public static InsightsActivationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsightsActivationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InsightsActivationFragmentBinding>inflateInternal(inflater, R.layout.insights_activation_fragment, null, false, component);
  }

  /**
   * Attaches to a view already inflated from insights_activation_fragment, using the default
   * component.
   */
  public static InsightsActivationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsightsActivationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind is asked for this layout's id, and its result is cast to this type.
    return (InsightsActivationFragmentBinding)bind(component, view, R.layout.insights_activation_fragment);
  }
}
