/*
 * Declares the typed binding for the internet_dialogfragment layout. It holds the bindable
 * InternetDialogViewModel and offers static factories that either inflate that layout or attach to
 * an already inflated view. Each factory without a component argument fills in DataBindingUtil's
 * default component and delegates to the overload that takes one. The subclass supplies
 * setViewModel.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.insightsactivation.manual.internetdialog.InternetDialogViewModel;

public abstract class InternetDialogfragmentBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected InternetDialogViewModel mViewModel;

  /**
   * The local field count tells the base class how many observables the subclass will register.
   */
  protected InternetDialogfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, registers it for change notifications and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable InternetDialogViewModel viewModel);

  @Nullable
  public InternetDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InternetDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.inflate instead.
   */
  @NonNull
  @Deprecated
  public static InternetDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the type argument sets the type of the
    // returned binding.
    return ViewDataBinding.<InternetDialogfragmentBinding>inflateInternal(inflater, R.layout.internet_dialogfragment, root, attachToRoot, component);
  }

  @NonNull
  public static InternetDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.inflate instead.
   */
  @NonNull
  @Deprecated
  public static InternetDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so placing the root view is left to the
    // caller.
    return ViewDataBinding.<InternetDialogfragmentBinding>inflateInternal(inflater, R.layout.internet_dialogfragment, null, false, component);
  }

  @NonNull
  public static InternetDialogfragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use DataBindingUtil.bind instead.
   */
  @NonNull
  @Deprecated
  public static InternetDialogfragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the cast assumes the view was inflated from
    // internet_dialogfragment.
    return (InternetDialogfragmentBinding)bind(component, view, R.layout.internet_dialogfragment);
  }
}
