/*
 * Declares the views of the navigation toolbar layout: a title text, back and close buttons with
 * their text labels, and the Toolbar itself. It also holds a NavigationViewModelBase slot, whose
 * binding logic a subclass supplies through setViewModel. The static inflate and bind methods
 * create or attach a binding for R.layout.navigation_toolbar. Those without a component argument
 * use DataBindingUtil's default one.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase;

public abstract class NavigationToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Toolbar fragmentToolbar;

  @NonNull
  public final TextView textBack;

  @NonNull
  public final TextView textClose;

  /**
   * Written by the subclass in setViewModel; getViewModel returns it, and it is null until a model
   * is set.
   */
  @Bindable
  protected NavigationViewModelBase mViewModel;

  /**
   * Stores the six views in parameter order; the subclass resolves them from the layout and passes
   * them here, with _localFieldCount going to the base class.
   */
  protected NavigationToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTitle, ImageButton buttonBack, ImageButton closeButton,
      Toolbar fragmentToolbar, TextView textBack, TextView textClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.buttonBack = buttonBack;
    this.closeButton = closeButton;
    this.fragmentToolbar = fragmentToolbar;
    this.textBack = textBack;
    this.textClose = textClose;
  }

  /**
   * The subclass decides which view model properties it observes and which views they drive.
   */
  public abstract void setViewModel(@Nullable NavigationViewModelBase viewModel);

  @Nullable
  public NavigationViewModelBase getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NavigationToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated toolbar is added to
    // root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static NavigationToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate variants end here with the navigation_toolbar layout id.
    return ViewDataBinding.<NavigationToolbarBinding>inflateInternal(inflater, R.layout.navigation_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static NavigationToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the toolbar root itself.
    return ViewDataBinding.<NavigationToolbarBinding>inflateInternal(inflater, R.layout.navigation_toolbar, null, false, component);
  }

  @NonNull
  public static NavigationToolbarBinding bind(@NonNull View view) {
    // Binds an already inflated toolbar view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static NavigationToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the navigation_toolbar layout id mapping to this binding type.
    return (NavigationToolbarBinding)bind(component, view, R.layout.navigation_toolbar);
  }
}
