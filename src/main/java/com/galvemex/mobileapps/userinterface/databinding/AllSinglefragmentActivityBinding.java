/*
 * Declares the typed binding for the all_singlefragment_activity layout. It exposes the
 * FrameLayout fragment container and holds the bindable view model. Its static factories inflate
 * the layout or bind an existing view, each ending in ViewDataBinding.inflateInternal or bind with
 * R.layout.all_singlefragment_activity. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and subclasses implement setViewModel.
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
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentActivityViewModel;

public abstract class AllSinglefragmentActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout allSinglefragmentFragmentcontainer;

  @Bindable
  protected SingleFragmentActivityViewModel mViewModel;

  protected AllSinglefragmentActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout allSinglefragmentFragmentcontainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSinglefragmentFragmentcontainer = allSinglefragmentFragmentcontainer;
  }

  public abstract void setViewModel(@Nullable SingleFragmentActivityViewModel viewModel);

  @Nullable
  public SingleFragmentActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AllSinglefragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllSinglefragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, root is the layout parent and receives the inflated view
    // only when attachToRoot is true.
    return ViewDataBinding.<AllSinglefragmentActivityBinding>inflateInternal(inflater, R.layout.all_singlefragment_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AllSinglefragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllSinglefragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the inflated view stays unattached.
    return ViewDataBinding.<AllSinglefragmentActivityBinding>inflateInternal(inflater, R.layout.all_singlefragment_activity, null, false, component);
  }

  @NonNull
  public static AllSinglefragmentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllSinglefragmentActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the all_singlefragment_activity layout.
    return (AllSinglefragmentActivityBinding)bind(component, view, R.layout.all_singlefragment_activity);
  }
}
