/*
 * Keeps the discovery screen's close and help click listeners, and the visibility of its
 * instructions text, in step with a PairingDiscoveryViewModel. setViewModel and property
 * notifications from the view model set bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, reads the view model once, and updates only the views
 * whose bits say they are out of date. Two reusable listener objects forward clicks to the current
 * view model, so a view model swap repoints them instead of allocating new ones. Every access to
 * mDirtyFlags is under synchronized(this), so a setter running during a rebind cannot lose a bit.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Binds the top bar's close and help (button and text) to the view model's handlers and shows the
 * find-your-pair instructions while the view model asks for them; the other views its code uses
 * are mapped by id.
 */
public class PairingDiscoveryFragmentBindingImpl extends PairingDiscoveryFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views have ids but no expressions, so they fill slots 6 to 10, after the
        // tagged views in slots 0 to 5.
        sViewsWithIds.put(R.id.top_bar_layout, 6);
        sViewsWithIds.put(R.id.pairingdiscovery_title_textview, 7);
        sViewsWithIds.put(R.id.pairing_card_view, 8);
        sViewsWithIds.put(R.id.pairingdiscovery_discovereddevices_recyclerview, 9);
        sViewsWithIds.put(R.id.spinner, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // listeners
    private OnClickListenerImpl mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnHelpButtonClickedAndroidViewViewOnClickListener;

    public PairingDiscoveryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slots 0 to 5 are found by the tags the layout's expressions leave, and
        // slots 6 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PairingDiscoveryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the view model. The view
        // arguments follow the base constructor's parameter order, not the slot order, which is
        // why bindings[8] comes before bindings[7] and bindings[6] comes last.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Each tag used to locate a view during mapBindings is cleared once that view has been
        // mapped.
        this.closeButton.setTag(null);
        this.closeButtonText.setTag(null);
        this.helpButton.setTag(null);
        this.helpButtonText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Registers this binding on the root, so that binding the same view again returns this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It is enough on its own because the masks
                // executeBindings tests, 0x5 and 0x7, both include it.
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
        // Any other id leaves the binding unchanged and returns false, which tells the caller the
        // layout has no such variable.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryViewModel ViewModel) {
        // Moves the property-change listener in slot 0 from the previous view model to this one; a
        // null argument only unregisters the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks a new view model, so executeBindings rebuilds the listeners as well as the
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so changes reported for any other slot return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it is handled like a new view model and
        // sets 0x1.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.showFindYourPairInstructions) {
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
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so a bit set after this point
            // survives into the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelShowFindYourPairInstructionsViewVISIBLEViewGONE = 0;
        boolean viewModelShowFindYourPairInstructions = false;
        android.view.View.OnClickListener viewModelOnHelpButtonClickedAndroidViewViewOnClickListener = null;
        com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryViewModel viewModel = mViewModel;

        // 0x7 covers all three input bits; when none is dirty, the pass computes nothing.
        if ((dirtyFlags & 0x7L) != 0) {


            // The listeners depend only on which view model is set, so 0x5 (a new view model or
            // invalidate-all) is enough. For example, flags 0x2 give 0x2 & 0x5 = 0, so the
            // listeners are skipped.
            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null view model, both listener locals stay null, and the views below
                    // have their click listeners cleared.
                    if (viewModel != null) {
                        // read viewModel::onCloseButtonClicked
                        viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onHelpButtonClicked
                        viewModelOnHelpButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnHelpButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnHelpButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnHelpButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }

                // With a null view model, the flag stays false, so the instructions view is set to
                // GONE.
                if (viewModel != null) {
                    // read viewModel.showFindYourPairInstructions
                    viewModelShowFindYourPairInstructions = viewModel.getShowFindYourPairInstructions();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowFindYourPairInstructions) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.showFindYourPairInstructions ? View.VISIBLE : View.GONE
                viewModelShowFindYourPairInstructionsViewVISIBLEViewGONE = ((viewModelShowFindYourPairInstructions) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.closeButton.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
            // The close text shares the close button's listener, so a tap on either one calls
            // onCloseButtonClicked.
            this.closeButtonText.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
            // The help button and its text likewise share one listener.
            this.helpButton.setOnClickListener(viewModelOnHelpButtonClickedAndroidViewViewOnClickListener);
            this.helpButtonText.setOnClickListener(viewModelOnHelpButtonClickedAndroidViewViewOnClickListener);
        }
        // The visibility is written whenever any input bit is set. true gives VISIBLE; false or a
        // null view model gives GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(viewModelShowFindYourPairInstructionsViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the view model that clicks go to. It is overwritten on each rebind, so the same
         * listener object stays attached to both views.
         */
        private com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryViewModel value) {
            this.value = value;
            // Returns null when given null, so a view never receives a listener with nothing to
            // forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null here, because a listener is only installed through setValue with
            // a non-null view model.
            this.value.onCloseButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the view model that help clicks go to, repointed on each rebind just like the
         * close listener.
         */
        private com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryViewModel value) {
            this.value = value;
            // Same null rule as the close listener: a null value yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through, whether that is the help button or its text.
            this.value.onHelpButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showFindYourPairInstructions
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.showFindYourPairInstructions ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.showFindYourPairInstructions ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
