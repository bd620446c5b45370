/*
 * Declares the view handles for the message-center fragment layout, one bindable
 * MessageCenterViewModel, and static factories that inflate or bind that layout. Each inflate and
 * bind overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil's default component. That twin passes R.layout.ads_messagecenter_fragment to
 * ViewDataBinding, which builds the concrete subclass. The constructor fills the public final view
 * fields once. The view model lives in mViewModel and changes only through the abstract
 * setViewModel, so the subclass decides how changes are tracked and rebound.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterViewModel;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;

public abstract class AdsMessagecenterFragmentBinding extends ViewDataBinding {
  /**
   * Nested binding for the included list-item layout that shows the current adjustment; it is a
   * binding, not a View, so its views are reached through its own fields.
   */
  @NonNull
  public final AdsMessagecenterListitemBinding adsMessageCenterCurrentAdjustmentLayout;

  @NonNull
  public final TextView adsMessageCenterHeaderAvailableAdjustmentsLabel;

  @NonNull
  public final TextView adsMessageCenterHeaderCurrentAdjustmentLabel;

  /**
   * Constraint layout group; a visibility set on it applies to every view it references at once.
   */
  @NonNull
  public final Group adsMessageCenterHeaderGroup;

  /**
   * The header and main-content spinners are separate controls, but the implementation always
   * gives both the same visibility value.
   */
  @NonNull
  public final SpinnerControl adsMessageCenterHeaderSpinner;

  @NonNull
  public final SpinnerControl adsMessageCenterMainContentSpinner;

  /**
   * Mapped by id only: no binding expression shown here changes it, so callers must manage its
   * visibility themselves.
   */
  @NonNull
  public final FrameLayout adsMessageCenterNoConnection;

  @NonNull
  public final RecyclerView adsMessageCenterRecyclerView;

  @NonNull
  public final TextView adsMessageCenterSessionsNotAvailableDescription;

  @NonNull
  public final ImageView adsMessageCenterSessionsNotAvailableImageView;

  @NonNull
  public final TextView adsMessageCenterSessionsNotAvailableTitle;

  /**
   * Backing field for getViewModel; only setViewModel should write it, so that registration and
   * rebinding stay in step with the value.
   */
  @Bindable
  protected MessageCenterViewModel mViewModel;

  /**
   * Stores each view handle as given; _localFieldCount tells the base class how many observable
   * listener slots to reserve.
   */
  protected AdsMessagecenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdsMessagecenterListitemBinding adsMessageCenterCurrentAdjustmentLayout,
      TextView adsMessageCenterHeaderAvailableAdjustmentsLabel,
      TextView adsMessageCenterHeaderCurrentAdjustmentLabel, Group adsMessageCenterHeaderGroup,
      SpinnerControl adsMessageCenterHeaderSpinner, SpinnerControl adsMessageCenterMainContentSpinner,
      FrameLayout adsMessageCenterNoConnection, RecyclerView adsMessageCenterRecyclerView,
      TextView adsMessageCenterSessionsNotAvailableDescription,
      ImageView adsMessageCenterSessionsNotAvailableImageView,
      TextView adsMessageCenterSessionsNotAvailableTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsMessageCenterCurrentAdjustmentLayout = adsMessageCenterCurrentAdjustmentLayout;
    this.adsMessageCenterHeaderAvailableAdjustmentsLabel = adsMessageCenterHeaderAvailableAdjustmentsLabel;
    this.adsMessageCenterHeaderCurrentAdjustmentLabel = adsMessageCenterHeaderCurrentAdjustmentLabel;
    this.adsMessageCenterHeaderGroup = adsMessageCenterHeaderGroup;
    this.adsMessageCenterHeaderSpinner = adsMessageCenterHeaderSpinner;
    this.adsMessageCenterMainContentSpinner = adsMessageCenterMainContentSpinner;
    this.adsMessageCenterNoConnection = adsMessageCenterNoConnection;
    this.adsMessageCenterRecyclerView = adsMessageCenterRecyclerView;
    this.adsMessageCenterSessionsNotAvailableDescription = adsMessageCenterSessionsNotAvailableDescription;
    this.adsMessageCenterSessionsNotAvailableImageView = adsMessageCenterSessionsNotAvailableImageView;
    this.adsMessageCenterSessionsNotAvailableTitle = adsMessageCenterSessionsNotAvailableTitle;
  }

  /**
   * The subclass also registers the model for change events and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MessageCenterViewModel viewModel);

  @Nullable
  public MessageCenterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new root view is not
   * added to it.
   */
  @NonNull
  public static AdsMessagecenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdsMessagecenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here; the layout id decides which layout is built, so the result can
    // be cast to this type.
    return ViewDataBinding.<AdsMessagecenterFragmentBinding>inflateInternal(inflater, R.layout.ads_messagecenter_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AdsMessagecenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdsMessagecenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdsMessagecenterFragmentBinding>inflateInternal(inflater, R.layout.ads_messagecenter_fragment, null, false, component);
  }

  /**
   * The view is expected to be the root of an already inflated ads_messagecenter_fragment layout.
   */
  @NonNull
  public static AdsMessagecenterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdsMessagecenterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdsMessagecenterFragmentBinding)bind(component, view, R.layout.ads_messagecenter_fragment);
  }
}
