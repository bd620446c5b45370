/*
 * Concrete binding for the apply-adjustment dialog layout, whose only mapped view is the fragment
 * container at slot 0. It keeps the usual dirty bits for a view model and for invalidate-all. Its
 * executeBindings only clears those bits and writes to no view. setViewModel stores the reference
 * without registering it or setting a bit.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdsApplyAdjustmentDialogFragmentBindingImpl extends AdsApplyAdjustmentDialogFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes and no id-only views. The container at slot 0 is the root
        // view itself.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AdsApplyAdjustmentDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdsApplyAdjustmentDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field; onFieldChange treats slot 0 as the view model.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[0]
            );
        this.adsApplyDialogContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. hasPendingBindings reports true until
                // executeBindings clears it.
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
        // Only id 156 (viewModel) is accepted; other ids return false.
        boolean variableSet = true;
        // 156: viewModel
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.ApplyAdjustmentDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.ApplyAdjustmentDialogViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.ApplyAdjustmentDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.ApplyAdjustmentDialogViewModel ViewModel, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit at once. Nothing in this layout reads the view model, so there are no
        // views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
