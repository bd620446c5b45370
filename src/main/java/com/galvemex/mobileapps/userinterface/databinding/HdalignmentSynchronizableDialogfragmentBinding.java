/*
 * Abstract data binding class for the hdalignment_synchronizable_dialogfragment layout. It holds
 * final references to the layout's button, description, icon and title views, plus an
 * HDAlignmentSynchronizableDialogViewModelBase. A subclass supplies setViewModel to apply that
 * view model to the views, and getViewModel returns whatever was stored. The static inflate
 * methods build the layout and the binding together, and bind attaches to an existing view. The
 * overloads without a component delegate to the deprecated ones, passing DataBindingUtil's default
 * component.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase;

public abstract class HdalignmentSynchronizableDialogfragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button hdalignmentSynchronizableDialogButton;

  @NonNull
  public final TextView hdalignmentSynchronizableDialogDescription;

  @NonNull
  public final ImageView hdalignmentSynchronizableDialogIcon;

  @NonNull
  public final TextView hdalignmentSynchronizableDialogTitle;

  /**
   * Null until setViewModel stores a view model; getViewModel reads it back.
   */
  @Bindable
  protected HDAlignmentSynchronizableDialogViewModelBase mViewModel;

  /**
   * The views are looked up before this constructor runs and are only stored here.
   */
  protected HdalignmentSynchronizableDialogfragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button hdalignmentSynchronizableDialogButton,
      TextView hdalignmentSynchronizableDialogDescription,
      ImageView hdalignmentSynchronizableDialogIcon,
      TextView hdalignmentSynchronizableDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hdalignmentSynchronizableDialogButton = hdalignmentSynchronizableDialogButton;
    this.hdalignmentSynchronizableDialogDescription = hdalignmentSynchronizableDialogDescription;
    this.hdalignmentSynchronizableDialogIcon = hdalignmentSynchronizableDialogIcon;
    this.hdalignmentSynchronizableDialogTitle = hdalignmentSynchronizableDialogTitle;
  }

  /**
   * The only abstract member. Each concrete binding decides how the view model reaches the four
   * views.
   */
  public abstract void setViewModel(@Nullable
      HDAlignmentSynchronizableDialogViewModelBase viewModel);

  @Nullable
  public HDAlignmentSynchronizableDialogViewModelBase getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HdalignmentSynchronizableDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HdalignmentSynchronizableDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HdalignmentSynchronizableDialogfragmentBinding>inflateInternal(inflater, R.layout.hdalignment_synchronizable_dialogfragment, root, attachToRoot, component);
  }

  @NonNull
  public static HdalignmentSynchronizableDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HdalignmentSynchronizableDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root gets no layout parameters from a
    // container.
    return ViewDataBinding.<HdalignmentSynchronizableDialogfragmentBinding>inflateInternal(inflater, R.layout.hdalignment_synchronizable_dialogfragment, null, false, component);
  }

  @NonNull
  public static HdalignmentSynchronizableDialogfragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HdalignmentSynchronizableDialogfragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout and casts it to this type.
    return (HdalignmentSynchronizableDialogfragmentBinding) bind(component, view, R.layout.hdalignment_synchronizable_dialogfragment);
  }
}
