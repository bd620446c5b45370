/*
 * Binds the equalizer section of the advanced-control layout to an
 * AdvancedControlEqualizerViewModel and the nested EqualizerViewModel it exposes, and drives an
 * included equalizer-control binding as a child. Four observable slots feed onFieldChange: the
 * nested view model (0), the included binding (1), the outer view model (2) and the
 * equalizerSupported ObservableBoolean (3). Each change only sets bits in mDirtyFlags.
 * executeBindings clears those bits and re-reads the nested objects, re-registering their slots so
 * listeners follow the current instances. It then updates the root visibility, the presets list
 * and the state text, and finally runs the child's bindings; invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the child.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class AdvancedcontrolEqualizerBindingImpl extends AdvancedcontrolEqualizerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included all_equalizer_control binding sits under the root (index 0) and takes slot
        // 3 of the 5-slot bindings array; the title text, which has an id but no expression, takes
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"all_equalizer_control"},
            new int[] {3},
            new int[] {R.layout.all_equalizer_control});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.advanced_controls_equalizer_title_textView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdvancedcontrolEqualizerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots, and the constructor below casts each one to the type the
        // layout defines at that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdvancedcontrolEqualizerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, numbered as in onFieldChange.
        super(bindingComponent, root, 4
            , (com.galvemex.mobileapps.userinterface.databinding.AllEqualizerControlBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.advancedControlsEqualizerPresetsRecyclerView.setTag(null);
        this.advancedControlsEqualizerStateTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, "all", which every mask in executeBindings includes.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        advancedControlsEqualizerControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, since the child's bindings run at the end of this
        // binding's pass.
        if (advancedControlsEqualizerControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerViewModel ViewModel) {
        // The outer view model lives in slot 2; slot 0 belongs to its nested EqualizerViewModel,
        // which is registered in executeBindings.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 is in every mask, so a new view model re-reads and refreshes everything.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so the included layout observes with the same lifecycle
        // as this one.
        advancedControlsEqualizerControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 match the updateRegistration calls; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEqualizerViewModel((com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel) object, fieldId);
            case 1 :
                return onChangeAdvancedControlsEqualizerControl((com.galvemex.mobileapps.userinterface.databinding.AllEqualizerControlBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelEqualizerViewModelEqualizerSupported((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEqualizerViewModel(com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel ViewModelEqualizerViewModel, int fieldId) {
        // Field id 0 is a whole-object change of the nested view model and raises flag 0; the two
        // named properties raise flags 4 and 5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // waitingForEqualizerData
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // canExecuteEqualizer
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedControlsEqualizerControl(com.galvemex.mobileapps.userinterface.databinding.AllEqualizerControlBinding AdvancedControlsEqualizerControl, int fieldId) {
        // Bit 0x2 appears in none of the masks of executeBindings, so it only keeps
        // hasPendingBindings true until the next pass, where executeBindingsOn refreshes the
        // child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEqualizerViewModelEqualizerSupported(androidx.databinding.ObservableBoolean ViewModelEqualizerViewModelEqualizerSupported, int fieldId) {
        // An ObservableBoolean reports a new value with field id 0, which raises flag 3.
        if (fieldId == 0) {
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
            // The flags are copied and cleared under the lock, so changes arriving during the pass
            // set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerViewModel viewModel = mViewModel;
        boolean viewModelEqualizerViewModelWaitingForEqualizerData = false;
        com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel viewModelEqualizerViewModel = null;
        boolean notViewModelEqualizerViewModelWaitingForEqualizerData = false;
        boolean viewModelEqualizerViewModelCanExecuteEqualizer = false;
        boolean notViewModelEqualizerViewModelCanExecuteEqualizer = false;
        int advancedControlsEqualizerPresetsRecyclerViewVisibility = 0;
        int advancedControlsEqualizerStateTextViewVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelEqualizerViewModelEqualizerSupported = null;
        boolean viewModelEqualizerViewModelEqualizerSupportedGet = false;
        int viewModelEqualizerViewModelEqualizerSupportedViewVISIBLEViewGONE = 0;

        // 0x7d is flags 0 and 2 to 6, so any change except one inside the child requires reading
        // the nested view model again.
        if ((dirtyFlags & 0x7dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.equalizerViewModel
                    viewModelEqualizerViewModel = viewModel.getEqualizerViewModel();
                }
                // Re-registering slot 0 moves the listener to the current nested view model, or
                // drops it when that is null, so a replaced instance stops raising changes.
                this.updateRegistration(0, viewModelEqualizerViewModel);

            // 0x75 joins waitingForEqualizerData with canExecuteEqualizer, because the state text
            // depends on both; 0x55 covers the waiting flag alone for the presets list.
            if ((dirtyFlags & 0x75L) != 0) {

                    if (viewModelEqualizerViewModel != null) {
                        // read viewModel.equalizerViewModel.waitingForEqualizerData
                        viewModelEqualizerViewModelWaitingForEqualizerData = viewModelEqualizerViewModel.isWaitingForEqualizerData();
                    }
                if((dirtyFlags & 0x55L) != 0) {
                    if(viewModelEqualizerViewModelWaitingForEqualizerData) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // The negated value gates both the later read of canExecuteEqualizer and the
                    // state text.
                    notViewModelEqualizerViewModelWaitingForEqualizerData = !viewModelEqualizerViewModelWaitingForEqualizerData;
                if((dirtyFlags & 0x75L) != 0) {
                    if(notViewModelEqualizerViewModelWaitingForEqualizerData) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The default 0 equals View.VISIBLE, so the list is shown unless waiting; waiting
                // true gives GONE and false leaves 0.
                if ((dirtyFlags & 0x55L) != 0 && viewModelEqualizerViewModelWaitingForEqualizerData) {
                    advancedControlsEqualizerPresetsRecyclerViewVisibility = android.view.View.GONE;
                }
            }
            // Only canExecuteEqualizer (0x20), with flags 0, 2 and 6, decides whether the list is
            // enabled.
            if ((dirtyFlags & 0x65L) != 0) {

                    if (viewModelEqualizerViewModel != null) {
                        // read viewModel.equalizerViewModel.canExecuteEqualizer
                        viewModelEqualizerViewModelCanExecuteEqualizer = viewModelEqualizerViewModel.getCanExecuteEqualizer();
                    }
            }

            if ((dirtyFlags & 0x4dL) != 0) {

                    if (viewModelEqualizerViewModel != null) {
                        // read viewModel.equalizerViewModel.equalizerSupported
                        viewModelEqualizerViewModelEqualizerSupported = viewModelEqualizerViewModel.isEqualizerSupported();
                    }
                    // Slot 3 follows the current ObservableBoolean, so setting it fires
                    // onFieldChange with slot 3 and field id 0.
                    this.updateRegistration(3, viewModelEqualizerViewModelEqualizerSupported);


                    if (viewModelEqualizerViewModelEqualizerSupported != null) {
                        // read viewModel.equalizerViewModel.equalizerSupported.get()
                        viewModelEqualizerViewModelEqualizerSupportedGet = viewModelEqualizerViewModelEqualizerSupported.get();
                    }
                if((dirtyFlags & 0x4dL) != 0) {
                    // A null ObservableBoolean reads as false and hides the whole section.
                    if(viewModelEqualizerViewModelEqualizerSupportedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    viewModelEqualizerViewModelEqualizerSupportedViewVISIBLEViewGONE = ((viewModelEqualizerViewModelEqualizerSupportedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Flag 10 is set only when not waiting. canExecuteEqualizer is re-read here because a
        // change of waitingForEqualizerData alone (0x10) misses mask 0x65, so the earlier read was
        // skipped.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModelEqualizerViewModel != null) {
                    // read viewModel.equalizerViewModel.canExecuteEqualizer
                    viewModelEqualizerViewModelCanExecuteEqualizer = viewModelEqualizerViewModel.getCanExecuteEqualizer();
                }
                notViewModelEqualizerViewModelCanExecuteEqualizer = !viewModelEqualizerViewModelCanExecuteEqualizer;
        }

        if ((dirtyFlags & 0x75L) != 0) {

                // the state text is shown only while not waiting for data and the equalizer cannot execute
                if (!notViewModelEqualizerViewModelWaitingForEqualizerData) {
                    // Example: waiting true makes the negation false, so this forces false and the
                    // state text is GONE; waiting false with canExecuteEqualizer false leaves true
                    // and shows it.
                    notViewModelEqualizerViewModelCanExecuteEqualizer = false;
                }
            if((dirtyFlags & 0x75L) != 0) {
                if(notViewModelEqualizerViewModelCanExecuteEqualizer) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                advancedControlsEqualizerStateTextViewVisibility = ((notViewModelEqualizerViewModelCanExecuteEqualizer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x55L) != 0) {

                this.advancedControlsEqualizerPresetsRecyclerView.setVisibility(advancedControlsEqualizerPresetsRecyclerViewVisibility);
        }
        // When not waiting, the list can stay visible while it is disabled because
        // canExecuteEqualizer is false.
        if ((dirtyFlags & 0x65L) != 0) {

                this.advancedControlsEqualizerPresetsRecyclerView.setEnabled(viewModelEqualizerViewModelCanExecuteEqualizer);
        }
        if ((dirtyFlags & 0x75L) != 0) {

                this.advancedControlsEqualizerStateTextView.setVisibility(advancedControlsEqualizerStateTextViewVisibility);
        }
        if ((dirtyFlags & 0x4dL) != 0) {

                // mboundView0 is the root, so an unsupported equalizer hides the whole section.
                this.mboundView0.setVisibility(viewModelEqualizerViewModelEqualizerSupportedViewVISIBLEViewGONE);
        }
        // The child's own bindings run last, after this binding's values are applied.
        executeBindingsOn(advancedControlsEqualizerControl);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 = viewModel.equalizerViewModel
        flag 1 = advancedControlsEqualizerControl
        flag 2 = viewModel
        flag 3 = viewModel.equalizerViewModel.equalizerSupported
        flag 4 = viewModel.equalizerViewModel.waitingForEqualizerData
        flag 5 = viewModel.equalizerViewModel.canExecuteEqualizer
        flag 6 = all
        flag 7 = !viewModel.equalizerViewModel.equalizerSupported.get()
        flag 8 = viewModel.equalizerViewModel.equalizerSupported.get()
        flag 9 = viewModel.equalizerViewModel.waitingForEqualizerData
        flag 10 = !viewModel.equalizerViewModel.waitingForEqualizerData
        flag 11 = !viewModel.equalizerViewModel.waitingForEqualizerData
        flag 12 = viewModel.equalizerViewModel.waitingForEqualizerData
        flag 13 = state text hidden
        flag 14 = state text shown
    flag mapping end*/
}
