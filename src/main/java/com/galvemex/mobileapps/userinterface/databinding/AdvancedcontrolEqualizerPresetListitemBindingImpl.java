/*
 * Keeps one equalizer preset list item in step with its view model: a ConstraintLayout root
 * holding a floating action button and a text label. setViewModel observes the model as local
 * field 0 and sets bit 0x1. Property notifications arrive through onFieldChange and each sets one
 * bit. A later executeBindings pass takes and clears the bits under the object lock and rewrites
 * only the views whose masks match. The button's enabled state, image and click handler and the
 * label's text and visibility all come from the model, and a null model leaves defaults in place.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdvancedcontrolEqualizerPresetListitemBindingImpl extends AdvancedcontrolEqualizerPresetListitemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnPresetListItemClickedAndroidViewViewOnClickListener;

    /**
     * Sends button clicks to the bound view model's onPresetListItemClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerPresetListItemViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerPresetListItemViewModel value) {
            this.value = value;
            // A null model yields a null listener, so executeBindings then removes click handling
            // from the button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPresetListItemClicked(arg0); 
        }
    }

    public AdvancedcontrolEqualizerPresetListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views into an array: index 0 is the root layout, 1 the button
        // and 2 the label, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdvancedcontrolEqualizerPresetListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the view model is the only one.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The views were found through their tags during mapBindings; clearing them leaves the tag
        // slot free.
        this.advancedControlsEqualizerPresetFab.setTag(null);
        this.advancedControlsEqualizerPresetLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first pass write every view, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and every mask in executeBindings includes it.
                // Plain assignment drops other pending bits, which this bit covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but the view model's, so the caller learns the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 156: viewModel
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerPresetListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerPresetListItemViewModel ViewModel) {
        // Moves the change listener from the previous model to this one, so later notifications
        // reach onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so swapping the model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerPresetListItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a notification to its bit: 0x2 enabled state, 0x4 image, 0x8 label visibility, and 0x1
     * for whole-object changes. Returning true asks for a rebind. presetLabel has no bit of its
     * own, so the label text refreshes only on a whole-object change, a new model or
     * invalidateAll.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerPresetListItemViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // canExecutePreset
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // presetAssetSrc
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // shouldShowLabel
        else if (fieldId == 136) {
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
        // Copying and zeroing under the lock means a change arriving while views are written sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCanExecutePreset = false;
        java.lang.String viewModelPresetLabel = null;
        int viewModelPresetAssetSrc = 0;
        com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerPresetListItemViewModel viewModel = mViewModel;
        int viewModelShouldShowLabelViewVISIBLEViewGONE = 0;
        com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerPresetListitemBindingImpl.OnClickListenerImpl viewModelOnPresetListItemClickedAndroidViewViewOnClickListener = null;
        boolean viewModelShouldShowLabel = false;

        // 0x1f covers flags 0 to 4; with none of them set, nothing is read from the model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a presetAssetSrc notification sets only 0x4. Then 0x4 & 0x11 is 0, so label
            // text and listener are skipped, while 0x4 & 0x15 is nonzero, so the image is read
            // again.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetLabel
                        viewModelPresetLabel = viewModel.getPresetLabel();


                        // Builds the listener once and repoints it at the current model; setValue
                        // returns the listener itself because the model is non-null here.
                        viewModelOnPresetListItemClickedAndroidViewViewOnClickListener = ((mViewModelOnPresetListItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnPresetListItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnPresetListItemClickedAndroidViewViewOnClickListener).setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.presetAssetSrc
                        viewModelPresetAssetSrc = viewModel.getPresetAssetSrc();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowLabel
                        viewModelShouldShowLabel = viewModel.getShouldShowLabel();
                    }
                // Records in the local copy which branch of the visibility choice was taken,
                // matching flags 6 and 5 in the mapping below.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShouldShowLabel) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModelShouldShowLabel ? View.VISIBLE : View.GONE
                    viewModelShouldShowLabelViewVISIBLEViewGONE = ((viewModelShouldShowLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canExecutePreset
                        viewModelCanExecutePreset = viewModel.getCanExecutePreset();
                    }
            }
        }
        // Each write reuses the mask of its read, so a view changes only when its source, the
        // whole model or everything was marked. With a null model the button is disabled and
        // unlistened, the text is null, the resource id is 0 and the label is GONE.
        if ((dirtyFlags & 0x13L) != 0) {

            this.advancedControlsEqualizerPresetFab.setEnabled(viewModelCanExecutePreset);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.advancedControlsEqualizerPresetFab.setOnClickListener(viewModelOnPresetListItemClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advancedControlsEqualizerPresetLabel, viewModelPresetLabel);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The image resource id is applied through a static helper on
            // PairingDiscoveryHelpViewModel.
            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setImageViewResource(this.advancedControlsEqualizerPresetFab, viewModelPresetAssetSrc);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // GONE also drops the label's layout space, unlike INVISIBLE.
            this.advancedControlsEqualizerPresetLabel.setVisibility(viewModelShouldShowLabelViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.all
        flag 1 (0x2L): viewModel.canExecutePreset
        flag 2 (0x4L): viewModel.presetAssetSrc
        flag 3 (0x8L): viewModel.shouldShowLabel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.shouldShowLabel ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.shouldShowLabel ? View.VISIBLE : View.GONE
    flag mapping end*/
}
