/*
 * Binds the apply-adjustment result card to an ApplicationResultViewModel and switches between two
 * groups of views based on a single boolean. Dirty bits 0x1 (model set or all properties changed),
 * 0x2 (property id 57) and 0x4 (full invalidate) are ORed into mDirtyFlags under this object's
 * lock. executeBindings takes those bits and, when any of them is set, reads
 * isFittingSuccessfullyApplied once and gives the two groups opposite visibilities. The other
 * views in the layout are mapped by id but are not written here.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class AdsApplyAdjustmentResultFragmentBindingImpl extends AdsApplyAdjustmentResultFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slots 3 to 8 are found by view id, and slots 0 to 2 are found by
        // binding tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.applyAdjustment_result_progress_title, 3);
        sViewsWithIds.put(R.id.applyAdjustment_result_progress_spinner, 4);
        sViewsWithIds.put(R.id.applyAdjustment_result_progress_text, 5);
        sViewsWithIds.put(R.id.applyAdjustment_result_success_text, 6);
        sViewsWithIds.put(R.id.applyAdjustment_result_success_icon, 7);
        sViewsWithIds.put(R.id.applyAdjustment_result_success_label, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;

    public AdsApplyAdjustmentResultFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdsApplyAdjustmentResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, registered as local field 0.
        super(bindingComponent, root, 1
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 and 2 are the two Groups whose visibilities executeBindings keeps opposite to
        // each other.
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so that the first bind writes both groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone matches mask 0x7, which is the only mask tested.
                mDirtyFlags = 0x4L;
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
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel ViewModel) {
        // Registers the model as local field 0, so its property change events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 156 is the same variable id that setVariable checks.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed; it shares bit 0x1 with a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // Any of bits 0x1, 0x2 or 0x4 leads to the same full recompute, because
            // executeBindings tests only mask 0x7.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids return false and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set after this copy remain in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model this stays false, so the result is mboundView1 VISIBLE and mboundView2
        // GONE.
        boolean viewModelIsFittingSuccessfullyApplied = false;
        int viewModelIsFittingSuccessfullyAppliedViewVISIBLEViewGONE = 0;
        com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel viewModel = mViewModel;
        int viewModelIsFittingSuccessfullyAppliedViewVISIBLEViewGONE1 = 0;

        // Example: a change with field id 57 leaves dirtyFlags at 0x2, which passes this mask. A
        // model returning true then gives mboundView1 GONE and mboundView2 VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isFittingSuccessfullyApplied
                    viewModelIsFittingSuccessfullyApplied = viewModel.isFittingSuccessfullyApplied();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsFittingSuccessfullyApplied) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read viewModel.isFittingSuccessfullyApplied() ? View.VISIBLE : View.GONE
                viewModelIsFittingSuccessfullyAppliedViewVISIBLEViewGONE1 = ((viewModelIsFittingSuccessfullyApplied) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isFittingSuccessfullyApplied() ? View.GONE : View.VISIBLE
                viewModelIsFittingSuccessfullyAppliedViewVISIBLEViewGONE = ((viewModelIsFittingSuccessfullyApplied) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Both groups are written together from the same boolean, so exactly one of them is
        // visible after each bind.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelIsFittingSuccessfullyAppliedViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelIsFittingSuccessfullyAppliedViewVISIBLEViewGONE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
