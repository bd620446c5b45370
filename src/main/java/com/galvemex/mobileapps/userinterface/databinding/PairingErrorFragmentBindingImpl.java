/*
 * Binds the pairing error view model to a relative layout that holds a message text view and a
 * retry button. setViewModel, and property callbacks from the registered view model, OR bits into
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits, sets the
 * message text, and attaches a cached click listener that forwards retry clicks to the current
 * view model.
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

import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingErrorViewModel;

public class PairingErrorFragmentBindingImpl extends PairingErrorFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final Button mboundView2;

  @Nullable
  private OnClickListenerImpl mViewModelOnRetryButtonClickedAndroidViewViewOnClickListener;

  private long mDirtyFlags = -1L;

  public PairingErrorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root RelativeLayout, the message TextView and the retry Button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PairingErrorFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local observable field: the view model, registered at slot 0 in setViewModel.
    super(bindingComponent, root, 1);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (Button) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 lies in both masks, 0x7 and 0x5, so the next pass sets the text and the listener.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 156, the one setViewModel announces, is accepted; other ids return false.
    if (156 == variableId) {
      setViewModel((PairingErrorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PairingErrorViewModel ViewModel) {
    // Registers the view model as local field 0, so its property changes arrive in
    // onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is in both masks, so a new model refreshes the message and rebinds the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((PairingErrorViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(PairingErrorViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 100) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared together under the lock, so updates made during this pass
      // schedule a new one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMessage = null;
    PairingErrorViewModel viewModel = mViewModel;
    OnClickListenerImpl viewModelOnRetryButtonClickedAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // A null view model leaves the message null, and the text view is set to null text.
        if (viewModel != null) {
          // read ViewModel.message
          viewModelMessage = viewModel.getMessage();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        if (viewModel != null) {
          // read (ViewModel::onRetryButtonClicked)::invoke(view)
          viewModelOnRetryButtonClickedAndroidViewViewOnClickListener = mViewModelOnRetryButtonClickedAndroidViewViewOnClickListener;
          if (viewModelOnRetryButtonClickedAndroidViewViewOnClickListener == null) {
            viewModelOnRetryButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
            mViewModelOnRetryButtonClickedAndroidViewViewOnClickListener = viewModelOnRetryButtonClickedAndroidViewViewOnClickListener;
          }
          // The same listener instance is reused across passes and only retargeted; the return
          // value is ignored.
          viewModelOnRetryButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, viewModelMessage);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.mboundView2.setOnClickListener(viewModelOnRetryButtonClickedAndroidViewViewOnClickListener);
    }
  }
    // Listener Stub Implementations
  public static class OnClickListenerImpl implements Button.OnClickListener{
    private PairingErrorViewModel value;
    public OnClickListenerImpl setValue(PairingErrorViewModel value) {
      this.value = value;
      // Returns null for a null model, so the binding can install no listener in that case.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Hands the clicked view to the view model's retry handler.
      value.onRetryButtonClicked(arg0);
    }
  }
  /* flag mapping
		flag 0 (0x1L): viewModel
		flag 1 (0x2L): viewModel.message
		flag 2 (0x4L): null
	flag mapping end*/
}
