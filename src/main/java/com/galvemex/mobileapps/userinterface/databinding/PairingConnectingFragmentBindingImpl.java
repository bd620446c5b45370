/*
 * Binds a pairing-connecting screen to a PairingConnectingViewModel. The screen has two
 * ConnectingHiControl views (left and right), a failure layout with a retry button, and a connect
 * button. Setting the view model, or any property change it reports, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes a snapshot of those bits, clears them, and
 * re-reads only the getters whose mask overlaps the snapshot before pushing the values to the
 * views. Every method here that reads or writes mDirtyFlags does so under the instance lock.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingConnectingViewModel;
import com.galvemex.mobileapps.userinterface.pairingworkflow.controls.ConnectingHiControl;
import com.galvemex.mobileapps.userinterface.pairingworkflow.controls.ConnectionState;

public class PairingConnectingFragmentBindingImpl extends PairingConnectingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final Button mboundView5;
    /**
     * These four listeners are created lazily on the first bind that has a view model and then
     * reused; later rebinds only point them at the current view model.
     */
    private OnClickListenerImpl3 mConnectClickListener;
    private OnClickListenerImpl1 mLeftHiClickListener;
    private OnClickListenerImpl2 mRetryClickListener;
    private OnClickListenerImpl mRightHiClickListener;

    public PairingConnectingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six tagged views of the layout into an array indexed 0 to 5,
        // which the private constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PairingConnectingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, the slot setViewModel registers
        // the view model in and onFieldChange checks.
        super(bindingComponent, root, 1
            , (ConnectingHiControl) bindings[1]
            , (ConnectingHiControl) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.pairingConnectingLeft.setTag(null);
        this.pairingConnectingRight.setTag(null);
        setRootTag(root);
        // The 0x400 bit set by invalidateAll is part of every mask in executeBindings, so the
        // first bind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing drops any narrower pending bits, which loses nothing
                // because each mask tested in executeBindings includes 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any dirty bit is still set; executeBindings clears all of
            // them at the start of a bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id with no matching setter returns false, which tells the caller the variable does
        // not belong to this layout.
        if (32 == variableId) {
            setConnectionState((ConnectionState) variable);
        }
        else if (156 == variableId) {
            setViewModel((PairingConnectingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConnectionState(@Nullable ConnectionState ConnectionState) {
        this.mConnectionState = ConnectionState;
    }
    @Override
    public void setViewModel(@Nullable PairingConnectingViewModel ViewModel) {
        // Registering in slot 0 makes later property changes of this view model arrive through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 means the whole view model changed; every mask in executeBindings includes
            // it, so all views are refreshed from the new instance.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PairingConnectingViewModel) object, fieldId);
        }
        return false;
    }
    // Maps a changed property id of the view model to its dirty flag
    private boolean onChangeViewModel(PairingConnectingViewModel ViewModel, int fieldId) {
        // Property id 0 means all properties changed and maps to the same bit as a new view model.
        // Each other id gets its own bit. For example, 91 sets 0x4, which only the 0x405 mask
        // tests: it re-reads the left connection state and the connect-button label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An unrecognised property id returns false, so no rebind is scheduled for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a bit set by another thread after this
        // point survives for the next bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model, these defaults hold: both controls get null state, the failure
        // layout turns INVISIBLE, the connect button stays VISIBLE and is labelled connectleft,
        // and both descriptions use the all_none string.
        String viewModelConnectLRes = null;
        String viewModelRightHiName = null;
        String viewModelLeftHiName = null;
        String viewModelRightHiNameRightValue = null;
        String viewModelLeftHiNameLeftValue = null;
        PairingConnectingViewModel viewModel = mViewModel;
        View.OnClickListener viewModelOnRightHiControlClickedAndroidViewView = null;
        View.OnClickListener viewModelOnLeftHiControlClickedAndroidViewView = null;
        View.OnClickListener viewModelOnRetryButtonClickedAndroidViewView = null;
        View.OnClickListener viewModelOnConnectButtonClickedAndroidViewView = null;
        boolean hasRightHi = false;
        boolean hasLeftHi = false;
        boolean viewModelIsConnectionFailed = false;
        boolean viewModelHasPairingCompletedWithFailure = false;
        boolean viewModelHasPairingFailureOnAllSides = false;
        int failureLayoutVisibility = 0;
        int connectButtonVisibility = 0;
        ConnectionState leftHiConnectionState = null;
        ConnectionState rightHiConnectionState = null;

        // 0x7fd is the union of every bit set outside this method; bits 0x800 and above are only
        // set locally below.
        if ((dirtyFlags & 0x7fdL) != 0) {

            // Mask 0x4c1 reacts to a new view model, to property ids 68 and 129, or to a full
            // refresh.
            if ((dirtyFlags & 0x4c1L) != 0) {
                if (viewModel != null) {
                    hasRightHi = viewModel.getHasRightHi();
                }
                if(hasRightHi) {
                        // 0x1000 records that a right side exists, and only then is getRightHiName
                        // called further down.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Listeners depend only on which view model is bound (bits 0x1 or 0x400), not on any
            // of its properties.
            if ((dirtyFlags & 0x401L) != 0) {

                if (viewModel != null) {
                    viewModelOnRightHiControlClickedAndroidViewView = (((mRightHiClickListener == null) ? (mRightHiClickListener = new OnClickListenerImpl()) : mRightHiClickListener).setValue(viewModel));
                    viewModelOnLeftHiControlClickedAndroidViewView = (((mLeftHiClickListener == null) ? (mLeftHiClickListener = new OnClickListenerImpl1()) : mLeftHiClickListener).setValue(viewModel));
                    viewModelOnRetryButtonClickedAndroidViewView = (((mRetryClickListener == null) ? (mRetryClickListener = new OnClickListenerImpl2()) : mRetryClickListener).setValue(viewModel));
                    viewModelOnConnectButtonClickedAndroidViewView = (((mConnectClickListener == null) ? (mConnectClickListener = new OnClickListenerImpl3()) : mConnectClickListener).setValue(viewModel));
                }
            }
            // Mask 0x405 reacts to property id 91; the left state feeds both the left control and
            // the connect-button label.
            if ((dirtyFlags & 0x405L) != 0) {
                if (viewModel != null) {
                    leftHiConnectionState = viewModel.getLeftHiConnectionState();
                }
                viewModelIsConnectionFailed = leftHiConnectionState == ConnectionState.ConnectionFailed;
                if(viewModelIsConnectionFailed) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // once the left side failed, the button offers to connect the right side
                viewModelConnectLRes = ((viewModelIsConnectionFailed) ? (mboundView5.getResources().getString(R.string.pairing_connecting_connectright)) : (mboundView5.getResources().getString(R.string.pairing_connecting_connectleft)));
            }
            // Mask 0x419 reacts to property ids 92 and 64.
            if ((dirtyFlags & 0x419L) != 0) {
                if (viewModel != null) {
                    hasLeftHi = viewModel.getHasLeftHi();
                }
                if(hasLeftHi) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Mask 0x501 reacts to property id 65.
            if ((dirtyFlags & 0x501L) != 0) {
                if (viewModel != null) {
                    viewModelHasPairingCompletedWithFailure = viewModel.getHasPairingCompletedWithFailure();
                }
                if(viewModelHasPairingCompletedWithFailure) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                // INVISIBLE keeps the failure layout's space while it is hidden, unlike the GONE
                // used for the connect button.
                failureLayoutVisibility = ((viewModelHasPairingCompletedWithFailure) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Mask 0x601 reacts to property id 66; the connect button is removed only when pairing
            // failed on all sides.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    viewModelHasPairingFailureOnAllSides = viewModel.getHasPairingFailureOnAllSides();
                }
                if(viewModelHasPairingFailureOnAllSides) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                connectButtonVisibility = ((viewModelHasPairingFailureOnAllSides) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 0x421 reacts only to property id 128.
            if ((dirtyFlags & 0x421L) != 0 && viewModel != null) {
                rightHiConnectionState = viewModel.getRightHiConnectionState();
            }
        }
        if ((dirtyFlags & 0x1000L) != 0 && viewModel != null) {
            viewModelRightHiName = viewModel.getRightHiName();
        }
        if ((dirtyFlags & 0x4000L) != 0 && viewModel != null) {
            viewModelLeftHiName = viewModel.getLeftHiName();
        }
        if ((dirtyFlags & 0x4c1L) != 0) {
                // Example: when getHasRightHi() returns false, bit 0x1000 stays clear,
                // getRightHiName() is never called, and the right description becomes the all_none
                // string.
                viewModelRightHiNameRightValue = ((hasRightHi) ? (viewModelRightHiName) : (pairingConnectingRight.getResources().getString(R.string.all_none)));
        }
        if ((dirtyFlags & 0x419L) != 0) {
                viewModelLeftHiNameLeftValue = ((hasLeftHi) ? (viewModelLeftHiName) : (pairingConnectingLeft.getResources().getString(R.string.all_none)));
        }
        // Each view setter runs under the same mask as the value it uses. A bind caused only by
        // property id 128 (bit 0x20) therefore updates only the right control's connection state.
        if ((dirtyFlags & 0x501L) != 0) {
            this.mboundView3.setVisibility(failureLayoutVisibility);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // With a null view model these listeners are null, which removes click handling from
            // all four views.
            this.mboundView4.setOnClickListener(viewModelOnRetryButtonClickedAndroidViewView);
            this.mboundView5.setOnClickListener(viewModelOnConnectButtonClickedAndroidViewView);
            this.pairingConnectingLeft.setOnClickListener(viewModelOnLeftHiControlClickedAndroidViewView);
            this.pairingConnectingRight.setOnClickListener(viewModelOnRightHiControlClickedAndroidViewView);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelConnectLRes);
            this.pairingConnectingLeft.setConnectionState(leftHiConnectionState);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.mboundView5.setVisibility(connectButtonVisibility);
        }
        if ((dirtyFlags & 0x419L) != 0) {
            this.pairingConnectingLeft.setDescription(viewModelLeftHiNameLeftValue);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            this.pairingConnectingRight.setConnectionState(rightHiConnectionState);
        }
        if ((dirtyFlags & 0x4c1L) != 0) {
            this.pairingConnectingRight.setDescription(viewModelRightHiNameRightValue);
        }
    }

    /**
     * Forwards clicks to onRightHiControlClicked. setValue returns null for a null view model, so
     * its result can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PairingConnectingViewModel value;

        public OnClickListenerImpl setValue(PairingConnectingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onRightHiControlClicked(arg0);
        }
    }

    /**
     * Forwards clicks to onLeftHiControlClicked, with the same null handling in setValue.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private PairingConnectingViewModel value;

        public OnClickListenerImpl1 setValue(PairingConnectingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onLeftHiControlClicked(arg0);
        }
    }

    /**
     * Forwards clicks on the retry button to onRetryButtonClicked.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private PairingConnectingViewModel value;

        public OnClickListenerImpl2 setValue(PairingConnectingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onRetryButtonClicked(arg0);
        }
    }

    /**
     * Forwards clicks on the connect button to onConnectButtonClicked.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private PairingConnectingViewModel value;

        public OnClickListenerImpl3 setValue(PairingConnectingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onConnectButtonClicked(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
