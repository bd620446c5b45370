/*
 * Typed access to the resolution dialog layout. Its only exposed view is
 * adsAvailabilityErrorResolutionContainer, a FragmentContainerView, and it has a slot for an
 * AvailabilityErrorResolutionDialogViewModel. The static inflate and bind factories create or look
 * up the binding for R.layout.ads_availability_error_resolution_dialog_fragment. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on. A subclass supplies the
 * container through the protected constructor and implements setViewModel.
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
import androidx.fragment.app.FragmentContainerView;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionDialogViewModel;

public abstract class AdsAvailabilityErrorResolutionDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView adsAvailabilityErrorResolutionContainer;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, and null until a
   * model is set.
   */
  @Bindable
  protected AvailabilityErrorResolutionDialogViewModel mViewModel;

  protected AdsAvailabilityErrorResolutionDialogFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount,
      FragmentContainerView adsAvailabilityErrorResolutionContainer) {
    // _localFieldCount sets how many observables the binding can listen to; the implementation
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsAvailabilityErrorResolutionContainer = adsAvailabilityErrorResolutionContainer;
  }

  public abstract void setViewModel(@Nullable AvailabilityErrorResolutionDialogViewModel viewModel);

  @Nullable
  public AvailabilityErrorResolutionDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdsAvailabilityErrorResolutionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsAvailabilityErrorResolutionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent and no attach, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<AdsAvailabilityErrorResolutionDialogFragmentBinding>inflateInternal(inflater, R.layout.ads_availability_error_resolution_dialog_fragment, null, false, component);
  }

  @NonNull
  public static AdsAvailabilityErrorResolutionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsAvailabilityErrorResolutionDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Giving root with attachToRoot false applies that parent's layout params without adding the
    // view; true adds it as well.
    return ViewDataBinding.<AdsAvailabilityErrorResolutionDialogFragmentBinding>inflateInternal(inflater, R.layout.ads_availability_error_resolution_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdsAvailabilityErrorResolutionDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdsAvailabilityErrorResolutionDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout id; the helper looks up the binding tagged
    // on it or creates one.
    return (AdsAvailabilityErrorResolutionDialogFragmentBinding)bind(component, view, R.layout.ads_availability_error_resolution_dialog_fragment);
  }
}
