/*
 * Keeps the views of the right-side hearing device status layout in step with a
 * HearingDeviceStatusViewModel. Setting the view model, or a property change reported by a
 * registered listener, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, reads only the view model properties whose bits are set, and
 * pushes the results into the matching views. Local field 0 is a static ObservableBoolean on the
 * view model class and local field 1 is the view model instance. The reconnect button forwards
 * clicks to the view model through one reused OnClickListenerImpl.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel;

public class HearingdevicestatusRightFragmentBindingImpl extends HearingdevicestatusRightFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 10 of the mapped views is found by this id rather than by a binding tag; it
        // reaches the base class as the spinner title view, which no expression here sets.
        sViewsWithIds.put(R.id.volumecontrol_rightspinner_title, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    @Nullable
    private OnClickListenerImpl reconnectClickListener;

    /**
     * One bit per bindable input: 0x1 is the static battery-container flag, 0x2 the view model as
     * a whole, 0x4 through 0x100 single view model properties, and 0x200 a full invalidation. The
     * all-ones start value is replaced by 0x200 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HearingdevicestatusRightFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven views are collected from the inflated tree into an array indexed by binding tag
        // order, with the untagged title view landing at index 10 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HearingdevicestatusRightFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields are declared, matching the two cases in onFieldChange; the
        // views passed here are kept by the base class as its named view fields.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that mapBindings relied on are cleared once each view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.volumecontrolRightbatterylevel.setTag(null);
        this.volumecontrolRightreconnectbutton.setTag(null);
        this.volumecontrolRightspinner.setTag(null);
        this.volumecontrolRightspinnerStatus.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view gets its initial value even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidation bit is set, but it is part of every mask tested in
                // executeBindings, so every block runs on the next pass.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit means executeBindings still has work; the bits are cleared only
            // at the start of that method.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 74 is handled, the same id this binding reports through notifyPropertyChanged;
        // any other id returns false without touching state.
        if (74 == variableId) {
            setHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHearingDeviceViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel) {
        // Moves the change listener for local field 1 to the new view model, so its property
        // changes reach onFieldChange case 1.
        updateRegistration(1, HearingDeviceViewModel);
        this.mHearingDeviceViewModel = HearingDeviceViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask except 0x201, so every view derived from the view model is
            // recomputed while the static battery-container flag is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by which registered observable fired; a true return asks the base class
        // to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHearingDeviceViewModelIsBatteryLevelContainerVisibleRight((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHearingDeviceViewModelIsBatteryLevelContainerVisibleRight(androidx.databinding.ObservableBoolean HearingDeviceViewModelIsBatteryLevelContainerVisibleRight, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only change handled for this ObservableBoolean; it marks bit 0x1,
            // which drives only the battery container's visibility.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHearingDeviceViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means any property may have changed, so it marks the same bit as
            // replacing the view model and refreshes everything derived from it.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Each property id sets its own bit so only the dependent block reruns. For example,
            // id 148 sets 0x4, which falls in mask 0x206 and refreshes just the battery text,
            // color and icon.
            case 148: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 70: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 94: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 150: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 92: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 95: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 151: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        // Ids without a case here affect none of these views and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving while views are
            // being set marks fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null: a percent of 0,
        // false flags, null text and a null click listener.
        androidx.databinding.ObservableBoolean hearingDeviceViewModelIsBatteryLevelContainerVisibleRight = null;
        boolean hearingDeviceViewModelIsBatteryLevelContainerVisibleRightGet = false;
        int batteryLevelContainerVisibility = 0;
        java.lang.String hearingDeviceViewModelRightConnectionStatus = null;
        int hearingDeviceViewModelRightConnectionState = 0;
        boolean hearingDeviceViewModelIsRightConnectionStatusVisible = false;
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel hearingDeviceViewModel = mHearingDeviceViewModel;
        boolean hearingDeviceViewModelHasRightBatteryStateOfCharge = false;
        int batteryVisibility = 0;
        boolean hearingDeviceViewModelIsReconnectButtonEnabled = false;
        boolean hearingDeviceViewModelIsRightReconnectButtonVisible = false;
        boolean reconnectButtonHidden = false;
        int reconnectButtonVisibility = 0;
        int reconnectContainerVisibility = 0;
        int hearingDeviceViewModelRightBatteryPercent = 0;
        boolean batteryPercentAboveThreshold = false;
        java.lang.String batteryPercentText = null;
        int batteryTextColor = 0;
        android.view.View.OnClickListener hearingDeviceViewModelOnRightReconnectButtonClickedViewOnClickListener = null;

        // 0x3ff covers every input bit; all reads below are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // The container flag is a static field of the view model class, read there rather than
            // from the instance, and registered as local field 0 on each pass so that the current
            // ObservableBoolean is the one observed.
            if (((dirtyFlags & 0x201L) != 0)) {

                    // read HearingDeviceStatusViewModel.isBatteryLevelContainerVisibleRight
                    hearingDeviceViewModelIsBatteryLevelContainerVisibleRight = HearingDeviceStatusViewModel.isBatteryLevelContainerVisibleRight;
                    updateRegistration(0, hearingDeviceViewModelIsBatteryLevelContainerVisibleRight);


                    // A null flag counts as false, which hides the container with GONE.
                    if (hearingDeviceViewModelIsBatteryLevelContainerVisibleRight != null) {
                        // read isBatteryLevelContainerVisibleRight.get()
                        hearingDeviceViewModelIsBatteryLevelContainerVisibleRightGet = hearingDeviceViewModelIsBatteryLevelContainerVisibleRight.get();
                    }
                if((dirtyFlags & 0x201L) != 0) {
                        if(hearingDeviceViewModelIsBatteryLevelContainerVisibleRightGet) { dirtyFlags |= 0x2000L; }
                        else { dirtyFlags |= 0x1000L; }
                }


                    // read isBatteryLevelContainerVisibleRight.get()?View.VISIBLE:View.GONE
                    batteryLevelContainerVisibility = (hearingDeviceViewModelIsBatteryLevelContainerVisibleRightGet) ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x202L) != 0)) {

                    // With no view model the listener stays null, and setOnClickListener(null)
                    // below then removes any earlier listener.
                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel::onRightReconnectButtonClicked
                        hearingDeviceViewModelOnRightReconnectButtonClickedViewOnClickListener = (((reconnectClickListener == null) ? (reconnectClickListener = new OnClickListenerImpl()) : reconnectClickListener).setValue(hearingDeviceViewModel));
                    }
            }
            if (((dirtyFlags & 0x206L) != 0)) {

                    // The threshold is strict: a percent of 21 shows "21%" in graphite, while 20
                    // or below shows red, so a null view model shows "0%" in red.
                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.rightBatteryPercent
                        hearingDeviceViewModelRightBatteryPercent = hearingDeviceViewModel.getRightBatteryPercent();
                    }


                    // read rightBatteryPercent > 20
                    batteryPercentAboveThreshold = (hearingDeviceViewModelRightBatteryPercent) > (20);
                    if((dirtyFlags & 0x206L) != 0) {
                        if(batteryPercentAboveThreshold) { dirtyFlags |= 0x20000L; }
                        else { dirtyFlags |= 0x10000L; }
                    }


                    // read Integer.toString(rightBatteryPercent) + "%"
                    batteryPercentText = ((java.lang.Integer.toString(hearingDeviceViewModelRightBatteryPercent)) + ("%"));
                    // read rightBatteryPercent > 20?@color/graphite:@color/red
                    batteryTextColor = ((batteryPercentAboveThreshold) ? (getColorFromResource(mboundView3, R.color.graphite)) : (getColorFromResource(mboundView3, R.color.red)));
            }
            if (((dirtyFlags & 0x212L) != 0)) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.isRightConnectionStatusVisible
                        hearingDeviceViewModelIsRightConnectionStatusVisible = hearingDeviceViewModel.getIsRightConnectionStatusVisible();
                    }
            }
            if (((dirtyFlags & 0x20aL) != 0)) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.hasRightBatteryStateOfCharge
                        hearingDeviceViewModelHasRightBatteryStateOfCharge = hearingDeviceViewModel.getHasRightBatteryStateOfCharge();
                    }
                if((dirtyFlags & 0x20aL) != 0) {
                        if(hearingDeviceViewModelHasRightBatteryStateOfCharge) { dirtyFlags |= 0x80000L; }
                        else { dirtyFlags |= 0x40000L; }
                }


                    // read hasRightBatteryStateOfCharge?View.VISIBLE:View.GONE
                    batteryVisibility = (hearingDeviceViewModelHasRightBatteryStateOfCharge) ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x242L) != 0)) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.isReconnectButtonEnabled
                        hearingDeviceViewModelIsReconnectButtonEnabled = hearingDeviceViewModel.getIsReconnectButtonEnabled();
                    }
            }
            if (((dirtyFlags & 0x282L) != 0)) {

                    // One flag gives the reconnect container mboundView8 and the reconnect button
                    // opposite visibilities: true shows the button and hides the container, while
                    // false (also the case with a null view model) does the reverse.
                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.isRightReconnectButtonVisible
                        hearingDeviceViewModelIsRightReconnectButtonVisible = hearingDeviceViewModel.getIsRightReconnectButtonVisible();
                    }
                if((dirtyFlags & 0x282L) != 0) {
                        if(hearingDeviceViewModelIsRightReconnectButtonVisible) { dirtyFlags |= 0x8000L; }
                        else { dirtyFlags |= 0x4000L; }
                }


                    // read !isRightReconnectButtonVisible
                    reconnectButtonHidden = !(hearingDeviceViewModelIsRightReconnectButtonVisible);
                    // read isRightReconnectButtonVisible?View.VISIBLE:View.GONE
                    reconnectButtonVisibility = (hearingDeviceViewModelIsRightReconnectButtonVisible) ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x282L) != 0) {
                        if(reconnectButtonHidden) { dirtyFlags |= 0x800L; }
                        else { dirtyFlags |= 0x400L; }
                }


                    // read !isRightReconnectButtonVisible?View.VISIBLE:View.GONE
                    reconnectContainerVisibility = (reconnectButtonHidden) ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x302L) != 0)) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.rightConnectionStatus
                        hearingDeviceViewModelRightConnectionStatus = hearingDeviceViewModel.getRightConnectionStatus();
                    }
            }
            if (((dirtyFlags & 0x222L) != 0)) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.rightConnectionState
                        hearingDeviceViewModelRightConnectionState = hearingDeviceViewModel.getRightConnectionState();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x282L) != 0) {

            // All reads are done before any view changes; each view is written only when a bit in
            // its mask is set, using the values computed above.
            this.mboundView8.setVisibility(reconnectContainerVisibility);
            this.volumecontrolRightreconnectbutton.setVisibility(reconnectButtonVisibility);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            // One flag sets the visibility of both connection status containers through a static
            // adapter on the view model class.
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setVisibilityRight(this.mboundView4, hearingDeviceViewModelIsRightConnectionStatusVisible);
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setVisibilityRight(this.mboundView6, hearingDeviceViewModelIsRightConnectionStatusVisible);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            // Text, color and battery icon all come from the same percent and share mask 0x206, so
            // they change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, batteryPercentText);
            this.mboundView3.setTextColor(batteryTextColor);
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setSrcFromBatteryPercent(this.volumecontrolRightbatterylevel, hearingDeviceViewModelRightBatteryPercent);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            // The spinner control receives the raw connection state integer, refreshed on bit
            // 0x20, 0x2 or 0x200.
            this.volumecontrolRightspinner.setStatus(hearingDeviceViewModelRightConnectionState);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.volumecontrolRightreconnectbutton.setOnClickListener(hearingDeviceViewModelOnRightReconnectButtonClickedViewOnClickListener);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            this.volumecontrolRightreconnectbutton.setEnabled(hearingDeviceViewModelIsReconnectButtonEnabled);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            this.mboundView1.setVisibility(batteryLevelContainerVisibility);
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            // The percent label and icon share one visibility taken from
            // hasRightBatteryStateOfCharge, separate from the outer container's flag applied just
            // above.
            this.mboundView3.setVisibility(batteryVisibility);
            this.volumecontrolRightbatterylevel.setVisibility(batteryVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumecontrolRightspinnerStatus, hearingDeviceViewModelRightConnectionStatus);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, swapped on each pass where bit 0x2 or 0x200
         * is set.
         */
        private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller install no listener at all,
            // instead of one that would call a method on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged; this is only reachable after setValue with a
            // non-null view model.
            this.value.onRightReconnectButtonClicked(arg0); 
        }
    }
}
