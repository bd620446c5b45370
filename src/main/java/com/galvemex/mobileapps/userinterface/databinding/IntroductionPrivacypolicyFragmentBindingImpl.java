/*
 * Implements the privacy-policy binding. It finds the layout's views by slot, keeps a bit set of
 * what has changed, and on each binding pass points the accept and decline buttons at click
 * handlers that forward to the current view model. Setting a view model or invalidating marks bits
 * and asks for a rebind; executeBindings later takes the bits under the object lock and updates
 * the listeners only when the view-model or full-invalidate bit is set. The included common layout
 * has its own binding, which this class invalidates, queries for pending work, gives the lifecycle
 * owner and executes during its own pass.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class IntroductionPrivacypolicyFragmentBindingImpl extends IntroductionPrivacypolicyFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots are mapped in all. The include found inside the view at slot 1 (the scroll
        // view, going by the cast below) is bound into slot 4 with the common layout, so slot 4
        // holds a binding object rather than a view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"privacypolicy_common"},
            new int[] {4},
            new int[] {R.layout.privacypolicy_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is located by id into slot 5 rather than by tag, which is why its tag is not
        // cleared in the constructor below.
        sViewsWithIds.put(R.id.privacy_policy_title_textview, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnDeclineButtonClickedAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created once, on the first pass that has a non-null view model.
     * Later passes reuse them and repoint them at the current view model.
     */
    private OnClickListenerImpl1 mViewModelOnAcceptButtonClickedAndroidViewViewOnClickListener;

    public IntroductionPrivacypolicyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IntroductionPrivacypolicyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 covers the observed local fields that onFieldChange dispatches on: id 0
        // for the included binding and id 1 for the view model.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.galvemex.mobileapps.userinterface.databinding.PrivacypolicyCommonBinding) bindings[4]
            );
        // The tags that the slot lookup relied on are cleared once the views have been collected.
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyPolicy.setTag(null);
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.privacypolicyCommon);
        setRootTag(root);
        // Makes sure the first binding pass sets the click listeners, because the bit that
        // invalidateAll sets falls inside the 0x6 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-invalidate bit 0x4 remains, and the
                // 0x6 test in executeBindings still catches it. The include is invalidated
                // separately on the next line.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own bits are all clear.
        if (privacypolicyCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 156 is accepted. Any other id leaves the state untouched and returns
        // false, telling the caller it was not applied.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.introduction.PrivacyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.introduction.PrivacyPolicyViewModel ViewModel) {
        // Moves observation from the old view model to the new one under local field id 1, so
        // later whole-object changes reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass rebuilds both click listeners for
            // the new view model, or clears them if it is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        privacypolicyCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrivacypolicyCommon((com.galvemex.mobileapps.userinterface.databinding.PrivacypolicyCommonBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.introduction.PrivacyPolicyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrivacypolicyCommon(com.galvemex.mobileapps.userinterface.databinding.PrivacypolicyCommonBinding PrivacypolicyCommon, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty, and any other field id
        // returns false. Bit 0x1 lies outside the 0x6 mask, so it changes no listener here.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.introduction.PrivacyPolicyViewModel ViewModel, int fieldId) {
        // The view model follows the same rule: a whole-object change sets 0x2, which leads to
        // listener rebinding, while a change to a single property returns false.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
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
        // The flags are copied and zeroed under the lock, so bits set during the pass stay set for
        // a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.introduction.PrivacyPolicyViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnDeclineButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnAcceptButtonClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model both locals stay null, so the buttons' listeners are
                // removed below. For example, setViewModel(null) sets 0x2, this test fails, and
                // both setOnClickListener calls receive null.
                if (viewModel != null) {
                    // read viewModelOnDeclineButtonClickedAndroidViewViewOnClickListener = (viewModel)::onDeclineButtonClicked
                    viewModelOnDeclineButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnDeclineButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnDeclineButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnDeclineButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModelOnAcceptButtonClickedAndroidViewViewOnClickListener = (viewModel)::onAcceptButtonClicked
                    viewModelOnAcceptButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnAcceptButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAcceptButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnAcceptButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.acceptButton.setOnClickListener(viewModelOnAcceptButtonClickedAndroidViewViewOnClickListener);
            this.declineButton.setOnClickListener(viewModelOnDeclineButtonClickedAndroidViewViewOnClickListener);
        }
        // Runs the included binding's pending bindings on every pass, whatever this binding's own
        // flags are.
        executeBindingsOn(privacypolicyCommon);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that the stub forwards to. It is replaced on each pass, so one stub
         * instance serves successive view models.
         */
        private com.galvemex.mobileapps.userinterface.introduction.PrivacyPolicyViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.introduction.PrivacyPolicyViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller can pass the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with its view, to the decline handler of the view model last
            // passed to setValue.
            this.value.onDeclineButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.introduction.PrivacyPolicyViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.introduction.PrivacyPolicyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with its view, to the accept handler of the view model last
            // passed to setValue.
            this.value.onAcceptButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privacypolicyCommon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
