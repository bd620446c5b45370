/*
 * Concrete binding for the activated layout. The constructor collects the root, the check image,
 * the title and the description into a four-slot array and passes them to the parent in its
 * parameter order. It keeps a dirty-bit word like other bindings. setViewModel only stores the
 * model, and executeBindings only clears the bits, so no view is written from the view model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class RatingactivationActivatedFragmentBindingImpl extends RatingactivationActivatedFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the casts in the private constructor: 1 is the check image,
        // 2 the title and 3 the description. Slot 0 is the root.
        sViewsWithIds.put(R.id.ratingactivation_check, 1);
        sViewsWithIds.put(R.id.ratingactivation_activated_title, 2);
        sViewsWithIds.put(R.id.ratingactivation_activated_description, 3);
    }

    public RatingactivationActivatedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the bindings array for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RatingactivationActivatedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Only the root's tag is cleared here.
        this.ratingactivationActivated.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and assigning it replaces the all-ones start
                // value.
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
        // 187: viewModel
        if (187 == variableId) {
            // Only id 187 is accepted. A value of another type makes the cast throw
            // ClassCastException.
            setViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationActivatedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationActivatedViewModel ViewModel) {
        // Only stores the model. No observation is registered, no dirty bit is set and no rebind
        // is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot. Other slots return false.
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationActivatedViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationActivatedViewModel ViewModel, int fieldId) {
        // 0: whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-model change sets 0x1 and returns true to ask for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit makes hasPendingBindings return false until the next change.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
