/*
 * Declares the binding type for the adjustment preparation step layout. It holds thirteen views
 * and the bound PreparationViewModel. The views are the title, retry title and description, three
 * point texts with three icons, a close icon with its text, a click overlay and a continue button.
 * The constructor only stores the views a subclass passes in, matched by parameter order. The
 * static inflate and bind methods look up the layout resource and return its binding. They use
 * DataBindingUtil's default component when none is given.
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

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel;

public abstract class AdsApplyAdjustmentPreparationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView applyAdjustmentClose;

  @NonNull
  public final TextView applyAdjustmentCloseText;

  @NonNull
  public final TextView applyAdjustmentPointOneText;

  @NonNull
  public final TextView applyAdjustmentPointThreeText;

  @NonNull
  public final TextView applyAdjustmentPointTwoText;

  @NonNull
  public final Button applyAdjustmentPrepContinueButton;

  @NonNull
  public final TextView applyAdjustmentPrepDescription;

  @NonNull
  public final ImageView applyAdjustmentPrepPointOneIcon;

  @NonNull
  public final ImageView applyAdjustmentPrepPointTreeIcon;

  @NonNull
  public final ImageView applyAdjustmentPrepPointTwoIcon;

  @NonNull
  public final TextView applyAdjustmentPrepRetryTitle;

  @NonNull
  public final TextView applyAdjustmentPrepTitle;

  @NonNull
  public final View closeClickOverlay;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns this field as is.
   */
  @Bindable
  protected PreparationViewModel mViewModel;

  protected AdsApplyAdjustmentPreparationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView applyAdjustmentClose, TextView applyAdjustmentCloseText,
      TextView applyAdjustmentPointOneText, TextView applyAdjustmentPointThreeText,
      TextView applyAdjustmentPointTwoText, Button applyAdjustmentPrepContinueButton,
      TextView applyAdjustmentPrepDescription, ImageView applyAdjustmentPrepPointOneIcon,
      ImageView applyAdjustmentPrepPointTreeIcon, ImageView applyAdjustmentPrepPointTwoIcon,
      TextView applyAdjustmentPrepRetryTitle, TextView applyAdjustmentPrepTitle,
      View closeClickOverlay) {
    // The super call must come first. It takes the root view and the count of fields the subclass
    // will observe.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given, so a subclass passing views in the wrong order would bind
    // the wrong view to a field of the same type.
    this.applyAdjustmentClose = applyAdjustmentClose;
    this.applyAdjustmentCloseText = applyAdjustmentCloseText;
    this.applyAdjustmentPointOneText = applyAdjustmentPointOneText;
    this.applyAdjustmentPointThreeText = applyAdjustmentPointThreeText;
    this.applyAdjustmentPointTwoText = applyAdjustmentPointTwoText;
    this.applyAdjustmentPrepContinueButton = applyAdjustmentPrepContinueButton;
    this.applyAdjustmentPrepDescription = applyAdjustmentPrepDescription;
    this.applyAdjustmentPrepPointOneIcon = applyAdjustmentPrepPointOneIcon;
    this.applyAdjustmentPrepPointTreeIcon = applyAdjustmentPrepPointTreeIcon;
    this.applyAdjustmentPrepPointTwoIcon = applyAdjustmentPrepPointTwoIcon;
    this.applyAdjustmentPrepRetryTitle = applyAdjustmentPrepRetryTitle;
    this.applyAdjustmentPrepTitle = applyAdjustmentPrepTitle;
    this.closeClickOverlay = closeClickOverlay;
  }

  /**
   * Abstract: the concrete binding decides how a new view model is stored and whether the views
   * are rebound.
   */
  public abstract void setViewModel(@Nullable PreparationViewModel viewModel);

  @Nullable
  public PreparationViewModel getViewModel() {
    // Returns null when no view model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static AdsApplyAdjustmentPreparationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the overload below, which inflates the layout. When
    // attachToRoot is true, the new views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsApplyAdjustmentPreparationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.ads_apply_adjustment_preparation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AdsApplyAdjustmentPreparationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsApplyAdjustmentPreparationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root view to
    // a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ads_apply_adjustment_preparation_fragment, null, false, component);
  }

  public static AdsApplyAdjustmentPreparationFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated. The view must be the root of
    // ads_apply_adjustment_preparation_fragment for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsApplyAdjustmentPreparationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding found for this layout to this type.
    return (AdsApplyAdjustmentPreparationFragmentBinding)bind(component, view, R.layout.ads_apply_adjustment_preparation_fragment);
  }
}
