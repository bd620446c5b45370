/*
 * Keeps the dialog's warning icon, title text, message text and OK button in step with a
 * BatteryStateViewModel. setViewModel and whole-object change notices from the model set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock and, if either low bit was set, reads the model once and writes all four views
 * together. The click listener object is created once and reused, always pointing at the model
 * current at the last rebind.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BatterystateDialogfragmentBindingImpl extends BatterystateDialogfragmentBinding {

  /**
   * Both are null because this layout has no included layouts and no views found by id alone; all
   * five views come back from mapBindings by index.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Slot 1 is the image whose visibility follows showWarning; slots 2 and 3 get the title and
   * message, slot 4 the OK handler.
   */
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.Button mboundView4;
  // variables
  private com.galvemex.mobileapps.userinterface.databinding.BatterystateDialogfragmentBindingImpl.OnClickListenerImpl mViewModelOnOKButtonClickedAndroidViewViewOnClickListener;

  public BatterystateDialogfragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns a five-element array indexed as the layout
    // numbers its views, with the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BatterystateDialogfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observable fields this binding tracks; local field 0 is the view model
    // registered in setViewModel.
    super(bindingComponent, root, 1
        );
    // Marks every bit dirty; invalidateAll at the end of the constructor then replaces this with
    // 0x2 before the first rebind.
    this.mDirtyFlags = 0xffffffffffffffffL;

    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears each view's tag once it has been mapped; setRootTag then links the root view to this
    // binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.Button) bindings[4];
    this.mboundView4.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops any pending bits, but 0x2 alone still passes the 0x3 test in
      // executeBindings, so every view is rewritten.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that executeBindings uses to swap the flags to zero, so a
      // half-finished swap is never seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 156 is the binding id of viewModel
    if (156 == variableId) {
      setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.batterystatedialog.BatteryStateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.batterystatedialog.BatteryStateViewModel ViewModel) {
    // Registers this binding as a listener on the model under local field 0, so the model's change
    // notices reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Or-ing keeps a pending invalidateAll bit; 0x1 records that the model reference itself
      // changed.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its viewModel property changed, then schedules
    // executeBindings.
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.batterystatedialog.BatteryStateViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.batterystatedialog.BatteryStateViewModel ViewModel, int fieldId) {
    // Only field id 0, the whole-object change, sets the dirty bit; a change reported for a single
    // property id returns false and leaves the views as they are.
    switch (fieldId) {
      // 0 signals a change of all properties
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means bits set by a change arriving while views are
      // being written stay set for the next pass instead of being cleared here.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    java.lang.String viewModelMessage = null;
    int viewModelShowWarningBooleanViewGONEViewVISIBLE = 0;
    java.lang.Boolean viewModelShowWarning = null;
    com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.batterystatedialog.BatteryStateViewModel viewModel = mViewModel;
    com.galvemex.mobileapps.userinterface.databinding.BatterystateDialogfragmentBindingImpl.OnClickListenerImpl viewModelOnOKButtonClickedAndroidViewViewOnClickListener = null;

    // The mask 0x3 covers both the model bit and the invalidateAll bit, so either one rewrites all
    // four views.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model every local keeps its default: title and message become null text and
        // the button listener becomes null.
        if (viewModel != null) {
          // read viewModel.message
          viewModelMessage = viewModel.getMessage();
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
          // read viewModel.showWarning
          viewModelShowWarning = viewModel.getShowWarning();
          // read ViewModel::onOKButtonClicked
          if(mViewModelOnOKButtonClickedAndroidViewViewOnClickListener == null) {
            mViewModelOnOKButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.BatterystateDialogfragmentBindingImpl.OnClickListenerImpl();
          }
          // setValue returns the reused listener for a non-null model, so repeated rebinds
          // allocate no new object.
          viewModelOnOKButtonClickedAndroidViewViewOnClickListener = mViewModelOnOKButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
        }


        // safeUnbox turns a null Boolean into false: true gives VISIBLE, while false or a missing
        // value gives GONE and hides the image.
        viewModelShowWarningBooleanViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(viewModelShowWarning)? View.VISIBLE: View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView1.setVisibility(viewModelShowWarningBooleanViewGONEViewVISIBLE);
      TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
      TextViewBindingAdapter.setText(this.mboundView3, viewModelMessage);
      // A null listener removes any earlier click handler, so the OK button does nothing while no
      // model is bound.
      this.mboundView4.setOnClickListener(viewModelOnOKButtonClickedAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.batterystatedialog.BatteryStateViewModel value;
    /**
     * Returning null for a null model lets the caller pass the result straight to
     * setOnClickListener and clear the handler.
     */
    public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.batterystatedialog.BatteryStateViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Reads value at click time, so the click goes to whichever model was set at the last
      // rebind.
      this.value.onOKButtonClicked(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): viewModel
  flag 1 (0x2L): null
  flag 2 (0x4L): viewModel.showWarning ? View.VISIBLE : View.GONE
  flag 3 (0x8L): viewModel.showWarning ? View.VISIBLE : View.GONE
  flag mapping end*/
}
