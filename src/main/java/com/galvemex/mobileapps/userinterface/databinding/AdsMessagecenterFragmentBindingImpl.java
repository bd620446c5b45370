/*
 * Binds the message-center fragment layout to a MessageCenterViewModel by keeping one bit per
 * changed property in mDirtyFlags. On each rebind it re-reads only the getters whose bits are set.
 * Property callbacks reach onFieldChange, which ORs a bit into the mask under the instance lock;
 * setViewModel and invalidateAll also set bits and request a rebind. executeBindings takes and
 * clears the mask, reads the affected getters, pushes visibilities and a text resource to the
 * views, and finally runs the nested list-item binding. That included binding also receives this
 * binding's lifecycle owner, invalidation and pending-state checks.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class AdsMessagecenterFragmentBindingImpl extends AdsMessagecenterFragmentBinding  {

    /**
     * Slot 0, the root, holds one include: the list-item layout, whose binding lands at index 7 of
     * the 13-entry bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"ads_messagecenter_listitem"},
            new int[] {7},
            new int[] {com.galvemex.mobileapps.userinterface.R.layout.ads_messagecenter_listitem});
        // Views that have ids but no expressions are mapped to fixed indexes 8 to 12, so the
        // constructor can pick them out by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ads_messageCenter_header_currentAdjustment_label, 8);
        sViewsWithIds.put(R.id.ads_messageCenter_header_availableAdjustments_label, 9);
        sViewsWithIds.put(R.id.ads_messageCenter_sessions_not_available_imageView, 10);
        sViewsWithIds.put(R.id.ads_messageCenter_sessions_not_available_title, 11);
        sViewsWithIds.put(R.id.ads_message_center_no_connection, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Unnamed scroll view at index 3; its visibility comes only from the combined loading and
     * sessions-unavailable result.
     */
    @NonNull
    private final com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView mboundView3;

    public AdsMessagecenterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdsMessagecenterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves listener slots 0 and 1, which onFieldChange treats as the include and the
        // view model; each array index must match the layout, or these casts fail.
        super(bindingComponent, root, 2
            , (com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterListitemBinding) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[2]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Registers the include as a child so this binding's rebinds can reach it.
        setContainedBinding(this.adsMessageCenterCurrentAdjustmentLayout);
        this.adsMessageCenterHeaderGroup.setTag(null);
        this.adsMessageCenterHeaderSpinner.setTag(null);
        this.adsMessageCenterMainContentSpinner.setTag(null);
        this.adsMessageCenterRecyclerView.setTag(null);
        this.adsMessageCenterSessionsNotAvailableDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is present in every mask tested in executeBindings, so every binding
                // re-runs; it also replaces the initial all-ones value.
                mDirtyFlags = 0x100L;
        }
        // The nested binding keeps its own flags and must be invalidated separately.
        adsMessageCenterCurrentAdjustmentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, because executeBindings finishes by running it.
        if (adsMessageCenterCurrentAdjustmentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 156 is the only variable id accepted; any other id returns false, telling the caller
        // nothing was set.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterViewModel ViewModel) {
        // Moves listener slot 1 from the old model to the new one, so a discarded model no longer
        // marks this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view-model mask, so replacing the model refreshes all of its
            // bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        adsMessageCenterCurrentAdjustmentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts show that slot 0 is the included binding and slot 1 the view model; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAdsMessageCenterCurrentAdjustmentLayout((com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterListitemBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdsMessageCenterCurrentAdjustmentLayout(com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterListitemBinding AdsMessageCenterCurrentAdjustmentLayout, int fieldId) {
        // Bit 0x1 lies outside mask 0x1fe, so an include change re-reads no view-model getter and
        // executeBindings just runs the include's bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed and sets the same bit as a model swap; each
        // other id sets its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // showCurrentAdjustment
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // showSpinner
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 101) {
            // Bits 0x10 and 0x20, from ids 101 and 135, fall among the per-view masks only in
            // 0x132.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // adjustmentAvailableMessage
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // showAdjustmentsList
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowAdjustmentsList = 0;
        int viewModelShowCurrentAdjustmentViewVisible = 0;
        int viewModelShowSpinnerViewVisible = 0;
        boolean viewModelMessageCenterLoading = false;
        boolean viewModelSessionsUnavailable = false;
        int viewModelAdjustmentAvailableMessage = 0;
        com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterViewModel viewModel = mViewModel;
        boolean dirtyFlagsViewModelShowSpinnerViewGone = false;

        // Example: a showSpinner change sets 0x8. 0x8 & 0x10a is nonzero, so both spinners update;
        // 0x8 & 0x182 is zero, so the recycler view is untouched.
        if ((dirtyFlags & 0x1feL) != 0) {



                // With a null model every int stays 0, which is View.VISIBLE, and loading stays
                // false.
                if (viewModel != null) {
                    if ((dirtyFlags & 0x182L) != 0) {
                        // read viewModel.showAdjustmentsList()
                        viewModelShowAdjustmentsList = viewModel.getShowAdjustmentsList();
                    }
                    if ((dirtyFlags & 0x106L) != 0) {
                        // read viewModel.showCurrentAdjustment()
                        viewModelShowCurrentAdjustmentViewVisible = viewModel.getShowCurrentAdjustment();
                    }
                    if ((dirtyFlags & 0x142L) != 0) {
                        // read viewModel.adjustmentAvailableMessage()
                        viewModelAdjustmentAvailableMessage = viewModel.getAdjustmentAvailableMessage();
                    }
                    if ((dirtyFlags & 0x10aL) != 0) {
                        // read viewModel.showSpinner()
                        viewModelShowSpinnerViewVisible = viewModel.getShowSpinner();
                    }
                    if ((dirtyFlags & 0x132L) != 0) {
                        // read viewModel.messageCenterLoading()
                        viewModelMessageCenterLoading = viewModel.getMessageCenterLoading();
                    }
                }
            if((dirtyFlags & 0x132L) != 0) {
                // read !viewModel.messageCenterLoading()
                dirtyFlagsViewModelShowSpinnerViewGone = !viewModelMessageCenterLoading;
            }
        // Bits 0x1000 and 0x800 record whether the not-loading test passed, so the next step knows
        // whether to read sessionsUnavailable.
        if((dirtyFlags & 0x132L) != 0) {
            if(dirtyFlagsViewModelShowSpinnerViewGone) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        }
        // sessionsUnavailable is only read while not loading
        if ((dirtyFlags & 0x1000L) != 0 && viewModel != null) {
            // read viewModel.sessionsUnavailable()
            viewModelSessionsUnavailable = viewModel.getSessionsUnavailable();
        }
        // Example: loading false and sessionsUnavailable true give true and bit 0x400, so the
        // scroll view is VISIBLE. Loading true leaves sessionsUnavailable false, so the view is
        // GONE.
        if ((dirtyFlags & 0x132L) != 0) {
            // read (!viewModel.messageCenterLoading()) && (viewModel.sessionsUnavailable)
            dirtyFlagsViewModelShowSpinnerViewGone = ((dirtyFlagsViewModelShowSpinnerViewGone) && (viewModelSessionsUnavailable));
            if(dirtyFlagsViewModelShowSpinnerViewGone) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

        if ((dirtyFlags & 0x182L) != 0) {

            this.adsMessageCenterRecyclerView.setVisibility(viewModelShowAdjustmentsList);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // The message value is an int, handed with the description view to a static helper on
            // another view-model class.
            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setTextViewResource(this.adsMessageCenterSessionsNotAvailableDescription, viewModelAdjustmentAvailableMessage);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            // Values are applied as is, so the getters must return View.VISIBLE, INVISIBLE or
            // GONE.
            this.adsMessageCenterHeaderGroup.setVisibility(viewModelShowCurrentAdjustmentViewVisible);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            this.adsMessageCenterHeaderSpinner.setVisibility(viewModelShowSpinnerViewVisible);
            this.adsMessageCenterMainContentSpinner.setVisibility(viewModelShowSpinnerViewVisible);
        }
        if ((dirtyFlags & 0x132L) != 0) {

            this.mboundView3.setVisibility((dirtyFlagsViewModelShowSpinnerViewGone) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The include runs last, so its pending changes land in the same pass.
        executeBindingsOn(adsMessageCenterCurrentAdjustmentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
