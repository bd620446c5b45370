/*
 * Binds the right-hand hearing-device status layout to a HearingDeviceStatusViewModel. Setting the
 * model, or a change notification from it, marks bits in mDirtyFlags. requestRebind later runs
 * executeBindings, which reads only the model getters whose bits are marked and pushes visibility,
 * battery text, card height and color, and the retry click listener onto the views. The model is
 * observed through local field slot 0, so its property ids arrive in
 * onChangeHearingDeviceViewModel and each becomes one bit. Bit 0x1 (new model or all properties)
 * and bit 0x40 (invalidateAll) are part of every mask, so either one refreshes every view.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class HearingdevicestatusRightBindingImpl extends HearingdevicestatusRightBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps the layout ids of views that carry no
     * binding expression to their slots in the bindings array, after slots 0 to 7, which hold the
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 15 are handed to the superclass constructor as plain view references; the
        // public constructor allocates 16 slots in all.
        sViewsWithIds.put(R.id.battery_image_right, 8);
        sViewsWithIds.put(R.id.battery_filling_right, 9);
        sViewsWithIds.put(R.id.spinner_right, 10);
        sViewsWithIds.put(R.id.retry_icon_right, 11);
        sViewsWithIds.put(R.id.connected_icon_right, 12);
        sViewsWithIds.put(R.id.connection_barrier_right, 13);
        sViewsWithIds.put(R.id.spinner_title_right, 14);
        sViewsWithIds.put(R.id.connected_title_right, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 to mboundView4 are Groups whose visibility follows, in order, the battery state,
     * the reconnect button flag, the connecting flag and the connected animation flag; mboundView5
     * is the battery card sized and colored from the percent.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    // variables
    private OnClickListenerImpl mHearingDeviceViewModelOnRightReconnectButtonClickedAndroidViewViewOnClickListener;

    /**
     * Maps the inflated root into a 16-slot bindings array using the view tags and the id table,
     * then delegates to the private constructor.
     */
    public HearingdevicestatusRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HearingdevicestatusRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to the superclass is the number of observed objects, matching the single
        // slot 0 used for the view model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.batteryTitleRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.retryButtonRight.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x40 and schedules the first
        // bind, so every view is set even before a model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x40, so this forces every getter
                // read and every view update.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has not yet run; executeBindings resets the field to 0
            // when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for variable id 69, the view model; other ids leave the binding
        // unchanged and return false, and an object that is not a HearingDeviceStatusViewModel
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        // hearingDeviceViewModel
        if (69 == variableId) {
            setHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHearingDeviceViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel) {
        // Registers the new model in observed slot 0 so that its property notifications reach
        // onFieldChange.
        updateRegistration(0, HearingDeviceViewModel);
        this.mHearingDeviceViewModel = HearingDeviceViewModel;
        synchronized(this) {
            // Bit 0x1 makes every block of executeBindings run, because the model reference itself
            // changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; a notification for any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHearingDeviceViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hasRightBatteryStateOfCharge
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // rightReconnectButtonVisible
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // rightConnecting
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // showConnectedAnimationRight
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // rightBatteryPercent
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so a change that arrives while views
        // are being updated sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults (false, 0, null) when the model is null. Each view write
        // below uses the same mask as its read block, so a default reaches a view only when that
        // block ran with a null model.
        java.lang.String javaLangStringExpressionHearingdevicestatusRightBatteryPercentJavaLangString = null;
        java.lang.String batteryTitleRightAndroidStringAdvancedcontrolMicSplitRightTitle = null;
        int batteryCardColor = 0;
        int hearingDeviceViewModelRightReconnectButtonVisibleVisibleGone = 0;
        java.lang.String batteryTextTitlePercentValue = null;
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel hearingDeviceViewModel = mHearingDeviceViewModel;
        int hearingDeviceViewModelRightBatteryPercent = 0;
        android.view.View.OnClickListener hearingDeviceViewModelOnRightReconnectButtonClickedAndroidViewViewOnClickListener = null;
        boolean hearingDeviceViewModelRightBatteryPercentInt20;
        int batteryCardColorResource;
        int hearingDeviceViewModelIsRightConnectingVisibleGone = 0;
        int hearingDeviceViewModelShowConnectedAnimationRightVisibleGone = 0;
        boolean hearingDeviceViewModelShowConnectedAnimationRight = false;
        boolean hearingDeviceViewModelIsRightConnecting = false;
        int hearingDeviceViewModelHasRightBatteryStateOfChargeVisibleGone = 0;
        boolean hearingDeviceViewModelHasRightBatteryStateOfCharge = false;
        boolean hearingDeviceViewModelRightReconnectButtonVisible = false;

        // 0x7f covers all seven request bits. The bits from 0x80 upward are only added to this
        // local copy to record which branch was taken, and nothing later in this method reads
        // them.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 is connecting (0x8), new model (0x1) or invalidateAll (0x40); the result drives
            // mboundView3.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.isRightConnecting
                        hearingDeviceViewModelIsRightConnecting = hearingDeviceViewModel.isRightConnecting();
                    }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(hearingDeviceViewModelIsRightConnecting) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                if (hearingDeviceViewModelIsRightConnecting) {
                    hearingDeviceViewModelIsRightConnectingVisibleGone = View.VISIBLE;
                } else {
                    hearingDeviceViewModelIsRightConnectingVisibleGone = View.GONE;
                }
            }
            // 0x51 combines the connected-animation bit 0x10 with 0x1 and 0x40; the result drives
            // mboundView4.
            if ((dirtyFlags & 0x51L) != 0) {


                if ((dirtyFlags & 0x51L) != 0) {
                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.showConnectedAnimationRight
                        hearingDeviceViewModelShowConnectedAnimationRight = hearingDeviceViewModel.getShowConnectedAnimationRight();
                    }
                    if((dirtyFlags & 0x51L) != 0) {
                        if(hearingDeviceViewModelShowConnectedAnimationRight) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                if (hearingDeviceViewModelShowConnectedAnimationRight) {
                    hearingDeviceViewModelShowConnectedAnimationRightVisibleGone = View.VISIBLE;
                } else {
                    hearingDeviceViewModelShowConnectedAnimationRightVisibleGone = View.GONE;
                }
            }
            }
            // 0x43 combines the battery-state bit 0x2 with 0x1 and 0x40; one visibility value is
            // shared by the battery title and mboundView1.
            if ((dirtyFlags & 0x43L) != 0) {


                if ((dirtyFlags & 0x43L) != 0) {
                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.hasRightBatteryStateOfCharge
                        hearingDeviceViewModelHasRightBatteryStateOfCharge = hearingDeviceViewModel.getHasRightBatteryStateOfCharge();
                    }
                    if((dirtyFlags & 0x43L) != 0) {
                        if(hearingDeviceViewModelHasRightBatteryStateOfCharge) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                if (hearingDeviceViewModelHasRightBatteryStateOfCharge) {
                    hearingDeviceViewModelHasRightBatteryStateOfChargeVisibleGone = View.VISIBLE;
                } else {
                    hearingDeviceViewModelHasRightBatteryStateOfChargeVisibleGone = View.GONE;
                }
            }
            }
            // The listener depends only on which model is bound, so only 0x1 and 0x40 refresh it.
            // One OnClickListenerImpl is created lazily and reused, with setValue swapping its
            // target. With a null model the local stays null, and the retry button's listener is
            // set to null.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel::onRightReconnectButtonClicked
                        hearingDeviceViewModelOnRightReconnectButtonClickedAndroidViewViewOnClickListener = (((mHearingDeviceViewModelOnRightReconnectButtonClickedAndroidViewViewOnClickListener == null) ? (mHearingDeviceViewModelOnRightReconnectButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHearingDeviceViewModelOnRightReconnectButtonClickedAndroidViewViewOnClickListener).setValue(hearingDeviceViewModel));
                    }
            }
            // 0x45 combines the reconnect button bit 0x4 with 0x1 and 0x40; the result drives
            // mboundView2.
            if ((dirtyFlags & 0x45L) != 0) {


                if ((dirtyFlags & 0x45L) != 0) {
                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.rightReconnectButtonVisible
                        hearingDeviceViewModelRightReconnectButtonVisible = hearingDeviceViewModel.isRightReconnectButtonVisible();
                    }
                    if((dirtyFlags & 0x45L) != 0) {
                        if(hearingDeviceViewModelRightReconnectButtonVisible) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                if (hearingDeviceViewModelRightReconnectButtonVisible) {
                    hearingDeviceViewModelRightReconnectButtonVisibleVisibleGone = View.VISIBLE;
                } else {
                    hearingDeviceViewModelRightReconnectButtonVisibleVisibleGone = View.GONE;
                }
            }
            }
            // 0x61 combines the battery percent bit 0x20 with 0x1 and 0x40. With a null model the
            // percent stays 0, which gives the red color and a title ending in " 0%".
            if ((dirtyFlags & 0x61L) != 0) {


                    if (hearingDeviceViewModel != null) {
                        // read hearingDeviceViewModel.rightBatteryPercent
                        hearingDeviceViewModelRightBatteryPercent = hearingDeviceViewModel.getRightBatteryPercent();
                    }
                    // read Integer.toString(hearingDeviceViewModel.rightBatteryPercent)
                    javaLangStringExpressionHearingdevicestatusRightBatteryPercentJavaLangString = java.lang.Integer.toString(hearingDeviceViewModelRightBatteryPercent);


                    // read hearingDeviceViewModel.rightBatteryPercent > 20
                    hearingDeviceViewModelRightBatteryPercentInt20 = (hearingDeviceViewModelRightBatteryPercent) > (20);
                // The threshold is strict: 21 selects text_color_primary, while 20 or below
                // selects red. For 45 the title becomes the right-title string, a space, "45" and
                // "%".
                if((dirtyFlags & 0x61L) != 0) {
                    if(hearingDeviceViewModelRightBatteryPercentInt20) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read hearingDeviceViewModel.rightBatteryPercent > 20 ? R.color.text_color_primary : R.color.red
                    batteryCardColorResource = (hearingDeviceViewModelRightBatteryPercentInt20) ? (R.color.text_color_primary) : (R.color.red);
                    // read getColorFromResource(mboundView5, hearingDeviceViewModel.rightBatteryPercent > 20 ? R.color.text_color_primary : R.color.red)
                    batteryCardColor = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView5, batteryCardColorResource);


                    // read @string/advancedcontrol_mic_split_right_title
                    batteryTitleRightAndroidStringAdvancedcontrolMicSplitRightTitle = batteryTitleRight.getResources().getString(R.string.advancedcontrol_mic_split_right_title);


                    // read @string/advancedcontrol_mic_split_right_title + " " + Integer.toString(hearingDeviceViewModel.rightBatteryPercent)
                    batteryTextTitlePercentValue = batteryTitleRightAndroidStringAdvancedcontrolMicSplitRightTitle + " " + javaLangStringExpressionHearingdevicestatusRightBatteryPercentJavaLangString;


                    // read @string/advancedcontrol_mic_split_right_title + " " + Integer.toString(hearingDeviceViewModel.rightBatteryPercent) + "%"
                    batteryTextTitlePercentValue = batteryTextTitlePercentValue + "%";
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryTitleRight, batteryTextTitlePercentValue);
            // All reads finish before any view is written, and each write is guarded by the mask
            // of the block that computed its value, so views whose inputs did not change are not
            // touched. The card height is set from the raw percent, and the threshold color is
            // applied afterwards.
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setBatteryPercentHeight(this.mboundView5, hearingDeviceViewModelRightBatteryPercent);
            this.mboundView5.setCardBackgroundColor(batteryCardColor);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // api target 1

            this.batteryTitleRight.setVisibility(hearingDeviceViewModelHasRightBatteryStateOfChargeVisibleGone);
            this.mboundView1.setVisibility(hearingDeviceViewModelHasRightBatteryStateOfChargeVisibleGone);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(hearingDeviceViewModelRightReconnectButtonVisibleVisibleGone);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(hearingDeviceViewModelIsRightConnectingVisibleGone);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(hearingDeviceViewModelShowConnectedAnimationRightVisibleGone);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            this.retryButtonRight.setOnClickListener(hearingDeviceViewModelOnRightReconnectButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that onClick forwards to; it is replaced whenever a rebind covering 0x1 or
         * 0x40 runs with a non-null model.
         */
        private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value) {
            this.value = value;
            // Returns null for a null model so that no listener is installed, although the field
            // still takes the null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only called while installed, and setValue is only called with a non-null model, so
            // value is set here.
            this.value.onRightReconnectButtonClicked(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
