/*
 * Declares the binding for R.layout.pairing_discovery_fragment. It holds final references to nine
 * views of that layout plus a bindable PairingDiscoveryViewModel, and leaves setViewModel to a
 * concrete subclass. All static inflate and bind overloads end in ViewDataBinding.inflateInternal
 * or bind with that layout id. The forms without a component argument pass DataBindingUtil's
 * default component.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryViewModel;

public abstract class PairingDiscoveryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView closeButtonText;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final TextView helpButtonText;

  @NonNull
  public final MaterialCardView pairingCardView;

  @NonNull
  public final RecyclerView pairingdiscoveryDiscovereddevicesRecyclerview;

  @NonNull
  public final TextView pairingdiscoveryTitleTextview;

  @NonNull
  public final SpinnerControl spinner;

  @NonNull
  public final ConstraintLayout topBarLayout;

  /**
   * Protected so the subclass's setViewModel can store the instance; getViewModel returns null
   * until one has been set.
   */
  @Bindable
  protected PairingDiscoveryViewModel mViewModel;

  protected PairingDiscoveryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, TextView closeButtonText,
      ImageButton helpButton, TextView helpButtonText, MaterialCardView pairingCardView,
      RecyclerView pairingdiscoveryDiscovereddevicesRecyclerview,
      TextView pairingdiscoveryTitleTextview, SpinnerControl spinner,
      ConstraintLayout topBarLayout) {
    // The local field count tells the base class how many observable slots the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.closeButtonText = closeButtonText;
    this.helpButton = helpButton;
    this.helpButtonText = helpButtonText;
    this.pairingCardView = pairingCardView;
    this.pairingdiscoveryDiscovereddevicesRecyclerview = pairingdiscoveryDiscovereddevicesRecyclerview;
    this.pairingdiscoveryTitleTextview = pairingdiscoveryTitleTextview;
    this.spinner = spinner;
    this.topBarLayout = topBarLayout;
  }

  public abstract void setViewModel(@Nullable PairingDiscoveryViewModel viewModel);

  @Nullable
  public PairingDiscoveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PairingDiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingDiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so with attachToRoot false the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<PairingDiscoveryFragmentBinding>inflateInternal(inflater, R.layout.pairing_discovery_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PairingDiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingDiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated detached (null root, attachToRoot false), and
    // the caller places the root view.
    return ViewDataBinding.<PairingDiscoveryFragmentBinding>inflateInternal(inflater, R.layout.pairing_discovery_fragment, null, false, component);
  }

  public static PairingDiscoveryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PairingDiscoveryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the base class returns the
    // binding registered for that layout id.
    return (PairingDiscoveryFragmentBinding)bind(component, view, R.layout.pairing_discovery_fragment);
  }
}
