/*
 * Drives the equalizer control from an EqualizerViewModel. The root is shown only while the
 * model's equalizerSupported ObservableBoolean holds true, a spinner group is shown only while
 * waitingForEqualizerData is true, and the EqualizerView is enabled from canExecuteEqualizer. Two
 * listener slots feed change events into onFieldChange: slot 1 watches the view model and slot 0
 * watches the ObservableBoolean it returns. Each event only sets a bit in mDirtyFlags;
 * executeBindings then takes and clears the bits, reads the matching getters, re-points slot 0 at
 * the current ObservableBoolean and updates only the views whose masks match.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class AllEqualizerControlBindingImpl extends AllEqualizerControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 hold views that are located by id but receive no values; slots 0 to 2 are
        // the bound ones.
        sViewsWithIds.put(R.id.equalizer_spinner, 3);
        sViewsWithIds.put(R.id.equalizer_spinner_label_textView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Made VISIBLE only while waiting for equalizer data, GONE otherwise.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group spinnerGroup;

    public AllEqualizerControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AllEqualizerControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots: 0 for equalizerSupported, 1 for the view model.
        super(bindingComponent, root, 2
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.galvemex.mobileapps.userinterface.common.controls.equalizer.EqualizerView) bindings[1]
            );
        this.equalizerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinnerGroup = (androidx.constraintlayout.widget.Group) bindings[2];
        this.spinnerGroup.setTag(null);
        setRootTag(root);
        // Bit 0x10 alone forces the first pass to update all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in each of the masks 0x13, 0x16 and 0x1a, so setting it refreshes
                // everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (187 == variableId) {
            // Same variable id 187 that notifyPropertyChanged uses below; other ids return false.
            setViewModel((com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel ViewModel) {
        // Uses slot 1 because slot 0 is kept for the ObservableBoolean read inside
        // executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in all three masks, so a new model refreshes every view and re-registers
            // slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEqualizerSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEqualizerSupported(androidx.databinding.ObservableBoolean ViewModelEqualizerSupported, int fieldId) {
        // A change on the ObservableBoolean sets bit 0x1, which only mask 0x13 contains. Example:
        // a set() on it gives dirtyFlags 0x1, so only the root visibility is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel ViewModel, int fieldId) {
        // fieldId 0 counts as a whole-model change; unlisted fields return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 32) { // canExecuteEqualizer
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 191) { // waitingForEqualizerData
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
            // Swapping under the lock lets changes made during this pass set new bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every value stays at its default: root GONE, spinner group GONE,
        // equalizer view disabled.
        boolean viewModelEqualizerSupportedGet = false;
        androidx.databinding.ObservableBoolean viewModelEqualizerSupported = null;
        boolean viewModelCanExecuteEqualizer = false;
        com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel viewModel = mViewModel;
        int rootLayoutViewVISIBLEViewGONE = 0;
        int spinnerGroupViewVISIBLEViewGONEViewModelEqualizerSupportedGetViewVISIBLEViewGONEViewModelEqualizerSupportedGetViewGONEViewGONE = 0;
        boolean viewModelWaitingForEqualizerData = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is equalizerSupported, view model and invalidateAll.
            if ((dirtyFlags & 0x13L) != 0) {



                if (viewModel != null) {
                    // read viewModel.equalizerSupported
                    viewModelEqualizerSupported = viewModel.isEqualizerSupported();
                }
                // Re-points slot 0 at the ObservableBoolean returned now, so after the model is
                // replaced the listener follows the new object; with a null model it receives
                // null.
                updateRegistration(0, viewModelEqualizerSupported);


                // A null ObservableBoolean leaves the value false and the root GONE.
                if (viewModelEqualizerSupported != null) {
                    // read viewModel.equalizerSupported.get()
                    viewModelEqualizerSupportedGet = viewModelEqualizerSupported.get();
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelEqualizerSupportedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.equalizerSupported.get() ? View.VISIBLE : View.GONE
                    rootLayoutViewVISIBLEViewGONE = ((viewModelEqualizerSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x16 adds canExecuteEqualizer; bit 0x1 is absent, so equalizerSupported changes do
            // not touch the enabled state.
            if ((dirtyFlags & 0x16L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.canExecuteEqualizer
                        viewModelCanExecuteEqualizer = viewModel.getCanExecuteEqualizer();
                    }
            }
            // 0x1a adds waitingForEqualizerData to the view-model and invalidateAll bits.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.waitingForEqualizerData
                        viewModelWaitingForEqualizerData = viewModel.isWaitingForEqualizerData();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelWaitingForEqualizerData) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.waitingForEqualizerData ? View.VISIBLE : View.GONE
                    spinnerGroupViewVISIBLEViewGONEViewModelEqualizerSupportedGetViewVISIBLEViewGONEViewModelEqualizerSupportedGetViewGONEViewGONE = ((viewModelWaitingForEqualizerData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // View updates use the same masks as the reads, so each view is set only from a value
        // computed in this pass.
        if ((dirtyFlags & 0x16L) != 0) {

            this.equalizerView.setEnabled(viewModelCanExecuteEqualizer);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.rootLayout.setVisibility(rootLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The value depends only on waitingForEqualizerData: VISIBLE while true, GONE
            // otherwise.
            this.spinnerGroup.setVisibility(spinnerGroupViewVISIBLEViewGONEViewModelEqualizerSupportedGetViewVISIBLEViewGONEViewModelEqualizerSupportedGetViewGONEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.equalizerSupported
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.canExecuteEqualizer
        flag 3 (0x8L): viewModel.waitingForEqualizerData
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.waitingForEqualizerData ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.waitingForEqualizerData ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.equalizerSupported.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.equalizerSupported.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
