/*
 * Binds a DataSharingViewModel to the data sharing card: the demo button calls the model's
 * onDisagreeButtonClicked and the start button calls onAgreeButtonClicked. setViewModel and
 * whole-object change notices set bits in mDirtyFlags and request a rebind. executeBindings clears
 * those bits under the lock and, when a relevant bit was set, repoints both reused click listeners
 * at the current model. The title and description views are found by id only and are never written
 * here.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class DatasharingFragmentBindingImpl extends DatasharingFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The title and description views have ids but no bound values, so mapBindings places them at
    // slots 3 and 4 by id; slots 0 to 2 hold the card and the two buttons.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.pairingintroduction_title_textview, 3);
    sViewsWithIds.put(R.id.pairingintroduction_description_textview, 4);
  }
  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView mboundView0;
  // variables
  private com.galvemex.mobileapps.userinterface.databinding.DatasharingFragmentBindingImpl.OnClickListenerImpl mViewModelOnDisagreeButtonClickedAndroidViewViewOnClickListener;
  /**
   * One listener class per handler, because each calls a different model method; both objects are
   * created lazily and reused.
   */
  private com.galvemex.mobileapps.userinterface.databinding.DatasharingFragmentBindingImpl.OnClickListenerImpl1 mViewModelOnAgreeButtonClickedAndroidViewViewOnClickListener;

  public DatasharingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 5 is the highest slot used, 4, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DatasharingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: slot 2 is the demo button and slot 1 the start
    // button, so swapping these indexes would swap which button agrees.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Marks every bit dirty; invalidateAll at the end then replaces this with 0x2.
    this.mDirtyFlags = 0xffffffffffffffffL;

    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    // Only the card and the two buttons take part in binding, so only their tags are cleared; the
    // text views were found by id.
    this.pairingintroductionDemoButton.setTag(null);
    this.pairingintroductionStartButton.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment drops pending bits, but 0x2 still passes the 0x3 test, so both listeners are
      // rebuilt on the next pass.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the lock that executeBindings uses to swap the flags to zero.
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
      setViewModel((com.galvemex.mobileapps.userinterface.introduction.DataSharingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.introduction.DataSharingViewModel ViewModel) {
    // Registers this binding on the model under local field 0, so its change notices reach
    // onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Or-ing keeps a pending invalidateAll bit while recording that the model reference changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.galvemex.mobileapps.userinterface.introduction.DataSharingViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.introduction.DataSharingViewModel ViewModel, int fieldId) {
    // Only the whole-object change, field id 0, marks the binding dirty; single-property ids
    // return false.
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
      // Copying and zeroing under the lock keeps bits set during the view writes for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galvemex.mobileapps.userinterface.introduction.DataSharingViewModel viewModel = mViewModel;
    com.galvemex.mobileapps.userinterface.databinding.DatasharingFragmentBindingImpl.OnClickListenerImpl viewModelOnDisagreeButtonClickedAndroidViewViewOnClickListener = null;
    com.galvemex.mobileapps.userinterface.databinding.DatasharingFragmentBindingImpl.OnClickListenerImpl1 viewModelOnAgreeButtonClickedAndroidViewViewOnClickListener = null;

    // Bit 0x1 or 0x2 rebuilds both listeners, since the two handlers are the only values bound
    // from the model.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves both listener locals null, so both buttons lose any earlier click
        // handler.
        if (viewModel != null) {
          // read ViewModel::onDisagreeButtonClicked
          if(mViewModelOnDisagreeButtonClickedAndroidViewViewOnClickListener == null) {
            mViewModelOnDisagreeButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.DatasharingFragmentBindingImpl.OnClickListenerImpl();
          }
          viewModelOnDisagreeButtonClickedAndroidViewViewOnClickListener = mViewModelOnDisagreeButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
          // read ViewModel::onAgreeButtonClicked
          if(mViewModelOnAgreeButtonClickedAndroidViewViewOnClickListener == null) {
            mViewModelOnAgreeButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.DatasharingFragmentBindingImpl.OnClickListenerImpl1();
          }
          // For a non-null model setValue returns the same reused object, so repeated rebinds
          // allocate nothing.
          viewModelOnAgreeButtonClickedAndroidViewViewOnClickListener = mViewModelOnAgreeButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // The demo button gets the disagree handler and the start button the agree handler.
      this.pairingintroductionDemoButton.setOnClickListener(viewModelOnDisagreeButtonClickedAndroidViewViewOnClickListener);
      this.pairingintroductionStartButton.setOnClickListener(viewModelOnAgreeButtonClickedAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.galvemex.mobileapps.userinterface.introduction.DataSharingViewModel value;
    public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.introduction.DataSharingViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onDisagreeButtonClicked(arg0); 
    }
  }
  /**
   * Same pattern as OnClickListenerImpl, but each click reaches onAgreeButtonClicked on the model
   * stored at the last rebind.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.galvemex.mobileapps.userinterface.introduction.DataSharingViewModel value;
    public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.introduction.DataSharingViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onAgreeButtonClicked(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): viewModel
  flag 1 (0x2L): null
  flag mapping end*/
}
