/*
 * Binds the incompatible-device dialog view model to a relative layout that holds a title text
 * view, a message text view and a close button. setViewModel, and property callbacks from the
 * registered view model, OR bits into mDirtyFlags and request a rebind. executeBindings then reads
 * and clears those bits and refreshes only the matching views: title, message, or the cached
 * close-button listener. Separate field ids for title and message let one property change update
 * one text view without touching the others.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingIncompatibleDeviceViewModel;

public class PairingIncompatibledeviceDialogfragmentBindingImpl extends PairingIncompatibledeviceDialogfragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final Button mboundView3;

  @Nullable
  private OnClickListenerImpl mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;

  private long mDirtyFlags = -1L;

  public PairingIncompatibledeviceDialogfragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root RelativeLayout, the title TextView, the message TextView and the close
    // Button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PairingIncompatibledeviceDialogfragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local observable field: the view model, at slot 0.
    super(bindingComponent, root, 1);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (Button) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 is in masks 0xb, 0xd and 0x9, so the next pass sets the title, the message and the
      // listener.
      mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 156, which setViewModel also announces, is accepted; any other id returns
    // false.
    if (156 == variableId) {
      setViewModel((PairingIncompatibleDeviceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PairingIncompatibleDeviceViewModel ViewModel) {
    // Registers the view model at local field 0, so its property callbacks reach
    // onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 appears in all three masks, so a new model refreshes every view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((PairingIncompatibleDeviceViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(PairingIncompatibleDeviceViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 149) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 100) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so bits set while this pass runs lead to another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    PairingIncompatibleDeviceViewModel viewModel = mViewModel;
    OnClickListenerImpl viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = null;
    java.lang.String viewModelMessage = null;

    if ((dirtyFlags & 0xfL) != 0) {



      // For example, dirty 0x4 (a message change) gives 0x4 & 0xd = 0x4 but 0x4 & 0xb = 0 and 0x4
      // & 0x9 = 0, so only the message text view is written.
      if ((dirtyFlags & 0xdL) != 0) {

          // A null view model leaves the message, the title and the listener null, so both texts
          // are cleared and the close button loses its click handler.
          if (viewModel != null) {
            // read ViewModel.message
            viewModelMessage = viewModel.getMessage();
          }
      }
      // Mask 0xb covers a title change (0x2), a new view model (0x1) and a full invalidate (0x8).
      if ((dirtyFlags & 0xbL) != 0) {

          if (viewModel != null) {
            // read ViewModel.title
            viewModelTitle = viewModel.getTitle();
          }
      }
      if ((dirtyFlags & 0x9L) != 0) {

          if (viewModel != null) {
            // read (ViewModel::onCloseButtonClicked)::invoke(view)
            viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;
            // A single listener is created lazily and kept for later passes.
            if (viewModelOnCloseButtonClickedAndroidViewViewOnClickListener == null) {
              viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
              mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener = viewModelOnCloseButtonClickedAndroidViewViewOnClickListener;
            }
            // Retargets the cached listener to the current model; the returned value is not used.
            viewModelOnCloseButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
          }
      }
    }
    // Each view is written under the same mask that produced its value, so views whose inputs did
    // not change are not touched.
    if ((dirtyFlags & 0xbL) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      TextViewBindingAdapter.setText(this.mboundView2, viewModelMessage);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      this.mboundView3.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
    }
  }
    // Listener Stub Implementations
  public static class OnClickListenerImpl implements Button.OnClickListener{
    private PairingIncompatibleDeviceViewModel value;
    public OnClickListenerImpl setValue(PairingIncompatibleDeviceViewModel value) {
      this.value = value;
      // Returns null for a null model, and this listener otherwise.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view to the view model's close handler.
      value.onCloseButtonClicked(arg0);
    }
  }
  /* flag mapping
		flag 0 (0x1L): viewModel
		flag 1 (0x2L): viewModel.title
		flag 2 (0x4L): viewModel.message
		flag 3 (0x8L): null
	flag mapping end*/
}
