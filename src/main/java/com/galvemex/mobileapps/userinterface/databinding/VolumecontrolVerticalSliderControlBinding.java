/*
 * Exposes typed fields for the views of the vertical slider volume layout, together with inflate
 * and bind entry points, and holds a VolumeControlVerticalSliderViewModel. The views come in left,
 * right and joint sets, each with a slider, a value indicator, an attenuate button and a group,
 * plus a split/join button, a divider guideline and a split group. A concrete subclass supplies
 * setViewModel. Every inflate and bind path resolves to
 * R.layout.volumecontrol_vertical_slider_control, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.ValueIndicatorControl;
import com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlVerticalSliderViewModel;

public abstract class VolumecontrolVerticalSliderControlBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton vcJointAttenuateFab;

  /**
   * As a ConstraintLayout Group, it changes the visibility of all the views it references
   * together.
   */
  @NonNull
  public final Group vcJointControls;

  @NonNull
  public final ValueIndicatorControl vcJointIndicator;

  @NonNull
  public final VolumeSliderControl vcJointSlider;

  @NonNull
  public final FloatingActionButton vcLeftAttenuateFab;

  @NonNull
  public final Group vcLeftControls;

  @NonNull
  public final ValueIndicatorControl vcLeftIndicator;

  @NonNull
  public final VolumeSliderControl vcLeftSlider;

  @NonNull
  public final FloatingActionButton vcRightAttenuateFab;

  @NonNull
  public final Group vcRightControls;

  @NonNull
  public final ValueIndicatorControl vcRightIndicator;

  @NonNull
  public final VolumeSliderControl vcRightSlider;

  /**
   * A ConstraintLayout Guideline that other views can be constrained to; it is not drawn itself.
   */
  @NonNull
  public final Guideline vcSliderButtonDivider;

  @NonNull
  public final FloatingActionButton vcSliderSplitJoinFab;

  /**
   * Another Group, so the split set can be shown or hidden in one step.
   */
  @NonNull
  public final Group vcSplitControls;

  @Bindable
  protected VolumeControlVerticalSliderViewModel mViewModel;

  /**
   * Receives views already found in the inflated layout; _localFieldCount tells the base class how
   * many observable slots to track.
   */
  protected VolumecontrolVerticalSliderControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton vcJointAttenuateFab, Group vcJointControls,
      ValueIndicatorControl vcJointIndicator, VolumeSliderControl vcJointSlider,
      FloatingActionButton vcLeftAttenuateFab, Group vcLeftControls,
      ValueIndicatorControl vcLeftIndicator, VolumeSliderControl vcLeftSlider,
      FloatingActionButton vcRightAttenuateFab, Group vcRightControls,
      ValueIndicatorControl vcRightIndicator, VolumeSliderControl vcRightSlider,
      Guideline vcSliderButtonDivider, FloatingActionButton vcSliderSplitJoinFab,
      Group vcSplitControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vcJointAttenuateFab = vcJointAttenuateFab;
    this.vcJointControls = vcJointControls;
    this.vcJointIndicator = vcJointIndicator;
    this.vcJointSlider = vcJointSlider;
    this.vcLeftAttenuateFab = vcLeftAttenuateFab;
    this.vcLeftControls = vcLeftControls;
    this.vcLeftIndicator = vcLeftIndicator;
    this.vcLeftSlider = vcLeftSlider;
    this.vcRightAttenuateFab = vcRightAttenuateFab;
    this.vcRightControls = vcRightControls;
    this.vcRightIndicator = vcRightIndicator;
    this.vcRightSlider = vcRightSlider;
    this.vcSliderButtonDivider = vcSliderButtonDivider;
    this.vcSliderSplitJoinFab = vcSliderSplitJoinFab;
    this.vcSplitControls = vcSplitControls;
  }

  public abstract void setViewModel(@Nullable VolumeControlVerticalSliderViewModel viewModel);

  @Nullable
  public VolumeControlVerticalSliderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and does not attach the result to any view.
   */
  @NonNull
  public static VolumecontrolVerticalSliderControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static VolumecontrolVerticalSliderControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VolumecontrolVerticalSliderControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates this class's layout, so the cast matches the binding it returns.
    return (VolumecontrolVerticalSliderControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.volumecontrol_vertical_slider_control, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static VolumecontrolVerticalSliderControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (VolumecontrolVerticalSliderControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.volumecontrol_vertical_slider_control, null, false, bindingComponent);
  }

  /**
   * Binds to a view that was already inflated from this layout, rather than inflating a new one.
   */
  public static VolumecontrolVerticalSliderControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VolumecontrolVerticalSliderControlBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind looks up the binding for this layout id and view, and the cast narrows it to
    // this type.
    return (VolumecontrolVerticalSliderControlBinding)bind(bindingComponent, view, R.layout.volumecontrol_vertical_slider_control);
  }
}
