/*
 * Abstract binding type for the insights_activation_privacypolicy_fragment layout. It holds the
 * binding of the included common layout and the PrivacyPolicyViewModel variable. Its static
 * inflate and bind methods all end in ViewDataBinding's inflateInternal or bind, called with this
 * layout's id. The overloads without a component pass DataBindingUtil's default component on to
 * the deprecated overloads that take one.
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
import com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy.PrivacyPolicyViewModel;

/**
 * Base binding for the insights_activation_privacypolicy_fragment layout. The subclass implements setViewModel and the
 * change tracking.
 */
public abstract class InsightsActivationPrivacypolicyFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included common layout, which holds the web view the policy is loaded into.
   */
  @NonNull
  public final PrivacypolicyCommonBinding privacypolicyCommon;

  /**
   * Only the subclass's setViewModel writes this field. It is null until a model has been set.
   */
  @Bindable
  protected PrivacyPolicyViewModel mViewModel;

  @NonNull
  public static InsightsActivationPrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsightsActivationPrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<InsightsActivationPrivacypolicyFragmentBinding>inflateInternal(inflater, R.layout.insights_activation_privacypolicy_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InsightsActivationPrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the two-argument overload below, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InsightsActivationPrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<InsightsActivationPrivacypolicyFragmentBinding>inflateInternal(inflater, R.layout.insights_activation_privacypolicy_fragment, null, false, component);
  }

  public static InsightsActivationPrivacypolicyFragmentBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InsightsActivationPrivacypolicyFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of insights_activation_privacypolicy_fragment, because the result is cast to this
    // type.
    return (InsightsActivationPrivacypolicyFragmentBinding)bind(component, view, R.layout.insights_activation_privacypolicy_fragment);
  }

  @Nullable
  public PrivacyPolicyViewModel getViewModel() {
    // Returns the last model set, or null before any has been.
    return mViewModel;
  }

  /**
   * An implementation must store the model in mViewModel, or getViewModel will not return it.
   */
  public abstract void setViewModel(@Nullable PrivacyPolicyViewModel viewModel);

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected InsightsActivationPrivacypolicyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrivacypolicyCommonBinding privacypolicyCommon) {
    // The base class is set up first, and only then is the included common binding stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.privacypolicyCommon = privacypolicyCommon;
  }
}
