/*
 * Declares the typed binding for the pairing instructions screen. It exposes the layout's
 * animation, card, three text views and start button as final fields, and it holds the bound
 * PairingInstructionsViewModel. Callers get an instance from an inflate overload, which inflates
 * R.layout.pairing_instructions_fragment, or from bind, which wraps an already inflated root of
 * that layout. The overloads without a component argument forward to the deprecated ones and pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass locates the views, fills these
 * fields and implements setViewModel.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingInstructionsViewModel;

public abstract class PairingInstructionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView pairinginstructionsAnimationView;

  @NonNull
  public final MaterialCardView pairinginstructionsCardView;

  @NonNull
  public final TextView pairingintroductionDescriptionTextview;

  @NonNull
  public final TextView pairingintroductionInstructionTextview;

  @NonNull
  public final Button pairingintroductionStartButton;

  @NonNull
  public final TextView pairingintroductionTitleTextview;

  /**
   * Stays null until setViewModel is called. The subclass's rebind pass reads it, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected PairingInstructionsViewModel mViewModel;

  /**
   * Receives views the subclass has already located, in this parameter order. _localFieldCount is
   * the number of observation slots the subclass uses to track changes.
   */
  protected PairingInstructionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView pairinginstructionsAnimationView,
      MaterialCardView pairinginstructionsCardView, TextView pairingintroductionDescriptionTextview,
      TextView pairingintroductionInstructionTextview, Button pairingintroductionStartButton,
      TextView pairingintroductionTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pairinginstructionsAnimationView = pairinginstructionsAnimationView;
    this.pairinginstructionsCardView = pairinginstructionsCardView;
    this.pairingintroductionDescriptionTextview = pairingintroductionDescriptionTextview;
    this.pairingintroductionInstructionTextview = pairingintroductionInstructionTextview;
    this.pairingintroductionStartButton = pairingintroductionStartButton;
    this.pairingintroductionTitleTextview = pairingintroductionTitleTextview;
  }

  /**
   * Abstract so that storing the value can also register for its change events and schedule a
   * rebind.
   */
  public abstract void setViewModel(@Nullable PairingInstructionsViewModel viewModel);

  @Nullable
  public PairingInstructionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static PairingInstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id with the given binding component, which binding adapters may use as their
   * instance source.
   */
  @NonNull
  @Deprecated
  public static PairingInstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PairingInstructionsFragmentBinding>inflateInternal(inflater, R.layout.pairing_instructions_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static PairingInstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingInstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PairingInstructionsFragmentBinding>inflateInternal(inflater, R.layout.pairing_instructions_fragment, null, false, component);
  }

  /**
   * Only for a view already inflated from pairing_instructions_fragment, and the view must be that
   * layout's root.
   */
  public static PairingInstructionsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PairingInstructionsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PairingInstructionsFragmentBinding)bind(component, view, R.layout.pairing_instructions_fragment);
  }
}
