/*
 * Base binding for a row in the optional-app program list. It exposes two image views and a title
 * text view as public final fields, set once in the constructor from views the subclass finds. It
 * holds the bindable OptionalAppProgramListItemViewModel, which setViewModel in the subclass
 * assigns. Static inflate and bind factories build or look up the binding for
 * R.layout.optional_app_program_listitem. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.OptionalAppProgramListItemViewModel;

public abstract class OptionalAppProgramListitemBinding extends ViewDataBinding {
  /**
   * The three view fields are never reassigned after construction.
   */
  @NonNull
  public final AppCompatImageView optionalAppProgramItemCloseOpen;

  @NonNull
  public final AppCompatImageView optionalAppProgramItemImage;

  @NonNull
  public final TextView optionalAppProgramItemTitle;

  @Bindable
  protected OptionalAppProgramListItemViewModel mViewModel;

  protected OptionalAppProgramListitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView optionalAppProgramItemCloseOpen,
      AppCompatImageView optionalAppProgramItemImage, TextView optionalAppProgramItemTitle) {
    // _localFieldCount sizes the table of observed fields; the views are stored in the order
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.optionalAppProgramItemCloseOpen = optionalAppProgramItemCloseOpen;
    this.optionalAppProgramItemImage = optionalAppProgramItemImage;
    this.optionalAppProgramItemTitle = optionalAppProgramItemTitle;
  }

  /**
   * Left to the subclass, which decides what a new model changes on the row.
   */
  public abstract void setViewModel(@Nullable OptionalAppProgramListItemViewModel viewModel);

  @Nullable
  public OptionalAppProgramListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OptionalAppProgramListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; each inflate overload ends in inflateInternal with the row
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptionalAppProgramListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: false only uses root for layout parameters, which suits
    // views a list adds itself.
    return (OptionalAppProgramListitemBinding)ViewDataBinding.<OptionalAppProgramListitemBinding>inflateInternal(inflater, R.layout.optional_app_program_listitem, root, attachToRoot, component);
  }

  @NonNull
  public static OptionalAppProgramListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptionalAppProgramListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent layout parameters are applied to the
    // row's root view.
    return (OptionalAppProgramListitemBinding)ViewDataBinding.<OptionalAppProgramListitemBinding>inflateInternal(inflater, R.layout.optional_app_program_listitem, null, false, component);
  }

  public static OptionalAppProgramListitemBinding bind(@NonNull View view) {
    // Uses the default component for a row view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionalAppProgramListitemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from optional_app_program_listitem, creating it if
    // needed.
    return (OptionalAppProgramListitemBinding)bind(component, view, R.layout.optional_app_program_listitem);
  }
}
