/*
 * Base type for the ratings developer-menu layout binding. It exposes three views as public fields
 * and holds a PlayStoreRatingViewModel as a bindable property. Its static factories either inflate
 * R.layout.developer_ratings_fragment or wrap a view that is already inflated.
 * DeveloperRatingsFragmentBindingImpl supplies setViewModel and the binding logic.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings.PlayStoreRatingViewModel;

public abstract class DeveloperRatingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView devMenuRatingDays;

  @NonNull
  public final EditText devMenuRatingEdittext;

  @NonNull
  public final TextView devMenuRatingTitle;

  /**
   * Written by the subclass's setViewModel. It stays null until a view model is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected PlayStoreRatingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks. The views come from the
   * subclass after it has mapped the root.
   */
  protected DeveloperRatingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView devMenuRatingDays, EditText devMenuRatingEdittext,
      TextView devMenuRatingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devMenuRatingDays = devMenuRatingDays;
    this.devMenuRatingEdittext = devMenuRatingEdittext;
    this.devMenuRatingTitle = devMenuRatingTitle;
  }

  public abstract void setViewModel(@Nullable PlayStoreRatingViewModel viewModel);

  @Nullable
  public PlayStoreRatingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeveloperRatingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeveloperRatingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding. When attachToRoot is true the new view is added
    // to root; otherwise root only provides layout parameters.
    return ViewDataBinding.<DeveloperRatingsFragmentBinding>inflateInternal(inflater, R.layout.developer_ratings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeveloperRatingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeveloperRatingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached, and it
    // gets no layout parameters from a parent.
    return ViewDataBinding.<DeveloperRatingsFragmentBinding>inflateInternal(inflater, R.layout.developer_ratings_fragment, null, false, component);
  }

  @NonNull
  public static DeveloperRatingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeveloperRatingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of developer_ratings_fragment, because the layout id passed here
    // selects which binding is built.
    return (DeveloperRatingsFragmentBinding)bind(component, view, R.layout.developer_ratings_fragment);
  }
}
