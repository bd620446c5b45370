/*
 * Declares the typed binding for the pairing introduction screen. It exposes the layout's four
 * buttons, card, three text views and three spacers as final fields, and it holds the bound
 * PairingIntroductionViewModel. Instances come from the inflate overloads, which inflate
 * R.layout.pairing_introduction_fragment, or from bind on an already inflated root of that layout.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. The concrete subclass locates the views, fills these fields and implements
 * setViewModel, which drives the button listeners and the demo button's enabled state.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingIntroductionViewModel;

public abstract class PairingIntroductionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button pairingintroductionBatteryButton;

  @NonNull
  public final MaterialCardView pairingintroductionCardview;

  @NonNull
  public final Button pairingintroductionDemoButton;

  @NonNull
  public final TextView pairingintroductionDescriptionTextview;

  /**
   * The spacers are exposed like the other views, though no binding expression in the subclass
   * targets them.
   */
  @NonNull
  public final Space pairingintroductionSpacer;

  @NonNull
  public final Space pairingintroductionSpacerBattery;

  @NonNull
  public final Space pairingintroductionSpacerButtons;

  /**
   * Exposed for direct use. Unlike the other three buttons, the subclass attaches no click
   * listener to it.
   */
  @NonNull
  public final Button pairingintroductionStartButton;

  @NonNull
  public final TextView pairingintroductionTitleTextview;

  @NonNull
  public final TextView pairingintroductionViewInstructionsTextview;

  @NonNull
  public final Button pairingintroductionWithoutBatteryButton;

  /**
   * Stays null until setViewModel is called. getViewModel returns it, and each rebind pass in the
   * subclass reads it.
   */
  @Bindable
  protected PairingIntroductionViewModel mViewModel;

  /**
   * Takes the views in this parameter order, which the subclass's casts must match.
   * _localFieldCount is the number of observation slots it tracks.
   */
  protected PairingIntroductionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button pairingintroductionBatteryButton,
      MaterialCardView pairingintroductionCardview, Button pairingintroductionDemoButton,
      TextView pairingintroductionDescriptionTextview, Space pairingintroductionSpacer,
      Space pairingintroductionSpacerBattery, Space pairingintroductionSpacerButtons,
      Button pairingintroductionStartButton, TextView pairingintroductionTitleTextview,
      TextView pairingintroductionViewInstructionsTextview,
      Button pairingintroductionWithoutBatteryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pairingintroductionBatteryButton = pairingintroductionBatteryButton;
    this.pairingintroductionCardview = pairingintroductionCardview;
    this.pairingintroductionDemoButton = pairingintroductionDemoButton;
    this.pairingintroductionDescriptionTextview = pairingintroductionDescriptionTextview;
    this.pairingintroductionSpacer = pairingintroductionSpacer;
    this.pairingintroductionSpacerBattery = pairingintroductionSpacerBattery;
    this.pairingintroductionSpacerButtons = pairingintroductionSpacerButtons;
    this.pairingintroductionStartButton = pairingintroductionStartButton;
    this.pairingintroductionTitleTextview = pairingintroductionTitleTextview;
    this.pairingintroductionViewInstructionsTextview = pairingintroductionViewInstructionsTextview;
    this.pairingintroductionWithoutBatteryButton = pairingintroductionWithoutBatteryButton;
  }

  /**
   * Left to the subclass so that storing the value also registers for its changes and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable PairingIntroductionViewModel viewModel);

  @Nullable
  public PairingIntroductionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static PairingIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id with the given binding component, which binding adapters may use as their
   * instance source.
   */
  @NonNull
  @Deprecated
  public static PairingIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PairingIntroductionFragmentBinding>inflateInternal(inflater, R.layout.pairing_introduction_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static PairingIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PairingIntroductionFragmentBinding>inflateInternal(inflater, R.layout.pairing_introduction_fragment, null, false, component);
  }

  /**
   * Only for a view already inflated from pairing_introduction_fragment, and the view must be that
   * layout's root.
   */
  public static PairingIntroductionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PairingIntroductionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PairingIntroductionFragmentBinding)bind(component, view, R.layout.pairing_introduction_fragment);
  }
}
