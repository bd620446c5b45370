/*
 * Declares the abstract binding for the fda_warning_fragment layout. It holds final references to
 * the layout's proceed button, checkbox, title, web view, two dividers, barrier and input group,
 * plus a bindable view-model slot that a concrete subclass fills through setViewModel. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.fda_warning_fragment, and the
 * bind overloads end in the base bind with the same layout. The shorter form of each supplies
 * DataBindingUtil.getDefaultComponent(). Callers get an instance from these factories and then
 * pass a view model so the subclass can push its values into the views.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel;

public abstract class FdaWarningFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button fdaProceedButton;

  @NonNull
  public final CheckBox fdaWarningCheckbox;

  @NonNull
  public final TextView fdaWarningTitleTextview;

  @NonNull
  public final WebView licenseContentWebView;

  @NonNull
  public final View lowerDivider;

  @NonNull
  public final View upperDivider;

  @NonNull
  public final Barrier userInputBarrier;

  @NonNull
  public final Group userInputControls;

  /**
   * The subclass's setViewModel writes this field and schedules a rebind; getViewModel returns it
   * as is, so it reads null until a model has been set.
   */
  @Bindable
  protected FdaWarningViewModel mViewModel;

  /**
   * The subclass passes the views already resolved and cast, in this parameter order;
   * _localFieldCount tells the base class how many observable objects it tracks, which is 1 (the
   * view model) in the concrete class.
   */
  protected FdaWarningFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fdaProceedButton, CheckBox fdaWarningCheckbox, TextView fdaWarningTitleTextview,
      WebView licenseContentWebView, View lowerDivider, View upperDivider, Barrier userInputBarrier,
      Group userInputControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fdaProceedButton = fdaProceedButton;
    this.fdaWarningCheckbox = fdaWarningCheckbox;
    this.fdaWarningTitleTextview = fdaWarningTitleTextview;
    this.licenseContentWebView = licenseContentWebView;
    this.lowerDivider = lowerDivider;
    this.upperDivider = upperDivider;
    this.userInputBarrier = userInputBarrier;
    this.userInputControls = userInputControls;
  }

  /**
   * Abstract so the concrete class can register the model for change notifications as well as
   * store it.
   */
  public abstract void setViewModel(@Nullable FdaWarningViewModel viewModel);

  @Nullable
  public FdaWarningViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FdaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root may be null; with attachToRoot false a given root only supplies
    // layout params and the inflated view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FdaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FdaWarningFragmentBinding>inflateInternal(inflater, R.layout.fda_warning_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FdaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FdaWarningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FdaWarningFragmentBinding>inflateInternal(inflater, R.layout.fda_warning_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FdaWarningFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FdaWarningFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast is needed; it only holds for a
    // view that came from fda_warning_fragment.
    return (FdaWarningFragmentBinding)bind(component, view, R.layout.fda_warning_fragment);
  }
}
