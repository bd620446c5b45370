/*
 * Typed access to the programdetails_fragment layout. It exposes the programdetailsNoconnection
 * frame and holds the ProgramDetailsViewModel that the layout's expressions read. The subclass
 * implements setViewModel, which stores mViewModel, registers it for change tracking and schedules
 * a rebind. The view model should therefore be set through that method and not through the field.
 * The inflate and bind overloads resolve the subclass by R.layout.programdetails_fragment, using
 * DataBindingUtil's default component unless one is given.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel;

/**
 * Binding for the programdetails_fragment layout: the no connection container and the ProgramDetailsViewModel.
 */
public abstract class ProgramdetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout programdetailsNoconnection;

  @Bindable
  protected ProgramDetailsViewModel mViewModel;

  /**
   * Only the frame is passed up; the buttons and text views stay private to the subclass.
   */
  protected ProgramdetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout programdetailsNoconnection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programdetailsNoconnection = programdetailsNoconnection;
  }

  /**
   * Abstract so the subclass controls how the model is registered and rebound; getViewModel only
   * returns the stored field.
   */
  public abstract void setViewModel(@Nullable ProgramDetailsViewModel viewModel);

  @Nullable
  public ProgramDetailsViewModel getViewModel() {
    // Null until setViewModel runs.
    return mViewModel;
  }

  @NonNull
  public static ProgramdetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgramdetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the subclass that maps the frame and the bound views.
    return ViewDataBinding.<ProgramdetailsFragmentBinding>inflateInternal(inflater, R.layout.programdetails_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProgramdetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgramdetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgramdetailsFragmentBinding>inflateInternal(inflater, R.layout.programdetails_fragment, null, false, component);
  }

  public static ProgramdetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgramdetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated programdetails_fragment layout for the cast to hold.
    return (ProgramdetailsFragmentBinding)bind(component, view, R.layout.programdetails_fragment);
  }
}
