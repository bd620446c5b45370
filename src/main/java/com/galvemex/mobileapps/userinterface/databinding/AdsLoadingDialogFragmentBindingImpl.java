/*
 * Concrete binding that wires the loading dialog's cancel button to its view model. setViewModel
 * and change notifications from the model set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later consumes those bits and installs or clears the button's click listener.
 * The flag word is read and written under the instance lock, so concurrent updates do not lose
 * bits.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class AdsLoadingDialogFragmentBindingImpl extends AdsLoadingDialogFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots 2 and 3; slot 0 holds the root and slot 1 the button, and
        // this map lists neither.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ads_loading_spinner, 2);
        sViewsWithIds.put(R.id.ads_loading_description, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener;

    public AdsLoadingDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdsLoadingDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the view model, registered as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[2]
            );
        // Clears the tags on the button and the root after they are captured; the spinner and
        // description are left as they are.
        this.adsLoadingCancelButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and replaces any earlier flags; executeBindings
                // tests it together with 0x1 through the mask 0x3.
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
        // Only id 187 is accepted; any other id returns false and leaves the binding unchanged.
        if (187 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel ViewModel) {
        // Registering the model as local field 0 routes its change notifications to onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 means the view model changed; the listener is rebuilt on the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the model dirty and returns true; other ids return false and
            // leave the flags unchanged.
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
    @SuppressWarnings("LongBranch")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means changes made during binding
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when viewModel is null, and the button's click listener is then cleared.
        OnClickListenerImpl viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = null;
        com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // reuses one listener instance bound to viewModel::onCancelButtonClicked
                    if (mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Example: after setViewModel(null), dirtyFlags is 0x1, the listener stays null, and
        // setOnClickListener(null) removes the old listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.adsLoadingCancelButton.setOnClickListener(viewModelOnCancelButtonClickedAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel value;

        // returns null when there is no view model, so no listener gets set
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.asyncds.dialogs.loading.AdsLoadingDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls onCancelButtonClicked with the clicked view on the model from the last
            // setValue.
            this.value.onCancelButtonClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
