/*
 * Binds the no-connection screen to a NoConnectionsViewModel. Seven views are collected from the
 * hierarchy, six by binding tag and the description text by its id, and the view model is observed
 * as local field 0. Each property change or view-model swap sets a bit in mDirtyFlags.
 * executeBindings clears the bits under lock, reads only the affected properties, and applies
 * them: visibility of the failure image and title, visibility of the spinner and its caption, the
 * caption text, and the reconnect button's enabled state and click listener.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class NoconnectionFragmentBindingImpl extends NoconnectionFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The description view has no binding expression, so it is located by id and stored at
        // slot 6; this is why mapBindings is asked for seven slots and why the constructor clears
        // no tag on it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.conconnection_description, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener;

    public NoconnectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NoconnectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the view model. bindings[0] is the ConstraintLayout root,
        // kept privately in mboundView0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.conconnectionDeviceImageview.setTag(null);
        this.conconnectionTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noConnectionButton.setTag(null);
        this.noconnectionSpinner.setTag(null);
        this.spinnerTextview.setTag(null);
        // setRootTag marks the root so the binding can be retrieved from it; invalidateAll then
        // queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is flag 5, which every mask in executeBindings contains, so the next
                // pass rewrites all bound views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id routed to setViewModel is handled; false tells the caller the variable is
        // not part of this layout.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel ViewModel) {
        // Moves observation to the new view model so only its changes reach onFieldChange; bit 0x1
        // then forces every property to be reread.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole view model dirty, like a replacement. Ids 56, 123, 146 and 122
        // set bits 0x2, 0x4, 0x8 and 0x10, which the flag mapping lists as failedConnection,
        // reconnecting, spinnerStatusDescription and reconnectButtonEnabled. Any other id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The defaults are what a null view model binds: null caption text, visibility 0
        // (View.VISIBLE) and a disabled reconnect button.
        java.lang.String viewModelSpinnerStatusDescription = null;
        com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel viewModel = mViewModel;
        int viewModelFailedConnection = 0;
        int viewModelReconnecting = 0;
        android.view.View.OnClickListener viewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = null;
        boolean viewModelReconnectButtonEnabled = false;

        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change raised during this pass stays
            // set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3fL) != 0) {



                // Masks combine a property bit with 0x1 and 0x20, e.g. 0x25 = 0x20|0x4|0x1. If
                // only fieldId 123 fired, dirtyFlags is 0x4: only the 0x25 blocks run, setting
                // spinner and caption visibility, while the button, image, title and caption text
                // keep their values.
                if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.reconnectButtonEnabled
                    viewModelReconnectButtonEnabled = ((viewModel != null) ? viewModel.getReconnectButtonEnabled() : false);
                }
                if ((dirtyFlags & 0x21L) != 0) {

                        // The listener object is created once and re-pointed at each new view
                        // model; with a null view model the local stays null and
                        // setOnClickListener removes the handler.
                        if (viewModel != null) {
                            // read viewModel::onReconnectButtonClicked
                            viewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    // read viewModel.spinnerStatusDescription
                    viewModelSpinnerStatusDescription = ((viewModel != null) ? viewModel.getSpinnerStatusDescription() : null);
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    // read viewModel.reconnecting
                    viewModelReconnecting = ((viewModel != null) ? viewModel.getReconnecting() : 0);
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    // read viewModel.failedConnection
                    viewModelFailedConnection = ((viewModel != null) ? viewModel.getFailedConnection() : 0);
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // One int drives both views, so the failure image and title always share one
            // visibility.
            this.conconnectionDeviceImageview.setVisibility(viewModelFailedConnection);
            this.conconnectionTitle.setVisibility(viewModelFailedConnection);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.noConnectionButton.setOnClickListener(viewModelOnReconnectButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Enabled state (0x10) and listener (0x1) use separate bits, so toggling
            // reconnectButtonEnabled never rebinds the click handler.
            this.noConnectionButton.setEnabled(viewModelReconnectButtonEnabled);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.noconnectionSpinner.setVisibility(viewModelReconnecting);
            this.spinnerTextview.setVisibility(viewModelReconnecting);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The standard adapter sets the caption from the string, which is null when no view
            // model is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spinnerTextview, viewModelSpinnerStatusDescription);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.NoConnectionsViewModel value) {
            this.value = value;
            // Null in, null out, so no listener is installed; otherwise the reused instance is
            // returned for setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked button through to the view model last stored by setValue.
            this.value.onReconnectButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.failedConnection
        flag 2 (0x4L): viewModel.reconnecting
        flag 3 (0x8L): viewModel.spinnerStatusDescription
        flag 4 (0x10L): viewModel.reconnectButtonEnabled
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
