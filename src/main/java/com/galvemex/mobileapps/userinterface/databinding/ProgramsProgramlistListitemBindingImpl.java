/*
 * Binds one row of a program list to a ProgramListDisplayItemViewModel. It shows the program icon,
 * the custom name and the original name. It hides the original-name label unless the view model
 * reports the name as modified, and it sends clicks on the row's root layout to the view model.
 * Setting the view model, or a change notification from it, ORs bits into mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits under the lock and re-reads only the
 * getters whose own bit, the whole-model bit 0x1 or the invalidate-all bit 0x20 is set. One click
 * listener object is created lazily and pointed at the current view model on each rebind.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class ProgramsProgramlistListitemBindingImpl extends ProgramsProgramlistListitemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.program_list_item_caret, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnProgramListItemClickedAndroidViewViewOnClickListener;

    public ProgramsProgramlistListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the bindings array for slots 0 to 4. Adding a bound view means raising this
        // count and adding a cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgramsProgramlistListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0. setViewModel registers the view model
        // in that slot, and onFieldChange dispatches on it.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each found view has its tag cleared once it sits in the bindings array, so no lookup tag
        // is left behind on the view.
        this.mboundView0.setTag(null);
        this.programListItemCustomNameLabel.setTag(null);
        this.programListItemIcon.setTag(null);
        this.programListItemOriginalNameLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces the all-ones start value. 0x20 is contained
                // in every mask in executeBindings (0x21, 0x23, 0x25, 0x29 and 0x31), so a full
                // rebind re-reads every property.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even when only invalidate-all is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id other than 187 is declined and returns false. For 187, an object of the wrong type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 187: viewModel
        if (187 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel ViewModel) {
        // Moves observation in local slot 0 from the previous view model to this one, so this
        // one's change notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so a new view model, or null, makes every
            // property be re-read on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        // The rebind is requested after the dirty bit is set, so the scheduled executeBindings
        // sees it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Any other slot returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id sets its own bit, and returning true asks for a rebind. For example, a
     * customProgramName change sets 0x4, which only the 0x25 mask contains, so only the
     * custom-name label is rewritten. Unknown field ids return false.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel ViewModel, int fieldId) {
        // 0: whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 137: programIcon
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 45: customProgramName
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 132: originalProgramName
        else if (fieldId == 132) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 139: programNameModified
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and zeroing the bits under the lock means a change arriving while
        // views are written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when viewModel is null: null texts, icon 0, no click listener, and
        // not modified, which gives GONE.
        java.lang.String viewModelOriginalProgramName = null;
        int viewModelProgramIcon = 0;
        OnClickListenerImpl viewModelOnProgramListItemClickedAndroidViewViewOnClickListener = null;
        int viewModelProgramNameModifiedViewVISIBLEViewVISIBLEGONE = 0;
        com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel viewModel = mViewModel;
        java.lang.String viewModelCustomProgramName = null;
        boolean viewModelProgramNameModified = false;

        // 0x3f covers bits 0 to 5, meaning any input changed.
        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x23 is invalidate-all 0x20, programIcon 0x2 and whole-model 0x1. The later
                // masks follow the same pattern with bits 0x8, 0x4 and 0x10.
                if ((dirtyFlags & 0x23L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.programIcon
                            viewModelProgramIcon = viewModel.getProgramIcon();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.originalProgramName
                            viewModelOriginalProgramName = viewModel.getOriginalProgramName();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.customProgramName
                            viewModelCustomProgramName = viewModel.getCustomProgramName();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.programNameModified
                            viewModelProgramNameModified = viewModel.isProgramNameModified();
                        }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelProgramNameModified) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read viewModel.programNameModified ? VISIBLE : GONE
                        viewModelProgramNameModifiedViewVISIBLEViewVISIBLEGONE = ((viewModelProgramNameModified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x21L) != 0) {

                        if (viewModel != null) {
                            // read (viewModel::onProgramListItemClicked)
                            viewModelOnProgramListItemClickedAndroidViewViewOnClickListener = (((mViewModelOnProgramListItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnProgramListItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnProgramListItemClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // A null listener removes click handling from the root when there is no view model.
            this.mboundView0.setOnClickListener(viewModelOnProgramListItemClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programListItemCustomNameLabel, viewModelCustomProgramName);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The icon value 0 is passed on unchanged when the view model is null.
            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setImageViewResource(this.programListItemIcon, viewModelProgramIcon);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.programListItemOriginalNameLabel, viewModelOriginalProgramName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Visibility is applied under the same mask as the programNameModified bit, so the
            // label toggles whenever that property changes.
            this.programListItemOriginalNameLabel.setVisibility(viewModelProgramNameModifiedViewVISIBLEViewVISIBLEGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model whose handler runs. executeBindings only calls setValue with a non-null
         * model.
         */
        private com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel value;
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view through to the view model's handler.
            this.value.onProgramListItemClicked(view); 
        }

        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.programIcon
        flag 2 (0x4L): viewModel.customProgramName
        flag 3 (0x8L): viewModel.originalProgramName
        flag 4 (0x10L): viewModel.programNameModified
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.programNameModified ? VISIBLE : GONE
        flag 7 (0x80L): viewModel.programNameModified ? VISIBLE : GONE
    flag mapping end*/
}
