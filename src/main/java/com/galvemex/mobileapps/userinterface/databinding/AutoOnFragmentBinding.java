/*
 * Declares the binding type for the auto-on settings layout. It holds public references to the
 * description, image, switch, switch label and title views, plus an AutoOnViewModel slot that the
 * concrete binding sets. The static inflate and bind methods route to ViewDataBinding with this
 * layout's resource id. The shorter forms use DataBindingUtil's default component.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AutoOnViewModel;

public abstract class AutoOnFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoOnDescription;

  @NonNull
  public final ImageView autoOnImage;

  /**
   * The one view the concrete binding drives: its enabled state, checked state and change listener
   * all come from the view model.
   */
  @NonNull
  public final SwitchCompat autoOnSwitch;

  @NonNull
  public final TextView autoOnSwitchText;

  @NonNull
  public final TextView autoOnTitle;

  /**
   * getViewModel reads this field; only the concrete setViewModel writes it.
   */
  @Bindable
  protected AutoOnViewModel mViewModel;

  protected AutoOnFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoOnDescription, ImageView autoOnImage, SwitchCompat autoOnSwitch,
      TextView autoOnSwitchText, TextView autoOnTitle) {
    // The local field count tells the base class how many observed sources to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoOnDescription = autoOnDescription;
    this.autoOnImage = autoOnImage;
    this.autoOnSwitch = autoOnSwitch;
    this.autoOnSwitchText = autoOnSwitchText;
    this.autoOnTitle = autoOnTitle;
  }

  public abstract void setViewModel(@Nullable AutoOnViewModel viewModel);

  @Nullable
  public AutoOnViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AutoOnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoOnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.auto_on_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AutoOnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoOnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view.
    return ViewDataBinding.<AutoOnFragmentBinding>inflateInternal(inflater, R.layout.auto_on_fragment, null, false, component);
  }

  public static AutoOnFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoOnFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated root of this layout, looked up by its layout id.
    return (AutoOnFragmentBinding)bind(component, view, R.layout.auto_on_fragment);
  }
}
