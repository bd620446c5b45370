/*
 * Base binding for the optional-app program list screen. It exposes seven views as public final
 * fields: four text views, a Barrier, a RecyclerView and a FrameLayout. It also holds the bindable
 * OptionalAppProgramListViewModel. The subclass finds the views and passes them to the
 * constructor, which only stores them. Static inflate and bind factories build or look up the
 * binding for R.layout.optional_app_program_list_fragment; the overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.OptionalAppProgramListViewModel;

public abstract class OptionalAppProgramListFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned; callers reach the list's
   * views through these fields.
   */
  @NonNull
  public final TextView optionalAppProgramListAddLabel;

  @NonNull
  public final Barrier optionalAppProgramListAddRemoveLabelBarrier;

  @NonNull
  public final TextView optionalAppProgramListDescriptionTextView;

  /**
   * The list view is exposed here for outside code to configure; the binding itself sets nothing
   * on it.
   */
  @NonNull
  public final RecyclerView optionalAppProgramListRecyclerView;

  @NonNull
  public final TextView optionalAppProgramListRemoveLabel;

  @NonNull
  public final TextView optionalAppProgramListTitleTextView;

  @NonNull
  public final FrameLayout optionalAppProgramNoConnection;

  @Bindable
  protected OptionalAppProgramListViewModel mViewModel;

  protected OptionalAppProgramListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView optionalAppProgramListAddLabel,
      Barrier optionalAppProgramListAddRemoveLabelBarrier,
      TextView optionalAppProgramListDescriptionTextView,
      RecyclerView optionalAppProgramListRecyclerView,
      TextView optionalAppProgramListRemoveLabel, TextView optionalAppProgramListTitleTextView,
      FrameLayout optionalAppProgramNoConnection) {
    // _localFieldCount sizes the table of observed fields; the view arguments are stored exactly
    // as given, in the order declared here.
    super(_bindingComponent, _root, _localFieldCount);
    this.optionalAppProgramListAddLabel = optionalAppProgramListAddLabel;
    this.optionalAppProgramListAddRemoveLabelBarrier = optionalAppProgramListAddRemoveLabelBarrier;
    this.optionalAppProgramListDescriptionTextView = optionalAppProgramListDescriptionTextView;
    this.optionalAppProgramListRecyclerView = optionalAppProgramListRecyclerView;
    this.optionalAppProgramListRemoveLabel = optionalAppProgramListRemoveLabel;
    this.optionalAppProgramListTitleTextView = optionalAppProgramListTitleTextView;
    this.optionalAppProgramNoConnection = optionalAppProgramNoConnection;
  }

  /**
   * The subclass decides whether assigning a model has any effect on the views.
   */
  public abstract void setViewModel(@Nullable OptionalAppProgramListViewModel viewModel);

  @Nullable
  public OptionalAppProgramListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OptionalAppProgramListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; all inflate overloads end in inflateInternal with this screen's
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptionalAppProgramListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the inflated tree to root, while false only
    // uses root for layout parameters.
    return (OptionalAppProgramListFragmentBinding)ViewDataBinding.<OptionalAppProgramListFragmentBinding>inflateInternal(inflater, R.layout.optional_app_program_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OptionalAppProgramListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OptionalAppProgramListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent layout parameters are applied.
    return (OptionalAppProgramListFragmentBinding)ViewDataBinding.<OptionalAppProgramListFragmentBinding>inflateInternal(inflater, R.layout.optional_app_program_list_fragment, null, false, component);
  }

  public static OptionalAppProgramListFragmentBinding bind(@NonNull View view) {
    // Uses the default component for a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionalAppProgramListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from optional_app_program_list_fragment, creating it
    // if needed.
    return (OptionalAppProgramListFragmentBinding)bind(component, view, R.layout.optional_app_program_list_fragment);
  }
}
