/*
 * Declares the abstract binding for the filesystem_fragment layout. It exposes the two TextViews
 * that show the left and right shared client data, and a bindable FileSystemViewModel slot that
 * the concrete subclass fills. The inflate and bind overloads mirror one another: the short forms
 * supply DataBindingUtil.getDefaultComponent(), and the long forms hand
 * R.layout.filesystem_fragment to the base class. The layout's editable fields and buttons stay
 * private to the subclass.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemViewModel;

public abstract class FilesystemFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftSharedClientData;

  @NonNull
  public final TextView rightSharedClientData;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it directly.
   */
  @Bindable
  protected FileSystemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed objects, and the subclass passes 1 for its view
   * model.
   */
  protected FilesystemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftSharedClientData, TextView rightSharedClientData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftSharedClientData = leftSharedClientData;
    this.rightSharedClientData = rightSharedClientData;
  }

  public abstract void setViewModel(@Nullable FileSystemViewModel viewModel);

  @Nullable
  public FileSystemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FilesystemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilesystemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given root only supplies layout params and the inflated view
    // stays detached.
    return ViewDataBinding.<FilesystemFragmentBinding>inflateInternal(inflater, R.layout.filesystem_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FilesystemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilesystemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached anywhere.
    return ViewDataBinding.<FilesystemFragmentBinding>inflateInternal(inflater, R.layout.filesystem_fragment, null, false, component);
  }

  public static FilesystemFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilesystemFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from filesystem_fragment.
    return (FilesystemFragmentBinding)bind(component, view, R.layout.filesystem_fragment);
  }
}
