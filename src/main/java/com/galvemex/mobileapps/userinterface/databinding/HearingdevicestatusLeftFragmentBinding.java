/*
 * Binds the left hearing-device status layout to a HearingDeviceStatusViewModel, pushing its
 * battery percentage, charge state, connection state, status text and reconnect-button state into
 * the layout's views. Setting the view model registers for its property changes, and onFieldChange
 * maps each changed property id to a bit in mDirtyFlags. requestRebind then leads to
 * executeBindings, which takes and clears those bits and refreshes just the views whose masks they
 * hit. A static ObservableBoolean on the view model class is observed under its own bit and drives
 * the battery container's visibility. Instances come from the inflate and bind factories, which
 * check the root view's layout tag before wrapping it.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galvemex.mobileapps.userinterface.R;

public class HearingdevicestatusLeftFragmentBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout pulls in no included layouts; passed straight to mapBindings in the
     * constructor.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array for views that are found by id rather than by
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the spinner title is located this way, landing in slot 10 of the 11-slot array
        // mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.volumecontrol_leftspinner_title, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container whose visibility follows the static isBatteryLevelContainerVisibleLeft flag (dirty
     * bit 0x2).
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    /**
     * Shows the battery percentage as text, coloured graphite above 20 and red at 20 or below, and
     * hidden when no state of charge is reported.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shown or hidden, together with mboundView6, through setVisibilityLeft using
     * isLeftConnectionStatusVisible.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView4;
    /**
     * Receives the same setVisibilityLeft call and value as mboundView4, so the two always change
     * together.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView6;
    /**
     * Its visibility is the inverse of the reconnect button's: VISIBLE when the button is GONE and
     * the other way round.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Battery icon whose image comes from setSrcFromBatteryPercent and whose visibility matches
     * the percentage text.
     */
    @NonNull
    public final android.widget.ImageView volumecontrolLeftbatterylevel;
    /**
     * Reconnect button; visibility, enabled state and click listener are each refreshed under a
     * separate dirty mask.
     */
    @NonNull
    public final android.widget.Button volumecontrolLeftreconnectbutton;
    /**
     * Receives the integer leftConnectionState through setStatus whenever bit 0x20 or a full
     * rebind is pending.
     */
    @NonNull
    public final com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl volumecontrolLeftspinner;
    /**
     * Shows the leftConnectionStatus string; a null view model leaves this text null.
     */
    @NonNull
    public final android.widget.TextView volumecontrolLeftspinnerStatus;
    /**
     * Public for callers but never written by executeBindings; it is only located so it can be
     * reached.
     */
    @NonNull
    public final android.widget.TextView volumecontrolLeftspinnerTitle;
    // variables
    @Nullable
    private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel mHearingDeviceViewModel;
    // listeners
    private OnClickListenerImpl mHearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener;

    /**
     * The super call passes 2 as the number of observable slots, matching local field ids 0 (the
     * view model) and 1 (the static ObservableBoolean) used by updateRegistration and
     * onFieldChange.
     */
    public HearingdevicestatusLeftFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Collects 11 views from the tree, tagged views by their index and the title through
        // sViewsWithIds, so each slot below is a fixed position in this layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tag once a view is captured keeps later passes from matching it
        // again; the title at slot 10 is found by id and so has no tag to clear.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.constraint.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.support.constraint.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.volumecontrolLeftbatterylevel = (android.widget.ImageView) bindings[2];
        this.volumecontrolLeftbatterylevel.setTag(null);
        this.volumecontrolLeftreconnectbutton = (android.widget.Button) bindings[7];
        this.volumecontrolLeftreconnectbutton.setTag(null);
        this.volumecontrolLeftspinner = (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[5];
        this.volumecontrolLeftspinner.setTag(null);
        this.volumecontrolLeftspinnerStatus = (android.widget.TextView) bindings[9];
        this.volumecontrolLeftspinnerStatus.setTag(null);
        this.volumecontrolLeftspinnerTitle = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // The field initializer had set every bit of mDirtyFlags; this call replaces them with
        // just 0x200 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 appears in every mask tested in executeBindings, so this single bit
                // forces all view-model reads, the static flag read and all view updates.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a single property change or a full invalidation, means
            // executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point for setting variables by their binding id; returns false so callers know
     * an unknown id was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37: hearingDeviceViewModel
        if (37 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under id
            // 37.
            setHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHearingDeviceViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel) {
        // Slot 0 swaps the property-change listener from the old view model to the new one, so
        // later changes arrive in onFieldChange with localFieldId 0; a null argument just drops
        // the old listener.
        updateRegistration(0, HearingDeviceViewModel);
        this.mHearingDeviceViewModel = HearingDeviceViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model-derived mask, so a new model refreshes all of its
            // views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding for property 37 learn that the view model reference
        // changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel getHearingDeviceViewModel() {
        return mHearingDeviceViewModel;
    }

    /**
     * Called when a registered observable reports a change; the return value tells the caller
     * whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration: 0 for the view model, 1 for
        // the static ObservableBoolean.
        switch (localFieldId) {
            case 0 :
                return onChangeHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) object, fieldId);
            case 1 :
                return onChangeHearingDeviceViewModelIsBatteryLevelContainerVisibleLeft((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a view-model property id into one dirty bit so that only dependent views refresh; for
     * example fieldId 76 sets 0x4, and since only mask 0x205 tests that bit, just the percentage
     * text, its colour and the battery icon are redone.
     */
    private boolean onChangeHearingDeviceViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            // Field id 0 means every property changed, so bit 0x1 is set, which every view-model
            // mask contains.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 76: leftBatteryPercent
        if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 30: hasLeftBatteryStateOfCharge
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 55: isLeftConnectionStatusVisible
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 77: leftConnectionState
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 65: isReconnectButtonEnabled
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // 57: isLeftReconnectButtonVisible
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // 78: leftConnectionStatus
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Property ids with no mapping here change nothing on screen and request no rebind.
        return false;
    }
    /**
     * The ObservableBoolean reports its own value change with fieldId 0, which maps to bit 0x2 and
     * thus only to the battery container's visibility.
     */
    private boolean onChangeHearingDeviceViewModelIsBatteryLevelContainerVisibleLeft(android.databinding.ObservableBoolean HearingDeviceViewModelIsBatteryLevelContainerVisibleLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads every value whose bits are set before touching any view, then applies each result
     * under the same mask so each view is written only when its inputs changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int hearingDeviceViewModelLeftBatteryPercent = 0;
        boolean hearingDeviceViewModelHasLeftBatteryStateOfCharge = false;
        boolean hearingDeviceViewModelLeftBatteryPercentInt20 = false;
        int hearingDeviceViewModelIsBatteryLevelContainerVisibleLeftViewVISIBLEViewGONE = 0;
        boolean hearingDeviceViewModelIsLeftReconnectButtonVisible = false;
        int hearingDeviceViewModelLeftConnectionState = 0;
        int hearingDeviceViewModelIsLeftReconnectButtonVisibleViewVISIBLEViewGONE = 0;
        boolean hearingDeviceViewModelIsReconnectButtonEnabled = false;
        java.lang.String hearingDeviceViewModelLeftBatteryPercentJavaLangString = null;
        int hearingDeviceViewModelLeftBatteryPercentInt20GraphiteRed = 0;
        // Read once into a local so all values in this pass come from the same view model even if
        // another thread swaps the field.
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel hearingDeviceViewModel = mHearingDeviceViewModel;
        android.view.View.OnClickListener hearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener = null;
        int hearingDeviceViewModelHasLeftBatteryStateOfChargeViewVISIBLEViewGONE = 0;
        java.lang.String javaLangStringHearingDeviceViewModelLeftBatteryPercentPercentSign = null;
        boolean hearingDeviceViewModelIsLeftReconnectButtonVisibleBooleanFalseBooleanTrue = false;
        boolean hearingDeviceViewModelIsBatteryLevelContainerVisibleLeftGet = false;
        java.lang.String hearingDeviceViewModelLeftConnectionStatus = null;
        boolean hearingDeviceViewModelIsLeftConnectionStatusVisible = false;
        int hearingDeviceViewModelIsLeftReconnectButtonVisibleBooleanFalseBooleanTrueViewVISIBLEViewGONE = 0;

        // 0x3fd covers bits 0 and 2 to 9, every bit but 0x2; the static ObservableBoolean does not
        // depend on the view model and is handled in its own block below.
        if ((dirtyFlags & 0x3fdL) != 0) {


            if ((dirtyFlags & 0x221L) != 0) {
                    // With a null view model the locals keep their defaults, so views are set to
                    // 0, false or null rather than skipped.
                    if (hearingDeviceViewModel != null) {
                        // read HearingDeviceViewModel.leftConnectionState
                        hearingDeviceViewModelLeftConnectionState = hearingDeviceViewModel.getLeftConnectionState();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read HearingDeviceViewModel.isLeftConnectionStatusVisible
                        hearingDeviceViewModelIsLeftConnectionStatusVisible = hearingDeviceViewModel.getIsLeftConnectionStatusVisible();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read HearingDeviceViewModel.isReconnectButtonEnabled
                        hearingDeviceViewModelIsReconnectButtonEnabled = hearingDeviceViewModel.getIsReconnectButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x201L) != 0) {

                    // One OnClickListenerImpl is created lazily and then reused, with only its
                    // target view model replaced on each pass.
                    if (hearingDeviceViewModel != null) {
                        // read HearingDeviceViewModel.onLeftReconnectButtonClicked(null)
                        hearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener = (((mHearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener == null) ? (mHearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener).setValue(hearingDeviceViewModel));
                    }
            }
            // Battery text and icon share one visibility: VISIBLE when a state of charge is
            // reported, otherwise GONE, which is also the result for a null view model.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read HearingDeviceViewModel.hasLeftBatteryStateOfCharge
                        hearingDeviceViewModelHasLeftBatteryStateOfCharge = hearingDeviceViewModel.getHasLeftBatteryStateOfCharge();
                    }
                if((dirtyFlags & 0x209L) != 0) {
                    if(hearingDeviceViewModelHasLeftBatteryStateOfCharge) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read HearingDeviceViewModel.hasLeftBatteryStateOfCharge ? View.VISIBLE : View.GONE
                    hearingDeviceViewModelHasLeftBatteryStateOfChargeViewVISIBLEViewGONE = ((hearingDeviceViewModelHasLeftBatteryStateOfCharge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read HearingDeviceViewModel.leftConnectionStatus
                        hearingDeviceViewModelLeftConnectionStatus = hearingDeviceViewModel.getLeftConnectionStatus();
                    }
            }
            // Example: a percent of 21 gives "21%" in graphite, and 20 gives "20%" in red because
            // the test is strictly greater than 20; a null view model gives "0%" in red.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read HearingDeviceViewModel.leftBatteryPercent
                        hearingDeviceViewModelLeftBatteryPercent = hearingDeviceViewModel.getLeftBatteryPercent();
                    }


                    // read Integer.toString(HearingDeviceViewModel.leftBatteryPercent)
                    hearingDeviceViewModelLeftBatteryPercentJavaLangString = java.lang.Integer.toString(hearingDeviceViewModelLeftBatteryPercent);
                    // read HearingDeviceViewModel.leftBatteryPercent > 20
                    hearingDeviceViewModelLeftBatteryPercentInt20 = (hearingDeviceViewModelLeftBatteryPercent) > (20);
                if((dirtyFlags & 0x205L) != 0) {
                    if(hearingDeviceViewModelLeftBatteryPercentInt20) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read (Integer.toString(HearingDeviceViewModel.leftBatteryPercent)) + ('%')
                    javaLangStringHearingDeviceViewModelLeftBatteryPercentPercentSign = (hearingDeviceViewModelLeftBatteryPercentJavaLangString) + ("%");


                    // read HearingDeviceViewModel.leftBatteryPercent > 20 ? @color/graphite : @color/red
                    hearingDeviceViewModelLeftBatteryPercentInt20GraphiteRed = ((hearingDeviceViewModelLeftBatteryPercentInt20) ? (getColorFromResource(mboundView3, R.color.graphite)) : (getColorFromResource(mboundView3, R.color.red)));
            }
            // One boolean drives two opposite visibilities: true shows the reconnect button and
            // hides mboundView8, false does the reverse.
            if ((dirtyFlags & 0x281L) != 0) {



                    if (hearingDeviceViewModel != null) {
                        // read HearingDeviceViewModel.isLeftReconnectButtonVisible
                        hearingDeviceViewModelIsLeftReconnectButtonVisible = hearingDeviceViewModel.getIsLeftReconnectButtonVisible();
                    }
                if((dirtyFlags & 0x281L) != 0) {
                    if(hearingDeviceViewModelIsLeftReconnectButtonVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read HearingDeviceViewModel.isLeftReconnectButtonVisible ? View.VISIBLE : View.GONE
                    hearingDeviceViewModelIsLeftReconnectButtonVisibleViewVISIBLEViewGONE = ((hearingDeviceViewModelIsLeftReconnectButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read HearingDeviceViewModel.isLeftReconnectButtonVisible ? false : true
                    hearingDeviceViewModelIsLeftReconnectButtonVisibleBooleanFalseBooleanTrue = ((hearingDeviceViewModelIsLeftReconnectButtonVisible) ? (false) : (true));
                if((dirtyFlags & 0x281L) != 0) {
                    if(hearingDeviceViewModelIsLeftReconnectButtonVisibleBooleanFalseBooleanTrue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read (HearingDeviceViewModel.isLeftReconnectButtonVisible ? false : true) ? View.VISIBLE : View.GONE
                    hearingDeviceViewModelIsLeftReconnectButtonVisibleBooleanFalseBooleanTrueViewVISIBLEViewGONE = ((hearingDeviceViewModelIsLeftReconnectButtonVisibleBooleanFalseBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs even with a null view model because it reads a static field of the view model
        // class, not the bound instance.
        if ((dirtyFlags & 0x202L) != 0) {
                // read HearingDeviceStatusViewModel.isBatteryLevelContainerVisibleLeft
                android.databinding.ObservableBoolean HearingDeviceViewModelIsBatteryLevelContainerVisibleLeft = com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.isBatteryLevelContainerVisibleLeft;
                // Slot 1 is re-registered on each pass, so if the static field now holds another
                // ObservableBoolean, listening moves to it.
                updateRegistration(1, HearingDeviceViewModelIsBatteryLevelContainerVisibleLeft);
                // A null static field leaves the value false, so the battery container becomes
                // GONE.
                if (HearingDeviceViewModelIsBatteryLevelContainerVisibleLeft != null) {
                    // read HearingDeviceStatusViewModel.isBatteryLevelContainerVisibleLeft.get()
                    hearingDeviceViewModelIsBatteryLevelContainerVisibleLeftGet = HearingDeviceViewModelIsBatteryLevelContainerVisibleLeft.get();
                }
                if((dirtyFlags & 0x202L) != 0) {
                    if(hearingDeviceViewModelIsBatteryLevelContainerVisibleLeftGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read HearingDeviceStatusViewModel.isBatteryLevelContainerVisibleLeft.get() ? View.VISIBLE : View.GONE
                hearingDeviceViewModelIsBatteryLevelContainerVisibleLeftViewVISIBLEViewGONE = ((hearingDeviceViewModelIsBatteryLevelContainerVisibleLeftGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The view writes below run in a fixed order after all reads, each guarded by the same
        // mask that produced its value.
        if ((dirtyFlags & 0x202L) != 0) {

            this.mboundView1.setVisibility(hearingDeviceViewModelIsBatteryLevelContainerVisibleLeftViewVISIBLEViewGONE);
        }
        // Text, colour and icon all come from the same percentage, so they are refreshed together.
        if ((dirtyFlags & 0x205L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringHearingDeviceViewModelLeftBatteryPercentPercentSign);
            this.mboundView3.setTextColor(hearingDeviceViewModelLeftBatteryPercentInt20GraphiteRed);
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setSrcFromBatteryPercent(this.volumecontrolLeftbatterylevel, hearingDeviceViewModelLeftBatteryPercent);
        }
        if ((dirtyFlags & 0x209L) != 0) {

                // Both views get the same value, keeping the percentage text and battery icon
                // shown or hidden as a pair.
                this.mboundView3.setVisibility(hearingDeviceViewModelHasLeftBatteryStateOfChargeViewVISIBLEViewGONE);
                this.volumecontrolLeftbatterylevel.setVisibility(hearingDeviceViewModelHasLeftBatteryStateOfChargeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x211L) != 0) {

                com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setVisibilityLeft(this.mboundView4, hearingDeviceViewModelIsLeftConnectionStatusVisible);
                com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setVisibilityLeft(this.mboundView6, hearingDeviceViewModelIsLeftConnectionStatusVisible);
        }
        if ((dirtyFlags & 0x281L) != 0) {

                // The container and the button receive opposite values computed from
                // isLeftReconnectButtonVisible.
                this.mboundView8.setVisibility(hearingDeviceViewModelIsLeftReconnectButtonVisibleBooleanFalseBooleanTrueViewVISIBLEViewGONE);
                this.volumecontrolLeftreconnectbutton.setVisibility(hearingDeviceViewModelIsLeftReconnectButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x241L) != 0) {

                // Enabled state is kept apart from visibility, so a hidden button can still hold
                // either enabled value.
                this.volumecontrolLeftreconnectbutton.setEnabled(hearingDeviceViewModelIsReconnectButtonEnabled);
        }
        if ((dirtyFlags & 0x201L) != 0) {

                // When the view model is null the listener stays null, which clears any earlier
                // click handler on the button.
                this.volumecontrolLeftreconnectbutton.setOnClickListener(hearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x221L) != 0) {

                // The raw integer leftConnectionState is handed to the spinner, which decides how
                // to render it.
                this.volumecontrolLeftspinner.setStatus(hearingDeviceViewModelLeftConnectionState);
        }
        if ((dirtyFlags & 0x301L) != 0) {

                // A null view model sets null text, which clears the status label.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.volumecontrolLeftspinnerStatus, hearingDeviceViewModelLeftConnectionStatus);
        }
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static HearingdevicestatusLeftFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout with the given parent and attach choice and builds this
     * class through it.
     */
    @NonNull
    public static HearingdevicestatusLeftFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HearingdevicestatusLeftFragmentBinding>inflate(inflater, R.layout.hearingdevicestatus_left_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HearingdevicestatusLeftFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so layout params from a parent are not applied, then wraps the
     * result through bind with its tag check.
     */
    @NonNull
    public static HearingdevicestatusLeftFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.hearingdevicestatus_left_fragment, null, false), bindingComponent);
    }
    /**
     * Wraps an already inflated view using the default component.
     */
    @NonNull
    public static HearingdevicestatusLeftFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HearingdevicestatusLeftFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other view, including one from a
        // different layout, raises a RuntimeException instead of producing a binding with wrong
        // slots.
        if (!"layout/hearingdevicestatus_left_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HearingdevicestatusLeftFragmentBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target view model for clicks; replaced on each rebind rather than creating a new
         * listener.
         */
        private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value) {
            this.value = value;
            // Returning null for a null view model makes executeBindings set no click listener in
            // that case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's onLeftReconnectButtonClicked.
            this.value.onLeftReconnectButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hearingDeviceViewModel
        flag 1 (0x2L): HearingDeviceStatusViewModel.isBatteryLevelContainerVisibleLeft
        flag 2 (0x4L): hearingDeviceViewModel.leftBatteryPercent
        flag 3 (0x8L): hearingDeviceViewModel.hasLeftBatteryStateOfCharge
        flag 4 (0x10L): hearingDeviceViewModel.isLeftConnectionStatusVisible
        flag 5 (0x20L): hearingDeviceViewModel.leftConnectionState
        flag 6 (0x40L): hearingDeviceViewModel.isReconnectButtonEnabled
        flag 7 (0x80L): hearingDeviceViewModel.isLeftReconnectButtonVisible
        flag 8 (0x100L): hearingDeviceViewModel.leftConnectionStatus
        flag 9 (0x200L): null
    flag mapping end*/
}
