/*
 * Base binding for the equalizer-preview layout. It exposes the included equalizer-control binding
 * and the title text view, and holds the bindable EqualizerViewModel. It also offers static
 * factories that inflate or bind R.layout.oap_preview_equalizer. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads, which do the work. The
 * subclass provides setViewModel and the actual binding pass.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel;

public abstract class OapPreviewEqualizerBinding extends ViewDataBinding {
  @NonNull
  public final AllEqualizerControlBinding oapPreviewEqualizerControl;

  @NonNull
  public final TextView oapPreviewEqualizerTitle;

  @Bindable
  protected EqualizerViewModel mViewModel;

  protected OapPreviewEqualizerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AllEqualizerControlBinding oapPreviewEqualizerControl,
      TextView oapPreviewEqualizerTitle) {
    // _localFieldCount sizes the table of observed fields that the subclass registers into.
    super(_bindingComponent, _root, _localFieldCount);
    this.oapPreviewEqualizerControl = oapPreviewEqualizerControl;
    // Marks the included binding as contained by this one, so rebinds it requests go through this
    // binding.
    setContainedBinding(this.oapPreviewEqualizerControl);
    this.oapPreviewEqualizerTitle = oapPreviewEqualizerTitle;
  }

  /**
   * The subclass decides what setting the model triggers, such as observing and a rebind.
   */
  public abstract void setViewModel(@Nullable EqualizerViewModel viewModel);

  @Nullable
  public EqualizerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OapPreviewEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so both inflate paths end in inflateInternal with the same
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OapPreviewEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the inflated tree to root, while false only
    // uses root for layout parameters.
    return (OapPreviewEqualizerBinding)ViewDataBinding.<OapPreviewEqualizerBinding>inflateInternal(inflater, R.layout.oap_preview_equalizer, root, attachToRoot, component);
  }

  @NonNull
  public static OapPreviewEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OapPreviewEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no parent layout parameters are applied to the
    // root view.
    return (OapPreviewEqualizerBinding)ViewDataBinding.<OapPreviewEqualizerBinding>inflateInternal(inflater, R.layout.oap_preview_equalizer, null, false, component);
  }

  public static OapPreviewEqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OapPreviewEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from oap_preview_equalizer.
    return (OapPreviewEqualizerBinding)bind(component, view, R.layout.oap_preview_equalizer);
  }
}
