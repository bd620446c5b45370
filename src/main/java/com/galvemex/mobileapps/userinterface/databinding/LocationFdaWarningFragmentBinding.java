/*
 * Declares the typed handle to the location warning layout. Twelve public final fields give direct
 * access to its title and description text views, an image, a dialog card, and two parallel
 * groups, LiveUs and NotLiveUs, each made of a constraint layout, a card view, an image button and
 * a text view. The class also holds the view model the subclass binds. Instances come from the
 * static inflate and bind methods, which inflate or bind R.layout.location_fda_warning_fragment
 * and cast the result; the overloads without a component use DataBindingUtil's default component.
 * setViewModel is abstract, so the subclass decides how the view model reaches the views.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.introduction.LocationFdaWarningViewModel;

public abstract class LocationFdaWarningFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationFdaDescriptionTextview;

  @NonNull
  public final MaterialCardView locationFdaDialogCardView;

  @NonNull
  public final ImageView locationFdaImage;

  /**
   * The LiveUs container, card view, icon button and text view declared from here on are mirrored
   * one for one by the NotLiveUs fields that follow them.
   */
  @NonNull
  public final ConstraintLayout locationFdaLiveUs;

  @NonNull
  public final MaterialCardView locationFdaLiveUsCardview;

  @NonNull
  public final ImageButton locationFdaLiveUsIcon;

  @NonNull
  public final TextView locationFdaLiveUsTextview;

  @NonNull
  public final ConstraintLayout locationFdaNotLiveUs;

  @NonNull
  public final MaterialCardView locationFdaNotLiveUsCardview;

  @NonNull
  public final ImageButton locationFdaNotLiveUsIcon;

  @NonNull
  public final TextView locationFdaNotLiveUsTextview;

  @NonNull
  public final TextView locationFdaTitleTextview;

  /**
   * The subclass's setViewModel stores the view model here, and getViewModel returns it, which is
   * null until one is set.
   */
  @Bindable
  protected LocationFdaWarningViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in the field of the same name. _localFieldCount goes to
   * ViewDataBinding along with the component and the root.
   */
  protected LocationFdaWarningFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView locationFdaDescriptionTextview,
      MaterialCardView locationFdaDialogCardView, ImageView locationFdaImage,
      ConstraintLayout locationFdaLiveUs, MaterialCardView locationFdaLiveUsCardview,
      ImageButton locationFdaLiveUsIcon, TextView locationFdaLiveUsTextview,
      ConstraintLayout locationFdaNotLiveUs, MaterialCardView locationFdaNotLiveUsCardview,
      ImageButton locationFdaNotLiveUsIcon, TextView locationFdaNotLiveUsTextview,
      TextView locationFdaTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationFdaDescriptionTextview = locationFdaDescriptionTextview;
    this.locationFdaDialogCardView = locationFdaDialogCardView;
    this.locationFdaImage = locationFdaImage;
    this.locationFdaLiveUs = locationFdaLiveUs;
    this.locationFdaLiveUsCardview = locationFdaLiveUsCardview;
    this.locationFdaLiveUsIcon = locationFdaLiveUsIcon;
    this.locationFdaLiveUsTextview = locationFdaLiveUsTextview;
    this.locationFdaNotLiveUs = locationFdaNotLiveUs;
    this.locationFdaNotLiveUsCardview = locationFdaNotLiveUsCardview;
    this.locationFdaNotLiveUsIcon = locationFdaNotLiveUsIcon;
    this.locationFdaNotLiveUsTextview = locationFdaNotLiveUsTextview;
    this.locationFdaTitleTextview = locationFdaTitleTextview;
  }

  public abstract void setViewModel(@Nullable LocationFdaWarningViewModel viewModel);

  @Nullable
  public LocationFdaWarningViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LocationFdaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the returned root is not attached to
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationFdaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LocationFdaWarningFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_fda_warning_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static LocationFdaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. When attachToRoot is false, root only
    // supplies layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationFdaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LocationFdaWarningFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_fda_warning_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LocationFdaWarningFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationFdaWarningFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Hands the layout id to the base bind and casts its result to this type.
    return (LocationFdaWarningFragmentBinding)bind(bindingComponent, view, R.layout.location_fda_warning_fragment);
  }
}
