/*
 * Declares the typed binding for the rating activation form layout, which gives code direct fields
 * for its views and a bindable view model slot. The abstract class holds the view references and
 * the model, and a concrete subclass supplies setViewModel and decides how the model drives the
 * views. Instances come from the static inflate and bind factories. Each factory passes the layout
 * id R.layout.ratingactivation_fragment to ViewDataBinding, and the overloads without a component
 * use DataBindingUtil's default one.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationViewModel;

public abstract class RatingactivationFragmentBinding extends ViewDataBinding {
  /**
   * The activation code, email, first name and last name inputs each have the same five views: a
   * RelativeLayout container, an error message, a hint, a title and the EditText that holds the
   * value.
   */
  @NonNull
  public final RelativeLayout activationActivationcode;

  @NonNull
  public final TextView activationActivationcodeErrorMessage;

  @NonNull
  public final TextView activationActivationcodeHint;

  @NonNull
  public final TextView activationActivationcodeTitle;

  @NonNull
  public final EditText activationActivationcodeValue;

  @NonNull
  public final RelativeLayout activationEmail;

  @NonNull
  public final TextView activationEmailErrorMessage;

  @NonNull
  public final TextView activationEmailHint;

  @NonNull
  public final TextView activationEmailTitle;

  @NonNull
  public final EditText activationEmailValue;

  @NonNull
  public final RelativeLayout activationFirstname;

  @NonNull
  public final TextView activationFirstnameErrorMessage;

  @NonNull
  public final TextView activationFirstnameHint;

  @NonNull
  public final TextView activationFirstnameTitle;

  @NonNull
  public final EditText activationFirstnameValue;

  @NonNull
  public final RelativeLayout activationLastname;

  @NonNull
  public final TextView activationLastnameErrorMessage;

  @NonNull
  public final TextView activationLastnameHint;

  @NonNull
  public final TextView activationLastnameTitle;

  @NonNull
  public final EditText activationLastnameValue;

  /**
   * The form-level views follow the input groups: the form title, the activate and cancel buttons,
   * a ScrollView, a placeholder FrameLayout and the screen title.
   */
  @NonNull
  public final TextView insightsactivationFormTitle;

  @NonNull
  public final Button ratingactivationActivate;

  @NonNull
  public final ScrollView ratingactivationActivationitems;

  @NonNull
  public final Button ratingactivationCancel;

  @NonNull
  public final FrameLayout ratingactivationFragmentplaceholder;

  @NonNull
  public final TextView ratingactivationTitle;

  @Bindable
  protected RatingActivationViewModel mViewModel;

  /**
   * Receives views that the subclass has already found and stores each one in its matching field.
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected RatingactivationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activationActivationcode,
      TextView activationActivationcodeErrorMessage, TextView activationActivationcodeHint,
      TextView activationActivationcodeTitle, EditText activationActivationcodeValue,
      RelativeLayout activationEmail, TextView activationEmailErrorMessage, TextView activationEmailHint,
      TextView activationEmailTitle, EditText activationEmailValue, RelativeLayout activationFirstname,
      TextView activationFirstnameErrorMessage, TextView activationFirstnameHint,
      TextView activationFirstnameTitle, EditText activationFirstnameValue, RelativeLayout activationLastname,
      TextView activationLastnameErrorMessage, TextView activationLastnameHint, TextView activationLastnameTitle,
      EditText activationLastnameValue, TextView insightsactivationFormTitle,
      Button ratingactivationActivate, ScrollView ratingactivationActivationitems,
      Button ratingactivationCancel, FrameLayout ratingactivationFragmentplaceholder,
      TextView ratingactivationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activationActivationcode = activationActivationcode;
    this.activationActivationcodeErrorMessage = activationActivationcodeErrorMessage;
    this.activationActivationcodeHint = activationActivationcodeHint;
    this.activationActivationcodeTitle = activationActivationcodeTitle;
    this.activationActivationcodeValue = activationActivationcodeValue;
    this.activationEmail = activationEmail;
    this.activationEmailErrorMessage = activationEmailErrorMessage;
    this.activationEmailHint = activationEmailHint;
    this.activationEmailTitle = activationEmailTitle;
    this.activationEmailValue = activationEmailValue;
    this.activationFirstname = activationFirstname;
    this.activationFirstnameErrorMessage = activationFirstnameErrorMessage;
    this.activationFirstnameHint = activationFirstnameHint;
    this.activationFirstnameTitle = activationFirstnameTitle;
    this.activationFirstnameValue = activationFirstnameValue;
    this.activationLastname = activationLastname;
    this.activationLastnameErrorMessage = activationLastnameErrorMessage;
    this.activationLastnameHint = activationLastnameHint;
    this.activationLastnameTitle = activationLastnameTitle;
    this.activationLastnameValue = activationLastnameValue;
    this.insightsactivationFormTitle = insightsactivationFormTitle;
    this.ratingactivationActivate = ratingactivationActivate;
    this.ratingactivationActivationitems = ratingactivationActivationitems;
    this.ratingactivationCancel = ratingactivationCancel;
    this.ratingactivationFragmentplaceholder = ratingactivationFragmentplaceholder;
    this.ratingactivationTitle = ratingactivationTitle;
  }

  /**
   * Left to the concrete binding, which decides how the model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable RatingActivationViewModel viewModel);

  @Nullable
  public RatingActivationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RatingactivationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingactivationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding for its views.
    return ViewDataBinding.<RatingactivationFragmentBinding>inflateInternal(inflater, R.layout.ratingactivation_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RatingactivationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent and no attachment, and uses the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingactivationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false gives a view tree that is not added to any container;
    // the caller must place it.
    return ViewDataBinding.<RatingactivationFragmentBinding>inflateInternal(inflater, R.layout.ratingactivation_fragment, null, false, bindingComponent);
  }

  public static RatingactivationFragmentBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingactivationFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind looks up the binding by the given layout id and returns a general
    // ViewDataBinding, so the result is cast to this type.
    return (RatingactivationFragmentBinding)bind(bindingComponent, view, R.layout.ratingactivation_fragment);
  }
}
