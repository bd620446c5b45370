/*
 * Declares the binding type for the app mode selection screen: final references to the layout's
 * toolbar, close and help buttons, regular and simple mode options, and card view, plus a bindable
 * AppModeViewModel. A concrete subclass supplies the views through the constructor and implements
 * setViewModel. The static inflate and bind methods build the binding from
 * select_app_mode_fragment, and the overloads without a component use the default
 * DataBindingComponent.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel;

/**
 * Callers reach views through these fields instead of looking them up by id.
 */
public abstract class SelectAppModeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button appModeButtonCardView;

  @NonNull
  public final Button appModeButtonSelect;

  @NonNull
  public final MaterialCardView appModeCardView;

  @NonNull
  public final TextView appModeDescriptionCardView;

  @NonNull
  public final TextView appModeMoreScreenDescription;

  @NonNull
  public final TextView appModeTitle;

  @NonNull
  public final TextView appModeTitleCardView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView closeButtonText;

  @NonNull
  public final Space dividerCardview;

  @NonNull
  public final Toolbar fragmentToolbar;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final TextView helpButtonText;

  @NonNull
  public final ImageView regularModeImage;

  @NonNull
  public final ConstraintLayout regularModeLayout;

  @NonNull
  public final ImageView regularModeRadioButton;

  @NonNull
  public final TextView regularModeText;

  @NonNull
  public final ImageView simpleModeImage;

  @NonNull
  public final ConstraintLayout simpleModeLayout;

  @NonNull
  public final ImageView simpleModeRadioButton;

  @NonNull
  public final TextView simpleModeText;

  @NonNull
  public final ConstraintLayout topBarLayout;

  /**
   * Bindable view-model slot, protected so the subclass's setViewModel can store it; it is null
   * until set.
   */
  @Bindable
  protected AppModeViewModel mViewModel;

  /**
   * The subclass passes each view mapped from the layout; because the fields are final, these
   * references stay fixed for the binding's lifetime.
   */
  protected SelectAppModeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button appModeButtonCardView, Button appModeButtonSelect, MaterialCardView appModeCardView,
      TextView appModeDescriptionCardView, TextView appModeMoreScreenDescription,
      TextView appModeTitle, TextView appModeTitleCardView, ImageButton closeButton,
      TextView closeButtonText, Space dividerCardview, Toolbar fragmentToolbar,
      ImageButton helpButton, TextView helpButtonText, ImageView regularModeImage,
      ConstraintLayout regularModeLayout, ImageView regularModeRadioButton,
      TextView regularModeText, ImageView simpleModeImage, ConstraintLayout simpleModeLayout,
      ImageView simpleModeRadioButton, TextView simpleModeText, ConstraintLayout topBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appModeButtonCardView = appModeButtonCardView;
    this.appModeButtonSelect = appModeButtonSelect;
    this.appModeCardView = appModeCardView;
    this.appModeDescriptionCardView = appModeDescriptionCardView;
    this.appModeMoreScreenDescription = appModeMoreScreenDescription;
    this.appModeTitle = appModeTitle;
    this.appModeTitleCardView = appModeTitleCardView;
    this.closeButton = closeButton;
    this.closeButtonText = closeButtonText;
    this.dividerCardview = dividerCardview;
    this.fragmentToolbar = fragmentToolbar;
    this.helpButton = helpButton;
    this.helpButtonText = helpButtonText;
    this.regularModeImage = regularModeImage;
    this.regularModeLayout = regularModeLayout;
    this.regularModeRadioButton = regularModeRadioButton;
    this.regularModeText = regularModeText;
    this.simpleModeImage = simpleModeImage;
    this.simpleModeLayout = simpleModeLayout;
    this.simpleModeRadioButton = simpleModeRadioButton;
    this.simpleModeText = simpleModeText;
    this.topBarLayout = topBarLayout;
  }

  /**
   * The subclass decides how a new view model is stored, registered and rebound; passing null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable AppModeViewModel viewModel);

  /**
   * Returns the last value stored by setViewModel, or null if none was set.
   */
  @Nullable
  public AppModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectAppModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectAppModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates select_app_mode_fragment under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<SelectAppModeFragmentBinding>inflateInternal(inflater, R.layout.select_app_mode_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectAppModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectAppModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<SelectAppModeFragmentBinding>inflateInternal(inflater, R.layout.select_app_mode_fragment, null, false, component);
  }

  public static SelectAppModeFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectAppModeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against this layout id and casts the result to this type.
    return (SelectAppModeFragmentBinding)bind(component, view, R.layout.select_app_mode_fragment);
  }
}
