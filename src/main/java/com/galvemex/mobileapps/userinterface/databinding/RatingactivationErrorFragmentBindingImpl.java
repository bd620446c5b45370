/*
 * Binds a view model to the rating activation error screen, where the only live binding is the
 * confirm button's click handler. setViewModel or setVariable stores the model, marks a dirty bit
 * and asks for a rebind; executeBindings later reads and clears the bits and then attaches or
 * clears the listener. mDirtyFlags is the shared state and is guarded by synchronizing on this:
 * bit 0x1 marks a view model change and bit 0x2 marks a full invalidation.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class RatingactivationErrorFragmentBindingImpl extends RatingactivationErrorFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill binding slots 2 and 3; slots 0 and 1 hold the root and the
        // button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratingactivation_check, 2);
        sViewsWithIds.put(R.id.ratingactivation_error_title, 3);
    }
    private OnClickListenerImpl mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener;
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public RatingactivationErrorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array with four slots, indexed 0 to 3, which the private
        // constructor casts into the superclass view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RatingactivationErrorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and setViewModel uses it at index 0 to observe the
        // view model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ratingactivationActivate.setTag(null);
        this.ratingactivationActivated.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the button's listener step runs even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit; because executeBindings tests the mask 0x3, this
                // bit alone is enough to run the listener step.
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
        // Only variable id 187 is accepted; any other id returns false, so the caller knows it was
        // not handled.
        if (187 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationErrorViewModel ViewModel) {
        // Observing the model in slot 0 sends its later change notices to onFieldChange with
        // localFieldId 0.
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
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationErrorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationErrorViewModel ViewModel, int fieldId) {
        // Field id 0 counts as a change to the whole object and returns true; any other property
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during
            // binding sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationErrorViewModel viewModel = mViewModel;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model the listener stays null, which clears the button's listener.
                // Example: invalidateAll sets the flags to 0x2, setViewModel raises them to 0x3,
                // and this pass sees 0x3 & 0x3 as nonzero, attaches the listener and leaves the
                // flags at 0.
                if (viewModel != null) {
                        // read viewModel::onConfirmButtonClicked
                        androidViewViewOnClickListener = (((mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ratingactivationActivate.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the view model it holds; a single instance is reused across rebinds, and
     * setValue swaps its target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationErrorViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.insightsactivation.manual.activationstate.RatingActivationErrorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmButtonClicked(arg0); 
        }
    }
}
