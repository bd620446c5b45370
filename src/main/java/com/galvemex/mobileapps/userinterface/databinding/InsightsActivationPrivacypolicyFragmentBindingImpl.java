/*
 * Wires the privacy-policy screen of insights activation to its PrivacyPolicyViewModel and to an
 * included privacypolicy_common binding. The constructor maps the inflated views into a three-slot
 * array, then calls invalidateAll so the first executeBindings pass runs with every flag set.
 * Setting the view model or receiving an all-fields change sets a dirty bit and schedules a
 * rebind. executeBindings then attaches a cached click listener to the close button and runs the
 * included binding's pending work. Invalidation, pending checks and lifecycle owner are all passed
 * on to the included binding.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

/**
 * The layout includes privacypolicy_common (its web view); its close button calls the view model's
 * onCloseButtonClicked.
 */
public class InsightsActivationPrivacypolicyFragmentBindingImpl extends InsightsActivationPrivacypolicyFragmentBinding {

    /**
     * Tells mapBindings that the view in slot 0 contains an include of privacypolicy_common whose
     * binding belongs in slot 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 the included binding and 2 the close button,
        // matching the count of 3 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"privacypolicy_common"},
            new int[] {1},
            new int[] {R.layout.privacypolicy_common});
        // Null because every view this class holds is found by its tag, so none has to be looked
        // up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    // listeners
    private OnClickListenerImpl mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;

    public InsightsActivationPrivacypolicyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array that the private constructor unpacks
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InsightsActivationPrivacypolicyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the view model, and slot 1 of
        // the array becomes the base class's privacypolicyCommon.
        super(bindingComponent
            , root
            , 1
            , (PrivacypolicyCommonBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // Makes this binding the container of the included binding, so that binding's rebind
        // requests go through this one.
        setContainedBinding(this.privacypolicyCommon);
        setRootTag(root);
        // Starts from a full invalidation, so the first pass sets the button listener even if no
        // view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means rebind everything; plain assignment works because executeBindings
                // tests the mask 0x3, which either bit satisfies.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        privacypolicyCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here too.
        if (privacypolicyCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy.PrivacyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy.PrivacyPolicyViewModel ViewModel) {
        // Observes the new model as local field 0 in place of the previous one, so notifications
        // from the old model no longer reach this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; the requestRebind below schedules
            // executeBindings to consume it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both bindings follow the same
        // lifecycle.
        privacypolicyCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy.PrivacyPolicyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy.PrivacyPolicyViewModel ViewModel, int fieldId) {
        // Only a whole-object change counts, because the layout reads nothing from the model
        // except the close-button method, so single-property changes return false and cause no
        // rebind.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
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
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = null;
        com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy.PrivacyPolicyViewModel viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
        // rebuilt; after invalidateAll they are 0x2, and 0x2 & 0x3 = 2, so it is rebuilt as well.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the listener stays null, so the close button is left with
                // no click listener.
                if (viewModel != null) {
                    // read viewModel::onCloseButtonClicked
                    viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
        }
        // Runs the included binding's pending work after this binding's own, in the same pass.
        executeBindingsOn(privacypolicyCommon);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The one listener instance is reused on every rebind, and setValue only swaps the model
         * it forwards clicks to.
         */
        private com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy.PrivacyPolicyViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy.PrivacyPolicyViewModel value) {
            this.value = value;
            // Returns null for a null model, so a caller that chains on the result sets no
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because setValue only returns this listener when it has been
            // given a model.
            this.value.onCloseButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
