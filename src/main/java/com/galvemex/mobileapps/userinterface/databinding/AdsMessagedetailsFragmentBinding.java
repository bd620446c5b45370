/*
 * Gives typed access to the views of the ads_messagedetails_fragment layout and holds the
 * MessageDetailsViewModel that the layout's binding expressions read. Callers obtain an instance
 * through one of the static inflate or bind factories, which resolve the layout resource and
 * return a concrete subclass. The subclass is expected to call the protected constructor with each
 * view already found, then apply the view model passed to setViewModel. Every view field is final,
 * so a binding stays tied to one view hierarchy for its whole life.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.messagedetails.MessageDetailsViewModel;
import com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView;

/**
 * Abstract because the code that runs binding expressions and stores the view model lives in a
 * subclass; this type only fixes the public surface fragments compile against.
 */
public abstract class AdsMessagedetailsFragmentBinding extends ViewDataBinding {
  /**
   * Each view reference is marked NonNull, so code may dereference it without a check once
   * construction has finished.
   */
  @NonNull
  public final TextView adsMessageDetailsApplicationDateLabel;

  @NonNull
  public final TextView adsMessageDetailsApplicationDateTimePending;

  @NonNull
  public final HorizontalScrollView adsMessageDetailsApplicationDateTimeScrollView;

  /**
   * Barrier and Guideline fields are ConstraintLayout helpers that position other views; they
   * exist at runtime but draw nothing.
   */
  @NonNull
  public final Barrier adsMessageDetailsAppliedDetailsBarrier;

  @NonNull
  public final Button adsMessageDetailsApplyButton;

  @NonNull
  public final Guideline adsMessageDetailsBottomGuideLine;

  @NonNull
  public final CardView adsMessageDetailsCardview;

  @NonNull
  public final TextView adsMessageDetailsCreationDate;

  @NonNull
  public final TextView adsMessageDetailsCreationDateApplied;

  @NonNull
  public final TextView adsMessageDetailsCreationDateLabel;

  @NonNull
  public final HorizontalScrollView adsMessageDetailsCreationDateTimeScrollView;

  @NonNull
  public final TextView adsMessageDetailsCreationTime;

  @NonNull
  public final TextView adsMessageDetailsCreationTimeApplied;

  /**
   * Fields ending in Applied mirror a field without the suffix, so a layout change to one of them
   * usually needs the matching change to the other.
   */
  @NonNull
  public final CardView adsMessageDetailsCurrentlyApplied;

  @NonNull
  public final TextView adsMessageDetailsCurrentlyAppliedLabel;

  @NonNull
  public final ImageView adsMessageDetailsCurrentlyAppliedLabelIcon;

  @NonNull
  public final Guideline adsMessageDetailsEndGuideLine;

  @NonNull
  public final TextView adsMessageDetailsNotes;

  @NonNull
  public final TextView adsMessageDetailsNotesLabel;

  @NonNull
  public final Barrier adsMessageDetailsNotesLowerLimitBarrier;

  /**
   * Typed as the app's own BottomFadingScrollView rather than a platform class, so its extra
   * methods can be called without a cast.
   */
  @NonNull
  public final BottomFadingScrollView adsMessageDetailsScrollableContent;

  @NonNull
  public final Guideline adsMessageDetailsStartGuideLine;

  @NonNull
  public final TextView adsMessageDetailsText;

  @NonNull
  public final TextView adsMessageDetailsTitle;

  @NonNull
  public final Barrier adsMessageDetailsTitleBottomBarrier;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final ConstraintLayout dateLayoutApplied;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView2Applied;

  @NonNull
  public final ImageView imageViewApplied;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final ConstraintLayout timeLayoutApplied;

  /**
   * Bindable lets the data binding runtime notify observers when this property changes; it stays
   * null until a view model is assigned.
   */
  @Bindable
  protected MessageDetailsViewModel mViewModel;

  /**
   * The argument order must match the field assignments below exactly, because most parameters
   * share a type and a swapped pair would still compile.
   */
  protected AdsMessagedetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adsMessageDetailsApplicationDateLabel,
      TextView adsMessageDetailsApplicationDateTimePending,
      HorizontalScrollView adsMessageDetailsApplicationDateTimeScrollView,
      Barrier adsMessageDetailsAppliedDetailsBarrier, Button adsMessageDetailsApplyButton,
      Guideline adsMessageDetailsBottomGuideLine, CardView adsMessageDetailsCardview,
      TextView adsMessageDetailsCreationDate, TextView adsMessageDetailsCreationDateApplied,
      TextView adsMessageDetailsCreationDateLabel,
      HorizontalScrollView adsMessageDetailsCreationDateTimeScrollView,
      TextView adsMessageDetailsCreationTime, TextView adsMessageDetailsCreationTimeApplied,
      CardView adsMessageDetailsCurrentlyApplied, TextView adsMessageDetailsCurrentlyAppliedLabel,
      ImageView adsMessageDetailsCurrentlyAppliedLabelIcon,
      Guideline adsMessageDetailsEndGuideLine, TextView adsMessageDetailsNotes,
      TextView adsMessageDetailsNotesLabel, Barrier adsMessageDetailsNotesLowerLimitBarrier,
      BottomFadingScrollView adsMessageDetailsScrollableContent,
      Guideline adsMessageDetailsStartGuideLine, TextView adsMessageDetailsText,
      TextView adsMessageDetailsTitle, Barrier adsMessageDetailsTitleBottomBarrier,
      ConstraintLayout dateLayout, ConstraintLayout dateLayoutApplied, ImageView imageView,
      ImageView imageView2, ImageView imageView2Applied, ImageView imageViewApplied,
      ConstraintLayout timeLayout, ConstraintLayout timeLayoutApplied) {
    // Hands the binding component, root view and count of observed local fields to
    // ViewDataBinding, which uses the count to size its listener tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsMessageDetailsApplicationDateLabel = adsMessageDetailsApplicationDateLabel;
    this.adsMessageDetailsApplicationDateTimePending = adsMessageDetailsApplicationDateTimePending;
    this.adsMessageDetailsApplicationDateTimeScrollView = adsMessageDetailsApplicationDateTimeScrollView;
    this.adsMessageDetailsAppliedDetailsBarrier = adsMessageDetailsAppliedDetailsBarrier;
    this.adsMessageDetailsApplyButton = adsMessageDetailsApplyButton;
    this.adsMessageDetailsBottomGuideLine = adsMessageDetailsBottomGuideLine;
    this.adsMessageDetailsCardview = adsMessageDetailsCardview;
    this.adsMessageDetailsCreationDate = adsMessageDetailsCreationDate;
    this.adsMessageDetailsCreationDateApplied = adsMessageDetailsCreationDateApplied;
    this.adsMessageDetailsCreationDateLabel = adsMessageDetailsCreationDateLabel;
    this.adsMessageDetailsCreationDateTimeScrollView = adsMessageDetailsCreationDateTimeScrollView;
    this.adsMessageDetailsCreationTime = adsMessageDetailsCreationTime;
    this.adsMessageDetailsCreationTimeApplied = adsMessageDetailsCreationTimeApplied;
    this.adsMessageDetailsCurrentlyApplied = adsMessageDetailsCurrentlyApplied;
    this.adsMessageDetailsCurrentlyAppliedLabel = adsMessageDetailsCurrentlyAppliedLabel;
    this.adsMessageDetailsCurrentlyAppliedLabelIcon = adsMessageDetailsCurrentlyAppliedLabelIcon;
    this.adsMessageDetailsEndGuideLine = adsMessageDetailsEndGuideLine;
    this.adsMessageDetailsNotes = adsMessageDetailsNotes;
    this.adsMessageDetailsNotesLabel = adsMessageDetailsNotesLabel;
    this.adsMessageDetailsNotesLowerLimitBarrier = adsMessageDetailsNotesLowerLimitBarrier;
    this.adsMessageDetailsScrollableContent = adsMessageDetailsScrollableContent;
    this.adsMessageDetailsStartGuideLine = adsMessageDetailsStartGuideLine;
    this.adsMessageDetailsText = adsMessageDetailsText;
    this.adsMessageDetailsTitle = adsMessageDetailsTitle;
    this.adsMessageDetailsTitleBottomBarrier = adsMessageDetailsTitleBottomBarrier;
    this.dateLayout = dateLayout;
    this.dateLayoutApplied = dateLayoutApplied;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView2Applied = imageView2Applied;
    this.imageViewApplied = imageViewApplied;
    this.timeLayout = timeLayout;
    this.timeLayoutApplied = timeLayoutApplied;
  }

  /**
   * Implementations are expected to store the value in mViewModel and schedule a rebind; passing
   * null clears the model the expressions read.
   */
  public abstract void setViewModel(@Nullable MessageDetailsViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, so it gives null when no model has been set
   * yet.
   */
  @Nullable
  public MessageDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated hierarchy is added to root; when false, root only
   * supplies layout parameters for the top view.
   */
  @NonNull
  public static AdsMessagedetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the deprecated overload with the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes an explicit binding component; the overload without one should be
   * preferred.
   */
  @NonNull
  @Deprecated
  public static AdsMessagedetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the binding lookup both use R.layout.ads_messagedetails_fragment, so this
    // class works only with that layout.
    return ViewDataBinding.<AdsMessagedetailsFragmentBinding>inflateInternal(inflater, R.layout.ads_messagedetails_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which suits callers that attach the root view themselves.
   */
  @NonNull
  public static AdsMessagedetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsMessagedetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false means the top view's layout attributes are not
    // resolved against any parent until it is added to one.
    return ViewDataBinding.<AdsMessagedetailsFragmentBinding>inflateInternal(inflater, R.layout.ads_messagedetails_fragment, null, false, component);
  }

  /**
   * Binds a view that has already been inflated, for example one a fragment received in
   * onViewCreated.
   */
  public static AdsMessagedetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated for the same reason as the component-taking inflate overload.
   */
  @Deprecated
  public static AdsMessagedetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding, which is cast to this type using the
    // layout id to select the implementation.
    return (AdsMessagedetailsFragmentBinding)bind(component, view, R.layout.ads_messagedetails_fragment);
  }
}
