/*
 * Declares the typed binding for the ratingactivation_error_fragment layout. It holds final
 * references to a Button, the root RelativeLayout (field named ratingactivationActivated), a check
 * image and an error title label, plus a view model field for a subclass to set. The inflate
 * overloads create this layout, and the bind overloads wrap a view that already exists. The
 * shorter forms delegate with DataBindingUtil's default component to the longer forms, which call
 * ViewDataBinding and return this type.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationErrorViewModel;

public abstract class RatingactivationErrorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button ratingactivationActivate;

  @NonNull
  public final RelativeLayout ratingactivationActivated;

  @NonNull
  public final ImageView ratingactivationCheck;

  @NonNull
  public final TextView ratingactivationErrorTitle;

  /**
   * Only the subclass's setViewModel writes this field. getViewModel returns it as is, which is
   * null before any set.
   */
  @Bindable
  protected RatingActivationErrorViewModel mViewModel;

  /**
   * The subclass passes the views in this order: button, root layout, image, title.
   */
  protected RatingactivationErrorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button ratingactivationActivate, RelativeLayout ratingactivationActivated,
      ImageView ratingactivationCheck, TextView ratingactivationErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingactivationActivate = ratingactivationActivate;
    this.ratingactivationActivated = ratingactivationActivated;
    this.ratingactivationCheck = ratingactivationCheck;
    this.ratingactivationErrorTitle = ratingactivationErrorTitle;
  }

  public abstract void setViewModel(@Nullable RatingActivationErrorViewModel viewModel);

  @Nullable
  public RatingActivationErrorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RatingactivationErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root may be null, and attachToRoot decides whether the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingactivationErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RatingactivationErrorFragmentBinding>inflateInternal(inflater, R.layout.ratingactivation_error_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RatingactivationErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingactivationErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<RatingactivationErrorFragmentBinding>inflateInternal(inflater, R.layout.ratingactivation_error_fragment, null, false, component);
  }

  @NonNull
  public static RatingactivationErrorFragmentBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingactivationErrorFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to be the root of this layout.
    return (RatingactivationErrorFragmentBinding)bind(component, view, R.layout.ratingactivation_error_fragment);
  }
}
