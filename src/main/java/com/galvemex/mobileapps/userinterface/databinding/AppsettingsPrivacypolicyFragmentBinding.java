/*
 * Declares the binding type for the privacy policy settings layout. It exposes the included common
 * privacy policy binding and a PrivacyPolicyViewModel slot, and leaves the setter to the concrete
 * binding. The static inflate and bind methods all end in ViewDataBinding calls with this layout's
 * resource id. The shorter forms pass DataBindingUtil's default component.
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
import com.galvemex.mobileapps.userinterface.settings.appsettings.PrivacyPolicyViewModel;

public abstract class AppsettingsPrivacypolicyFragmentBinding extends ViewDataBinding {
  /**
   * Binding for the included layout, supplied by the concrete binding's constructor.
   */
  @NonNull
  public final PrivacypolicyCommonBinding privacypolicyCommon;

  /**
   * getViewModel reads this field; only the concrete setViewModel writes it.
   */
  @Bindable
  protected PrivacyPolicyViewModel mViewModel;

  protected AppsettingsPrivacypolicyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PrivacypolicyCommonBinding privacypolicyCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacypolicyCommon = privacypolicyCommon;
  }

  public abstract void setViewModel(@Nullable PrivacyPolicyViewModel viewModel);

  @Nullable
  public PrivacyPolicyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AppsettingsPrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsettingsPrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under the given parent, attaching the result only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.appsettings_privacypolicy_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AppsettingsPrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppsettingsPrivacypolicyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<AppsettingsPrivacypolicyFragmentBinding>inflateInternal(inflater, R.layout.appsettings_privacypolicy_fragment, null, false, component);
  }

  public static AppsettingsPrivacypolicyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppsettingsPrivacypolicyFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated root of this layout, looked up by its layout id.
    return (AppsettingsPrivacypolicyFragmentBinding)bind(component, view, R.layout.appsettings_privacypolicy_fragment);
  }
}
