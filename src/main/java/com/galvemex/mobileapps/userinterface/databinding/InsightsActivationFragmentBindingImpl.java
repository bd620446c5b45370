/*
 * Connects the insights activation layout to an InsightsActivationViewModel. Four included
 * insights_point bindings each show one point text, and two buttons forward clicks to the model's
 * accept and privacy-policy handlers. The model is also registered as observable slot 0, so a
 * notification for all of its properties (BR._all) marks it dirty just as setViewModel does.
 * executeBindings reads the four texts, builds or reuses both listeners, applies them, and then
 * runs the four child bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner reach all four children.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

/**
 * The insights activation screen: four included insights points show the view model's point
 * texts; accept and show privacy policy call its handlers.
 */
public class InsightsActivationFragmentBindingImpl extends InsightsActivationFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: the root at 0, the four insights_point includes at 1 to 4, and
        // the two buttons at 5 and 6. All four includes sit under the root view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"insights_point", "insights_point", "insights_point", "insights_point"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.insights_point, R.layout.insights_point, R.layout.insights_point, R.layout.insights_point});
        // No view is looked up by id. The two buttons are reached through their binding slots 5
        // and 6.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding mboundView1;
    @Nullable
    private final com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding mboundView2;
    @Nullable
    private final com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding mboundView3;
    @Nullable
    private final com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // variables
    // listeners
    private OnClickListenerImpl mViewModelOnAcceptButtonClickedAndroidViewViewOnClickListener;
    /**
     * Both listener stubs are created on the first binding pass with a model and then reused, with
     * only their model reference changing.
     */
    private OnClickListenerImpl1 mViewModelOnShowPrivacyPolicyButtonClickedAndroidViewViewOnClickListener;

    public InsightsActivationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InsightsActivationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot that setViewModel fills
        // with updateRegistration(0, ...).
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding) bindings[1];
        // Each included point binding is registered as contained, so its rebinds are tied to this
        // binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (com.galvemex.mobileapps.userinterface.databinding.InsightsPointBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (android.widget.Button) bindings[5];
        // The tags on the buttons are cleared once the views have been placed in their slots.
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything dirty and replaces any pending bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // All four point bindings are invalidated as well, so a full rebind refreshes their texts
        // too.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole screen report pending bindings.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel ViewModel) {
        // Observation in slot 0 moves from any previous model to the new one, and with null it
        // simply stops. This happens before the field is set.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model registered in setViewModel. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel ViewModel, int fieldId) {
        // Only a notification for all properties marks the model dirty. A notification for a
        // single property returns false and schedules no rebind.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnAcceptButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnShowPrivacyPolicyButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelPointOneText = null;
        java.lang.String viewModelPointTwoText = null;
        java.lang.String viewModelPointThreeText = null;
        java.lang.String viewModelPointFourText = null;
        com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so all four texts and
        // both listeners are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the texts and listeners stay null. The point bindings then
                // get null texts and both buttons lose their click listeners.
                if (viewModel != null) {
                    // read viewModel.pointOneText
                    viewModelPointOneText = viewModel.getPointOneText();
                    // read viewModel.pointTwoText
                    viewModelPointTwoText = viewModel.getPointTwoText();
                    // read viewModel.pointThreeText
                    viewModelPointThreeText = viewModel.getPointThreeText();
                    // read viewModel.pointFourText
                    viewModelPointFourText = viewModel.getPointFourText();
                    // read viewModel::onAcceptButtonClicked
                    viewModelOnAcceptButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnAcceptButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAcceptButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnAcceptButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onShowPrivacyPolicyButtonClicked
                    viewModelOnShowPrivacyPolicyButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnShowPrivacyPolicyButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnShowPrivacyPolicyButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnShowPrivacyPolicyButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setInsightsPointText(viewModelPointOneText);
            // The texts only go into the child bindings here. The children apply them to their
            // views when executeBindingsOn runs below.
            this.mboundView2.setInsightsPointText(viewModelPointTwoText);
            this.mboundView3.setInsightsPointText(viewModelPointThreeText);
            this.mboundView4.setInsightsPointText(viewModelPointFourText);
            // Slot 5 is the accept button and slot 6 the privacy-policy button, matching the two
            // listener stubs.
            this.mboundView5.setOnClickListener(viewModelOnAcceptButtonClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnShowPrivacyPolicyButtonClickedAndroidViewViewOnClickListener);
        }
        // The children run after receiving their texts, so the new point texts appear in this same
        // pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the model that accept clicks are forwarded to, and it is replaced on every
         * binding pass.
         */
        private com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel value) {
            this.value = value;
            // For a null model this returns null, so the accept button gets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAcceptButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * This is the model that privacy-policy clicks are forwarded to. It is set the same way as
         * in OnClickListenerImpl.
         */
        private com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.insightsactivation.InsightsActivationViewModel value) {
            this.value = value;
            // Returns null for a null model, so the privacy-policy button is then left without a
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowPrivacyPolicyButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
