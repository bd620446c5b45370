/*
 * Base binding for pairing_completed_fragment. Every static factory ends in a ViewDataBinding
 * helper that is given this layout's id and returns the binding cast to this type. The instance
 * exposes a single view, the animation found in that layout. The shorter overloads only fill in
 * DataBindingUtil's default component before they delegate to the deprecated ones, so both paths
 * give the same result.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galvemex.mobileapps.userinterface.R;

/**
 * Binding type for pairing_completed_fragment. The layout declares no variables; it exposes the
 * animation view by its id.
 */
public abstract class PairingCompletedFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view mapped for pairing_completed_animation, and
   * never reassigned afterwards.
   */
  @NonNull
  public final LottieAnimationView pairingCompletedAnimation;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the shown subclass passes 0 because this
   * layout observes nothing.
   */
  protected PairingCompletedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView pairingCompletedAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pairingCompletedAnimation = pairingCompletedAnimation;
  }

  @NonNull
  public static PairingCompletedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PairingCompletedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets inflateInternal build the binding that belongs to this layout, which is
    // then returned as this type.
    return ViewDataBinding.<PairingCompletedFragmentBinding>inflateInternal(inflater, R.layout.pairing_completed_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PairingCompletedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PairingCompletedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is left detached, so the caller
    // must add binding.getRoot() to a container itself.
    return ViewDataBinding.<PairingCompletedFragmentBinding>inflateInternal(inflater, R.layout.pairing_completed_fragment, null, false, component);
  }

  public static PairingCompletedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PairingCompletedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view is the root of pairing_completed_fragment. The
    // three-argument bind called here is the inherited ViewDataBinding helper, not this overload.
    return (PairingCompletedFragmentBinding)bind(component, view, R.layout.pairing_completed_fragment);
  }
}
