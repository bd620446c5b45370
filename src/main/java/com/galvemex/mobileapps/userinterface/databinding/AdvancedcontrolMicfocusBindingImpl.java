/*
 * Binds the mic-focus layout to a MicFocusViewModel. It turns the view model's support,
 * availability, range and waiting state into visibility, range and enabled state on the views.
 * setViewModel and the view model's change notices set bits in mDirtyFlags. executeBindings takes
 * a copy of those bits, clears them, re-reads only the getters whose bits are set, and then writes
 * just the affected views. With a null view model every read keeps its default: the root is GONE,
 * the group is VISIBLE, the spinner is GONE, the slider range is null and the slider is disabled.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.application.ContinuousRange;
import com.galvemex.mobileapps.userinterface.R;

public class AdvancedcontrolMicfocusBindingImpl extends AdvancedcontrolMicfocusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No sub-layouts are included. Four views that have only an id go to slots 4 to 7, while
        // slots 0 to 3 hold the views that receive bound values.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.micFocus_title_textView, 4);
        sViewsWithIds.put(R.id.micFocus_less_label, 5);
        sViewsWithIds.put(R.id.micFocus_middle_guideline, 6);
        sViewsWithIds.put(R.id.micFocus_more_label, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    @NonNull
    private final com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl mboundView2;
    /**
     * Bit 0x1 means the view model was replaced or reported field id 0. Bits 0x2, 0x4, 0x8 and
     * 0x10 stand for field ids 20, 190, 23 and 19, and 0x20 means a full invalidation. The flags
     * are all ones until the constructor's invalidateAll sets them to 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps eight slots: the four listed in sViewsWithIds and the four views with bound values.
     */
    public AdvancedcontrolMicfocusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdvancedcontrolMicfocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which is the observed view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[2];
        this.mboundView2.setTag(null);
        this.micFocusSlider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x20 is in every update mask, so the next pass rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Only variable id 187 is accepted and passed to setViewModel. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.directionality.MicFocusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the view model as local field 0, sets bit 0x1, which every update mask includes,
     * and schedules a rebind.
     */
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.directionality.MicFocusViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.directionality.MicFocusViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each known field id sets its own bit. For example, id 190 sets 0x4, which only the 0x25 mask
     * contains, so only the group and spinner visibility are recalculated. Unknown ids return
     * false and cause no rebind.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.directionality.MicFocusViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so notices that arrive during the pass are kept
     * for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int whenVisibleMboundView0AndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean viewModelBothIsAvailable = false;
        ContinuousRange viewModelBothRange = null;
        com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.directionality.MicFocusViewModel viewModel = mViewModel;
        boolean viewModelWaitingForData = false;
        int whenVisibleMboundView1AndroidViewViewINVISIBLEAndroidViewViewVISIBLE = 0;
        int whenVisibleMboundView2AndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean viewModelBothIsSupported = false;

        // 0x3f covers every bit that any of the reads below depends on.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For bits 0x1, 0x2 or 0x20, bothIsSupported is read again. True shows the root; false
            // makes it GONE, which removes it from layout.
            if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getBothIsSupported()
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
                    // read viewModel.getBothIsSupported() ? View.VISIBLE : View.GONE
                    whenVisibleMboundView0AndroidViewViewGONEAndroidViewViewVISIBLE = ((viewModelBothIsSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // For bits 0x1, 0x8 or 0x20, the slider range is read again. Without a view model it
            // stays null.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBothRange()
                        viewModelBothRange = viewModel.getBothRange();
                    }
            }
            // For bits 0x1, 0x4 or 0x20: while waiting for data, the group becomes INVISIBLE but
            // keeps its space, and the spinner shows. Otherwise the group shows and the spinner is
            // GONE.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getWaitingForData()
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
                    // read viewModel.getWaitingForData() ? View.INVISIBLE : View.VISIBLE
                    whenVisibleMboundView1AndroidViewViewINVISIBLEAndroidViewViewVISIBLE = ((viewModelWaitingForData) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.getWaitingForData() ? View.VISIBLE : View.GONE
                    whenVisibleMboundView2AndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelWaitingForData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // For bits 0x1, 0x10 or 0x20, the view model is asked again whether the slider may be
            // used.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBothIsAvailable()
                        viewModelBothIsAvailable = viewModel.getBothIsAvailable();
                    }
            }
        }
        // The view writes come after all reads and use the same masks, so a view changes only when
        // one of its inputs was flagged.
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView0.setVisibility(whenVisibleMboundView0AndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView1.setVisibility(whenVisibleMboundView1AndroidViewViewINVISIBLEAndroidViewViewVISIBLE);
            this.mboundView2.setVisibility(whenVisibleMboundView2AndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.micFocusSlider.setContinuousRange(viewModelBothRange);
        }
        // Without a view model the default of false leaves the slider disabled.
        if ((dirtyFlags & 0x31L) != 0) {

            this.micFocusSlider.setEnabled(viewModelBothIsAvailable);
        }
    }
}
