/*
 * Declares the typed view references and the view-model slot for the equalizer section's binding,
 * plus static entry points that either inflate the advancedcontrol_equalizer layout or attach to a
 * view already inflated from it. A concrete subclass fills the fields through the protected
 * constructor and implements setViewModel. The overloads without a component pass
 * DataBindingUtil's default component on to the component overloads.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerViewModel;

public abstract class AdvancedcontrolEqualizerBinding extends ViewDataBinding {
  @NonNull
  public final AllEqualizerControlBinding advancedControlsEqualizerControl;

  @NonNull
  public final RecyclerView advancedControlsEqualizerPresetsRecyclerView;

  @NonNull
  public final TextView advancedControlsEqualizerStateTextView;

  @NonNull
  public final TextView advancedControlsEqualizerTitleTextView;

  @Bindable
  protected AdvancedControlEqualizerViewModel mViewModel;

  /**
   * The fields are final and set once from views the subclass has already located;
   * _localFieldCount sizes the table of observable slots.
   */
  protected AdvancedcontrolEqualizerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AllEqualizerControlBinding advancedControlsEqualizerControl,
      RecyclerView advancedControlsEqualizerPresetsRecyclerView,
      TextView advancedControlsEqualizerStateTextView,
      TextView advancedControlsEqualizerTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advancedControlsEqualizerControl = advancedControlsEqualizerControl;
    // Marks the included equalizer-control binding as a child of this one, so a rebind the child
    // requests is routed through this binding.
    setContainedBinding(this.advancedControlsEqualizerControl);
    this.advancedControlsEqualizerPresetsRecyclerView = advancedControlsEqualizerPresetsRecyclerView;
    this.advancedControlsEqualizerStateTextView = advancedControlsEqualizerStateTextView;
    this.advancedControlsEqualizerTitleTextView = advancedControlsEqualizerTitleTextView;
  }

  public abstract void setViewModel(@Nullable AdvancedControlEqualizerViewModel viewModel);

  @Nullable
  public AdvancedControlEqualizerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AdvancedcontrolEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root supplies layout parameters; attachToRoot true also adds the inflated view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvancedcontrolEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvancedcontrolEqualizerBinding>inflateInternal(inflater, R.layout.advancedcontrol_equalizer, root, attachToRoot, component);
  }

  @NonNull
  public static AdvancedcontrolEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvancedcontrolEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<AdvancedcontrolEqualizerBinding>inflateInternal(inflater, R.layout.advancedcontrol_equalizer, null, false, component);
  }

  public static AdvancedcontrolEqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvancedcontrolEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which assumes the view was inflated from
    // advancedcontrol_equalizer.
    return (AdvancedcontrolEqualizerBinding)bind(component, view, R.layout.advancedcontrol_equalizer);
  }
}
