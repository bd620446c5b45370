/*
 * Keeps the left-side hearing device status views in step with a HearingDeviceStatusViewModel.
 * Setting a model, or a property change reported by it, only sets bits in mDirtyFlags and requests
 * a rebind. executeBindings later snapshots those bits, reads just the model properties whose bits
 * are set, and pushes the derived visibility, text, colour, card height and click listener into
 * the views. Each method touches mDirtyFlags only inside synchronized(this), so changes reported
 * between passes are merged into one later pass. Four constraint Groups switch whole sets of views
 * on or off, and the battery text, colour and height all derive from leftBatteryPercent.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class HearingdevicestatusLeftBindingImpl extends HearingdevicestatusLeftBinding {

    /**
     * Null tells mapBindings that no included layouts are bound through this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts views found by id into slots 8 to 15 of the bindings array; slots 0 to 7 hold the
        // views that expressions update, which mapBindings finds by their tags rather than through
        // this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.battery_image_left, 8);
        sViewsWithIds.put(R.id.battery_filling_left, 9);
        sViewsWithIds.put(R.id.spinner_left, 10);
        sViewsWithIds.put(R.id.retry_icon_left, 11);
        sViewsWithIds.put(R.id.connected_icon_left, 12);
        sViewsWithIds.put(R.id.connection_barrier_left, 13);
        sViewsWithIds.put(R.id.spinner_title_left, 14);
        sViewsWithIds.put(R.id.connected_title_left, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group in slot 1, shown or hidden together with batteryTitleLeft by
     * hasLeftBatteryStateOfCharge.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    /**
     * Group in slot 2, whose visibility follows leftReconnectButtonVisible.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * Group in slot 3, whose visibility follows leftConnecting.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    /**
     * Group in slot 4, whose visibility follows showConnectedAnimationLeft.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;
    /**
     * Card in slot 5 whose background colour and height both follow leftBatteryPercent.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    // listeners
    private OnClickListenerImpl mHearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a 16-slot array, indices 0 to 15, which the private
     * constructor spreads into fields.
     */
    public HearingdevicestatusLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HearingdevicestatusLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the view model; each index must match sViewsWithIds
        // or the tag order, or the casts below would pick the wrong view.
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
        // The tags on expression-bound views were only needed for lookup, so they are reset to
        // null once each view is held in a field.
        this.batteryTitleLeft.setTag(null);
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
        this.retryButtonLeft.setTag(null);
        // Stores this binding on root so a later bind call on the same view finds it.
        setRootTag(root);
        // Makes the first pass update every view even before a model is set, so the Groups start
        // GONE and the battery text starts at the zero-percent default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x40 is part of every mask
                // executeBindings tests, so one pass refreshes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change; that method zeroes
            // the field at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 69: hearingDeviceViewModel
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
        // Watches the new model in slot 0, so its property changes arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, HearingDeviceViewModel);
        this.mHearingDeviceViewModel = HearingDeviceViewModel;
        synchronized(this) {
            // Bit 0x1 is included in every mask in executeBindings, so replacing the model
            // refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding know that variable 69 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId falls through to false and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one model property id into one dirty bit, and returning true makes the library
     * schedule a rebind. For example, a leftConnecting change (id 89) sets 0x8, which only mask
     * 0x49 covers, so the next pass updates mboundView3 alone.
     */
    private boolean onChangeHearingDeviceViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hasLeftBatteryStateOfCharge
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // leftReconnectButtonVisible
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // leftConnecting
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // showConnectedAnimationLeft
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // leftBatteryPercent
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Property ids not listed here leave the flags alone and return false, so no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model is null: false booleans give
        // View.GONE, percent 0 gives the text "0% " plus the left title and the red colour, and
        // the listener stays null.
        java.lang.String hearingDeviceViewModelLeftBatteryPercentContentDescriptionJavaLangStringBatteryTitleLeftAndroidStringAdvancedcontrolMicSplitLeftTitle = null;
        int hearingDeviceViewModelLeftBatteryPercent = 0;
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel = mHearingDeviceViewModel;
        int hearingDeviceViewModelLeftBatteryPercentGreaterThan20ViewColorTextColorPrimaryViewColorRed = 0;
        int hearingDeviceViewModelShowConnectedAnimationLeftViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener hearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener = null;
        int hearingDeviceViewModelLeftConnectingViewVISIBLEViewGONE = 0;
        int hearingDeviceViewModelLeftReconnectButtonVisibleViewVISIBLEViewGONE = 0;
        int hearingDeviceViewModelHasLeftBatteryStateOfChargeViewVISIBLEViewGONE = 0;
        boolean hearingDeviceViewModelLeftReconnectButtonVisible = false;
        boolean hearingDeviceViewModelLeftConnecting = false;
        boolean hearingDeviceViewModelShowConnectedAnimationLeft = false;
        boolean hearingDeviceViewModelHasLeftBatteryStateOfCharge = false;

        // 0x7f covers bits 0 to 6; if none is set, nothing is read from the model.
        if ((dirtyFlags & 0x7fL) != 0) {
                // 0x45 is invalidate all (0x40), a new model (0x1) or a leftReconnectButtonVisible
                // change (0x4).
                if ((dirtyFlags & 0x45L) != 0) {
                    if (HearingDeviceViewModel != null) {
                        // read HearingDeviceViewModel.leftReconnectButtonVisible
                        hearingDeviceViewModelLeftReconnectButtonVisible = HearingDeviceViewModel.isLeftReconnectButtonVisible();
                    }
                    if((dirtyFlags & 0x45L) != 0) {
                        if(hearingDeviceViewModelLeftReconnectButtonVisible) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if ((dirtyFlags & 0x45L) != 0) {
                        // read HearingDeviceViewModel.leftReconnectButtonVisible ? View.VISIBLE : View.GONE
                        hearingDeviceViewModelLeftReconnectButtonVisibleViewVISIBLEViewGONE = ((hearingDeviceViewModelLeftReconnectButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                // The listener depends only on the model reference, so 0x41 suffices; one
                // OnClickListenerImpl is reused and repointed at the current model rather than
                // creating one per pass.
                if ((dirtyFlags & 0x41L) != 0) {
                    if (HearingDeviceViewModel != null) {
                        // read HearingDeviceViewModel::onLeftReconnectButtonClicked
                        hearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener = (((mHearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener == null) ? (mHearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener).setValue(HearingDeviceViewModel));
                    }
                }
                // 0x49 adds the leftConnecting bit 0x8 to invalidate all and new model.
                if ((dirtyFlags & 0x49L) != 0) {
                    if (HearingDeviceViewModel != null) {
                        // read HearingDeviceViewModel.leftConnecting
                        hearingDeviceViewModelLeftConnecting = HearingDeviceViewModel.isLeftConnecting();
                    }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(hearingDeviceViewModelLeftConnecting) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if ((dirtyFlags & 0x49L) != 0) {
                        // read HearingDeviceViewModel.leftConnecting ? View.VISIBLE : View.GONE
                        hearingDeviceViewModelLeftConnectingViewVISIBLEViewGONE = ((hearingDeviceViewModelLeftConnecting) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                // 0x51 adds the showConnectedAnimationLeft bit 0x10.
                if ((dirtyFlags & 0x51L) != 0) {
                    if (HearingDeviceViewModel != null) {
                        // read HearingDeviceViewModel.showConnectedAnimationLeft
                        hearingDeviceViewModelShowConnectedAnimationLeft = HearingDeviceViewModel.getShowConnectedAnimationLeft();
                    }
                    if((dirtyFlags & 0x51L) != 0) {
                        if(hearingDeviceViewModelShowConnectedAnimationLeft) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x51L) != 0) {
                        // read HearingDeviceViewModel.showConnectedAnimationLeft ? View.VISIBLE : View.GONE
                        hearingDeviceViewModelShowConnectedAnimationLeftViewVISIBLEViewGONE = ((hearingDeviceViewModelShowConnectedAnimationLeft) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                // 0x43 adds the hasLeftBatteryStateOfCharge bit 0x2.
                if ((dirtyFlags & 0x43L) != 0) {
                    if (HearingDeviceViewModel != null) {
                        // read HearingDeviceViewModel.hasLeftBatteryStateOfCharge
                        hearingDeviceViewModelHasLeftBatteryStateOfCharge = HearingDeviceViewModel.getHasLeftBatteryStateOfCharge();
                    }
                    if((dirtyFlags & 0x43L) != 0) {
                        if(hearingDeviceViewModelHasLeftBatteryStateOfCharge) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x43L) != 0) {
                        // read HearingDeviceViewModel.hasLeftBatteryStateOfCharge ? View.VISIBLE : View.GONE
                        hearingDeviceViewModelHasLeftBatteryStateOfChargeViewVISIBLEViewGONE = ((hearingDeviceViewModelHasLeftBatteryStateOfCharge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                // 0x61 adds the leftBatteryPercent bit 0x20; the text, colour and card height
                // below all come from this one value.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (HearingDeviceViewModel != null) {
                        // read HearingDeviceViewModel.leftBatteryPercent
                        hearingDeviceViewModelLeftBatteryPercent = HearingDeviceViewModel.getLeftBatteryPercent();
                    }
                    // read Integer.toString(HearingDeviceViewModel.leftBatteryPercent)
                    java.lang.String hearingDeviceViewModelLeftBatteryPercentJavaLangInteger = java.lang.Integer.toString(hearingDeviceViewModelLeftBatteryPercent);
                    // read HearingDeviceViewModel.leftBatteryPercent > 20
                    boolean hearingDeviceViewModelLeftBatteryPercentGreaterThan20 = (hearingDeviceViewModelLeftBatteryPercent) > (20);
                    // The test is strict: 21 gives text_color_primary, while 20 or below gives
                    // red.
                    if((dirtyFlags & 0x61L) != 0) {
                        if(hearingDeviceViewModelLeftBatteryPercentGreaterThan20) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // read Integer.toString(HearingDeviceViewModel.leftBatteryPercent) + "%"
                    java.lang.String javaLangIntegerHearingDeviceViewModelLeftBatteryPercentPercent = hearingDeviceViewModelLeftBatteryPercentJavaLangInteger + "%";
                    // read HearingDeviceViewModel.leftBatteryPercent > 20 ? R.color.text_color_primary : R.color.red
                    hearingDeviceViewModelLeftBatteryPercentGreaterThan20ViewColorTextColorPrimaryViewColorRed = getColorFromResource(mboundView5, (hearingDeviceViewModelLeftBatteryPercentGreaterThan20) ? (R.color.text_color_primary) : (R.color.red));
                    // read Integer.toString(HearingDeviceViewModel.leftBatteryPercent) + "%" + " "
                    java.lang.String javaLangIntegerHearingDeviceViewModelLeftBatteryPercentPercentAndString = javaLangIntegerHearingDeviceViewModelLeftBatteryPercentPercent + " ";

                    // For a percent of 15 this builds "15", then "15%", then "15% ", and appends
                    // the left title string from batteryTitleLeft's resources.
                    hearingDeviceViewModelLeftBatteryPercentContentDescriptionJavaLangStringBatteryTitleLeftAndroidStringAdvancedcontrolMicSplitLeftTitle = javaLangIntegerHearingDeviceViewModelLeftBatteryPercentPercentAndString + batteryTitleLeft.getResources().getString(R.string.advancedcontrol_mic_split_left_title);
                }
        }
        // batching
        if ((dirtyFlags & 0x61L) != 0) {
            // Each block runs only if its mask met the snapshot, so views unrelated to the changed
            // property are not touched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryTitleLeft, hearingDeviceViewModelLeftBatteryPercentContentDescriptionJavaLangStringBatteryTitleLeftAndroidStringAdvancedcontrolMicSplitLeftTitle);
            // The card height follows the percent through the model's static
            // setBatteryPercentHeight, which is given the card and the raw number.
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setBatteryPercentHeight(this.mboundView5, hearingDeviceViewModelLeftBatteryPercent);
            this.mboundView5.setCardBackgroundColor(hearingDeviceViewModelLeftBatteryPercentGreaterThan20ViewColorTextColorPrimaryViewColorRed);
        }
        // batching
        if ((dirtyFlags & 0x43L) != 0) {
            // batteryTitleLeft and Group 1 always get the same visibility value.
            this.batteryTitleLeft.setVisibility(hearingDeviceViewModelHasLeftBatteryStateOfChargeViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(hearingDeviceViewModelHasLeftBatteryStateOfChargeViewVISIBLEViewGONE);
        }
        // batching
        if ((dirtyFlags & 0x45L) != 0) {
            this.mboundView2.setVisibility(hearingDeviceViewModelLeftReconnectButtonVisibleViewVISIBLEViewGONE);
        }
        // batching
        if ((dirtyFlags & 0x49L) != 0) {
            this.mboundView3.setVisibility(hearingDeviceViewModelLeftConnectingViewVISIBLEViewGONE);
        }
        // batching
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView4.setVisibility(hearingDeviceViewModelShowConnectedAnimationLeftViewVISIBLEViewGONE);
        }
        // batching
        if ((dirtyFlags & 0x41L) != 0) {
            // With no model the listener is null, which removes any earlier click handler from
            // retryButtonLeft.
            this.retryButtonLeft.setOnClickListener(hearingDeviceViewModelOnLeftReconnectButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced on each pass where the model reference
         * may have changed.
         */
        private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value;
        /**
         * Returning null for a null model lets the binding clear the click listener, while a
         * non-null model returns this instance ready for setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the model's onLeftReconnectButtonClicked.
            this.value.onLeftReconnectButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hearingDeviceViewModel
        flag 1 (0x2L): hearingDeviceViewModel.hasLeftBatteryStateOfCharge
        flag 2 (0x4L): hearingDeviceViewModel.leftReconnectButtonVisible
        flag 3 (0x8L): hearingDeviceViewModel.leftConnecting
        flag 4 (0x10L): hearingDeviceViewModel.showConnectedAnimationLeft
        flag 5 (0x20L): hearingDeviceViewModel.leftBatteryPercent
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): hearingDeviceViewModel.leftConnecting ? View.VISIBLE : View.GONE
        flag 8 (0x100L): hearingDeviceViewModel.leftConnecting ? View.VISIBLE : View.GONE
        flag 9 (0x200L): hearingDeviceViewModel.leftReconnectButtonVisible ? View.VISIBLE : View.GONE
        flag 10 (0x400L): hearingDeviceViewModel.leftReconnectButtonVisible ? View.VISIBLE : View.GONE
        flag 11 (0x800L): hearingDeviceViewModel.showConnectedAnimationLeft ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): hearingDeviceViewModel.showConnectedAnimationLeft ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): hearingDeviceViewModel.leftBatteryPercent > 20 ? R.color.text_color_primary : R.color.red
        flag 14 (0x4000L): hearingDeviceViewModel.leftBatteryPercent > 20 ? R.color.text_color_primary : R.color.red
        flag 15 (0x8000L): hearingDeviceViewModel.hasLeftBatteryStateOfCharge ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): hearingDeviceViewModel.hasLeftBatteryStateOfCharge ? View.VISIBLE : View.GONE
    flag mapping end*/
}
