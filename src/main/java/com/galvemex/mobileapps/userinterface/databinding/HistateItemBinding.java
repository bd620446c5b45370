/*
 * Base binding for the histate_item layout: it holds one bindable HIStateCapture and leaves
 * setHistate to a subclass. Its static helpers either inflate the layout or bind an existing view,
 * and use the default binding component when none is given.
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

import com.galvemex.mobileapps.application.HIStateCapture;
import com.galvemex.mobileapps.userinterface.R;

public abstract class HistateItemBinding extends ViewDataBinding {
  /**
   * Capture shown by this item; it can be null, since the fragment binding passes null when its
   * view model or capture is null.
   */
  @Bindable
  protected HIStateCapture mHistate;

  protected HistateItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHistate(@Nullable HIStateCapture histate);

  @Nullable
  public HIStateCapture getHistate() {
    return mHistate;
  }

  @NonNull
  public static HistateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for callers that have no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.histate_item under root and returns the binding made for
    // it.
    return ViewDataBinding.<HistateItemBinding>inflateInternal(inflater, R.layout.histate_item, root, attachToRoot, component);
  }

  @NonNull
  public static HistateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container supplies layout params.
    return ViewDataBinding.<HistateItemBinding>inflateInternal(inflater, R.layout.histate_item, null, false, component);
  }

  public static HistateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the histate_item layout, since the result is cast to this type.
    return (HistateItemBinding)bind(component, view, R.layout.histate_item);
  }
}
