/*
 * Keeps the right-side hearing device status layout in step with a HearingDeviceStatusViewModel.
 * It maps the layout's views into fields, watches the view model and one static ObservableBoolean,
 * and pushes their values into visibility, text, colour, enabled state, spinner status and a click
 * listener. Setters and change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, reads only the properties whose bits are
 * set, and writes only the views they feed. Bit 0x1 means the whole view model changed, 0x2 the
 * static boolean, 0x4 through 0x100 one view model property each, and 0x200 a full refresh, so
 * every mask tested there includes 0x200.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel;

public class HearingdevicestatusRightFragmentBinding extends ViewDataBinding {
    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry no binding expression but must still be found by id; the static block
     * places the spinner title at index 10 of the array mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.volumecontrol_rightspinner_title, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    @NonNull
    public final android.widget.ImageView volumecontrolRightbatterylevel;
    /**
     * Shows the battery percent as text; executeBindings colours it red at 20 or below and
     * graphite above.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView4;
    /**
     * Receives the view model's rightConnectionState through setStatus whenever bit 0x20 or a full
     * refresh is pending.
     */
    @NonNull
    public final com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl volumecontrolRightspinner;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    public final android.widget.TextView volumecontrolRightspinnerStatus;
    /**
     * Found only through its id; executeBindings writes nothing to it.
     */
    @NonNull
    public final android.widget.TextView volumecontrolRightspinnerTitle;
    /**
     * Its visibility, enabled state and click listener all come from the view model, under three
     * separate masks.
     */
    @NonNull
    public final android.widget.Button volumecontrolRightreconnectbutton;
    // variables
    @Nullable
    private HearingDeviceStatusViewModel mHearingDeviceViewModel;
    // listeners
    private OnClickListenerImpl mHearingDeviceViewModelOnRightReconnectButtonClickedAndroidViewViewOnClickListener;

    public HearingdevicestatusRightFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots are reserved: slot 0 watches the view model and slot 1 the static
        // ObservableBoolean, and onFieldChange dispatches on these same indices.
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree once and returns 11 views indexed by binding position,
        // using the tag and id tables to place each one.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag reset to null, so the marker used to locate it no longer
        // occupies the tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.volumecontrolRightbatterylevel = (android.widget.ImageView) bindings[2];
        this.volumecontrolRightbatterylevel.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.constraint.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.volumecontrolRightspinner = (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[5];
        this.volumecontrolRightspinner.setTag(null);
        this.mboundView6 = (android.support.constraint.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // The button sits at index 7 even though it is assigned after index 8; the array position,
        // not the field order, decides which view is which.
        this.volumecontrolRightreconnectbutton = (android.widget.Button) bindings[7];
        this.volumecontrolRightreconnectbutton.setTag(null);
        this.volumecontrolRightspinnerStatus = (android.widget.TextView) bindings[9];
        this.volumecontrolRightspinnerStatus.setTag(null);
        // Unlike the views above, the title's tag is left as it is, since it was located through
        // sViewsWithIds.
        this.volumecontrolRightspinnerTitle = (android.widget.TextView) bindings[10];
        // Stores this binding on the root view so DataBindingUtil can hand it back for that view
        // later.
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags has already run here, because field initializers
        // run right after super(); this replaces it with the single full-refresh bit 0x200 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone triggers a complete pass, because every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, a change callback or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 belongs to this layout; every other id returns false, and a value of
        // the wrong type throws ClassCastException on the cast.
        if (37 == variableId) {
            setHearingDeviceViewModel((HearingDeviceStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHearingDeviceViewModel(@Nullable HearingDeviceStatusViewModel HearingDeviceViewModel) {
        // Moves the slot 0 listener from the previous view model to this one, or removes it for
        // null, so later property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, HearingDeviceViewModel);
        this.mHearingDeviceViewModel = HearingDeviceViewModel;
        synchronized(this) {
            // 0x1 is part of every view model mask, so a new view model re-reads every property
            // except the static boolean.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 37 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public HearingDeviceStatusViewModel getHearingDeviceViewModel() {
        return mHearingDeviceViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result tells the base class
        // a rebind is needed, while unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHearingDeviceViewModel((HearingDeviceStatusViewModel) object, fieldId);
            case 1 :
                return onChangeHearingDeviceViewModelIsBatteryLevelContainerVisibleRight((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHearingDeviceViewModel(HearingDeviceStatusViewModel HearingDeviceViewModel, int fieldId) {
        // fieldId 0 stands for a change to the whole object and sets the same bit as swapping the
        // view model. Each other id sets one bit that feeds one group of views; for example 106
        // sets 0x4, which among the per-view masks only 0x205 (battery text, colour and icon)
        // contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Any other fieldId is ignored and schedules no rebind.
        return false;
    }
    private boolean onChangeHearingDeviceViewModelIsBatteryLevelContainerVisibleRight(android.databinding.ObservableBoolean HearingDeviceViewModelIsBatteryLevelContainerVisibleRight, int fieldId) {
        // Only a whole-value change (fieldId 0) is tracked; it sets 0x2, which only the 0x202 mask
        // tests.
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reaches the views when no view model is set: null text, false
        // flags and 0 numbers.
        java.lang.String hearingDeviceViewModelRightConnectionStatus = null;
        boolean hearingDeviceViewModelIsRightConnectionStatusVisible = false;
        int hearingDeviceViewModelRightBatteryPercent = 0;
        int androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelHasRightBatteryStateOfChargeViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelHasRightBatteryStateOfCharge = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelIsReconnectButtonEnabled = false;
        int hearingDeviceViewModelIsRightReconnectButtonVisibleViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelIsRightReconnectButtonVisibleViewVISIBLEViewGONE = 0;
        boolean hearingDeviceViewModelIsRightReconnectButtonVisible = false;
        boolean hearingDeviceViewModelIsRightReconnectButtonVisibleNegated = false;
        int hearingDeviceViewModelRightConnectionState = 0;
        java.lang.String hearingDeviceViewModelRightBatteryPercentJavaLangString = null;
        // The view model is read once into a local, so the whole pass works with one instance.
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel hearingDeviceViewModel = mHearingDeviceViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelIsBatteryLevelContainerVisibleRight = false;
        int hearingDeviceViewModelRightBatteryPercentInt20BooleanTrueBooleanFalseViewGetColorFromResourceMboundView3RColorGraphiteViewGetColorFromResourceMboundView3RColorRed = 0;
        boolean hearingDeviceViewModelRightBatteryPercentInt20 = false;
        OnClickListenerImpl hearingDeviceViewModelOnRightReconnectButtonClickedAndroidViewViewOnClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelIsBatteryLevelContainerVisibleRightViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean hearingDeviceViewModelIsBatteryLevelContainerVisibleRight = null;

        // 0x3fd is every bit except 0x2, so the view model is consulted only when something other
        // than the static boolean changed.
        if ((dirtyFlags & 0x3fdL) != 0) {



                    // read hearingDeviceViewModel.rightConnectionStatus
                    hearingDeviceViewModelRightConnectionStatus = ((dirtyFlags & 0x301L) != 0 && hearingDeviceViewModel != null) ? hearingDeviceViewModel.getRightConnectionStatus() : null;
                    // read hearingDeviceViewModel.isRightConnectionStatusVisible()
                    hearingDeviceViewModelIsRightConnectionStatusVisible = ((dirtyFlags & 0x211L) != 0 && hearingDeviceViewModel != null) ? hearingDeviceViewModel.getIsRightConnectionStatusVisible() : false;
                // read hearingDeviceViewModel.hasRightBatteryStateOfCharge()
                androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelHasRightBatteryStateOfCharge = ((dirtyFlags & 0x209L) != 0 && hearingDeviceViewModel != null) ? hearingDeviceViewModel.getHasRightBatteryStateOfCharge() : false;
                // Bits from 0x400 upward are set only in the local copy to record which branch a
                // value took; mDirtyFlags is not touched by them.
                if((dirtyFlags & 0x209L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelHasRightBatteryStateOfCharge) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read hearingDeviceViewModel.hasRightBatteryStateOfCharge() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelHasRightBatteryStateOfChargeViewGONEViewVISIBLE = ((dirtyFlags & 0x209L) != 0) ? ((androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelHasRightBatteryStateOfCharge) ? (android.view.View.VISIBLE) : (android.view.View.GONE)) : 0;
                // With no view model the percent stays 0, which yields the text "0%" in red.
                if((dirtyFlags & 0x205L) != 0) {


                        // read hearingDeviceViewModel.rightBatteryPercent
                        hearingDeviceViewModelRightBatteryPercent = (hearingDeviceViewModel != null) ? hearingDeviceViewModel.getRightBatteryPercent() : 0;


                        // read hearingDeviceViewModel.rightBatteryPercent > 20
                        hearingDeviceViewModelRightBatteryPercentInt20 = (hearingDeviceViewModelRightBatteryPercent) > (20);
                    if((dirtyFlags & 0x205L) != 0) {
                        // The cutoff is strict: 57 gives "57%" in graphite, 21 gives graphite, and
                        // 20 gives "20%" in red.
                        if(hearingDeviceViewModelRightBatteryPercentInt20) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read hearingDeviceViewModel.rightBatteryPercent > 20 ? true : false ? @color/graphite : @color/red
                        hearingDeviceViewModelRightBatteryPercentInt20BooleanTrueBooleanFalseViewGetColorFromResourceMboundView3RColorGraphiteViewGetColorFromResourceMboundView3RColorRed = ((hearingDeviceViewModelRightBatteryPercentInt20) ? (true) : (false)) ? (getColorFromResource(mboundView3, R.color.graphite)) : (getColorFromResource(mboundView3, R.color.red));


                        // read Integer.toString(hearingDeviceViewModel.rightBatteryPercent)
                        hearingDeviceViewModelRightBatteryPercentJavaLangString = java.lang.Integer.toString(hearingDeviceViewModelRightBatteryPercent);


                        // read Integer.toString(hearingDeviceViewModel.rightBatteryPercent) + "%"
                        hearingDeviceViewModelRightBatteryPercentJavaLangString = hearingDeviceViewModelRightBatteryPercentJavaLangString + "%";
                }
                // read hearingDeviceViewModel.isReconnectButtonEnabled
                androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelIsReconnectButtonEnabled = ((dirtyFlags & 0x241L) != 0 && hearingDeviceViewModel != null) ? hearingDeviceViewModel.getIsReconnectButtonEnabled() : false;
                // The listener depends only on which view model is set, so only bit 0x1 or a full
                // refresh refreshes it.
                if ((dirtyFlags & 0x201L) != 0) {

                        // One OnClickListenerImpl is created on first use and reused; setValue
                        // points it at the current view model. With no view model the local stays
                        // null and the button's listener is cleared.
                        if (hearingDeviceViewModel != null) {
                            // read (data.onRightReconnectButtonClicked($$) )
                            hearingDeviceViewModelOnRightReconnectButtonClickedAndroidViewViewOnClickListener = (((mHearingDeviceViewModelOnRightReconnectButtonClickedAndroidViewViewOnClickListener == null) ? (mHearingDeviceViewModelOnRightReconnectButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHearingDeviceViewModelOnRightReconnectButtonClickedAndroidViewViewOnClickListener).setValue(hearingDeviceViewModel));
                        }
                }
            // isRightReconnectButtonVisible drives two views in opposite ways: the button is
            // VISIBLE when it is true and mboundView8 is VISIBLE when it is false, so one is
            // VISIBLE and the other GONE.
            if((dirtyFlags & 0x281L) != 0) {


                        // read hearingDeviceViewModel.isRightReconnectButtonVisible
                        hearingDeviceViewModelIsRightReconnectButtonVisible = (hearingDeviceViewModel != null) ? hearingDeviceViewModel.getIsRightReconnectButtonVisible() : false;
                    if((dirtyFlags & 0x281L) != 0) {
                        if(hearingDeviceViewModelIsRightReconnectButtonVisible) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read hearingDeviceViewModel.isRightReconnectButtonVisible ? View.VISIBLE : View.GONE
                        hearingDeviceViewModelIsRightReconnectButtonVisibleViewGONEViewVISIBLE = ((hearingDeviceViewModelIsRightReconnectButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read !hearingDeviceViewModel.isRightReconnectButtonVisible
                        hearingDeviceViewModelIsRightReconnectButtonVisibleNegated = !hearingDeviceViewModelIsRightReconnectButtonVisible;
                    if((dirtyFlags & 0x281L) != 0) {
                        if(hearingDeviceViewModelIsRightReconnectButtonVisibleNegated) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read !hearingDeviceViewModel.isRightReconnectButtonVisible ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelIsRightReconnectButtonVisibleViewVISIBLEViewGONE = (hearingDeviceViewModelIsRightReconnectButtonVisibleNegated) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
            // Defaults to 0 without a view model, and that 0 is passed to the spinner's setStatus.
            if((dirtyFlags & 0x221L) != 0) {


                    // read hearingDeviceViewModel.rightConnectionState
                    hearingDeviceViewModelRightConnectionState = (hearingDeviceViewModel != null) ? hearingDeviceViewModel.getRightConnectionState() : 0;
            }
        }
        // read HearingDeviceStatusViewModel.isBatteryLevelContainerVisibleRight
        hearingDeviceViewModelIsBatteryLevelContainerVisibleRight = ((dirtyFlags & 0x202L) != 0) ? HearingDeviceStatusViewModel.isBatteryLevelContainerVisibleRight : null;
        // The ObservableBoolean is a static field read from the class, so it is read even with no
        // view model and is shared by every binding reading it. Registering slot 1 again each time
        // moves the listener to whatever object the field holds now.
        if((dirtyFlags & 0x202L) != 0) {
            updateRegistration(1, hearingDeviceViewModelIsBatteryLevelContainerVisibleRight);


                // read HearingDeviceStatusViewModel.isBatteryLevelContainerVisibleRight.get()
                androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelIsBatteryLevelContainerVisibleRight = (hearingDeviceViewModelIsBatteryLevelContainerVisibleRight != null) ? hearingDeviceViewModelIsBatteryLevelContainerVisibleRight.get() : false;
            // A null field reads as false, so mboundView1 becomes GONE.
            if((dirtyFlags & 0x202L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelIsBatteryLevelContainerVisibleRight) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read HearingDeviceStatusViewModel.isBatteryLevelContainerVisibleRight.get() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelIsBatteryLevelContainerVisibleRightViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelIsBatteryLevelContainerVisibleRight) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Writes are grouped by the same masks used above, so a view is touched only when a bit
        // feeding it is set; values from skipped groups keep their defaults but are not written.
        if ((dirtyFlags & 0x202L) != 0) {
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelIsBatteryLevelContainerVisibleRightViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, hearingDeviceViewModelRightBatteryPercentJavaLangString);
            this.mboundView3.setTextColor(hearingDeviceViewModelRightBatteryPercentInt20BooleanTrueBooleanFalseViewGetColorFromResourceMboundView3RColorGraphiteViewGetColorFromResourceMboundView3RColorRed);
            // The battery icon is chosen by the static helper setSrcFromBatteryPercent from the
            // same percent that feeds the text.
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setSrcFromBatteryPercent(this.volumecontrolRightbatterylevel, hearingDeviceViewModelRightBatteryPercent);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // Percent text and icon share one visibility, both GONE when
            // hasRightBatteryStateOfCharge is false or no view model is set.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelHasRightBatteryStateOfChargeViewGONEViewVISIBLE);
            this.volumecontrolRightbatterylevel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelHasRightBatteryStateOfChargeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // Both containers receive the same flag through the static helper setVisibilityRight.
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setVisibilityRight(this.mboundView4, hearingDeviceViewModelIsRightConnectionStatusVisible);
            com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel.setVisibilityRight(this.mboundView6, hearingDeviceViewModelIsRightConnectionStatusVisible);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelIsRightReconnectButtonVisibleViewVISIBLEViewGONE);
            this.volumecontrolRightreconnectbutton.setVisibility(hearingDeviceViewModelIsRightReconnectButtonVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // Enabled state is tracked apart from visibility, under bit 0x40.
            this.volumecontrolRightreconnectbutton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxHearingDeviceViewModelIsReconnectButtonEnabled);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // Passes null when no view model is set, which removes any earlier listener.
            this.volumecontrolRightreconnectbutton.setOnClickListener(hearingDeviceViewModelOnRightReconnectButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.volumecontrolRightspinner.setStatus(hearingDeviceViewModelRightConnectionState);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Driven by bit 0x100; without a view model the status text becomes null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.volumecontrolRightspinnerStatus, hearingDeviceViewModelRightConnectionStatus);
        }
    }

    @NonNull
    public static HearingdevicestatusRightFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HearingdevicestatusRightFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; the cast holds as long as
        // that layout maps to this class.
        return (HearingdevicestatusRightFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.hearingdevicestatus_right_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HearingdevicestatusRightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HearingdevicestatusRightFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so it is not attached anywhere; bind then
        // checks the root's tag.
        return bind(inflater.inflate(R.layout.hearingdevicestatus_right_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static HearingdevicestatusRightFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HearingdevicestatusRightFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/hearingdevicestatus_right_fragment_0"; any other
        // view, including one with no tag, makes this throw RuntimeException before any child is
        // cast.
        if (!"layout/hearingdevicestatus_right_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HearingdevicestatusRightFragmentBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the click; each rebind touching 0x1 or 0x200 points it at the current view
         * model.
         */
        private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener instead of
            // one without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's handler.
            this.value.onRightReconnectButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
