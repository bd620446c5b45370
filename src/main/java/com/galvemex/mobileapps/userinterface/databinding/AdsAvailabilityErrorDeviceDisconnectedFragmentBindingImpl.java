/*
 * Binds the device-disconnected dialog's views to a DeviceDisconnectedViewModel. Changes arrive
 * through two observable slots: slot 0 is the view model itself and slot 1 is its isSpinnerVisible
 * ObservableBoolean. Each change ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock. From the spinner flag alone, it picks the title
 * text and the visibility of the image, spinner, both buttons and subtitle. Click listeners are
 * rebuilt only when the view model changes or on a full refresh. Bit 0x1 means the view model
 * changed, 0x2 means the spinner flag changed, and 0x4 means a full refresh.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.DeviceDisconnectedViewModel;

public class AdsAvailabilityErrorDeviceDisconnectedFragmentBindingImpl extends AdsAvailabilityErrorDeviceDisconnectedFragmentBinding {

    /**
     * Both are null: the layout includes no other layouts, and every view the binding needs is
     * found through its tag rather than by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener;
    /**
     * Listener objects are kept across binding passes and re-pointed at the current view model, so
     * swapping the model reuses them instead of allocating new ones.
     */
    private OnClickListenerImpl1 mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree and fills a seven-slot array, with the root at index 0,
     * which the private constructor unpacks into fields.
     */
    public AdsAvailabilityErrorDeviceDisconnectedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdsAvailabilityErrorDeviceDisconnectedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable slot count; the array positions are 1 image, 2 spinner, 3 title,
        // 4 subtitle, 5 reconnect button and 6 cancel button.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[2]
            );
        // The lookup tags are no longer needed once each view is held in a field, so they are
        // cleared.
        this.adsDeviceDisconnectedDialogCancelButton.setTag(null);
        this.adsDeviceDisconnectedDialogImage.setTag(null);
        this.adsDeviceDisconnectedDialogReconnectButton.setTag(null);
        this.adsDeviceDisconnectedDialogSubtitle.setTag(null);
        this.adsDeviceDisconnectedDialogTitle.setTag(null);
        this.adsDeviceDisconnectedSpinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so a later bind or DataBindingUtil.getBinding on the
        // same view returns this instance.
        setRootTag(root);
        // Runs before any view model is set, so the first pass fills every view with the defaults
        // that a null model produces.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: 0x4 passes both the 0x7 and the 0x5
                // masks in executeBindings, so every view and both listeners are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from invalidateAll, setViewModel or a field callback, means
            // a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 156: view model variable id
        if (156 == variableId) {
            // Only the id is checked before the cast, so a value of the wrong type throws
            // ClassCastException rather than making the method return false.
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.DeviceDisconnectedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeviceDisconnectedViewModel ViewModel) {
        // Moves the slot 0 listener from the previous view model to this one, so that later change
        // notifications from the new model reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that its view model property changed.
        notifyPropertyChanged(156);
        // Only schedules the work; the views change when executeBindings runs on the next pass or
        // through executePendingBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls, 0 for the view model and 1 for its
        // spinner flag; any other slot is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DeviceDisconnectedViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsSpinnerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DeviceDisconnectedViewModel ViewModel, int fieldId) {
        // fieldId 0 is the all-properties id, so only a whole-model change notification marks the
        // model dirty; single-property notifications from it are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSpinnerVisible(androidx.databinding.ObservableBoolean ViewModelIsSpinnerVisible, int fieldId) {
        // Setting an ObservableBoolean notifies with id 0, so every change of the flag sets bit
        // 0x2.
        if (fieldId == 0) {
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
            // The copy and reset happen together under the lock, so a change that arrives during
            // the pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.DeviceDisconnectedViewModel viewModel = mViewModel;
        java.lang.String viewModelAdsDeviceDisconnectedDialogTitleAndroidStringAdsApplyAdjustmentDialogDeviceDisconnectedTitle = null;
        int adsDeviceDisconnectedDialogImageAndroidVisibilityViewGONEViewModelCommandFalseViewGONEViewModelInt0 = 0;
        android.view.View.OnClickListener viewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = null;
        int adsDeviceDisconnectedSpinnerAndroidVisibilityViewVISIBLEViewModelCommandFalseViewVISIBLEViewModelInt0 = 0;
        int adsDeviceDisconnectedDialogCancelButtonAndroidVisibilityViewGONEViewModelCommandFalseViewGONEViewModelInt0 = 0;
        android.view.View.OnClickListener viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelAdsDeviceDisconnectedDialogTitleAndroidStringNoconnectionReconnecting = null;
        androidx.databinding.ObservableBoolean viewModelIsSpinnerVisible = null;
        boolean viewModelIsSpinnerVisibleGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model both listener variables stay null, so the setOnClickListener
                // calls below remove any previous click handlers.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.onReconnectButtonClicked(android.view.View.OnClickListener)
                    viewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.onCancelButtonClicked(android.view.View.OnClickListener)
                    viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }


                if (viewModel != null) {
                    // read viewModel.isSpinnerVisible
                    viewModelIsSpinnerVisible = viewModel.isSpinnerVisible();
                }
                // Runs on every pass through this block, so a new model's ObservableBoolean
                // replaces the old one in slot 1, and a null model leaves slot 1 registered to
                // null.
                updateRegistration(1, viewModelIsSpinnerVisible);


                // Without a model or flag, the value stays false and the dialog shows its
                // disconnected state: the disconnected title, the image, cancel, reconnect and
                // subtitle VISIBLE, and the spinner GONE.
                if (viewModelIsSpinnerVisible != null) {
                    // read viewModel.isSpinnerVisible.get()
                    viewModelIsSpinnerVisibleGet = viewModelIsSpinnerVisible.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsSpinnerVisibleGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.isSpinnerVisible.get() ? @string/noconnection_reconnecting : @string/ads_apply_adjustment_dialog_device_disconnected_title
                viewModelAdsDeviceDisconnectedDialogTitleAndroidStringAdsApplyAdjustmentDialogDeviceDisconnectedTitle = ((viewModelIsSpinnerVisibleGet) ? (adsDeviceDisconnectedDialogTitle.getResources().getString(R.string.noconnection_reconnecting)) : (adsDeviceDisconnectedDialogTitle.getResources().getString(R.string.ads_apply_adjustment_dialog_device_disconnected_title)));
                // read viewModel.isSpinnerVisible.get() ? View.INVISIBLE : View.VISIBLE
                adsDeviceDisconnectedDialogImageAndroidVisibilityViewGONEViewModelCommandFalseViewGONEViewModelInt0 = ((viewModelIsSpinnerVisibleGet) ? (View.INVISIBLE) : (View.VISIBLE));
                // read viewModel.isSpinnerVisible.get() ? View.VISIBLE : View.GONE
                adsDeviceDisconnectedSpinnerAndroidVisibilityViewVISIBLEViewModelCommandFalseViewVISIBLEViewModelInt0 = ((viewModelIsSpinnerVisibleGet) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.isSpinnerVisible.get() ? View.GONE : View.VISIBLE
                adsDeviceDisconnectedDialogCancelButtonAndroidVisibilityViewGONEViewModelCommandFalseViewGONEViewModelInt0 = ((viewModelIsSpinnerVisibleGet) ? (View.GONE) : (View.VISIBLE));
        }
        // A spinner-only change (bit 0x2) skips this block, because the listeners depend only on
        // which view model is set.
        if ((dirtyFlags & 0x5L) != 0) {

                this.adsDeviceDisconnectedDialogCancelButton.setOnClickListener(viewModelOnCancelButtonClickedAndroidViewViewOnClickListener);
                this.adsDeviceDisconnectedDialogReconnectButton.setOnClickListener(viewModelOnReconnectButtonClickedAndroidViewViewOnClickListener);
        }
        // With the flag true, the title uses the reconnecting string, the image becomes INVISIBLE
        // and so keeps its space, and the spinner becomes VISIBLE. The cancel button, reconnect
        // button and subtitle all become GONE, because all three take the cancel button's computed
        // value.
        if ((dirtyFlags & 0x7L) != 0) {

                this.adsDeviceDisconnectedDialogCancelButton.setVisibility(adsDeviceDisconnectedDialogCancelButtonAndroidVisibilityViewGONEViewModelCommandFalseViewGONEViewModelInt0);
                this.adsDeviceDisconnectedDialogImage.setVisibility(adsDeviceDisconnectedDialogImageAndroidVisibilityViewGONEViewModelCommandFalseViewGONEViewModelInt0);
                this.adsDeviceDisconnectedDialogReconnectButton.setVisibility(adsDeviceDisconnectedDialogCancelButtonAndroidVisibilityViewGONEViewModelCommandFalseViewGONEViewModelInt0);
                this.adsDeviceDisconnectedDialogSubtitle.setVisibility(adsDeviceDisconnectedDialogCancelButtonAndroidVisibilityViewGONEViewModelCommandFalseViewGONEViewModelInt0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsDeviceDisconnectedDialogTitle, viewModelAdsDeviceDisconnectedDialogTitleAndroidStringAdsApplyAdjustmentDialogDeviceDisconnectedTitle);
                this.adsDeviceDisconnectedSpinner.setVisibility(adsDeviceDisconnectedSpinnerAndroidVisibilityViewVISIBLEViewModelCommandFalseViewVISIBLEViewModelInt0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null model, so setOnClickListener clears the handler instead
         * of installing one that would forward to nothing.
         */
        private DeviceDisconnectedViewModel value;
        public OnClickListenerImpl setValue(DeviceDisconnectedViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so after a model swap the same listener forwards to the
            // newest model.
            this.value.onReconnectButtonClicked(arg0);
        }
    }
    /**
     * Same pattern for the cancel button, kept as its own class so each button forwards to a
     * different view model method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DeviceDisconnectedViewModel value;
        public OnClickListenerImpl1 setValue(DeviceDisconnectedViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelButtonClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
