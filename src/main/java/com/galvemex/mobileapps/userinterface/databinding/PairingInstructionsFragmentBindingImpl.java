/*
 * Keeps the pairing instructions screen in step with its view model by recording each change as a
 * bit in mDirtyFlags and updating only the views that bit affects. The constructor locates the
 * views, clears their lookup tags and calls invalidateAll, so the first executeBindings pass
 * writes every view. setViewModel and the view model's change callbacks (delivered through
 * onFieldChange) set bits and request a rebind. executeBindings takes and clears the mask under
 * the lock, reads the needed resource ids and the click listener, and then pushes them to the
 * title, description and instruction text views and to the start button.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingInstructionsViewModel;

public class PairingInstructionsFragmentBindingImpl extends PairingInstructionsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps views that have an id but no binding expression to their slots in the bindings array.
   * Slots 1 to 4 are found by their tags instead, and slot 0 is the root.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.pairinginstructions_animation_view, 5);
    sViewsWithIds.put(R.id.pairinginstructions_card_view, 6);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;

  /**
   * mapBindings fills a 7-slot array, slots 0 to 6, before the private constructor casts each slot
   * to its view type.
   */
  public PairingInstructionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PairingInstructionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observation slots, and slot 0 watches the view model.
    super(bindingComponent, root, 1
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the tags mapBindings used to find these views. The animation and card views were
    // found by id, so they are left alone.
    this.mboundView0.setTag(null);
    this.pairingintroductionDescriptionTextview.setTag(null);
    this.pairingintroductionInstructionTextview.setTag(null);
    this.pairingintroductionStartButton.setTag(null);
    this.pairingintroductionTitleTextview.setTag(null);
    // Stores this binding on the root view so that a later bind or DataBindingUtil.getBinding on
    // it returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, and 0x10 alone passes every mask tested in executeBindings
        // (0x15, 0x13, 0x11, 0x19), so the next pass refreshes all views.
        mDirtyFlags = 0x10L;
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
    // Any other id returns false, which tells the caller this layout has no such variable.
    boolean variableSet = true;
    // 156: viewModel
    if (156 == variableId) {
      setViewModel((PairingInstructionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PairingInstructionsViewModel ViewModel) {
    // Observes the new view model before storing it, which drops the old registration. Setting 0x1
    // before requestRebind makes the pending pass reread every value from it.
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
        return onChangeViewModel((com.galvemex.mobileapps.userinterface.pairingworkflow.PairingInstructionsViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each property id the view model reports to its own dirty bit. For example, a title change
   * sets only 0x2, so the next pass updates just the title view. Ids not listed return false and
   * cause no rebind.
   */
  private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.pairingworkflow.PairingInstructionsViewModel ViewModel, int fieldId) {
    // 0: any property
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // 150: titleResourceId
    else if (fieldId == 150) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // 41: descriptionResourceId
    else if (fieldId == 41) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // 78: instructionResourceId
    else if (fieldId == 78) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the mask under the lock. A change that arrives while views are being
      // written then sets fresh bits and is handled by the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galvemex.mobileapps.userinterface.pairingworkflow.PairingInstructionsViewModel viewModel = mViewModel;
    int viewModelDescriptionResourceId = 0;
    int viewModelTitleResourceId = 0;
    android.view.View.OnClickListener viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = null;
    int viewModelInstructionResourceId = 0;

    if ((dirtyFlags & 0x1fL) != 0) {


      // Each mask combines a property's own bit with 0x1 (view model replaced) and 0x10
      // (invalidateAll). With flags 0x2, 0x2 & 0x15 = 0, so the description is not reread, while
      // 0x2 & 0x13 = 0x2 rereads the title.
      if (((dirtyFlags & 0x15L) != 0) && (viewModel != null)) {
        // read viewModel.descriptionResourceId
        viewModelDescriptionResourceId = viewModel.getDescriptionResourceId();
      }
      if (((dirtyFlags & 0x13L) != 0) && (viewModel != null)) {
        // read viewModel.titleResourceId
        viewModelTitleResourceId = viewModel.getTitleResourceId();
      }
      // Reuses one listener object across passes and points it at the current view model. With no
      // view model, the local stays null.
      if (((dirtyFlags & 0x11L) != 0) && (viewModel != null)) {
        // read viewModel::onCloseButtonClicked
        viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
      }
      if (((dirtyFlags & 0x19L) != 0) && (viewModel != null)) {
        // read viewModel.instructionResourceId
        viewModelInstructionResourceId = viewModel.getInstructionResourceId();
      }
    }
    // With no view model the id stays 0, and that 0 is still handed to setTextViewResource.
    if ((dirtyFlags & 0x15L) != 0) {

      com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setTextViewResource(this.pairingintroductionDescriptionTextview, viewModelDescriptionResourceId);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setTextViewResource(this.pairingintroductionInstructionTextview, viewModelInstructionResourceId);
    }
    if ((dirtyFlags & 0x11L) != 0) {

      // A null listener here removes the button's previous click listener.
      this.pairingintroductionStartButton.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x13L) != 0) {

      com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setTextViewResource(this.pairingintroductionTitleTextview, viewModelTitleResourceId);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The view model that clicks are forwarded to, assigned only by setValue.
     */
    private PairingInstructionsViewModel value;
    @Override
    public void onClick(View arg0) {
      value.onCloseButtonClicked(arg0);
    }
    /**
     * Returns null for a null view model so that no listener gets installed. Otherwise it returns
     * this same instance, which is reused across passes.
     */
    public OnClickListenerImpl setValue(PairingInstructionsViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.titleResourceId
      flag 2 (0x4L): viewModel.descriptionResourceId
      flag 3 (0x8L): viewModel.instructionResourceId
      flag 4 (0x10L): null
    flag mapping end*/
}
