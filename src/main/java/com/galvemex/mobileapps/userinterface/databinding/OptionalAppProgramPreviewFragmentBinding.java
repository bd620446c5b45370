/*
 * Gives typed access to the optional_app_program_preview_fragment layout: a ComposeView, a
 * separator image, and a slot for an OptionalAppProgramPreviewViewModel. Each inflate overload
 * reaches ViewDataBinding.inflateInternal with this layout id, and each bind overload reaches
 * ViewDataBinding.bind. Views are fixed at construction. The view model sits in mViewModel,
 * readable through getViewModel and replaced through the subclass's setViewModel.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview.OptionalAppProgramPreviewViewModel;

public abstract class OptionalAppProgramPreviewFragmentBinding extends ViewDataBinding {
  /**
   * Holds Compose content inside this view tree; nothing in this class writes content into it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView imageViewPairingSeparator;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected OptionalAppProgramPreviewViewModel mViewModel;

  /**
   * The two views come from the subclass's bindings array; _localFieldCount is the number of
   * observable slots it tracks.
   */
  protected OptionalAppProgramPreviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, ImageView imageViewPairingSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.imageViewPairingSeparator = imageViewPairingSeparator;
  }

  public abstract void setViewModel(@Nullable OptionalAppProgramPreviewViewModel viewModel);

  @Nullable
  public OptionalAppProgramPreviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in the default binding component; attachToRoot chooses whether the new tree joins root
   * at once.
   */
  @NonNull
  public static OptionalAppProgramPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionalAppProgramPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OptionalAppProgramPreviewFragmentBinding>inflateInternal(inflater, R.layout.optional_app_program_preview_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent container, the new root gets no layout parameters from one and is left
   * unattached.
   */
  @NonNull
  public static OptionalAppProgramPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionalAppProgramPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OptionalAppProgramPreviewFragmentBinding>inflateInternal(inflater, R.layout.optional_app_program_preview_fragment, null, false, component);
  }

  /**
   * The view must be the root of this layout already inflated, or the cast of the base result may
   * fail.
   */
  @NonNull
  public static OptionalAppProgramPreviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptionalAppProgramPreviewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OptionalAppProgramPreviewFragmentBinding)bind(component, view, R.layout.optional_app_program_preview_fragment);
  }
}
