/*
 * Typed entry point to the program_customisation_fragment layout, whose single exposed view is
 * composeView, a ComposeView that the screen fills with composable content. The inflate and bind
 * overloads all end in ViewDataBinding with R.layout.program_customisation_fragment. The ones
 * taking no component pass DataBindingUtil's default. The concrete subclass locates the compose
 * view and hands it to the protected constructor, which keeps it in the final field.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Binding for the program_customisation_fragment layout: the compose view the screen draws into; it has no variables.
 */
public abstract class ProgramCustomisationFragmentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass mapped by id, and never reassigned.
   */
  @NonNull
  public final ComposeView composeView;

  protected ProgramCustomisationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ProgramCustomisationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgramCustomisationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null here, and then attachToRoot has no parent to attach the inflated layout to.
    return ViewDataBinding.<ProgramCustomisationFragmentBinding>inflateInternal(inflater, R.layout.program_customisation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProgramCustomisationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgramCustomisationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return ViewDataBinding.<ProgramCustomisationFragmentBinding>inflateInternal(inflater, R.layout.program_customisation_fragment, null, false, component);
  }

  public static ProgramCustomisationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgramCustomisationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must be the root of an inflated
    // program_customisation_fragment layout for the cast to hold.
    return (ProgramCustomisationFragmentBinding)bind(component, view, R.layout.program_customisation_fragment);
  }
}
