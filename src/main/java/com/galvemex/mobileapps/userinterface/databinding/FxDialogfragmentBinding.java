/*
 * Abstract data binding class for the fx_dialogfragment layout. It holds final references to seven
 * views of that layout and a NotificationViewModelBase, which a subclass applies to those views
 * through setViewModel. The static inflate methods create the view hierarchy and the binding
 * together, while bind wraps a view that already exists. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase;

public abstract class FxDialogfragmentBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView bodyScrollView;

  @NonNull
  public final StyledPlayerControlView controls;

  @NonNull
  public final LottieAnimationView notificationAnimationView;

  @NonNull
  public final ImageView notificationImageView;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final StyledPlayerView videoView;

  /**
   * Current view model. It is null until the subclass's setViewModel stores one, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected NotificationViewModelBase mViewModel;

  /**
   * The views come from the already inflated hierarchy and are only stored here. _localFieldCount
   * tells ViewDataBinding how many objects this binding observes.
   */
  protected FxDialogfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView bodyScrollView, StyledPlayerControlView controls,
      LottieAnimationView notificationAnimationView, ImageView notificationImageView,
      TextView notificationText, RelativeLayout top, StyledPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyScrollView = bodyScrollView;
    this.controls = controls;
    this.notificationAnimationView = notificationAnimationView;
    this.notificationImageView = notificationImageView;
    this.notificationText = notificationText;
    this.top = top;
    this.videoView = videoView;
  }

  /**
   * Left to the subclass, which decides how the view model is observed and applied to the views.
   * Null is accepted.
   */
  public abstract void setViewModel(@Nullable NotificationViewModelBase viewModel);

  @Nullable
  public NotificationViewModelBase getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FxDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FxDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FxDialogfragmentBinding>inflateInternal(inflater, R.layout.fx_dialogfragment, root, attachToRoot, component);
  }

  @NonNull
  public static FxDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FxDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<FxDialogfragmentBinding>inflateInternal(inflater, R.layout.fx_dialogfragment, null, false, component);
  }

  @NonNull
  public static FxDialogfragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FxDialogfragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view of fx_dialogfragment and casts it to this type.
    return (FxDialogfragmentBinding) bind(component, view, R.layout.fx_dialogfragment);
  }
}
