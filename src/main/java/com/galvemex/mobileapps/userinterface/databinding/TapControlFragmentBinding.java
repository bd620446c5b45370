/*
 * Holds typed references to the views of the tap_control_fragment layout, plus a bindable
 * TapControlViewModel that binding expressions read. The static inflate and bind methods create or
 * attach an instance: inflate runs ViewDataBinding.inflateInternal on the layout, while bind wraps
 * an existing view. Overloads without a component pass DataBindingUtil.getDefaultComponent(), so
 * callers normally use those. The view model reaches the layout only through setViewModel, which a
 * concrete subclass implements.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel;

/**
 * Every view field is final and assigned once in the constructor, so the references stay fixed for
 * the life of the binding.
 */
public abstract class TapControlFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView callAcceptOnStreaming;

  @NonNull
  public final TextView callWhileStreamingMessage;

  @NonNull
  public final TextView customTapActionsTitle;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * Sensitivity and custom-action cards are held as TapControlButtonBinding objects, not plain
   * views, so their inner views are reached through those child bindings.
   */
  @NonNull
  public final TapControlButtonBinding leftSideCustomActionsCardview;

  @NonNull
  public final TapControlButtonBinding leftSideSensitivityCardview;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TapControlButtonBinding rightSideCustomActionsCardview;

  @NonNull
  public final TapControlButtonBinding rightSideSensitivityCardview;

  @NonNull
  public final SwitchCompat tapControlBinauralSwitch;

  @NonNull
  public final TextView tapControlHelpMessage;

  @NonNull
  public final TextView tapControlTapSensitivityTitle;

  @NonNull
  public final TextView tapStreamingTitle;

  @Bindable
  protected TapControlViewModel mViewModel;

  protected TapControlFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callAcceptOnStreaming, TextView callWhileStreamingMessage,
      TextView customTapActionsTitle, Guideline leftGuideline,
      TapControlButtonBinding leftSideCustomActionsCardview,
      TapControlButtonBinding leftSideSensitivityCardview, Guideline rightGuideline,
      TapControlButtonBinding rightSideCustomActionsCardview,
      TapControlButtonBinding rightSideSensitivityCardview, SwitchCompat tapControlBinauralSwitch,
      TextView tapControlHelpMessage, TextView tapControlTapSensitivityTitle,
      TextView tapStreamingTitle) {
    // The base class receives the root view and the count of locally observed fields before the
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.callAcceptOnStreaming = callAcceptOnStreaming;
    this.callWhileStreamingMessage = callWhileStreamingMessage;
    this.customTapActionsTitle = customTapActionsTitle;
    this.leftGuideline = leftGuideline;
    this.leftSideCustomActionsCardview = leftSideCustomActionsCardview;
    this.leftSideSensitivityCardview = leftSideSensitivityCardview;
    this.rightGuideline = rightGuideline;
    this.rightSideCustomActionsCardview = rightSideCustomActionsCardview;
    this.rightSideSensitivityCardview = rightSideSensitivityCardview;
    this.tapControlBinauralSwitch = tapControlBinauralSwitch;
    this.tapControlHelpMessage = tapControlHelpMessage;
    this.tapControlTapSensitivityTitle = tapControlTapSensitivityTitle;
    this.tapStreamingTitle = tapStreamingTitle;
  }

  /**
   * getViewModel returns mViewModel, which stays null until this is called with a model.
   */
  public abstract void setViewModel(@Nullable TapControlViewModel viewModel);

  @Nullable
  public TapControlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TapControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TapControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TapControlFragmentBinding>inflateInternal(inflater, R.layout.tap_control_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TapControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TapControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, so the caller must
    // add it to a view hierarchy.
    return ViewDataBinding.<TapControlFragmentBinding>inflateInternal(inflater, R.layout.tap_control_fragment, null, false, component);
  }

  public static TapControlFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TapControlFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of tap_control_fragment, so that the binding found for
    // that layout is this type.
    return (TapControlFragmentBinding)bind(component, view, R.layout.tap_control_fragment);
  }
}
