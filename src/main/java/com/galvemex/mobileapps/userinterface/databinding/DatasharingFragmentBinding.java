/*
 * Declares the typed binding for the data sharing card layout, exposing its two buttons and two
 * text views as final fields and holding a DataSharingViewModel variable. Static factories inflate
 * R.layout.datasharing_fragment or bind a view that already exists. The concrete subclass wires
 * the model's agree and disagree handlers to the buttons once setViewModel is called.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.introduction.DataSharingViewModel;

public abstract class DatasharingFragmentBinding extends ViewDataBinding {
  /**
   * These four view references are fixed at construction from views the subclass located, and
   * cannot be reassigned later.
   */
  @NonNull
  public final Button pairingintroductionDemoButton;

  @NonNull
  public final TextView pairingintroductionDescriptionTextview;

  @NonNull
  public final Button pairingintroductionStartButton;

  @NonNull
  public final TextView pairingintroductionTitleTextview;

  /**
   * Holds the model last passed to setViewModel; it is null until that call.
   */
  @Bindable
  protected DataSharingViewModel mViewModel;

  /**
   * The four views are stored in parameter order, so a subclass must pass demo button,
   * description, start button and title in exactly that order.
   */
  protected DatasharingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button pairingintroductionDemoButton, TextView pairingintroductionDescriptionTextview,
      Button pairingintroductionStartButton, TextView pairingintroductionTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pairingintroductionDemoButton = pairingintroductionDemoButton;
    this.pairingintroductionDescriptionTextview = pairingintroductionDescriptionTextview;
    this.pairingintroductionStartButton = pairingintroductionStartButton;
    this.pairingintroductionTitleTextview = pairingintroductionTitleTextview;
  }

  public abstract void setViewModel(@Nullable DataSharingViewModel viewModel);

  @Nullable
  public DataSharingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DatasharingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DatasharingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a container.
    return ViewDataBinding.<DatasharingFragmentBinding>inflateInternal(inflater, R.layout.datasharing_fragment, null, false, component);
  }

  @NonNull
  public static DatasharingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DatasharingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated tree
    // as a child.
    return ViewDataBinding.<DatasharingFragmentBinding>inflateInternal(inflater, R.layout.datasharing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DatasharingFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DatasharingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes it was inflated from datasharing_fragment.
    return (DatasharingFragmentBinding) bind(component, view, R.layout.datasharing_fragment);
  }
}
