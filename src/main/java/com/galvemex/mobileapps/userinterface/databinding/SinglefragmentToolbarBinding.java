/*
 * Base type for the toolbar layout binding. It holds final references to the title text, the back
 * and close image buttons and the back and close text labels, plus the bindable view model that
 * subclasses write into those views. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with layout singlefragment_toolbar, and the shorter
 * overloads supply DataBindingUtil's default component. setViewModel is left to subclasses;
 * getViewModel returns whatever the subclass last stored, which may be null.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.galvemex.mobileapps.userinterface.R;

abstract public class SinglefragmentToolbarBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView activityTitle;
  @NonNull
  public final android.widget.ImageButton buttonBack;
  @NonNull
  public final android.widget.ImageButton closeButton;
  @NonNull
  public final android.widget.TextView textBack;
  @NonNull
  public final android.widget.TextView textClose;
  /**
   * Written by the subclass in setViewModel; the bindable annotation lets the field take part in
   * property change notification.
   */
  @Bindable
  protected com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel mViewModel;

  /**
   * The view references come from the subclass's mapBindings array in a fixed order;
   * _localFieldCount tells the superclass how many observables the subclass will register.
   */
  protected SinglefragmentToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView activityTitle, android.widget.ImageButton buttonBack,
      android.widget.ImageButton closeButton, android.widget.TextView textBack,
      android.widget.TextView textClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.buttonBack = buttonBack;
    this.closeButton = closeButton;
    this.textBack = textBack;
    this.textClose = textClose;
  }

  public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel viewModel);

  @Nullable
  public com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SinglefragmentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated toolbar is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SinglefragmentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates layout singlefragment_toolbar and returns the binding object
    // registered for it, cast here to this base type.
    return (SinglefragmentToolbarBinding)androidx.databinding.ViewDataBinding.<SinglefragmentToolbarBinding>inflateInternal(inflater, R.layout.singlefragment_toolbar, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static SinglefragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SinglefragmentToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent and no attachment, the returned root view has not been added to any
    // ViewGroup.
    return (SinglefragmentToolbarBinding)androidx.databinding.ViewDataBinding.<SinglefragmentToolbarBinding>inflateInternal(inflater, R.layout.singlefragment_toolbar, null, false, bindingComponent);
  }
  @NonNull
  public static SinglefragmentToolbarBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than inflating a new one; the view is expected to be
    // the root of a singlefragment_toolbar layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SinglefragmentToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (SinglefragmentToolbarBinding)bind(bindingComponent, view, R.layout.singlefragment_toolbar);
  }
}
