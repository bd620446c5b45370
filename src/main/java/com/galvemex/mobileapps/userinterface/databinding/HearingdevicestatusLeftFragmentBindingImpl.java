/*
 * Binds a hearing device status view model to the left-side views of a layout: battery text,
 * colour and image, connection status containers, a spinner control with its status text, and a
 * reconnect button. Setting the view model, or a change notice from it or from a static observable
 * boolean, only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, reads only the properties whose bits are set, and writes only the views that
 * depend on them. The constructor ends with invalidateAll so that the first pass writes every
 * view.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class HearingdevicestatusLeftFragmentBindingImpl extends HearingdevicestatusLeftFragmentBinding  {

    /**
     * No included layouts are used, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the spinner title view is found by its id; it goes into slot 10 of the bindings
        // array and no value is ever bound to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.volumecontrol_leftspinner_title, 10);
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
    // variables
    private OnClickListenerImpl mHearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener;

    public HearingdevicestatusLeftFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array that mapBindings fills, covering slots 0 to 10 (the
        // highest slot used below is 10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HearingdevicestatusLeftFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching the two local field ids (0 for the view
        // model, 1 for the static ObservableBoolean) handled in onFieldChange; the casts assume
        // the layout puts these view types at these slots.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag removes the marker the layout used to find that view during
        // mapping, so the tag is free for other uses.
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
        this.volumecontrolLeftbatterylevel.setTag(null);
        this.volumecontrolLeftreconnectbutton.setTag(null);
        this.volumecontrolLeftspinner.setTag(null);
        this.volumecontrolLeftspinnerStatus.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is contained in every mask that executeBindings tests (0x3fd, 0x202,
                // 0x205, 0x209, 0x211, 0x221, 0x241, 0x281, 0x201, 0x301). Setting just this bit
                // therefore makes the next pass compute and write every view once, and it also
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a property change or from invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 74, which this code maps to the view model, is accepted. Any other id
        // leaves the binding unchanged and returns false so the caller knows it was not handled.
        boolean variableSet = true;
        // hearingDeviceViewModel
        if (74 == variableId) {
            setHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHearingDeviceViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel) {
        // Moves slot 0's observer from the old model to the new one (or drops it on null), so
        // later property changes of this model reach onFieldChange case 0.
        updateRegistration(0, HearingDeviceViewModel);
        this.mHearingDeviceViewModel = HearingDeviceViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every view-model mask, so a new model refreshes every view except
            // the battery container, which depends only on the static field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot 0 is the view model and slot
        // 1 is the static ObservableBoolean; a change from any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) object, fieldId);
            case 1 :
                return onChangeHearingDeviceViewModelIsBatteryLevelContainerVisibleLeft((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id the view model reports to one dirty bit, so only the views depending
     * on that property are rewritten. For example, id 101 sets 0x4, and executeBindings then
     * redoes only the 0x205 block. fieldId 0 means the whole object changed and sets 0x1, which
     * touches every view-model block. Returning true signals that a rebind is needed.
     */
    private boolean onChangeHearingDeviceViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // leftBatteryPercent
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // hasLeftBatteryStateOfCharge
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // isLeftConnectionStatusVisible
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // leftConnectionState
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // isReconnectButtonEnabled
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // isLeftReconnectButtonVisible
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // leftConnectionStatus
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Property ids that no view here depends on return false, so they trigger no rebind.
        return false;
    }
    /**
     * An ObservableBoolean reports a change of its value with fieldId 0, which sets bit 0x2; only
     * the battery container visibility (mask 0x202) depends on it.
     */
    private boolean onChangeHearingDeviceViewModelIsBatteryLevelContainerVisibleLeft(androidx.databinding.ObservableBoolean IsBatteryLevelContainerVisibleLeft, int fieldId) {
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
        // The bits are read and reset together under the lock. A change that arrives while the
        // views are being written then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hearingDeviceViewModelLeftConnectionStatus = null;
        android.view.View.OnClickListener hearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener = null;
        boolean hearingDeviceViewModelIsBatteryLevelContainerVisibleLeftJavaLangObjectNull = false;
        boolean hearingDeviceViewModelIsLeftConnectionStatusVisible = false;
        // The field is read once so that every property in this pass comes from the same model
        // instance, even if setHearingDeviceViewModel runs meanwhile.
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel hearingDeviceViewModel = mHearingDeviceViewModel;
        boolean hearingDeviceViewModelIsReconnectButtonEnabled = false;
        java.lang.String javaLangStringHearingDeviceViewModelLeftBatteryPercent = null;
        int hearingDeviceViewModelLeftBatteryPercent = 0;
        int hearingDeviceViewModelIsLeftReconnectButtonVisibleVolumecontrolLeftreconnectbuttonAndroidViewViewGONEVolumecontrolLeftreconnectbuttonAndroidViewViewVISIBLE = 0;
        int notHearingDeviceViewModelIsLeftReconnectButtonVisibleViewVISIBLEViewGONE = 0;
        boolean hearingDeviceViewModelHasLeftBatteryStateOfCharge = false;
        androidx.databinding.ObservableBoolean hearingDeviceViewModelIsBatteryLevelContainerVisibleLeft = null;
        int hearingDeviceViewModelLeftConnectionState = 0;
        boolean hearingDeviceViewModelIsLeftReconnectButtonVisible = false;
        java.lang.String javaLangStringHearingDeviceViewModelLeftBatteryPercentPercentJavaLangStringInt = null;
        boolean javaLangStringHearingDeviceViewModelLeftBatteryPercentGreater20 = false;
        int hearingDeviceViewModelHasLeftBatteryStateOfChargeVISIBLEGONE = 0;
        boolean hearingDeviceViewModelIsLeftReconnectButtonVisibleVolumecontrolLeftreconnectbuttonAndroidViewViewGONE = false;
        int colorGraphiteColorRed = 0;
        int hearingDeviceViewModelIsBatteryLevelContainerVisibleLeftJavaLangStringInt = 0;

        // 0x3fd covers every bit except 0x2. The static observable is not read through the
        // instance and is handled separately below.
        if ((dirtyFlags & 0x3fdL) != 0) {


            if ((dirtyFlags & 0x241L) != 0) {

                    // When the model is null, every value keeps its default above. The button is
                    // then disabled, hidden (GONE) while mboundView8 shows, the battery reads "0%"
                    // in red with the battery text and image GONE, and the status text and
                    // listener are null.
                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.isReconnectButtonEnabled
                        hearingDeviceViewModelIsReconnectButtonEnabled = hearingDeviceViewModel.getIsReconnectButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.isLeftReconnectButtonVisible
                        hearingDeviceViewModelIsLeftReconnectButtonVisible = hearingDeviceViewModel.getIsLeftReconnectButtonVisible();
                    }
                // The bits from 0x400 upward are set only on this local copy and sit above every
                // mask tested later, so they never change which views are written.
                if((dirtyFlags & 0x281L) != 0) {
                    if(hearingDeviceViewModelIsLeftReconnectButtonVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read hearingDeviceViewModel.isLeftReconnectButtonVisible ? View.VISIBLE : View.GONE
                    hearingDeviceViewModelIsLeftReconnectButtonVisibleVolumecontrolLeftreconnectbuttonAndroidViewViewGONEVolumecontrolLeftreconnectbuttonAndroidViewViewVISIBLE = ((hearingDeviceViewModelIsLeftReconnectButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !hearingDeviceViewModel.isLeftReconnectButtonVisible
                    hearingDeviceViewModelIsLeftReconnectButtonVisibleVolumecontrolLeftreconnectbuttonAndroidViewViewGONE = !hearingDeviceViewModelIsLeftReconnectButtonVisible;
                // mboundView8 gets the opposite visibility of the reconnect button, so exactly one
                // of the two is VISIBLE at a time.
                if((dirtyFlags & 0x281L) != 0) {
                    if(hearingDeviceViewModelIsLeftReconnectButtonVisibleVolumecontrolLeftreconnectbuttonAndroidViewViewGONE) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read !hearingDeviceViewModel.isLeftReconnectButtonVisible ? View.VISIBLE : View.GONE
                    notHearingDeviceViewModelIsLeftReconnectButtonVisibleViewVISIBLEViewGONE = ((hearingDeviceViewModelIsLeftReconnectButtonVisibleVolumecontrolLeftreconnectbuttonAndroidViewViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Rebuilt only on a new model or a full invalidate. No property id maps to the click
            // handler, so it cannot change on its own.
            if ((dirtyFlags & 0x201L) != 0) {



                // One listener object is created lazily and reused for every model; setValue
                // points it at the current model and returns it. With a null model this branch is
                // skipped, so null is installed below and the button has no click handler.
                if (hearingDeviceViewModel != null) {
                    // read hearingDeviceViewModel::onLeftReconnectButtonClicked
                    hearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener = (((mHearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener == null) ? (mHearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mHearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener)).setValue(hearingDeviceViewModel));
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.leftConnectionState
                        hearingDeviceViewModelLeftConnectionState = hearingDeviceViewModel.getLeftConnectionState();
                    }
            }
            // The battery text and image share one visibility: hasLeftBatteryStateOfCharge true
            // gives VISIBLE for both, false gives GONE for both.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.hasLeftBatteryStateOfCharge
                        hearingDeviceViewModelHasLeftBatteryStateOfCharge = hearingDeviceViewModel.getHasLeftBatteryStateOfCharge();
                    }
                if((dirtyFlags & 0x209L) != 0) {
                    if(hearingDeviceViewModelHasLeftBatteryStateOfCharge) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read hearingDeviceViewModel.hasLeftBatteryStateOfCharge ? View.VISIBLE : View.GONE
                    hearingDeviceViewModelHasLeftBatteryStateOfChargeVISIBLEGONE = ((hearingDeviceViewModelHasLeftBatteryStateOfCharge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.leftConnectionStatus
                        hearingDeviceViewModelLeftConnectionStatus = hearingDeviceViewModel.getLeftConnectionStatus();
                    }
            }
            // Example: a percent of 15 gives "15%" and, since 15 > 20 is false, the red colour. A
            // percent of 20 is also red because the test is strictly greater than. A percent of 21
            // gives graphite.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.leftBatteryPercent
                        hearingDeviceViewModelLeftBatteryPercent = hearingDeviceViewModel.getLeftBatteryPercent();
                    }


                    // read Integer.toString(hearingDeviceViewModel.leftBatteryPercent)
                    javaLangStringHearingDeviceViewModelLeftBatteryPercent = java.lang.Integer.toString(hearingDeviceViewModelLeftBatteryPercent);
                    // read (hearingDeviceViewModel.leftBatteryPercent > 20)
                    javaLangStringHearingDeviceViewModelLeftBatteryPercentGreater20 = (hearingDeviceViewModelLeftBatteryPercent > 20);
                if((dirtyFlags & 0x205L) != 0) {
                    if(javaLangStringHearingDeviceViewModelLeftBatteryPercentGreater20) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read Integer.toString(hearingDeviceViewModel.leftBatteryPercent) + "%"
                    javaLangStringHearingDeviceViewModelLeftBatteryPercentPercentJavaLangStringInt = javaLangStringHearingDeviceViewModelLeftBatteryPercent + "%";
                    // read (hearingDeviceViewModel.leftBatteryPercent > 20) ? @color/graphite : @color/red
                    colorGraphiteColorRed = ((javaLangStringHearingDeviceViewModelLeftBatteryPercentGreater20) ? (getColorFromResource(mboundView3, R.color.graphite)) : (getColorFromResource(mboundView3, R.color.red)));
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.isLeftConnectionStatusVisible
                        hearingDeviceViewModelIsLeftConnectionStatusVisible = hearingDeviceViewModel.getIsLeftConnectionStatusVisible();
                    }
            }
        }

        // isBatteryLevelContainerVisibleLeft is a static field of the view model class, read even
        // when no model is set. It is checked only on bit 0x2 or a full invalidate.
        if ((dirtyFlags & 0x202L) != 0) {

                // read isBatteryLevelContainerVisibleLeft
                hearingDeviceViewModelIsBatteryLevelContainerVisibleLeft = com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.isBatteryLevelContainerVisibleLeft;

            // Registering slot 1 on each read means that if the static field now holds a different
            // ObservableBoolean, the observer moves to it; a null value leaves slot 1 with nothing
            // to observe.
            updateRegistration(1, hearingDeviceViewModelIsBatteryLevelContainerVisibleLeft);

                // A null observable leaves the flag false, so the container becomes GONE.
                if (hearingDeviceViewModelIsBatteryLevelContainerVisibleLeft != null) {
                    // read isBatteryLevelContainerVisibleLeft.get()
                    hearingDeviceViewModelIsBatteryLevelContainerVisibleLeftJavaLangObjectNull = hearingDeviceViewModelIsBatteryLevelContainerVisibleLeft.get();
                }
            if((dirtyFlags & 0x202L) != 0) {
                if(hearingDeviceViewModelIsBatteryLevelContainerVisibleLeftJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read isBatteryLevelContainerVisibleLeft.get() ? View.VISIBLE : View.GONE
                hearingDeviceViewModelIsBatteryLevelContainerVisibleLeftJavaLangStringInt = ((hearingDeviceViewModelIsBatteryLevelContainerVisibleLeftJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // mboundView1 is the battery level container; its visibility follows only the static
            // observable, never the model instance.
            this.mboundView1.setVisibility(hearingDeviceViewModelIsBatteryLevelContainerVisibleLeftJavaLangStringInt);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // Text, colour and battery image all come from the same percent value, so the three
            // stay consistent within one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringHearingDeviceViewModelLeftBatteryPercentPercentJavaLangStringInt);
            this.mboundView3.setTextColor(colorGraphiteColorRed);
            // The raw percent, not the formatted text, goes to the view model's static helper that
            // sets the image; with a null model it receives 0.
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setSrcFromBatteryPercent(this.volumecontrolLeftbatterylevel, hearingDeviceViewModelLeftBatteryPercent);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // Setting this visibility after the text above is harmless because each of these
            // blocks writes independent view properties.
            this.mboundView3.setVisibility(hearingDeviceViewModelHasLeftBatteryStateOfChargeVISIBLEGONE);
            this.volumecontrolLeftbatterylevel.setVisibility(hearingDeviceViewModelHasLeftBatteryStateOfChargeVISIBLEGONE);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // The same visibility flag drives two containers through the view model's static
            // helper; what the helper does with the flag is decided there.
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setVisibilityLeft(this.mboundView4, hearingDeviceViewModelIsLeftConnectionStatusVisible);
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setVisibilityLeft(this.mboundView6, hearingDeviceViewModelIsLeftConnectionStatusVisible);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // Both visibilities are written together from one read of
            // isLeftReconnectButtonVisible, which keeps the two views mutually exclusive.
            this.mboundView8.setVisibility(notHearingDeviceViewModelIsLeftReconnectButtonVisibleViewVISIBLEViewGONE);
            this.volumecontrolLeftreconnectbutton.setVisibility(hearingDeviceViewModelIsLeftReconnectButtonVisibleVolumecontrolLeftreconnectbuttonAndroidViewViewGONEVolumecontrolLeftreconnectbuttonAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // Enabled state follows its own property and bit (0x40), separate from visibility, so
            // a hidden button can still be enabled or disabled.
            this.volumecontrolLeftreconnectbutton.setEnabled(hearingDeviceViewModelIsReconnectButtonEnabled);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            this.volumecontrolLeftreconnectbutton.setOnClickListener(hearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // The connection state integer goes straight to the spinner control's setStatus, with
            // 0 when no model is set.
            this.volumecontrolLeftspinner.setStatus(hearingDeviceViewModelLeftConnectionState);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // With a null model, or a null property value, the status text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumecontrolLeftspinnerStatus, hearingDeviceViewModelLeftConnectionStatus);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced on each rebind through setValue.
         */
        private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value;
        /**
         * Returning null for a null model means the caller installs no listener, rather than one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on, so the model's handler receives the reconnect button
            // itself.
            this.value.onLeftReconnectButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
