/*
 * Fills the network-disconnected dialog from a NetworkDisconnectedViewModel. setViewModel, or a
 * property change on the model, sets bits in mDirtyFlags, and requestRebind schedules
 * executeBindings. That method copies and clears the flags under the lock and updates only the
 * views whose bits are set. The model's applyingFitting value chooses between two sets of texts
 * for the close button, details and subtitle. Clicks on the close button reach the model's
 * onCancelButtonClicked through one cached OnClickListenerImpl.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.NetworkDisconnectedViewModel;

public class AdsAvailabilityErrorNetworkDisconnectedFragmentBindingImpl extends AdsAvailabilityErrorNetworkDisconnectedFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with ids but no expressions, mapped to their slots in the bindings array: the image goes
   * to slot 4 and the title to slot 5.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ads_network_disconnected_dialog_image, 4);
    sViewsWithIds.put(R.id.ads_network_disconnected_dialog_title, 5);
  }
  // views
  @NonNull
  private final com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener;

  public AdsAvailabilityErrorNetworkDisconnectedFragmentBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AdsAvailabilityErrorNetworkDisconnectedFragmentBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 0 is the root scroll view, 1 the subtitle, 2 the details, 3 the close button, 4
    // the image and 5 the title. The 1 passed first is the single observable slot, used by the
    // view model.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[5]
      );
    // Only the views that carry expressions, and the root, have their tags cleared here; the image
    // and title, found by id, keep theirs.
    this.adsNetworkDisconnectedDialogCloseButton.setTag(null);
    this.adsNetworkDisconnectedDialogDetails.setTag(null);
    this.adsNetworkDisconnectedDialogSubtitle.setTag(null);
    this.mboundView0 = (com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind on that view returns this instance
    // instead of a new one.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both masks that executeBindings tests (0x5 and 0x7), so a full rebind
        // refreshes the listener and all three texts.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 156 is this layout's id for viewModel. For any other id nothing is stored, and false tells
    // the caller this binding has no such variable. A value of another type fails the cast.
    if (156 == variableId) {
      setViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.NetworkDisconnectedViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.NetworkDisconnectedViewModel ViewModel) {
    // Moves observable slot 0 from the previous model to this one, so property changes of the new
    // model reach onFieldChange and those of the old one no longer do.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.NetworkDisconnectedViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.NetworkDisconnectedViewModel ViewModel, int fieldId) {
    // fieldId 0 means the whole model reported a change and marks 0x1; 12 is the id for
    // applyingFitting and marks 0x2. Returning true lets the base class request a rebind, while
    // false leaves the views alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 12) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing under the lock means a change that arrives mid-binding sets fresh bits
    // and is handled in a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelApplyingFittingCloseText = null;
    java.lang.String viewModelApplyingFittingDetailsText = null;
    java.lang.String viewModelApplyingFittingSubtitleText = null;
    com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.NetworkDisconnectedViewModel viewModel = mViewModel;
    boolean viewModelApplyingFitting = false;
    android.view.View.OnClickListener viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // The listener depends only on the model object, so 0x5 (model or full rebind) is enough;
        // a change to applyingFitting alone (0x2) keeps the current listener.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the listener stays null, and setOnClickListener(null) below
                // removes click handling. Otherwise one OnClickListenerImpl is created on first
                // use and repointed at each new model.
                if (viewModel != null) {
                    // read viewModel::onCancelButtonClicked
                    viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }

                // applyingFitting picks all three texts. True gives the apply-adjustment close,
                // details and subtitle strings; false gives all_close and the network-unavailable
                // details and subtitle. A null model reads as false. Example: when applyingFitting
                // turns true, onChangeViewModel sets 0x2; 0x7 matches but 0x5 does not, so only
                // the texts are rebound.
                if (viewModel != null) {
                    // read viewModel.applyingFitting
                    viewModelApplyingFitting = viewModel.getApplyingFitting();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelApplyingFitting) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.applyingFitting ? @string/ads_apply_adjustment_dialog_network_disconnected_close : @string/all_close
                viewModelApplyingFittingCloseText = adsNetworkDisconnectedDialogCloseButton.getResources().getString((viewModelApplyingFitting) ? (R.string.ads_apply_adjustment_dialog_network_disconnected_close) : (R.string.all_close));
                // read viewModel.applyingFitting ? @string/ads_apply_adjustment_dialog_network_disconnected_details : @string/ads_network_unavailable_dialog_details
                viewModelApplyingFittingDetailsText = adsNetworkDisconnectedDialogDetails.getResources().getString((viewModelApplyingFitting) ? (R.string.ads_apply_adjustment_dialog_network_disconnected_details) : (R.string.ads_network_unavailable_dialog_details));
                // read viewModel.applyingFitting ? @string/ads_apply_adjustment_dialog_network_disconnected_subtitle : @string/ads_network_unavailable_dialog_subtitle
                viewModelApplyingFittingSubtitleText = adsNetworkDisconnectedDialogSubtitle.getResources().getString((viewModelApplyingFitting) ? (R.string.ads_apply_adjustment_dialog_network_disconnected_subtitle) : (R.string.ads_network_unavailable_dialog_subtitle));
    }

        if ((dirtyFlags & 0x5L) != 0) {

            this.adsNetworkDisconnectedDialogCloseButton.setOnClickListener(viewModelOnCancelButtonClickedAndroidViewViewOnClickListener);
        }
        // TextViewBindingAdapter.setText leaves a view alone when the new text equals its current
        // one, so rebinding after a mere model swap does not reset unchanged text.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.adsNetworkDisconnectedDialogCloseButton, viewModelApplyingFittingCloseText);
            TextViewBindingAdapter.setText(this.adsNetworkDisconnectedDialogDetails, viewModelApplyingFittingDetailsText);
            TextViewBindingAdapter.setText(this.adsNetworkDisconnectedDialogSubtitle, viewModelApplyingFittingSubtitleText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NetworkDisconnectedViewModel value;
        public OnClickListenerImpl setValue(NetworkDisconnectedViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller ends up with no listener; otherwise it
            // returns this same instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.applyingFitting
        0x4L: full rebind
        0x8L - 0x100L: string choices by viewModel.applyingFitting
    */
}
