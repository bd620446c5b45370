/*
 * Declares the typed binding for R.layout.demobar_fragment, exposing its ConstraintLayout as
 * demobarLayout and holding a DemoBarViewModel variable. Instances come from the static inflate
 * and bind factories. setViewModel is left abstract, so a concrete subclass decides what the model
 * drives in the layout.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.demo.DemoBarViewModel;

public abstract class DemobarFragmentBinding extends ViewDataBinding {
  /**
   * Fixed at construction from the view the subclass located, and cannot be reassigned later.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout demobarLayout;

  /**
   * Holds the model last passed to setViewModel; getViewModel returns it as stored, or null before
   * the first call.
   */
  @Bindable
  protected DemoBarViewModel mViewModel;

  protected DemobarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout demobarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.demobarLayout = demobarLayout;
  }

  public abstract void setViewModel(@Nullable DemoBarViewModel viewModel);

  @Nullable
  public DemoBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DemobarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component for callers that have no custom
    // component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemobarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<DemobarFragmentBinding>inflateInternal(inflater, R.layout.demobar_fragment, null, false, component);
  }

  @NonNull
  public static DemobarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemobarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated tree
    // as a child.
    return ViewDataBinding.<DemobarFragmentBinding>inflateInternal(inflater, R.layout.demobar_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DemobarFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemobarFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes it was inflated from demobar_fragment.
    return (DemobarFragmentBinding) bind(component, view, R.layout.demobar_fragment);
  }
}
