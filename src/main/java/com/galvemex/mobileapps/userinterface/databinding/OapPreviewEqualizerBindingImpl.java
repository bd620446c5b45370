/*
 * Concrete equalizer-preview binding that hides the title while the view model reports it is
 * waiting for equalizer data, and shows it otherwise. It observes two local fields, the view model
 * in slot 0 and the included control binding in slot 1, and turns their change callbacks into
 * dirty flags. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the
 * included binding so the two stay in step. Each executeBindings pass ends by running the included
 * binding's own pass.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvemex.mobileapps.userinterface.R;

public class OapPreviewEqualizerBindingImpl extends OapPreviewEqualizerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three binding slots; the include in the root (slot 0) maps the all_equalizer_control layout
    // into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"all_equalizer_control"},
        new int[] {2},
        new int[] {R.layout.all_equalizer_control});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public OapPreviewEqualizerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots: 0 is the root ConstraintLayout, 1 the title TextView and 2 the included control
    // binding; the private constructor casts by these indices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private OapPreviewEqualizerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: slot 0 is the view model and slot 1 is the included binding.
    super(bindingComponent, root, 2
    , (com.galvemex.mobileapps.userinterface.databinding.AllEqualizerControlBinding) bindings[2]
    , (android.widget.TextView) bindings[1]
    );
    this.oapPreviewEqualizerTitle.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate-all flag; it is part of the 0xd mask, so a full invalidate always
        // recomputes the title's visibility.
        mDirtyFlags = 0x8L;
    }
    // The included binding is invalidated too, so both rebind everything on the next pass.
    oapPreviewEqualizerControl.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending when either this binding or the included one still has dirty flags.
    if (oapPreviewEqualizerControl.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    if (187 == variableId) {
      setViewModel((com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel ViewModel) {
    // Moves the slot-0 observation to the new model, so its property changes reach
    // onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(187);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included binding the same lifecycle owner, so both observe under one lifecycle.
    oapPreviewEqualizerControl.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel) object, fieldId);
      case 1 :
        return onChangeOapPreviewEqualizerControl((com.galvemex.mobileapps.userinterface.databinding.AllEqualizerControlBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(
      com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel object, int fieldId) {
    // Field id 0, the whole-object change, sets 0x1, and id 191 sets 0x4. The flag mapping lists
    // 0x4 as waitingForEqualizerData, so either change reruns the visibility logic.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 191) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeOapPreviewEqualizerControl(
      com.galvemex.mobileapps.userinterface.databinding.AllEqualizerControlBinding object,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x2 is outside the 0xd mask, so a change in the included binding leads to a pass that
          // leaves the title alone and only drives the child.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel viewModel = mViewModel;
    boolean androidDataBindingViewModelWaitingForEqualizerData = false;
    int viewVISIBLEViewGONE = 0;

    // 0xd = 0x1 | 0x4 | 0x8: the model was replaced, its waiting property changed, or everything
    // was invalidated.
    if ((dirtyFlags & 0xdL) != 0) {

      // A null model leaves the flag false, so the title stays visible.
      if (viewModel != null) {
        // read viewModel.waitingForEqualizerData
        androidDataBindingViewModelWaitingForEqualizerData = viewModel.isWaitingForEqualizerData();
      }
      if((dirtyFlags & 0xdL) != 0) {
        if(androidDataBindingViewModelWaitingForEqualizerData) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


      // read androidDataBindingViewModelWaitingForEqualizerData ? View.GONE : View.VISIBLE
      viewVISIBLEViewGONE = ((androidDataBindingViewModelWaitingForEqualizerData) ? (8) : (0));
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.oapPreviewEqualizerTitle.setVisibility(viewVISIBLEViewGONE);
    }
    // Runs on every pass whatever the flags are; the included binding decides from its own flags
    // whether anything changes.
    executeBindingsOn(oapPreviewEqualizerControl);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): oapPreviewEqualizerControl
      flag 2 (0x4L): viewModel.waitingForEqualizerData
      flag 3 (0x8L): null
      flag 4 (0x10L): viewModel.waitingForEqualizerData is false
      flag 5 (0x20L): viewModel.waitingForEqualizerData is true
    flag mapping end*/
}
