/*
 * Implements the navigation binding by keeping a bit set of pending changes and applying them to
 * the demo bar's visibility. Setting the view model or an observed change on it sets a bit and
 * asks for a rebind; executeBindings later takes and clears the bits under the lock and writes the
 * views. mapBindings finds the views once in the constructor, and invalidateAll forces the first
 * pass.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationViewModel;

public class OnboardingActivityNavigationBindingImpl extends OnboardingActivityNavigationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array: slot 1 is the demo bar container, slot 2 the
     * host frame, and slot 0 is left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.demobar_fragmentcontainer, 1);
        sViewsWithIds.put(R.id.host_fragment_frame, 2);
    }
    /**
     * Bit 0x1 marks a new or changed view model, 0x2 a change on observed field 40, 0x4 a full
     * invalidation. Starting at -1 makes every bit look pending until the constructor's
     * invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public OnboardingActivityNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sizes the bindings array to slots 0 to 2, matching the ids above plus the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OnboardingActivityNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the super constructor's arguments: slot 1 is the demo bar,
        // slot 2 the host frame, slot 0 the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.navigationContentContainer.setTag(null);
        setRootTag(root);
        // Makes sure the first executeBindings writes the views even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from construction, invalidation or a model change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 156 is the variable id this binding accepts; any other id is reported as not set so the
        // caller can try elsewhere.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationViewModel ViewModel) {
        // Registers the new model in local slot 0, so its property changes reach onFieldChange;
        // passing null drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 156 is used to tell this binding's own observers that the view model
        // property changed.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OnboardingNavigationViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole observed object changed, so it is treated like replacing the
        // view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a change that arrives during
        // this pass sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Zero is View.VISIBLE, so with a null view model the demo bar is shown.
        int viewModelDemoModeBarVisibility = 0;
        com.galvemex.mobileapps.userinterface.onboardingworkflow.OnboardingNavigationViewModel viewModel = mViewModel;

        // 0x7 covers all three bits. For example, after setViewModel the flags are 0x1, 0x1 & 0x7
        // is nonzero, so the visibility is read again from the model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.demoModeBarVisibility
                    viewModelDemoModeBarVisibility = viewModel.getDemoModeBarVisibility();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.demobarFragmentcontainer.setVisibility(viewModelDemoModeBarVisibility);
        }
    }
}
