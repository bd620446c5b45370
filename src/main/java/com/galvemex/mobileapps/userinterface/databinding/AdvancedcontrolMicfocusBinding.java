/*
 * Declares the typed binding for the mic-focus layout. It holds final references to the title, the
 * less and more labels, the middle guideline and the horizontal slider, plus the bindable
 * MicFocusViewModel that subclasses store. The static inflate and bind helpers look up the
 * advancedcontrol_micfocus layout resource through the data binding library and cast the result to
 * this type. The overloads without a component use the default component.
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
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.directionality.MicFocusViewModel;

public abstract class AdvancedcontrolMicfocusBinding extends ViewDataBinding {
  @NonNull
  public final TextView micFocusLessLabel;

  @NonNull
  public final Guideline micFocusMiddleGuideline;

  @NonNull
  public final TextView micFocusMoreLabel;

  @NonNull
  public final HorizontalSliderControl micFocusSlider;

  @NonNull
  public final TextView micFocusTitleTextView;

  /**
   * Set by the subclass's setViewModel and returned as-is by getViewModel. It is null until a view
   * model is supplied.
   */
  @Bindable
  protected MicFocusViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable fields the subclass tracks. The
   * view arguments are stored as they are.
   */
  protected AdvancedcontrolMicfocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView micFocusLessLabel, Guideline micFocusMiddleGuideline, TextView micFocusMoreLabel,
      HorizontalSliderControl micFocusSlider, TextView micFocusTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.micFocusLessLabel = micFocusLessLabel;
    this.micFocusMiddleGuideline = micFocusMiddleGuideline;
    this.micFocusMoreLabel = micFocusMoreLabel;
    this.micFocusSlider = micFocusSlider;
    this.micFocusTitleTextView = micFocusTitleTextView;
  }

  public abstract void setViewModel(@Nullable MicFocusViewModel viewModel);

  @Nullable
  public MicFocusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, which may be null.
   */
  public static AdvancedcontrolMicfocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolMicfocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdvancedcontrolMicfocusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.advancedcontrol_micfocus, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing.
   */
  @NonNull
  public static AdvancedcontrolMicfocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolMicfocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdvancedcontrolMicfocusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.advancedcontrol_micfocus, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast throws ClassCastException if the view's layout
   * maps to a different binding class.
   */
  public static AdvancedcontrolMicfocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvancedcontrolMicfocusBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvancedcontrolMicfocusBinding)bind(component, view, R.layout.advancedcontrol_micfocus);
  }
}
