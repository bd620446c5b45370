/*
 * Declares the typed binding for the ratingactivation_activated_fragment layout. It holds final
 * references to the root RelativeLayout, the title and description labels and the check image,
 * plus a view model field that a subclass fills through setViewModel. The static inflate and bind
 * methods are the entry points. The short overloads pass DataBindingUtil's default component to
 * the longer ones, which inflate or bind this layout through ViewDataBinding and return the result
 * typed as this class.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationActivatedViewModel;

public abstract class RatingactivationActivatedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout ratingactivationActivated;

  @NonNull
  public final TextView ratingactivationActivatedDescription;

  @NonNull
  public final TextView ratingactivationActivatedTitle;

  @NonNull
  public final ImageView ratingactivationCheck;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it as is, and it is null
   * until set.
   */
  @Bindable
  protected RatingActivationActivatedViewModel mViewModel;

  /**
   * The subclass finds the views and passes them in this parameter order. _localFieldCount tells
   * the base class how many observed slots to reserve.
   */
  protected RatingactivationActivatedFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout ratingactivationActivated,
      TextView ratingactivationActivatedDescription, TextView ratingactivationActivatedTitle,
      ImageView ratingactivationCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingactivationActivated = ratingactivationActivated;
    this.ratingactivationActivatedDescription = ratingactivationActivatedDescription;
    this.ratingactivationActivatedTitle = ratingactivationActivatedTitle;
    this.ratingactivationCheck = ratingactivationCheck;
  }

  public abstract void setViewModel(@Nullable RatingActivationActivatedViewModel viewModel);

  @Nullable
  public RatingActivationActivatedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RatingactivationActivatedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingactivationActivatedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. The type argument makes the result come back
    // as this binding.
    return ViewDataBinding.<RatingactivationActivatedFragmentBinding>inflateInternal(inflater, R.layout.ratingactivation_activated_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RatingactivationActivatedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingactivationActivatedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is not attached to anything.
    return ViewDataBinding.<RatingactivationActivatedFragmentBinding>inflateInternal(inflater, R.layout.ratingactivation_activated_fragment, null, false, component);
  }

  @NonNull
  public static RatingactivationActivatedFragmentBinding bind(@NonNull View view) {
    // Binds an existing view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingactivationActivatedFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding found for the view is cast to this type, so the view must be the root of this
    // layout.
    return (RatingactivationActivatedFragmentBinding)bind(component, view, R.layout.ratingactivation_activated_fragment);
  }
}
