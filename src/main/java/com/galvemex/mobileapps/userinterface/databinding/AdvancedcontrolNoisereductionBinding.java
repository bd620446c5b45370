/*
 * Declares the typed binding for the noise-reduction layout. It keeps final references to its
 * title, the less and more labels, the middle guideline and the horizontal slider, along with a
 * bindable NoiseReductionViewModel that a subclass stores through setViewModel. The static inflate
 * helpers build the advancedcontrol_noisereduction layout resource through the data binding
 * library, with or without a parent. The bind helpers wrap a view that is already inflated. Both
 * cast the result to this type, and the overloads without a component use the default component.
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
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.comfort.NoiseReductionViewModel;

public abstract class AdvancedcontrolNoisereductionBinding extends ViewDataBinding {
  @NonNull
  public final TextView noiseReductionLessLabel;

  @NonNull
  public final Guideline noiseReductionMiddleGuideline;

  @NonNull
  public final TextView noiseReductionMoreLabel;

  @NonNull
  public final HorizontalSliderControl noiseReductionSlider;

  @NonNull
  public final TextView noiseReductionTitleTextView;

  /**
   * Set only through a subclass's setViewModel and returned as-is by getViewModel. It is null
   * until one is supplied.
   */
  @Bindable
  protected NoiseReductionViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable fields the subclass tracks.
   */
  protected AdvancedcontrolNoisereductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noiseReductionLessLabel, Guideline noiseReductionMiddleGuideline,
      TextView noiseReductionMoreLabel, HorizontalSliderControl noiseReductionSlider,
      TextView noiseReductionTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noiseReductionLessLabel = noiseReductionLessLabel;
    this.noiseReductionMiddleGuideline = noiseReductionMiddleGuideline;
    this.noiseReductionMoreLabel = noiseReductionMoreLabel;
    this.noiseReductionSlider = noiseReductionSlider;
    this.noiseReductionTitleTextView = noiseReductionTitleTextView;
  }

  public abstract void setViewModel(@Nullable NoiseReductionViewModel viewModel);

  @Nullable
  public NoiseReductionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the new view is added to root, which may be null.
   */
  public static AdvancedcontrolNoisereductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolNoisereductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdvancedcontrolNoisereductionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.advancedcontrol_noisereduction, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing.
   */
  @NonNull
  public static AdvancedcontrolNoisereductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvancedcontrolNoisereductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdvancedcontrolNoisereductionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.advancedcontrol_noisereduction, null, false, component);
  }

  /**
   * The cast throws ClassCastException if the view's layout maps to a different binding class.
   */
  public static AdvancedcontrolNoisereductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvancedcontrolNoisereductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdvancedcontrolNoisereductionBinding)bind(component, view, R.layout.advancedcontrol_noisereduction);
  }
}
