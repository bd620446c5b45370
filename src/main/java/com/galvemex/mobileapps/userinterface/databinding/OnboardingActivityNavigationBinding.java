/*
 * Gives typed access to the onboarding_activity_navigation layout: three view references plus a
 * slot for an OnboardingNavigationViewModel. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind, so callers get whichever concrete binding the library builds for that
 * layout. The view fields are fixed once the constructor runs. The view model lives in mViewModel
 * and changes only through setViewModel, which a subclass implements.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationViewModel;

public abstract class OnboardingActivityNavigationBinding extends ViewDataBinding {
  /**
   * Holds the view whose visibility the subclass drives from the view model; its type is plain
   * View, so only View methods apply.
   */
  @NonNull
  public final View demobarFragmentcontainer;

  @NonNull
  public final CoordinatorLayout hostFragmentFrame;

  @NonNull
  public final ConstraintLayout navigationContentContainer;

  @Bindable
  protected OnboardingNavigationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 1 for its single view model slot.
   */
  protected OnboardingActivityNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View demobarFragmentcontainer, CoordinatorLayout hostFragmentFrame,
      ConstraintLayout navigationContentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.demobarFragmentcontainer = demobarFragmentcontainer;
    this.hostFragmentFrame = hostFragmentFrame;
    this.navigationContentContainer = navigationContentContainer;
  }

  /**
   * Abstract so the subclass can register the model for change callbacks and schedule a rebind
   * when it is replaced.
   */
  public abstract void setViewModel(@Nullable OnboardingNavigationViewModel viewModel);

  @Nullable
  public OnboardingNavigationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters for the inflated tree.
   */
  @NonNull
  public static OnboardingActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingActivityNavigationBinding>inflateInternal(inflater, R.layout.onboarding_activity_navigation, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static OnboardingActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingActivityNavigationBinding>inflateInternal(inflater, R.layout.onboarding_activity_navigation, null, false, component);
  }

  /**
   * The view must be the root of an already inflated onboarding_activity_navigation layout, or the
   * cast of the base result can fail.
   */
  @NonNull
  public static OnboardingActivityNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingActivityNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OnboardingActivityNavigationBinding)bind(component, view, R.layout.onboarding_activity_navigation);
  }
}
