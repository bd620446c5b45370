/*
 * Base type for the tap control layout binding: a card view containing two guidelines, an image
 * button, a title text and a subtitle text. It carries three bindable variables, a title string, a
 * subtitle string and a TapControlViewModel, each set through an abstract setter and read back
 * through a plain getter. The static inflate and bind factories all resolve to ViewDataBinding
 * with layout tap_control_button, and the shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel;

abstract public class TapControlButtonBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The guidelines and the image button have ids but no binding expressions; they are exposed only
   * so callers can reach them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline leftGuidelineCardview;
  @NonNull
  public final android.widget.ImageButton pairingDoverhiSelectButton;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline rightGuidelineCardview;
  @NonNull
  public final android.widget.TextView sideConf;
  @NonNull
  public final android.widget.TextView sideTitle;
  @NonNull
  public final androidx.cardview.widget.CardView tapControlCardview;
  /**
   * Shown in sideConf by the implementation; null is allowed and reaches the text adapter
   * unchanged.
   */
  @Bindable
  protected String mSubtitle;
  /**
   * Shown in sideTitle by the implementation; null is allowed.
   */
  @Bindable
  protected String mTitle;
  /**
   * Supplies the click handler for the card's inner layout; with a null view model no listener is
   * installed.
   */
  @Bindable
  protected TapControlViewModel mViewModel;

  /**
   * The view arguments arrive in the order the subclass pulls them out of its mapBindings array,
   * not in layout order.
   */
  protected TapControlButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline leftGuidelineCardview,
      android.widget.ImageButton pairingDoverhiSelectButton,
      androidx.constraintlayout.widget.Guideline rightGuidelineCardview,
      android.widget.TextView sideConf, android.widget.TextView sideTitle,
      androidx.cardview.widget.CardView tapControlCardview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftGuidelineCardview = leftGuidelineCardview;
    this.pairingDoverhiSelectButton = pairingDoverhiSelectButton;
    this.rightGuidelineCardview = rightGuidelineCardview;
    this.sideConf = sideConf;
    this.sideTitle = sideTitle;
    this.tapControlCardview = tapControlCardview;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable TapControlViewModel viewModel);

  @Nullable
  public TapControlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TapControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated card is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TapControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates tap_control_button and returns the binding registered for that
    // layout, cast here to this base type.
    return (TapControlButtonBinding)androidx.databinding.ViewDataBinding.<TapControlButtonBinding>inflateInternal(inflater, R.layout.tap_control_button, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static TapControlButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TapControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attachment, the returned view has not been added to any ViewGroup.
    return (TapControlButtonBinding)androidx.databinding.ViewDataBinding.<TapControlButtonBinding>inflateInternal(inflater, R.layout.tap_control_button, null, false, bindingComponent);
  }
  @NonNull
  public static TapControlButtonBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of creating one; the view is expected to be the root
    // of a tap_control_button layout.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static TapControlButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (TapControlButtonBinding)bind(bindingComponent, view, R.layout.tap_control_button);
  }
}
