/*
 * Abstract binding for the advancedcontrol_balance layout. It holds the layout's middle guideline,
 * program and surroundings labels, horizontal slider and title text, plus a bindable
 * AmbientBalanceViewModel. Instances come from the static inflate and bind methods, either through
 * a LayoutInflater or from a view already inflated from that layout. The forms without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated forms that take one.
 * Subclasses must implement setViewModel.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl;
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance.AmbientBalanceViewModel;

public abstract class AdvancedcontrolBalanceBinding extends ViewDataBinding {
  @NonNull
  public final Guideline balanceMiddleGuideline;

  @NonNull
  public final TextView balanceProgramLabel;

  @NonNull
  public final HorizontalSliderControl balanceSlider;

  @NonNull
  public final TextView balanceSurroundingsLabel;

  @NonNull
  public final TextView balanceTitleTextView;

  @Bindable
  protected AmbientBalanceViewModel mViewModel;

  /**
   * The subclass hands in each view and it is stored unchanged; _localFieldCount goes to the base
   * class.
   */
  protected AdvancedcontrolBalanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline balanceMiddleGuideline, TextView balanceProgramLabel,
      HorizontalSliderControl balanceSlider, TextView balanceSurroundingsLabel,
      TextView balanceTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceMiddleGuideline = balanceMiddleGuideline;
    this.balanceProgramLabel = balanceProgramLabel;
    this.balanceSlider = balanceSlider;
    this.balanceSurroundingsLabel = balanceSurroundingsLabel;
    this.balanceTitleTextView = balanceTitleTextView;
  }

  public abstract void setViewModel(@Nullable AmbientBalanceViewModel viewModel);

  @Nullable
  public AmbientBalanceViewModel getViewModel() {
    // Null until a subclass stores a model.
    return mViewModel;
  }

  @NonNull
  public static AdvancedcontrolBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvancedcontrolBalanceBinding>inflateInternal(inflater, R.layout.advancedcontrol_balance, root, attachToRoot, component);
  }

  @NonNull
  public static AdvancedcontrolBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component form, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated view has no parent until the caller adds it.
    return ViewDataBinding.<AdvancedcontrolBalanceBinding>inflateInternal(inflater, R.layout.advancedcontrol_balance, null, false, component);
  }

  @NonNull
  public static AdvancedcontrolBalanceBinding bind(@NonNull View view) {
    // Binds using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolBalanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from advancedcontrol_balance and casts the resulting binding to this
    // type.
    return (AdvancedcontrolBalanceBinding)bind(component, view, R.layout.advancedcontrol_balance);
  }
}
