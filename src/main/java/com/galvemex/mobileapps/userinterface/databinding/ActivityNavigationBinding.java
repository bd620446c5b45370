/*
 * Declares the binding for the activity_navigation layout. Its fields are the plain View
 * demobarFragmentcontainer, the CoordinatorLayout hostFragmentFrame, the BottomNavigationView
 * navControllerView, the ConstraintLayout navigationContentContainer, a nested
 * NavigationToolbarBinding and the Barrier toolbarBottomBarrier. It also holds the
 * NavigationViewModelBase set on the layout, which a concrete subclass binds through setViewModel.
 * The static inflate methods inflate R.layout.activity_navigation with or without a parent, and
 * bind wraps a view that is already inflated. The non-deprecated overloads pass DataBindingUtil's
 * default component.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase;

/**
 * Binding for R.layout.activity_navigation (written in the form of its generated siblings;
 * its Impl is in the tree). It exposes the two buttons that carry ids and leaves setViewModel to
 * the concrete subclass.
 */
public abstract class ActivityNavigationBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View demobarFragmentcontainer;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout hostFragmentFrame;

  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView navControllerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout navigationContentContainer;

  /**
   * A nested binding rather than a view, so the toolbar's own views are reached through its
   * fields.
   */
  @NonNull
  public final NavigationToolbarBinding navigationToolbar;

  /**
   * A ConstraintLayout helper that constrains other views but draws nothing itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier toolbarBottomBarrier;

  @Bindable
  protected NavigationViewModelBase mViewModel;

  protected ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View demobarFragmentcontainer, androidx.coordinatorlayout.widget.CoordinatorLayout hostFragmentFrame, com.google.android.material.bottomnavigation.BottomNavigationView navControllerView, androidx.constraintlayout.widget.ConstraintLayout navigationContentContainer, NavigationToolbarBinding navigationToolbar, androidx.constraintlayout.widget.Barrier toolbarBottomBarrier) {
    // _localFieldCount is the number of observable slots the subclass will register; the remaining
    // arguments arrive in field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.demobarFragmentcontainer = demobarFragmentcontainer;
    this.hostFragmentFrame = hostFragmentFrame;
    this.navControllerView = navControllerView;
    this.navigationContentContainer = navigationContentContainer;
    this.navigationToolbar = navigationToolbar;
    this.toolbarBottomBarrier = toolbarBottomBarrier;
  }

  public abstract void setViewModel(@Nullable NavigationViewModelBase viewModel);

  @Nullable
  public NavigationViewModelBase getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root receives no layout params from a parent.
    return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, null, false, component);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_navigation, because the binding is
    // resolved by that layout id.
    return (ActivityNavigationBinding) bind(component, view, R.layout.activity_navigation);
  }
}
