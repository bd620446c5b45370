/*
 * Concrete binding for the emulation dataset selection layout that maps the root LinearLayout and
 * the RecyclerView but writes no model values into them. setViewModel only stores the reference,
 * and executeBindings only clears the dirty flags. The flag and change-listener methods still
 * track state in the same way as the other bindings, yet no view is ever updated from the model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class DemobarEmulationdatasetselectionFragmentBindingImpl extends DemobarEmulationdatasetselectionFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The RecyclerView has an id but no bound value, so it is found by id at slot 1; slot 0 is the
    // root, hence an array of size 2.
    sViewsWithIds.put(R.id.emulationdatasetselection_recyclerview, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DemobarEmulationdatasetselectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DemobarEmulationdatasetselectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves one observable slot and hands slot 1 of the array to the superclass as the
    // RecyclerView field.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mDirtyFlags = 0xffffffffffffffffL;

    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // After this call hasPendingBindings returns true until the first executeBindings clears the
    // 0x2 bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // 156 is the binding id of viewModel
    if (156 == variableId) {
      setViewModel((com.galvemex.mobileapps.userinterface.demo.EmulationDatasetSelectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.demo.EmulationDatasetSelectionViewModel ViewModel) {
    // Stores the model only, with no listener registration, no dirty bit, no property notice and
    // no rebind request, so this call leaves the views untouched.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.galvemex.mobileapps.userinterface.demo.EmulationDatasetSelectionViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.demo.EmulationDatasetSelectionViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // 0 signals a change of all properties
      case 0: {
        // Sets the model bit only for a whole-object change, field id 0; any other field id
        // returns false.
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
    // No view depends on the model, so a rebind only resets the flags, after which
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  flag 0 (0x1L): viewModel
  flag 1 (0x2L): null
  flag mapping end*/
}
