/*
 * Abstract binding for the ads_loading_dialog_fragment layout. It holds the cancel button,
 * description text and spinner found in that layout, plus the bindable AdsLoadingDialogViewModel.
 * Static inflate and bind methods build an instance from a LayoutInflater or from an existing
 * view. The forms without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated forms that take one. Subclasses implement setViewModel.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;

public abstract class AdsLoadingDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button adsLoadingCancelButton;

  @NonNull
  public final TextView adsLoadingDescription;

  @NonNull
  public final SpinnerControl adsLoadingSpinner;

  @Bindable
  protected AdsLoadingDialogViewModel mViewModel;

  /**
   * The views come ready from the subclass; _localFieldCount is the number of observed fields the
   * base class tracks.
   */
  protected AdsLoadingDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button adsLoadingCancelButton, TextView adsLoadingDescription,
      SpinnerControl adsLoadingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLoadingCancelButton = adsLoadingCancelButton;
    this.adsLoadingDescription = adsLoadingDescription;
    this.adsLoadingSpinner = adsLoadingSpinner;
  }

  public abstract void setViewModel(@Nullable AdsLoadingDialogViewModel viewModel);

  @Nullable
  public AdsLoadingDialogViewModel getViewModel() {
    // Returns the model last stored in mViewModel, which is null until a subclass stores one.
    return mViewModel;
  }

  @NonNull
  public static AdsLoadingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root and attaches only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsLoadingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdsLoadingDialogFragmentBinding>inflateInternal(inflater, R.layout.ads_loading_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdsLoadingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsLoadingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without a parent and is not
    // attached.
    return ViewDataBinding.<AdsLoadingDialogFragmentBinding>inflateInternal(inflater, R.layout.ads_loading_dialog_fragment, null, false, component);
  }

  @NonNull
  public static AdsLoadingDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsLoadingDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from ads_loading_dialog_fragment and casts the result to this
    // type.
    return (AdsLoadingDialogFragmentBinding)bind(component, view, R.layout.ads_loading_dialog_fragment);
  }
}
