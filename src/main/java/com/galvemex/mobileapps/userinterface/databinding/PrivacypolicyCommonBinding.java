/*
 * Typed access to the privacypolicy_common layout, exposing its web view as privacyPolicyWebview.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.privacypolicy_common. The data binding mapper therefore picks the concrete
 * subclass by that layout id. The subclass finds the web view and hands it up through the
 * protected constructor. The overloads without a component pass DataBindingUtil's default one.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Base binding for the privacypolicy_common layout, included by the privacy policy screens. It has
 * no variables; the subclass implements the change tracking.
 */
public abstract class PrivacypolicyCommonBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor, so it names the same web view for the whole life of the
   * binding.
   */
  @NonNull
  public final WebView privacyPolicyWebview;

  @NonNull
  public static PrivacypolicyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacypolicyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacypolicyCommonBinding>inflateInternal(inflater, R.layout.privacypolicy_common, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacypolicyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacypolicyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not resolved against a container and
    // nothing is attached.
    return ViewDataBinding.<PrivacypolicyCommonBinding>inflateInternal(inflater, R.layout.privacypolicy_common, null, false, component);
  }

  public static PrivacypolicyCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacypolicyCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only when view is the root of an
    // inflated privacypolicy_common layout.
    return (PrivacypolicyCommonBinding)bind(component, view, R.layout.privacypolicy_common);
  }

  /**
   * _localFieldCount sizes the table of observed objects, and the web view arrives already cast by
   * the subclass.
   */
  protected PrivacypolicyCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView privacyPolicyWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyPolicyWebview = privacyPolicyWebview;
  }
}
