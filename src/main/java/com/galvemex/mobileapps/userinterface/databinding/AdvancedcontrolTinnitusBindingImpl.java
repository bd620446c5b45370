/*
 * Binds a TinnitusNoiserViewModel to the tinnitus control layout. The root is shown only while the
 * model reports bothIsSupported. While waitingForData is true, a group of views is hidden and a
 * spinner is shown. The slider takes its discrete range from bothRange and its enabled state from
 * bothIsAvailable. Setters and change callbacks never touch views: they only set bits in
 * mDirtyFlags and ask for a rebind, and executeBindings later takes and clears those bits, reads
 * only the getters whose bits are set and updates only the views that depend on them.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Adds the views the base binding does not expose, plus the dirty-bit bookkeeping that decides
 * which views to refresh on each pass.
 */
public class AdvancedcontrolTinnitusBindingImpl extends AdvancedcontrolTinnitusBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that are only located, not bound, to slots 4 to 7 of the bindings
        // array; slots 0 to 3 hold the views that receive values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tinnitus_title_textView, 4);
        sViewsWithIds.put(R.id.tinnitus_less_label, 5);
        sViewsWithIds.put(R.id.tinnitus_middle_guideline, 6);
        sViewsWithIds.put(R.id.tinnitus_more_label, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Set to INVISIBLE rather than GONE while waiting, so it keeps its space in the layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group visibilityGroup;
    /**
     * Spinner shown only while waitingForData is true, always the opposite state of
     * visibilityGroup.
     */
    @NonNull
    private final com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl spinnerControl;

    public AdvancedcontrolTinnitusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the highest index used, 7, plus index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdvancedcontrolTinnitusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable listener slots; slot 0 is used for the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Bound views have their tags cleared once mapBindings has located them through those
        // tags.
        this.rootLayout.setTag(null);
        this.visibilityGroup = (androidx.constraintlayout.widget.Group) bindings[1];
        this.visibilityGroup.setTag(null);
        this.spinnerControl = (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[2];
        this.spinnerControl.setTag(null);
        this.tinnitusSlider.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Leaves only bit 0x20 set, so the first executeBindings applies every view even with no
        // view model: root GONE, group VISIBLE, spinner GONE, slider with a null range and
        // disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x20 is in all four update masks (0x23, 0x25, 0x29,
                // 0x31), so it alone refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 187, labelled viewModel, is handled; any other id returns false so the
        // caller knows it was not taken.
        boolean variableSet = true;
        // viewModel
        if (187 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel ViewModel) {
        // Moves listener slot 0 to the new view model, so its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every update mask, so a new view model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot; any other id returns false.
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel ViewModel, int fieldId) {
        // fieldId 0 sets the same bit as replacing the view model, so every view refreshes. Each
        // listed field sets its own bit so only the views reading it update. Unlisted fields
        // return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) { // bothIsSupported
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 190) { // waitingForData
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 23) { // bothRange
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 19) { // bothIsAvailable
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
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model is null; they are applied only to views whose masks
        // match.
        int viewModelWaitingForDataViewINVISIBLEViewVISIBLE = 0;
        com.galvemex.mobileapps.application.DiscreteRange viewModelBothRange = null;
        int rootLayoutViewVISIBLEViewGONE = 0;
        int viewModelWaitingForDataViewVISIBLEViewGONE = 0;
        com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.tinnitus.TinnitusNoiserViewModel viewModel = mViewModel;
        boolean viewModelBothIsSupported = false;
        boolean viewModelBothIsAvailable = false;
        boolean viewModelWaitingForData = false;

        // 0x3f covers bits 0 to 5. Each view's mask below combines bit 0 (new model), bit 5
        // (invalidateAll) and that view's own property bit.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is view model, bothIsSupported and invalidateAll.
            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bothIsSupported
                        viewModelBothIsSupported = viewModel.getBothIsSupported();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(viewModelBothIsSupported) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.bothIsSupported ? View.VISIBLE : View.GONE
                    rootLayoutViewVISIBLEViewGONE = ((viewModelBothIsSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x29 adds bothRange to the shared bits. Example: a change only to bothRange gives
            // dirtyFlags 0x8, which matches 0x29 but not 0x23, 0x25 or 0x31, so only
            // setDiscreteRange runs.
            if ((dirtyFlags & 0x29L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.bothRange
                        viewModelBothRange = viewModel.getBothRange();
                    }
            }
            // 0x25 adds waitingForData; one read drives both the group and spinner visibilities,
            // so they always flip together.
            if ((dirtyFlags & 0x25L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.waitingForData
                        viewModelWaitingForData = viewModel.getWaitingForData();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelWaitingForData) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.waitingForData ? View.INVISIBLE : View.VISIBLE
                    viewModelWaitingForDataViewINVISIBLEViewVISIBLE = ((viewModelWaitingForData) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.waitingForData ? View.VISIBLE : View.GONE
                    viewModelWaitingForDataViewVISIBLEViewGONE = ((viewModelWaitingForData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x31 adds bothIsAvailable to the shared bits.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.bothIsAvailable
                        viewModelBothIsAvailable = viewModel.getBothIsAvailable();
                    }
            }
        }
        // View updates reuse the same masks as the reads above, so a view is touched only when a
        // value it depends on was just computed.
        if ((dirtyFlags & 0x23L) != 0) {

            this.rootLayout.setVisibility(rootLayoutViewVISIBLEViewGONE);


        }
        if ((dirtyFlags & 0x25L) != 0) {


            // true gives group INVISIBLE and spinner VISIBLE; false gives group VISIBLE and
            // spinner GONE.
            this.visibilityGroup.setVisibility(viewModelWaitingForDataViewINVISIBLEViewVISIBLE);

            this.spinnerControl.setVisibility(viewModelWaitingForDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // With a null view model a null range is passed to the slider.
            this.tinnitusSlider.setDiscreteRange(viewModelBothRange);

        }
        if ((dirtyFlags & 0x31L) != 0) {

            // With a null view model the default false leaves the slider disabled.
            this.tinnitusSlider.setEnabled(viewModelBothIsAvailable);

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.bothIsSupported
        flag 2 (0x4L): viewModel.waitingForData
        flag 3 (0x8L): viewModel.bothRange
        flag 4 (0x10L): viewModel.bothIsAvailable
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.bothIsSupported ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.bothIsSupported ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.waitingForData ? View.INVISIBLE : View.VISIBLE
        flag 9 (0x200L): viewModel.waitingForData ? View.INVISIBLE : View.VISIBLE
        flag 10 (0x400L): viewModel.waitingForData ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.waitingForData ? View.VISIBLE : View.GONE
    flag mapping end*/
}
