/*
 * Keeps the balance section of an advanced-control layout in step with an AmbientBalanceViewModel.
 * It finds the views in the inflated layout once and listens for property changes on the view
 * model. On each rebind it pushes the media text, the slider range and enabled state, and the
 * visibilities of the root, a group and a spinner. Changes arrive through onFieldChange, which
 * only sets bits in mDirtyFlags. executeBindings later takes and clears those bits under the lock
 * and updates only the views whose bits are set, and with a null view model every value falls back
 * to false or null.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class AdvancedcontrolBalanceBindingImpl extends AdvancedcontrolBalanceBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps the three views that carry ids but no
     * binding expression to slots 5 to 7 of the bindings array, after the tagged views in slots 0
     * to 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.balance_title_textView, 5);
        sViewsWithIds.put(R.id.balance_surroundings_label, 6);
        sViewsWithIds.put(R.id.balance_middle_guideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    @NonNull
    private final com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl mboundView2;

    public AdvancedcontrolBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 8 slots. The private
        // constructor then casts each slot to its view type, so the slot numbers used here must
        // match sViewsWithIds and the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdvancedcontrolBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The tags were only needed to locate these views during mapBindings.
        this.balanceProgramLabel.setTag(null);
        this.balanceSlider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings fill every view, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 is flag 6, "all", and every mask in executeBindings includes it, so assigning
        // rather than OR-ing still refreshes each view.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value of the field, means a rebind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 187 is the variable id that routes to setViewModel; any other id leaves the binding
        // unchanged and returns false.
        if (187 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance.AmbientBalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance.AmbientBalanceViewModel ViewModel) {
        // Registration moves the property listener in observable slot 0 from the old view model to
        // the new one, so only the current object's changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 is part of every mask, so swapping the view model re-reads and refreshes all
            // five outputs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance.AmbientBalanceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance.AmbientBalanceViewModel ViewModel, int fieldId) {
        // Field id 0 is a whole-object change and raises flag 0; each named property raises its
        // own flag, and true tells the framework a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // bothIsSupported
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // waitingForData
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // bothRange
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // bothIsAvailable
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // mediaString
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.balance.AmbientBalanceViewModel viewModel = mViewModel;
        java.lang.String viewModelMediaString = null;
        boolean viewModelBothIsSupported = false;
        int viewModelBothIsSupportedViewVISIBLEViewGONE = 0;
        boolean viewModelBothIsAvailable = false;
        com.galvemex.mobileapps.application.DiscreteRange viewModelBothRange = null;
        boolean viewModelWaitingForData = false;
        int viewModelWaitingForDataViewINVISIBLEViewVISIBLE = 0;
        int viewModelWaitingForDataViewVISIBLEViewGONE = 0;

        // 0x7f covers flags 0 to 6. Each mask below is a property's own flag plus flag 0 (view
        // model replaced) and flag 6 (all), e.g. 0x43 = 0x40 | 0x02 | 0x01 for bothIsSupported.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bothIsSupported
                        viewModelBothIsSupported = viewModel.getBothIsSupported();
                    }
                if((dirtyFlags & 0x43L) != 0) {
                    // Flags 7 and 8 record which side of the visibility choice applies, as named
                    // in the flag mapping.
                    if(viewModelBothIsSupported) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // Example: bothIsSupported false gives View.GONE, which later hides the whole
                    // root layout.
                    viewModelBothIsSupportedViewVISIBLEViewGONE = ((viewModelBothIsSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x49L) != 0) {


                    // A null view model leaves the range null, so the slider receives
                    // setDiscreteRange(null).
                    if (viewModel != null) {
                        // read viewModel.bothRange
                        viewModelBothRange = viewModel.getBothRange();
                    }
            }

            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaString
                        viewModelMediaString = viewModel.getMediaString();
                    }
            }

            if ((dirtyFlags & 0x45L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.waitingForData
                        viewModelWaitingForData = viewModel.getWaitingForData();
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    // waitingForData drives two opposite visibilities, so one flag is set for each
                    // of them.
                    if(viewModelWaitingForData) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // Example: while waiting, the group becomes INVISIBLE and keeps its space
                    // while the spinner becomes VISIBLE; when not waiting, the group is VISIBLE
                    // and the spinner GONE.
                    viewModelWaitingForDataViewINVISIBLEViewVISIBLE = ((viewModelWaitingForData) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    viewModelWaitingForDataViewVISIBLEViewGONE = ((viewModelWaitingForData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x51L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.bothIsAvailable
                        viewModelBothIsAvailable = viewModel.getBothIsAvailable();
                    }
            }
        }

        // A view is only written when a flag its value depends on is set, so a change to
        // mediaString alone (0x20) touches only the label.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceProgramLabel, viewModelMediaString);
        }

        if ((dirtyFlags & 0x49L) != 0) {

                this.balanceSlider.setDiscreteRange(viewModelBothRange);
        }

        if ((dirtyFlags & 0x51L) != 0) {

                this.balanceSlider.setEnabled(viewModelBothIsAvailable);
        }

        if ((dirtyFlags & 0x43L) != 0) {

                // mboundView0 is the root ConstraintLayout, so this shows or hides the whole
                // balance section.
                this.mboundView0.setVisibility(viewModelBothIsSupportedViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 0x45L) != 0) {

                this.mboundView1.setVisibility(viewModelWaitingForDataViewINVISIBLEViewVISIBLE);
                this.mboundView2.setVisibility(viewModelWaitingForDataViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 = viewModel
        flag 1 = viewModel.bothIsSupported
        flag 2 = viewModel.waitingForData
        flag 3 = viewModel.bothRange
        flag 4 = viewModel.bothIsAvailable
        flag 5 = viewModel.mediaString
        flag 6 = all
        flag 7 = !viewModel.bothIsSupported
        flag 8 = viewModel.bothIsSupported
        flag 9 = !viewModel.waitingForData
        flag 10 = viewModel.waitingForData
        flag 11 = !viewModel.waitingForData
        flag 12 = viewModel.waitingForData
    flag mapping end*/
}
