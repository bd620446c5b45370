/*
 * Typed access to the ratingdeactivation_dialogfragment layout. It exposes the code EditText and a
 * SpinnerControl, and holds the RatingDeactivationDialogViewModel read by the layout's
 * expressions. There are only two entry points, both using DataBindingUtil's default component:
 * inflate with a parent and an attach flag, and bind on an existing root. The subclass implements
 * setViewModel and supplies both views to the constructor.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;
import com.galvemex.mobileapps.userinterface.settings.patientratings.RatingDeactivationDialogViewModel;

/**
 * Base binding for the ratingdeactivation_dialogfragment layout: the code field, the spinner and
 * the RatingDeactivationDialogViewModel variable.
 */
public abstract class RatingdeactivationDialogfragmentBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view the subclass mapped.
   */
  @NonNull
  public final EditText myratingdeactivationCodeEdittext;

  @NonNull
  public final SpinnerControl volumecontrolLeftspinner;

  @Bindable
  protected RatingDeactivationDialogViewModel mViewModel;

  protected RatingdeactivationDialogfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText myratingdeactivationCodeEdittext, SpinnerControl volumecontrolLeftspinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myratingdeactivationCodeEdittext = myratingdeactivationCodeEdittext;
    this.volumecontrolLeftspinner = volumecontrolLeftspinner;
  }

  /**
   * Abstract so the subclass controls registration and rebinding; getViewModel only returns
   * mViewModel and is null until this runs.
   */
  public abstract void setViewModel(@Nullable RatingDeactivationDialogViewModel viewModel);

  @Nullable
  public RatingDeactivationDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RatingdeactivationDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // R.layout.ratingdeactivation_dialogfragment selects the subclass that finds both views, and
    // root may be null when nothing is to be attached.
    return ViewDataBinding.<RatingdeactivationDialogfragmentBinding>inflateInternal(inflater, R.layout.ratingdeactivation_dialogfragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RatingdeactivationDialogfragmentBinding bind(@NonNull View view) {
    // view must be the root of an inflated ratingdeactivation_dialogfragment layout for the cast
    // to hold.
    return (RatingdeactivationDialogfragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ratingdeactivation_dialogfragment);
  }
}
