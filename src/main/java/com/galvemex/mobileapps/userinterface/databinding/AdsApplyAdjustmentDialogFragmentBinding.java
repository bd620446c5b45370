/*
 * Declares the binding type for the apply-adjustment dialog layout. It exposes the layout's single
 * fragment container view and the bound ApplyAdjustmentDialogViewModel. The static inflate and
 * bind methods resolve that layout resource and return its binding. The overloads without a
 * component use DataBindingUtil's default component.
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
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.ApplyAdjustmentDialogViewModel;

public abstract class AdsApplyAdjustmentDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView adsApplyDialogContainer;

  /**
   * The subclass sets this field in setViewModel. getViewModel returns it as is, so it is null
   * until a view model is set.
   */
  @Bindable
  protected ApplyAdjustmentDialogViewModel mViewModel;

  protected AdsApplyAdjustmentDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView adsApplyDialogContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsApplyDialogContainer = adsApplyDialogContainer;
  }

  public abstract void setViewModel(@Nullable ApplyAdjustmentDialogViewModel viewModel);

  @Nullable
  public ApplyAdjustmentDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdsApplyAdjustmentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged. With false, the caller must add the returned root
    // view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsApplyAdjustmentDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ads_apply_adjustment_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdsApplyAdjustmentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsApplyAdjustmentDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ads_apply_adjustment_dialog_fragment, null, false, component);
  }

  public static AdsApplyAdjustmentDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsApplyAdjustmentDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of ads_apply_adjustment_dialog_fragment for this cast to hold.
    return (AdsApplyAdjustmentDialogFragmentBinding)bind(component, view, R.layout.ads_apply_adjustment_dialog_fragment);
  }
}
