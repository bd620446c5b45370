/*
 * Abstract binding type for the singlefragment_toolbar_activity layout. It holds the FrameLayout
 * that serves as the fragment container and a bindable SingleFragmentToolbarActivityViewModel. A
 * subclass supplies setViewModel, and getViewModel reads back the protected field. The static
 * methods create an instance by inflating the layout or by wrapping an existing view, with the
 * component-less overloads using DataBindingUtil's default component.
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
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel;

public abstract class SinglefragmentToolbarActivityBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same container view for the
   * binding's whole life.
   */
  @NonNull
  public final FrameLayout allSinglefragmentFragmentcontainer;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it is null until a view model
   * is set.
   */
  @Bindable
  protected SingleFragmentToolbarActivityViewModel mViewModel;

  protected SinglefragmentToolbarActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout allSinglefragmentFragmentcontainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the container view it located in the inflated layout.
    this.allSinglefragmentFragmentcontainer = allSinglefragmentFragmentcontainer;
  }

  /**
   * An implementation must store the value in mViewModel, or getViewModel will not return it.
   */
  public abstract void setViewModel(@Nullable SingleFragmentToolbarActivityViewModel viewModel);

  @Nullable
  public SingleFragmentToolbarActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SinglefragmentToolbarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SinglefragmentToolbarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and returns the binding created
    // for it, attaching the view only when attachToRoot is true.
    return ViewDataBinding.<SinglefragmentToolbarActivityBinding>inflateInternal(inflater, R.layout.singlefragment_toolbar_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SinglefragmentToolbarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SinglefragmentToolbarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<SinglefragmentToolbarActivityBinding>inflateInternal(inflater, R.layout.singlefragment_toolbar_activity, null, false, component);
  }

  public static SinglefragmentToolbarActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SinglefragmentToolbarActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by this layout's id, then casts it to this type.
    return (SinglefragmentToolbarActivityBinding)bind(component, view, R.layout.singlefragment_toolbar_activity);
  }
}
