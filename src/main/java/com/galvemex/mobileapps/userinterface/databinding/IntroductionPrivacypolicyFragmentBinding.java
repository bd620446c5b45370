/*
 * Declares the typed handle to the privacy-policy introduction layout. It exposes the two buttons,
 * the scroll view, the title text view and the nested binding of an included layout, and it holds
 * the view model that the concrete subclass wires into the buttons. Callers get an instance from
 * one of the static inflate or bind methods, and each one ends in an inflation or bind call on
 * R.layout.introduction_privacypolicy_fragment whose result is cast to this type. The overloads
 * without a component argument pass DataBindingUtil's default component. setViewModel is abstract,
 * so the subclass decides how a new view model reaches the views.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.introduction.PrivacyPolicyViewModel;

public abstract class IntroductionPrivacypolicyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final ScrollView privacyPolicy;

  @NonNull
  public final TextView privacyPolicyTitleTextview;

  /**
   * This is the binding object of the included common layout, not a plain view; the subclass runs
   * its bindings as part of its own pass.
   */
  @NonNull
  public final PrivacypolicyCommonBinding privacypolicyCommon;

  /**
   * Only the subclass's setViewModel writes this field. getViewModel reads it back and returns
   * null until a view model has been set.
   */
  @Bindable
  protected PrivacyPolicyViewModel mViewModel;

  protected IntroductionPrivacypolicyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptButton, Button declineButton, ScrollView privacyPolicy,
      TextView privacyPolicyTitleTextview, PrivacypolicyCommonBinding privacypolicyCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.privacyPolicy = privacyPolicy;
    this.privacyPolicyTitleTextview = privacyPolicyTitleTextview;
    this.privacypolicyCommon = privacypolicyCommon;
  }

  public abstract void setViewModel(@Nullable PrivacyPolicyViewModel viewModel);

  @Nullable
  public PrivacyPolicyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IntroductionPrivacypolicyFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the returned root is not attached and no
    // parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroductionPrivacypolicyFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (IntroductionPrivacypolicyFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.introduction_privacypolicy_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static IntroductionPrivacypolicyFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight through. With attachToRoot false, root only supplies
    // layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroductionPrivacypolicyFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (IntroductionPrivacypolicyFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.introduction_privacypolicy_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static IntroductionPrivacypolicyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntroductionPrivacypolicyFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that is already inflated instead of inflating a new one, and casts the base
    // result to this type.
    return (IntroductionPrivacypolicyFragmentBinding)bind(bindingComponent, view, R.layout.introduction_privacypolicy_fragment);
  }
}
