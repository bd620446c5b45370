/*
 * Wires three buttons of the pairing introduction screen to click handlers on the view model, and
 * keeps the demo button's enabled state in step with an ObservableBoolean the view model exposes.
 * Two observation slots feed a three-bit mask in mDirtyFlags: slot 0 watches the view model, slot
 * 1 watches the ObservableBoolean, and invalidateAll sets a third bit. setViewModel or a change
 * callback sets a bit and requests a rebind. executeBindings then takes the mask, rebuilds the
 * listeners only when the view model changed or everything was invalidated, and rereads the
 * boolean on every pass, re-registering slot 1 each time it fetches the observable.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingIntroductionViewModel;

public class PairingIntroductionFragmentBindingImpl extends PairingIntroductionFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps views that have an id but no binding expression to array slots 4 to 11. Slots 1 to 3 hold
   * the three bound buttons, which are found by tag, and slot 0 holds the root.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.pairingintroduction_cardview, 4);
    sViewsWithIds.put(R.id.pairingintroduction_title_textview, 5);
    sViewsWithIds.put(R.id.pairingintroduction_description_textview, 6);
    sViewsWithIds.put(R.id.pairingintroduction_view_instructions_textview, 7);
    sViewsWithIds.put(R.id.pairingintroduction_spacer, 8);
    sViewsWithIds.put(R.id.pairingintroduction_spacer_battery, 9);
    sViewsWithIds.put(R.id.pairingintroduction_spacer_buttons, 10);
    sViewsWithIds.put(R.id.pairingintroduction_start_button, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mViewModelOnShowNonRechargeableInstructionsButtonClickedAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl1 mViewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener;
  @Nullable
  private OnClickListenerImpl2 mViewModelOnShowRechargeableInstructionsButtonClickedAndroidViewViewOnClickListener;

  /**
   * The 12 is the size of the bindings array, which covers slots 0 to 11.
   */
  public PairingIntroductionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private PairingIntroductionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 gives two observation slots: 0 for the view model and 1 for its
    // canExecuteSetDemoIsEnabled observable.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[4]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Space) bindings[8]
        , (android.widget.Space) bindings[9]
        , (android.widget.Space) bindings[10]
        , (android.widget.Button) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root and the three bound buttons were found by tag, so only their tags are cleared.
    this.mboundView0.setTag(null);
    this.pairingintroductionBatteryButton.setTag(null);
    this.pairingintroductionDemoButton.setTag(null);
    this.pairingintroductionWithoutBatteryButton.setTag(null);
    // Stores this binding on the root view so that a later bind or DataBindingUtil.getBinding on
    // it returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x4, which passes both masks used in executeBindings (0x5 and 0x7). The first
        // pass after construction therefore sets every listener and the enabled state.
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
    // Any other id returns false, which tells the caller this layout has no such variable.
    boolean variableSet = true;
    // 156: viewModel
    if (156 == variableId) {
      setViewModel((PairingIntroductionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PairingIntroductionViewModel ViewModel) {
    // Observing before storing drops the old view model's registration, and later changes from the
    // new one reach onFieldChange as slot 0.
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
        return onChangeViewModel((com.galvemex.mobileapps.userinterface.pairingworkflow.PairingIntroductionViewModel) object, fieldId);
      case 1 :
        return onChangeViewModelCanExecuteSetDemoIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Reacts only to the whole-object notice. A notification that names a single view model property
   * returns false and schedules no rebind.
   */
  private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.pairingworkflow.PairingIntroductionViewModel ViewModel, int fieldId) {
    // 0: any property
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Fires when the ObservableBoolean's value changes and sets 0x2, which only the 0x7 mask tests.
   * The next pass then updates the demo button's enabled state without touching the listeners.
   */
  private boolean onChangeViewModelCanExecuteSetDemoIsEnabled(androidx.databinding.ObservableBoolean ViewModelCanExecuteSetDemoIsEnabled, int fieldId) {
    // 0: any property
    if (fieldId == 0) {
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
      // Copies and clears the mask under the lock. A change that arrives during the pass sets
      // fresh bits and is handled by the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galvemex.mobileapps.userinterface.pairingworkflow.PairingIntroductionViewModel viewModel = mViewModel;
    boolean viewModelCanExecuteSetDemoIsEnabledGet = false;
    android.view.View.OnClickListener viewModelOnShowNonRechargeableInstructionsButtonClickedAndroidViewViewOnClickListener = null;
    androidx.databinding.ObservableBoolean viewModelCanExecuteSetDemoIsEnabled = null;
    OnClickListenerImpl1 viewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener viewModelOnShowRechargeableInstructionsButtonClickedAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x7L) != 0) {


      // 0x5 is the view model bit plus the invalidateAll bit. Flags of 0x2 alone, meaning only the
      // boolean changed, give 0x2 & 0x5 = 0 and keep the current listeners.
      if ((dirtyFlags & 0x5L) != 0) {
        // With no view model, all three listener locals stay null, and the buttons lose their
        // listeners below.
        if (viewModel != null) {
          // read viewModel::onShowNonRechargeableInstructionsButtonClicked
          viewModelOnShowNonRechargeableInstructionsButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnShowNonRechargeableInstructionsButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnShowNonRechargeableInstructionsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnShowNonRechargeableInstructionsButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
          // read viewModel::onShowRechargeableInstructionsButtonClicked
          viewModelOnShowRechargeableInstructionsButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnShowRechargeableInstructionsButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnShowRechargeableInstructionsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnShowRechargeableInstructionsButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
          // read viewModel::onUseDemoButtonClicked
          viewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
        }
      }
      // This test is reached with any dirty bit, so the observable is fetched and its value read
      // on every pass.
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.canExecuteSetDemoIsEnabled
          viewModelCanExecuteSetDemoIsEnabled = viewModel.getCanExecuteSetDemoIsEnabled();
        }
        // Re-registering on each pass moves observation to the current view model's observable.
        // Passing null when there is none leaves slot 1 observing nothing.
        updateRegistration(1, viewModelCanExecuteSetDemoIsEnabled);


        // A missing observable leaves the value false, so the demo button is disabled.
        if (viewModelCanExecuteSetDemoIsEnabled != null) {
          // read viewModel.canExecuteSetDemoIsEnabled.get()
          viewModelCanExecuteSetDemoIsEnabledGet = viewModelCanExecuteSetDemoIsEnabled.get();
        }
      }
    }
    // All three listeners are set together, so a null view model clears them together.
    if ((dirtyFlags & 0x5L) != 0) {

      this.pairingintroductionBatteryButton.setOnClickListener(viewModelOnShowNonRechargeableInstructionsButtonClickedAndroidViewViewOnClickListener);
      this.pairingintroductionDemoButton.setOnClickListener(viewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener);
      this.pairingintroductionWithoutBatteryButton.setOnClickListener(viewModelOnShowRechargeableInstructionsButtonClickedAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Flags 0x2 alone reach this through 0x2 & 0x7 = 0x2 and update only the enabled state.
      this.pairingintroductionDemoButton.setEnabled(viewModelCanExecuteSetDemoIsEnabledGet);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Set by setValue. Clicks on the battery button go to this view model's
     * onShowNonRechargeableInstructionsButtonClicked.
     */
    private PairingIntroductionViewModel value;
    @Override
    public void onClick(View arg0) {
      value.onShowNonRechargeableInstructionsButtonClicked(arg0);
    }
    /**
     * Returns null for a null view model so that no listener gets installed. Otherwise it returns
     * this same instance, which is reused across passes.
     */
    public OnClickListenerImpl setValue(PairingIntroductionViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    /**
     * Set by setValue. Clicks on the demo button go to this view model.
     */
    private PairingIntroductionViewModel value;
    @Override
    public void onClick(View arg0) {
      value.onUseDemoButtonClicked(arg0);
    }
    public OnClickListenerImpl1 setValue(PairingIntroductionViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
  /**
   * Forwards clicks on the without-battery button to the view model's
   * onShowRechargeableInstructionsButtonClicked. Its setValue returns null for a null view model
   * in the same way.
   */
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private PairingIntroductionViewModel value;
    @Override
    public void onClick(View arg0) {
      value.onShowRechargeableInstructionsButtonClicked(arg0);
    }
    public OnClickListenerImpl2 setValue(PairingIntroductionViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.canExecuteSetDemoIsEnabled
      flag 2 (0x4L): null
    flag mapping end*/
}
