/*
 * Declares the typed binding for the emulation dataset selection layout, exposing its RecyclerView
 * and holding an EmulationDatasetSelectionViewModel variable. Static factories inflate
 * R.layout.demobar_emulationdatasetselection_fragment or bind an existing view, and the concrete
 * subclass implements setViewModel.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.demo.EmulationDatasetSelectionViewModel;

public abstract class DemobarEmulationdatasetselectionFragmentBinding extends ViewDataBinding {
  /**
   * The list view is exposed as a public final field; the binding in this package sets no adapter
   * or items on it.
   */
  @NonNull
  public final RecyclerView emulationdatasetselectionRecyclerview;

  /**
   * Holds the model last passed to setViewModel; null until that call.
   */
  @Bindable
  protected EmulationDatasetSelectionViewModel mViewModel;

  /**
   * The single RecyclerView argument is stored as the only view field; the root view goes to the
   * superclass.
   */
  protected DemobarEmulationdatasetselectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView emulationdatasetselectionRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emulationdatasetselectionRecyclerview = emulationdatasetselectionRecyclerview;
  }

  public abstract void setViewModel(@Nullable EmulationDatasetSelectionViewModel viewModel);

  @Nullable
  public EmulationDatasetSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DemobarEmulationdatasetselectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component for callers that have no custom
    // component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemobarEmulationdatasetselectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view is not yet part of any
    // hierarchy.
    return ViewDataBinding.<DemobarEmulationdatasetselectionFragmentBinding>inflateInternal(inflater, R.layout.demobar_emulationdatasetselection_fragment, null, false, component);
  }

  @NonNull
  public static DemobarEmulationdatasetselectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemobarEmulationdatasetselectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the inflated
    // tree.
    return ViewDataBinding.<DemobarEmulationdatasetselectionFragmentBinding>inflateInternal(inflater, R.layout.demobar_emulationdatasetselection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DemobarEmulationdatasetselectionFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemobarEmulationdatasetselectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists; the cast assumes it was inflated from this layout.
    return (DemobarEmulationdatasetselectionFragmentBinding) bind(component, view, R.layout.demobar_emulationdatasetselection_fragment);
  }
}
