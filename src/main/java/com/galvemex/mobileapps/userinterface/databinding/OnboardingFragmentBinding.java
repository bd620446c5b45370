/*
 * Gives typed access to the onboarding_fragment layout: two text views, a start button, a card, an
 * image, and a slot for an OnboardingViewModel. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload reaches
 * ViewDataBinding.bind, returning the library's concrete binding for that layout. Views are set
 * once by the constructor. The view model is kept in mViewModel and replaced through the
 * subclass's setViewModel, which also wires the start button.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.introduction.OnboardingViewModel;

public abstract class OnboardingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView pairingintroductionDescriptionTextview;

  /**
   * The only view here that the subclass writes to: it receives the click listener built from the
   * view model.
   */
  @NonNull
  public final Button pairingintroductionStartButton;

  @NonNull
  public final TextView pairingintroductionTitleTextview;

  @NonNull
  public final MaterialCardView welcomeCardView;

  @NonNull
  public final ImageView welcomeImage;

  @Bindable
  protected OnboardingViewModel mViewModel;

  /**
   * The views arrive already found by the subclass; _localFieldCount is the number of observable
   * slots, 1 in the subclass.
   */
  protected OnboardingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pairingintroductionDescriptionTextview, Button pairingintroductionStartButton,
      TextView pairingintroductionTitleTextview, MaterialCardView welcomeCardView,
      ImageView welcomeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pairingintroductionDescriptionTextview = pairingintroductionDescriptionTextview;
    this.pairingintroductionStartButton = pairingintroductionStartButton;
    this.pairingintroductionTitleTextview = pairingintroductionTitleTextview;
    this.welcomeCardView = welcomeCardView;
    this.welcomeImage = welcomeImage;
  }

  /**
   * Left abstract so the subclass can observe the new model and schedule a rebind that replaces
   * the button's listener.
   */
  public abstract void setViewModel(@Nullable OnboardingViewModel viewModel);

  @Nullable
  public OnboardingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root right away; the default
   * binding component is filled in.
   */
  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingFragmentBinding>inflateInternal(inflater, R.layout.onboarding_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied and nothing is
   * attached.
   */
  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingFragmentBinding>inflateInternal(inflater, R.layout.onboarding_fragment, null, false, component);
  }

  /**
   * Expects the root view of an inflated onboarding_fragment layout; another view gives a result
   * that may not cast to this type.
   */
  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingFragmentBinding)bind(component, view, R.layout.onboarding_fragment);
  }
}
