/*
 * Declares the abstract binding for the program edit screen. It exposes the clear button, the
 * custom name text field and the no-connection container as final fields set once in the
 * constructor, and it holds the bindable EditProgramViewModel. Static factories inflate the
 * edit_program_fragment layout or bind an existing view. Overloads without a component argument
 * delegate to the deprecated ones, passing the default component.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramViewModel;

/**
 * Binding for the edit_program_fragment layout: the custom name field, its clear button, the no connection container and the EditProgramViewModel.
 */
public abstract class EditProgramFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editprogramClearTextButton;

  @NonNull
  public final EditText editprogramCustomNameField;

  @NonNull
  public final FrameLayout editprogramNoconnection;

  @Bindable
  protected EditProgramViewModel mViewModel;

  /**
   * The three views arrive already cast by the subclass from its bindings array, so these fields
   * never change after construction.
   */
  protected EditProgramFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView editprogramClearTextButton, EditText editprogramCustomNameField, FrameLayout editprogramNoconnection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editprogramClearTextButton = editprogramClearTextButton;
    this.editprogramCustomNameField = editprogramCustomNameField;
    this.editprogramNoconnection = editprogramNoconnection;
  }

  public abstract void setViewModel(@Nullable EditProgramViewModel viewModel);

  @Nullable
  public EditProgramViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EditProgramFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditProgramFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditProgramFragmentBinding>inflateInternal(inflater, R.layout.edit_program_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditProgramFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditProgramFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the root view's layout attributes have no container to
    // resolve against until the caller adds the view somewhere.
    return ViewDataBinding.<EditProgramFragmentBinding>inflateInternal(inflater, R.layout.edit_program_fragment, null, false, component);
  }

  public static EditProgramFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProgramFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from edit_program_fragment.
    return (EditProgramFragmentBinding)bind(component, view, R.layout.edit_program_fragment);
  }
}
