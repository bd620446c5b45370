/*
 * Binding for app_mode_help_fragment. It holds final references to the help screen's views: a
 * toolbar with a back button, back text and a title, the regular-mode and simple-mode titles and
 * descriptions, a footer and a button. It also holds an AppModeHelpViewModel variable, which only
 * the subclass's setViewModel writes. The subclass resolves the views and passes them once to the
 * constructor. Callers obtain instances through the static inflate and bind overloads. These all
 * end in ViewDataBinding with this layout's id, using DataBindingUtil's default component unless a
 * component is given.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.appmode.help.AppModeHelpViewModel;

public abstract class AppModeHelpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button appModeHelpButton;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final Toolbar fragmentToolbar;

  @NonNull
  public final TextView helpFooter;

  @NonNull
  public final TextView helpRegularModeDescription;

  @NonNull
  public final TextView helpRegularModeTitle;

  @NonNull
  public final TextView helpSimpleModeDescription;

  @NonNull
  public final TextView helpSimpleModeTitle;

  @NonNull
  public final TextView textBack;

  @Bindable
  protected AppModeHelpViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. A subclass
   * must pass each view in its matching position: swapping two TextView arguments would still
   * compile but would bind the wrong views.
   */
  protected AppModeHelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTitle, Button appModeHelpButton, ImageButton buttonBack,
      Toolbar fragmentToolbar, TextView helpFooter, TextView helpRegularModeDescription,
      TextView helpRegularModeTitle, TextView helpSimpleModeDescription,
      TextView helpSimpleModeTitle, TextView textBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.appModeHelpButton = appModeHelpButton;
    this.buttonBack = buttonBack;
    this.fragmentToolbar = fragmentToolbar;
    this.helpFooter = helpFooter;
    this.helpRegularModeDescription = helpRegularModeDescription;
    this.helpRegularModeTitle = helpRegularModeTitle;
    this.helpSimpleModeDescription = helpSimpleModeDescription;
    this.helpSimpleModeTitle = helpSimpleModeTitle;
    this.textBack = textBack;
  }

  public abstract void setViewModel(@Nullable AppModeHelpViewModel viewModel);

  @Nullable
  public AppModeHelpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static AppModeHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AppModeHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppModeHelpFragmentBinding>inflateInternal(inflater, R.layout.app_mode_help_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, which is the same as a null root with attachToRoot false.
   */
  @NonNull
  public static AppModeHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static AppModeHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppModeHelpFragmentBinding>inflateInternal(inflater, R.layout.app_mode_help_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated app_mode_help_fragment layout, because the result is
   * cast to this binding type.
   */
  @NonNull
  public static AppModeHelpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AppModeHelpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppModeHelpFragmentBinding)bind(component, view, R.layout.app_mode_help_fragment);
  }
}
