/*
 * Keeps the views of the volume control screen in step with a VolumeControlViewModel and a
 * HearingDeviceStatusViewModel, and drives a nested binding for the side-selection button. The
 * constructor finds every view in the inflated layout once and keeps the ones that carry
 * expressions. Setters store a model, set a bit in a shared long of dirty flags and ask for a
 * rebind. Property-change callbacks go through onFieldChange, which maps each changed property to
 * its own bit. executeBindings then takes and clears those bits under a lock, reads only the
 * properties whose bits are set, and writes the results into the matching views, the click
 * listeners and the nested binding.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvemex.mobileapps.application.DiscreteRange;
import com.galvemex.mobileapps.audiologicalcore.Sides;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel;

/**
 * Watches three objects, each in a local slot: 0 is the device status model, 1 is the nested
 * split-button binding and 2 is the volume model. The slot numbers passed to updateRegistration,
 * the cases in onFieldChange and the count given to the superclass constructor must stay in step
 * with each other.
 */
public class VolumecontrolFragmentBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the one include in this layout. The view in slot 4 hosts the side-selection
     * layout, and that layout's binding goes into slot 16 of the 22-slot array that mapBindings
     * fills.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that mapBindings finds by id alone. These views carry no
     * bound expressions, so they only become plain fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 22 matches the slot count passed to mapBindings in the constructor; slots 0 to
        // 21 are all assigned.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(4, 
            new String[] {"volumecontrol_sildeselection"},
            new int[] {16},
            new int[] {com.galvemex.mobileapps.userinterface.R.layout.volumecontrol_sildeselection});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 15 is looked up by id only. The constructor does not clear its tag, and no
        // expression writes to it.
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.volumecontrol_hearingaids_status, 15);
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.volumecontrol_singlevolumecontrols, 17);
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.volumecontrol_leftrightslider_layout, 18);
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.volumecontrol_leftvolumecontrols, 19);
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.volumecontrol_rightvolumecontrols, 20);
        // Slot 21 is the container that is kept as a FrameLayout field. Nothing in executeBindings
        // touches it, so whoever owns this binding decides what goes into it.
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.volumecontrol_viewprograms_fragmentcontainer, 21);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Slot 1 is a button whose clicks go to onRatingButtonClicked and whose visibility follows
     * isPatientRatingsAvailable.
     */
    @NonNull
    private final FloatingActionButton mboundView1;
    /**
     * Slot 2 is shown only while the volume model's availableSides is null; otherwise it is GONE.
     */
    @NonNull
    private final SpinnerControl mboundView2;
    /**
     * Slot 3 is shown only while availableSides equals Sides.NOT_SET; otherwise it is GONE.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Slot 4 hosts the included side-selection layout. It has no expressions of its own beyond the
     * include.
     */
    @NonNull
    private final RelativeLayout mboundView4;
    /**
     * Slot 5 forwards clicks to onShowAdvancedControlClicked. Its visibility follows
     * isAdvancedControlAvailable, and it is enabled when either hearing device side is connected.
     * The two are set separately, so the button can be enabled while invisible.
     */
    @NonNull
    private final FloatingActionButton mboundView5;
    /**
     * Each of the three mic buttons (left, right and single) gets a mute or unmute drawable, an
     * enabled flag and a click listener from the volume model.
     */
    @NonNull
    public final android.support.design.widget.FloatingActionButton volumecontrolLeftvolumeMicbutton;
    /**
     * Sliders get only a DiscreteRange and an enabled flag from this class; no current value is
     * pushed into a slider here.
     */
    @NonNull
    public final com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl volumecontrolLeftvolumeSlider;
    /**
     * Nullable because the view is found by id alone. The cast in the constructor accepts any View
     * type at that id.
     */
    @Nullable
    public final android.view.View volumecontrolHearingaidsStatus;
    @NonNull
    public final android.widget.LinearLayout volumecontrolLeftrightsliderLayout;
    /**
     * Each indicator gets a current value, a Y position and a visibility. The visibility is
     * VISIBLE only while the matching slider is reported as pressed, and INVISIBLE otherwise.
     */
    @NonNull
    public final com.galvemex.mobileapps.userinterface.common.controls.ValueIndicatorControl volumecontrolLeftvolumeIndicator;
    @NonNull
    public final android.widget.LinearLayout volumecontrolLeftvolumecontrols;
    @NonNull
    public final com.galvemex.mobileapps.userinterface.common.controls.ValueIndicatorControl volumecontrolRightvolumeIndicator;
    @NonNull
    public final com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl volumecontrolRighttvolumeSlider;
    @NonNull
    public final com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl volumecontrolSinglevolumeSlider;
    @NonNull
    public final com.galvemex.mobileapps.userinterface.common.controls.ValueIndicatorControl volumecontrolSinglevolumeIndicator;
    @NonNull
    public final android.widget.LinearLayout volumecontrolRightvolumecontrols;
    @NonNull
    public final android.support.design.widget.FloatingActionButton volumecontrolRightvolumeMicbutton;
    @NonNull
    public final android.widget.FrameLayout volumecontrolViewprogramsFragmentcontainer;
    @NonNull
    public final android.support.design.widget.FloatingActionButton volumecontrolSinglevolumeMicbutton;
    @NonNull
    public final android.widget.LinearLayout volumecontrolSinglevolumecontrols;
    /**
     * Binding of the included layout. invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all call into it directly, relying on the include being present.
     */
    @Nullable
    public final com.galvemex.mobileapps.userinterface.databinding.VolumecontrolSildeselectionBinding volumecontrolSplitbutton;
    // variables
    @Nullable
    private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel mHearingDeviceStatusViewModel;
    /**
     * Both model fields are written only by their setters and read into locals at the start of
     * executeBindings. A setter that runs during a pass therefore takes effect in the next pass,
     * which its own bit and rebind request schedule.
     */
    @Nullable
    private com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel mViewModel;
    /**
     * Listener wrappers, one per click target. Each is created on the first pass with a non-null
     * model and then reused, with only its target model swapped by setValue.
     */
    private OnClickListenerImpl mViewModelOnShowAdvancedControlClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnLeftAttenuateButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnAttenuateButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnRightAttenuateButtonClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree once and fills a 22-slot array. Each slot is then cast
     * to its expected type, so a layout whose views do not match these types fails here with a
     * ClassCastException.
     */
    public VolumecontrolFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, 0 to 2, that onFieldChange handles.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Views with expressions have their tag cleared after lookup. Views placed only by id
        // (slots 15 and 17 to 21) keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.FloatingActionButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.support.design.widget.FloatingActionButton) bindings[5];
        this.mboundView5.setTag(null);
        this.volumecontrolHearingaidsStatus = (android.view.View) bindings[15];
        this.volumecontrolLeftrightsliderLayout = (android.widget.LinearLayout) bindings[18];
        this.volumecontrolLeftvolumeIndicator = (com.galvemex.mobileapps.userinterface.common.controls.ValueIndicatorControl) bindings[9];
        this.volumecontrolLeftvolumeIndicator.setTag(null);
        this.volumecontrolLeftvolumeMicbutton = (android.support.design.widget.FloatingActionButton) bindings[11];
        this.volumecontrolLeftvolumeMicbutton.setTag(null);
        this.volumecontrolLeftvolumeSlider = (com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl) bindings[10];
        this.volumecontrolLeftvolumeSlider.setTag(null);
        this.volumecontrolLeftvolumecontrols = (android.widget.LinearLayout) bindings[19];
        this.volumecontrolRighttvolumeSlider = (com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl) bindings[12];
        this.volumecontrolRighttvolumeSlider.setTag(null);
        this.volumecontrolRightvolumeIndicator = (com.galvemex.mobileapps.userinterface.common.controls.ValueIndicatorControl) bindings[14];
        this.volumecontrolRightvolumeIndicator.setTag(null);
        this.volumecontrolRightvolumeMicbutton = (android.support.design.widget.FloatingActionButton) bindings[13];
        this.volumecontrolRightvolumeMicbutton.setTag(null);
        this.volumecontrolRightvolumecontrols = (android.widget.LinearLayout) bindings[20];
        this.volumecontrolSinglevolumeIndicator = (com.galvemex.mobileapps.userinterface.common.controls.ValueIndicatorControl) bindings[8];
        this.volumecontrolSinglevolumeIndicator.setTag(null);
        this.volumecontrolSinglevolumeMicbutton = (android.support.design.widget.FloatingActionButton) bindings[7];
        this.volumecontrolSinglevolumeMicbutton.setTag(null);
        this.volumecontrolSinglevolumeSlider = (com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl) bindings[6];
        this.volumecontrolSinglevolumeSlider.setTag(null);
        this.volumecontrolSinglevolumecontrols = (android.widget.LinearLayout) bindings[17];
        this.volumecontrolSplitbutton = (com.galvemex.mobileapps.userinterface.databinding.VolumecontrolSildeselectionBinding) bindings[16];
        // Registers the included binding as a child so its changes can reach this binding.
        // onFieldChange handles them in slot 1.
        setContainedBinding(this.volumecontrolSplitbutton);
        this.volumecontrolViewprogramsFragmentcontainer = (android.widget.FrameLayout) bindings[21];
        // Links the root view to this binding. The static bind method checks the root's layout tag
        // before this constructor runs.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so all views get values even
        // before any model is set. With no model, the spinner in slot 2 shows and every button is
        // disabled.
        invalidateAll();
    }

    /**
     * Sets only bit 29, the bit that every mask reading a stored flag includes. The next pass
     * therefore recomputes and rewrites every bound property. Replacing the flags instead of
     * OR-ing them loses nothing, because bit 29 covers all the other stored bits. This call in the
     * constructor also replaces the all-ones starting value of the field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately.
        volumecontrolSplitbutton.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or if the nested binding has pending work. The
     * lock guards only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (volumecontrolSplitbutton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable id to a typed setter. Id 36 goes to the device status model and 136 to
     * the volume model, the same ids each setter passes to notifyPropertyChanged. The cast throws
     * ClassCastException for an object of another type, while null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setHearingDeviceStatusViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) variable);
        }
        else if (136 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel) variable);
        }
        else {
            // An unknown id leaves all state unchanged and reports false, so a caller can tell
            // that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHearingDeviceStatusViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceStatusViewModel) {
        // Moves the change listener in slot 0 from the old model to the new one, or to nothing for
        // null, before storing the field. Property changes of the old model then no longer set
        // bits here.
        updateRegistration(0, HearingDeviceStatusViewModel);
        this.mHearingDeviceStatusViewModel = HearingDeviceStatusViewModel;
        synchronized(this) {
            // Bit 0 is in the connection mask 0x20000019, so swapping the model rereads both side
            // connections and re-enables or disables the slot 5 button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel getHearingDeviceStatusViewModel() {
        return mHearingDeviceStatusViewModel;
    }
    /**
     * Follows the same steps as the status setter, using slot 2 and bit 2. Bit 2 is part of every
     * volume-model mask, so a new model recomputes every volume view. It also rebuilds the
     * listeners and passes the model to the nested binding.
     */
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel viewModel) {
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Hands the same lifecycle owner to the nested binding, so both bindings observe under one
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        volumecontrolSplitbutton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called with the slot that registered the changed object and the id of the changed property.
     * The result tells the caller whether a bit was set. Slots other than 0 to 2 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHearingDeviceStatusViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) object, fieldId);
            case 1 :
                return onChangeVolumecontrolSplitbutton((com.galvemex.mobileapps.userinterface.databinding.VolumecontrolSildeselectionBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * FieldId 0 means the whole object changed and sets slot bit 0. Ids 58 and 70 set bits 3 and
     * 4, which the flag mapping lists as isLeftSideConnected and isRightSideConnected. Any other
     * id returns false and causes no rebind.
     */
    private boolean onChangeHearingDeviceStatusViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) is handled, setting bit 1. The nested binding's own
     * work runs through executeBindingsOn at the end of each pass.
     */
    private boolean onChangeVolumecontrolSplitbutton(com.galvemex.mobileapps.userinterface.databinding.VolumecontrolSildeselectionBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * FieldId 0 sets bit 2, which covers every volume property. Each other handled id sets exactly
     * one bit from 5 to 28. For example, fieldId 63 sets 0x20 (bit 5, isPatientRatingsAvailable),
     * so the next pass recomputes only the rating button's visibility. Ids not listed return
     * false.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 56) {
            // FieldId 56 sets bit 20. Its mask 0x20100004 is the only one in executeBindings that
            // contains this bit, so only the left mic drawable is recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 116) {
            // FieldId 116 sets bit 28, the highest property bit. Bit 29 is left free for
            // invalidateAll.
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, then works only on the local copy. Changes that
     * arrive during the pass set fresh bits for the next one. Bits 32 and up are set only in this
     * local copy, to record which way a conditional went.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals, so the whole pass uses one consistent pair even
        // if a setter runs meanwhile.
        HearingDeviceStatusViewModel hearingDeviceStatusViewModel = mHearingDeviceStatusViewModel;
        VolumeControlViewModel viewModel = mViewModel;
        // A local keeps its default (false, 0f, null or 0) only when its block is skipped. The
        // writer that uses it has the same mask, so in that case the view is not written at all.
        boolean hearingDeviceStatusViewModelIsLeftSideConnected = false;
        boolean hearingDeviceStatusViewModelIsRightSideConnected = false;
        boolean hearingDeviceStatusViewModelAnySideConnected = false;
        boolean viewModelIsLeftNotAttenuated = false;
        Drawable viewModelIsLeftNotAttenuatedDrawable = null;
        float viewModelRightVolumeIndicatorPositionY = 0f;
        boolean viewModelLeftSetVolumeCanExecute = false;
        float viewModelRightVolumeCurrent = 0f;
        float viewModelLeftVolumeCurrent = 0f;
        float viewModelCombinedVolumeCurrent = 0f;
        OnClickListenerImpl viewModelOnShowAdvancedControlClickedViewModelInstance = null;
        OnClickListenerImpl1 viewModelOnLeftAttenuateButtonClickedViewModelInstance = null;
        OnClickListenerImpl2 viewModelOnAttenuateButtonClickedViewModelInstance = null;
        OnClickListenerImpl3 viewModelOnRatingButtonClickedViewModelInstance = null;
        OnClickListenerImpl4 viewModelOnRightAttenuateButtonClickedViewModelInstance = null;
        boolean viewModelAreBothNotAttenuated = false;
        Drawable viewModelAreBothNotAttenuatedDrawable = null;
        boolean viewModelIsRightVolumePressed = false;
        int viewModelIsRightVolumePressedVisibility = 0;
        DiscreteRange viewModelCombinedVolumeDiscreteRange = null;
        boolean viewModelMicAttenuationLeftCanExecute = false;
        float viewModelCombinedVolumeIndicatorPositionY = 0f;
        boolean viewModelIsCombinedVolumePressed = false;
        int viewModelIsCombinedVolumePressedVisibility = 0;
        boolean viewModelIsAdvancedControlAvailable = false;
        int viewModelIsAdvancedControlAvailableVisibility = 0;
        DiscreteRange viewModelRightVolumeDiscreteRange = null;
        DiscreteRange viewModelLeftVolumeDiscreteRange = null;
        boolean viewModelRightSetVolumeCanExecute = false;
        float viewModelLeftVolumeIndicatorPositionY = 0f;
        boolean viewModelIsRightNotAttenuated = false;
        Drawable viewModelIsRightNotAttenuatedDrawable = null;
        Sides viewModelAvailableSides = null;
        boolean viewModelAvailableSidesNotSet = false;
        boolean viewModelAvailableSidesNull = false;
        int viewModelAvailableSidesNotSetVisibility = 0;
        int viewModelAvailableSidesNullVisibility = 0;
        boolean viewModelMicAttenuationCombinedCanExecute = false;
        boolean viewModelIsPatientRatingsAvailable = false;
        int viewModelIsPatientRatingsAvailableVisibility = 0;
        boolean viewModelMicAttenuationRightCanExecute = false;
        boolean viewModelIsLeftVolumePressed = false;
        int viewModelIsLeftVolumePressedVisibility = 0;
        boolean viewModelCombinedSetVolumeCanExecute = false;

        // Bits 0, 3, 4 or 29 mean the connection state may have changed. The left side is read
        // first, and the result sets local bit 39 or 38.
        if ((dirtyFlags & 0x20000019L) != 0) {

                if (hearingDeviceStatusViewModel != null) {
                    // read hearingDeviceStatusViewModel.isLeftSideConnected
                    hearingDeviceStatusViewModelIsLeftSideConnected = hearingDeviceStatusViewModel.getIsLeftSideConnected();
                }
            if((dirtyFlags & 0x20000019L) != 0) {
                // True sets bit 39 and false sets bit 38. Only bit 38 is tested later, and it
                // decides whether the right side needs reading.
                if(hearingDeviceStatusViewModelIsLeftSideConnected) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
        }
        // Mask 0x3FFFFFE4 covers bit 2, bits 5 to 28 and bit 29, so any change to the volume model
        // enters this block. Each inner block then tests its own property bit together with bits 2
        // and 29.
        if ((dirtyFlags & 0x3FFFFFE4L) != 0) {


            // For example, after fieldId 56 sets bit 20, mask 0x20100004 matches.
            // isLeftNotAttenuated is reread and the left mic drawable chosen, while the other
            // inner blocks are skipped.
            if ((dirtyFlags & 0x20100004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLeftNotAttenuated
                        viewModelIsLeftNotAttenuated = viewModel.getIsLeftNotAttenuated();
                    }
                // Bits 49 and 48 record which drawable branch was taken. Nothing reads them later;
                // the drawable is chosen directly from the boolean below.
                if((dirtyFlags & 0x20100004L) != 0) {
                    if(viewModelIsLeftNotAttenuated) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }


                    // read viewModel.isLeftNotAttenuated ? @drawable/volumecontrol_unmute : @drawable/volumecontrol_mute
                    viewModelIsLeftNotAttenuatedDrawable = ((viewModelIsLeftNotAttenuated) ? (getDrawableFromResource(volumecontrolLeftvolumeMicbutton, R.drawable.volumecontrol_unmute)) : (getDrawableFromResource(volumecontrolLeftvolumeMicbutton, R.drawable.volumecontrol_mute)));
            }
            // Bits 2, 28 or 29 reread the right indicator's Y position. With a null model it stays
            // 0f.
            if ((dirtyFlags & 0x30000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightVolumeIndicatorPositionY
                        viewModelRightVolumeIndicatorPositionY = viewModel.getRightVolumeIndicatorPositionY();
                    }
            }
            // The left slider's enabled flag; with a null model it stays false, so the slider is
            // disabled.
            if ((dirtyFlags & 0x20080004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftSetVolumeCanExecute
                        viewModelLeftSetVolumeCanExecute = viewModel.getLeftSetVolumeCanExecute();
                    }
            }
            if ((dirtyFlags & 0x28000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightVolumeCurrent
                        viewModelRightVolumeCurrent = viewModel.getRightVolumeCurrent();
                    }
            }
            if ((dirtyFlags & 0x20010004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftVolumeCurrent
                        viewModelLeftVolumeCurrent = viewModel.getLeftVolumeCurrent();
                    }
            }
            if ((dirtyFlags & 0x20002004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.combinedVolumeCurrent
                        viewModelCombinedVolumeCurrent = viewModel.getCombinedVolumeCurrent();
                    }
            }
            // Listeners depend on the model object, not on its properties, so they are rebuilt
            // only for bit 2 or bit 29. With a null model every listener local stays null and the
            // five buttons lose their click listeners.
            if ((dirtyFlags & 0x20000004L) != 0) {
                    if (viewModel != null) {
                        // Each wrapper is created once and then retargeted. setValue returns the
                        // wrapper itself for a non-null model.
                        if (mViewModelOnShowAdvancedControlClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnShowAdvancedControlClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        viewModelOnShowAdvancedControlClickedViewModelInstance = mViewModelOnShowAdvancedControlClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }

                    if (viewModel != null) {
                        if (mViewModelOnLeftAttenuateButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnLeftAttenuateButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelOnLeftAttenuateButtonClickedViewModelInstance = mViewModelOnLeftAttenuateButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }

                    if (viewModel != null) {
                        if (mViewModelOnAttenuateButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnAttenuateButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        viewModelOnAttenuateButtonClickedViewModelInstance = mViewModelOnAttenuateButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }

                    if (viewModel != null) {
                        if (mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        viewModelOnRatingButtonClickedViewModelInstance = mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }

                    if (viewModel != null) {
                        if (mViewModelOnRightAttenuateButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnRightAttenuateButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        }
                        viewModelOnRightAttenuateButtonClickedViewModelInstance = mViewModelOnRightAttenuateButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // isAreBothNotAttenuated chooses the single mic drawable: unmute when true, and mute
            // when false or when the model is null.
            if ((dirtyFlags & 0x20000404L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areBothNotAttenuated
                        viewModelAreBothNotAttenuated = viewModel.getAreBothNotAttenuated();
                    }
                if((dirtyFlags & 0x20000404L) != 0) {
                    if(viewModelAreBothNotAttenuated) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }


                    // read viewModel.areBothNotAttenuated ? @drawable/volumecontrol_unmute : @drawable/volumecontrol_mute
                    viewModelAreBothNotAttenuatedDrawable = ((viewModelAreBothNotAttenuated) ? (getDrawableFromResource(volumecontrolSinglevolumeMicbutton, R.drawable.volumecontrol_unmute)) : (getDrawableFromResource(volumecontrolSinglevolumeMicbutton, R.drawable.volumecontrol_mute)));
            }
            // The visibility code 0x0 is View.VISIBLE and 0x4 is View.INVISIBLE. The right
            // indicator therefore keeps its layout space but is hidden while the slider is not
            // pressed.
            if ((dirtyFlags & 0x24000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRightVolumePressed
                        viewModelIsRightVolumePressed = viewModel.getIsRightVolumePressed();
                    }
                if((dirtyFlags & 0x24000004L) != 0) {
                    if(viewModelIsRightVolumePressed) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read viewModel.isRightVolumePressed ? View.VISIBLE : View.INVISIBLE
                    viewModelIsRightVolumePressedVisibility = ((viewModelIsRightVolumePressed) ? (0x0) : (0x4));
            }
            // The single slider's DiscreteRange is passed on as read, and null when there is no
            // model.
            if ((dirtyFlags & 0x20000104L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.combinedVolumeDiscreteRange
                        viewModelCombinedVolumeDiscreteRange = viewModel.getCombinedVolumeDiscreteRange();
                    }
            }
            if ((dirtyFlags & 0x20200004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.micAttenuationLeftCanExecute
                        viewModelMicAttenuationLeftCanExecute = viewModel.getMicAttenuationLeftCanExecute();
                    }
            }
            if ((dirtyFlags & 0x20004004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.combinedVolumeIndicatorPositionY
                        viewModelCombinedVolumeIndicatorPositionY = viewModel.getCombinedVolumeIndicatorPositionY();
                    }
            }
            // Follows the same pressed-to-visibility rule as the right side, here for the single
            // indicator.
            if ((dirtyFlags & 0x20001004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCombinedVolumePressed
                        viewModelIsCombinedVolumePressed = viewModel.getIsCombinedVolumePressed();
                    }
                if((dirtyFlags & 0x20001004L) != 0) {
                    if(viewModelIsCombinedVolumePressed) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read viewModel.isCombinedVolumePressed ? View.VISIBLE : View.INVISIBLE
                    viewModelIsCombinedVolumePressedVisibility = ((viewModelIsCombinedVolumePressed) ? (0x0) : (0x4));
            }
            // The advanced-control flag maps to VISIBLE or INVISIBLE for slot 5. Whether that
            // button is enabled comes from the connection state instead.
            if ((dirtyFlags & 0x20000084L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAdvancedControlAvailable
                        viewModelIsAdvancedControlAvailable = viewModel.getIsAdvancedControlAvailable();
                    }
                if((dirtyFlags & 0x20000084L) != 0) {
                    if(viewModelIsAdvancedControlAvailable) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }


                    // read viewModel.isAdvancedControlAvailable ? View.VISIBLE : View.INVISIBLE
                    viewModelIsAdvancedControlAvailableVisibility = ((viewModelIsAdvancedControlAvailable) ? (0x0) : (0x4));
            }
            if ((dirtyFlags & 0x20400004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightVolumeDiscreteRange
                        viewModelRightVolumeDiscreteRange = viewModel.getRightVolumeDiscreteRange();
                    }
            }
            if ((dirtyFlags & 0x20040004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftVolumeDiscreteRange
                        viewModelLeftVolumeDiscreteRange = viewModel.getLeftVolumeDiscreteRange();
                    }
            }
            if ((dirtyFlags & 0x20800004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightSetVolumeCanExecute
                        viewModelRightSetVolumeCanExecute = viewModel.getRightSetVolumeCanExecute();
                    }
            }
            if ((dirtyFlags & 0x20020004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftVolumeIndicatorPositionY
                        viewModelLeftVolumeIndicatorPositionY = viewModel.getLeftVolumeIndicatorPositionY();
                    }
            }
            // The right mic drawable is unmute when isRightNotAttenuated is true, and mute
            // otherwise or without a model.
            if ((dirtyFlags & 0x21000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRightNotAttenuated
                        viewModelIsRightNotAttenuated = viewModel.getIsRightNotAttenuated();
                    }
                if((dirtyFlags & 0x21000004L) != 0) {
                    if(viewModelIsRightNotAttenuated) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read viewModel.isRightNotAttenuated ? @drawable/volumecontrol_unmute : @drawable/volumecontrol_mute
                    viewModelIsRightNotAttenuatedDrawable = ((viewModelIsRightNotAttenuated) ? (getDrawableFromResource(volumecontrolRightvolumeMicbutton, R.drawable.volumecontrol_unmute)) : (getDrawableFromResource(volumecontrolRightvolumeMicbutton, R.drawable.volumecontrol_mute)));
            }
            // availableSides drives two views. Null shows the spinner in slot 2, Sides.NOT_SET
            // shows the text in slot 3, and any other value hides both with GONE. Without a model,
            // availableSides stays null, so the spinner shows and the text is GONE.
            if ((dirtyFlags & 0x20000044L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableSides
                        viewModelAvailableSides = viewModel.getAvailableSides();
                    }

                    // read viewModel.availableSides == Sides.NOT_SET
                    viewModelAvailableSidesNotSet = (viewModelAvailableSides) == (Sides.NOT_SET);
                    // read viewModel.availableSides == null
                    viewModelAvailableSidesNull = (viewModelAvailableSides) == (null);
                // Bits 41/40 and 31/30 only record the branches taken. The two visibilities below
                // are computed from the booleans directly.
                if((dirtyFlags & 0x20000044L) != 0) {
                    if(viewModelAvailableSidesNotSet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if((dirtyFlags & 0x20000044L) != 0) {
                    if(viewModelAvailableSidesNull) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewModel.availableSides == Sides.NOT_SET ? View.VISIBLE : View.GONE
                    viewModelAvailableSidesNotSetVisibility = ((viewModelAvailableSidesNotSet) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.availableSides == null ? View.VISIBLE : View.GONE
                    viewModelAvailableSidesNullVisibility = ((viewModelAvailableSidesNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x20000804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.micAttenuationCombinedCanExecute
                        viewModelMicAttenuationCombinedCanExecute = viewModel.getMicAttenuationCombinedCanExecute();
                    }
            }
            // The rating button in slot 1 is VISIBLE only when isPatientRatingsAvailable is true;
            // otherwise it is INVISIBLE.
            if ((dirtyFlags & 0x20000024L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPatientRatingsAvailable
                        viewModelIsPatientRatingsAvailable = viewModel.getIsPatientRatingsAvailable();
                    }
                if((dirtyFlags & 0x20000024L) != 0) {
                    if(viewModelIsPatientRatingsAvailable) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }


                    // read viewModel.isPatientRatingsAvailable ? View.VISIBLE : View.INVISIBLE
                    viewModelIsPatientRatingsAvailableVisibility = ((viewModelIsPatientRatingsAvailable) ? (0x0) : (0x4));
            }
            if ((dirtyFlags & 0x22000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.micAttenuationRightCanExecute
                        viewModelMicAttenuationRightCanExecute = viewModel.getMicAttenuationRightCanExecute();
                    }
            }
            // Follows the same pressed-to-visibility rule for the left indicator.
            if ((dirtyFlags & 0x20008004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLeftVolumePressed
                        viewModelIsLeftVolumePressed = viewModel.getIsLeftVolumePressed();
                    }
                if((dirtyFlags & 0x20008004L) != 0) {
                    if(viewModelIsLeftVolumePressed) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                    // read viewModel.isLeftVolumePressed ? View.VISIBLE : View.INVISIBLE
                    viewModelIsLeftVolumePressedVisibility = ((viewModelIsLeftVolumePressed) ? (0x0) : (0x4));
            }
            if ((dirtyFlags & 0x20000204L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.combinedSetVolumeCanExecute
                        viewModelCombinedSetVolumeCanExecute = viewModel.getCombinedSetVolumeCanExecute();
                    }
            }
        }
        // Bit 38 is set only when the left side was read as disconnected, so the right side is
        // read only then. With a null status model it stays false.
        if ((dirtyFlags & 0x4000000000L) != 0) {

                if (hearingDeviceStatusViewModel != null) {
                    // read hearingDeviceStatusViewModel.isRightSideConnected
                    hearingDeviceStatusViewModelIsRightSideConnected = hearingDeviceStatusViewModel.getIsRightSideConnected();
                }
        }
        // Example: left false and right true gives true. Left true gives true without reading
        // right. Both false gives false, which disables the slot 5 button.
        if ((dirtyFlags & 0x20000019L) != 0) {

                // read hearingDeviceStatusViewModel.isLeftSideConnected ? true : hearingDeviceStatusViewModel.isRightSideConnected
                hearingDeviceStatusViewModelAnySideConnected = ((hearingDeviceStatusViewModelIsLeftSideConnected) ? (true) : (hearingDeviceStatusViewModelIsRightSideConnected));
        }

        // From here on each block uses the same mask as the block that computed its value, so a
        // view is written only when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x20000004L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnRatingButtonClickedViewModelInstance);
            this.mboundView5.setOnClickListener(viewModelOnShowAdvancedControlClickedViewModelInstance);
            this.volumecontrolLeftvolumeMicbutton.setOnClickListener(viewModelOnLeftAttenuateButtonClickedViewModelInstance);
            this.volumecontrolRightvolumeMicbutton.setOnClickListener(viewModelOnRightAttenuateButtonClickedViewModelInstance);
            this.volumecontrolSinglevolumeMicbutton.setOnClickListener(viewModelOnAttenuateButtonClickedViewModelInstance);
            // Passes the volume model to the nested binding in the same step as the listeners, so
            // the split button follows the same model object.
            this.volumecontrolSplitbutton.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x20000024L) != 0) {

            this.mboundView1.setVisibility(viewModelIsPatientRatingsAvailableVisibility);
        }
        if ((dirtyFlags & 0x20000044L) != 0) {

            // The two visibilities come from one availableSides value, so at most one of slots 2
            // and 3 is VISIBLE.
            this.mboundView2.setVisibility(viewModelAvailableSidesNullVisibility);
            this.mboundView3.setVisibility(viewModelAvailableSidesNotSetVisibility);
        }
        if ((dirtyFlags & 0x20000084L) != 0) {

            this.mboundView5.setVisibility(viewModelIsAdvancedControlAvailableVisibility);
        }
        if ((dirtyFlags & 0x20000019L) != 0) {

            // Enabled follows connection state only. Visibility is set separately from
            // isAdvancedControlAvailable just above.
            this.mboundView5.setEnabled(hearingDeviceStatusViewModelAnySideConnected);
        }
        if ((dirtyFlags & 0x20008004L) != 0) {

            this.volumecontrolLeftvolumeIndicator.setVisibility(viewModelIsLeftVolumePressedVisibility);
        }
        if ((dirtyFlags & 0x20010004L) != 0) {

            this.volumecontrolLeftvolumeIndicator.setCurrentValue(viewModelLeftVolumeCurrent);
        }
        if ((dirtyFlags & 0x20020004L) != 0) {

            this.volumecontrolLeftvolumeIndicator.setCurrentY(viewModelLeftVolumeIndicatorPositionY);
        }
        if ((dirtyFlags & 0x20100004L) != 0) {

            // The drawable goes through the library's ImageView adapter, which the
            // FloatingActionButton accepts.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.volumecontrolLeftvolumeMicbutton, viewModelIsLeftNotAttenuatedDrawable);
        }
        if ((dirtyFlags & 0x20200004L) != 0) {

            this.volumecontrolLeftvolumeMicbutton.setEnabled(viewModelMicAttenuationLeftCanExecute);
        }
        if ((dirtyFlags & 0x20040004L) != 0) {

            // A new range is pushed only when the range property or the model changed, not when
            // the current volume changed.
            this.volumecontrolLeftvolumeSlider.setDiscreteRange(viewModelLeftVolumeDiscreteRange);
        }
        if ((dirtyFlags & 0x20080004L) != 0) {

            this.volumecontrolLeftvolumeSlider.setEnabled(viewModelLeftSetVolumeCanExecute);
        }
        if ((dirtyFlags & 0x20400004L) != 0) {

            this.volumecontrolRighttvolumeSlider.setDiscreteRange(viewModelRightVolumeDiscreteRange);
        }
        if ((dirtyFlags & 0x20800004L) != 0) {

            this.volumecontrolRighttvolumeSlider.setEnabled(viewModelRightSetVolumeCanExecute);
        }
        if ((dirtyFlags & 0x24000004L) != 0) {

            this.volumecontrolRightvolumeIndicator.setVisibility(viewModelIsRightVolumePressedVisibility);
        }
        if ((dirtyFlags & 0x28000004L) != 0) {

            this.volumecontrolRightvolumeIndicator.setCurrentValue(viewModelRightVolumeCurrent);
        }
        if ((dirtyFlags & 0x30000004L) != 0) {

            this.volumecontrolRightvolumeIndicator.setCurrentY(viewModelRightVolumeIndicatorPositionY);
        }
        if ((dirtyFlags & 0x21000004L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.volumecontrolRightvolumeMicbutton, viewModelIsRightNotAttenuatedDrawable);
        }
        if ((dirtyFlags & 0x22000004L) != 0) {

            this.volumecontrolRightvolumeMicbutton.setEnabled(viewModelMicAttenuationRightCanExecute);
        }
        if ((dirtyFlags & 0x20001004L) != 0) {

            this.volumecontrolSinglevolumeIndicator.setVisibility(viewModelIsCombinedVolumePressedVisibility);
        }
        if ((dirtyFlags & 0x20002004L) != 0) {

            this.volumecontrolSinglevolumeIndicator.setCurrentValue(viewModelCombinedVolumeCurrent);
        }
        if ((dirtyFlags & 0x20004004L) != 0) {

            this.volumecontrolSinglevolumeIndicator.setCurrentY(viewModelCombinedVolumeIndicatorPositionY);
        }
        if ((dirtyFlags & 0x20000404L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.volumecontrolSinglevolumeMicbutton, viewModelAreBothNotAttenuatedDrawable);
        }
        if ((dirtyFlags & 0x20000804L) != 0) {

            this.volumecontrolSinglevolumeMicbutton.setEnabled(viewModelMicAttenuationCombinedCanExecute);
        }
        if ((dirtyFlags & 0x20000104L) != 0) {

            this.volumecontrolSinglevolumeSlider.setDiscreteRange(viewModelCombinedVolumeDiscreteRange);
        }
        if ((dirtyFlags & 0x20000204L) != 0) {

            this.volumecontrolSinglevolumeSlider.setEnabled(viewModelCombinedSetVolumeCanExecute);
        }
        // Runs the nested binding's pending work last, after its model was set above, so it binds
        // against the new model in the same pass.
        executeBindingsOn(volumecontrolSplitbutton);
    }

    @NonNull
    public static VolumecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With no binding component given, the default component from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VolumecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent and attach flag through DataBindingUtil, which creates
        // and returns the binding for this layout.
        return DataBindingUtil.<VolumecontrolFragmentBinding>inflate(inflater, R.layout.volumecontrol_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VolumecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VolumecontrolFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied,
        // and then binds the new root through the tag check in bind.
        return bind(inflater.inflate(R.layout.volumecontrol_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static VolumecontrolFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VolumecontrolFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string. Any other tag, including null,
        // throws a RuntimeException that names the tag found.
        if (!"layout/volumecontrol_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VolumecontrolFragmentBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel value;
        /**
         * Stores the target and returns null for a null model, so the view gets no listener.
         * Otherwise it returns itself, so the same instance is reused across passes.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the stored model's
            // onShowAdvancedControlClicked.
            this.value.onShowAdvancedControlClicked(arg0); 
        }
    }
    /**
     * Follows the same store-and-forward pattern, sending left mic button clicks to
     * onLeftAttenuateButtonClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLeftAttenuateButtonClicked(arg0); 
        }
    }
    /**
     * Follows the same store-and-forward pattern, sending single mic button clicks to
     * onAttenuateButtonClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel value;
        public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAttenuateButtonClicked(arg0); 
        }
    }
    /**
     * Follows the same store-and-forward pattern, sending clicks on the slot 1 button to
     * onRatingButtonClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel value;
        public OnClickListenerImpl3 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRatingButtonClicked(arg0); 
        }
    }
    /**
     * Follows the same store-and-forward pattern, sending right mic button clicks to
     * onRightAttenuateButtonClicked.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel value;
        public OnClickListenerImpl4 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRightAttenuateButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hearingDeviceStatusViewModel
        flag 1 (0x2L): volumecontrolSplitbutton
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): hearingDeviceStatusViewModel.isLeftSideConnected
        flag 4 (0x10L): hearingDeviceStatusViewModel.isRightSideConnected
        flag 5 (0x20L): viewModel.isPatientRatingsAvailable
        flag 6 (0x40L): viewModel.availableSides
        flag 7 (0x80L): viewModel.isAdvancedControlAvailable
        flag 8 (0x100L): viewModel.combinedVolumeDiscreteRange
        flag 9 (0x200L): viewModel.combinedSetVolumeCanExecute
        flag 10 (0x400L): viewModel.areBothNotAttenuated
        flag 11 (0x800L): viewModel.micAttenuationCombinedCanExecute
        flag 12 (0x1000L): viewModel.isCombinedVolumePressed
        flag 13 (0x2000L): viewModel.combinedVolumeCurrent
        flag 14 (0x4000L): viewModel.combinedVolumeIndicatorPositionY
        flag 15 (0x8000L): viewModel.isLeftVolumePressed
        flag 16 (0x10000L): viewModel.leftVolumeCurrent
        flag 17 (0x20000L): viewModel.leftVolumeIndicatorPositionY
        flag 18 (0x40000L): viewModel.leftVolumeDiscreteRange
        flag 19 (0x80000L): viewModel.leftSetVolumeCanExecute
        flag 20 (0x100000L): viewModel.isLeftNotAttenuated
        flag 21 (0x200000L): viewModel.micAttenuationLeftCanExecute
        flag 22 (0x400000L): viewModel.rightVolumeDiscreteRange
        flag 23 (0x800000L): viewModel.rightSetVolumeCanExecute
        flag 24 (0x1000000L): viewModel.isRightNotAttenuated
        flag 25 (0x2000000L): viewModel.micAttenuationRightCanExecute
        flag 26 (0x4000000L): viewModel.isRightVolumePressed
        flag 27 (0x8000000L): viewModel.rightVolumeCurrent
        flag 28 (0x10000000L): viewModel.rightVolumeIndicatorPositionY
        flag 29 (0x20000000L): null
        flag 30 (0x40000000L): viewModel.availableSides == null ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): viewModel.availableSides == null ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): viewModel.isCombinedVolumePressed ? View.VISIBLE : View.INVISIBLE
        flag 33 (0x200000000L): viewModel.isCombinedVolumePressed ? View.VISIBLE : View.INVISIBLE
        flag 34 (0x400000000L): viewModel.isRightNotAttenuated ? @drawable/volumecontrol_unmute : @drawable/volumecontrol_mute
        flag 35 (0x800000000L): viewModel.isRightNotAttenuated ? @drawable/volumecontrol_unmute : @drawable/volumecontrol_mute
        flag 36 (0x1000000000L): viewModel.isRightVolumePressed ? View.VISIBLE : View.INVISIBLE
        flag 37 (0x2000000000L): viewModel.isRightVolumePressed ? View.VISIBLE : View.INVISIBLE
        flag 38 (0x4000000000L): hearingDeviceStatusViewModel.isLeftSideConnected ? true : hearingDeviceStatusViewModel.isRightSideConnected
        flag 39 (0x8000000000L): hearingDeviceStatusViewModel.isLeftSideConnected ? true : hearingDeviceStatusViewModel.isRightSideConnected
        flag 40 (0x10000000000L): viewModel.availableSides == Sides.NOT_SET ? View.VISIBLE : View.GONE
        flag 41 (0x20000000000L): viewModel.availableSides == Sides.NOT_SET ? View.VISIBLE : View.GONE
        flag 42 (0x40000000000L): viewModel.isLeftVolumePressed ? View.VISIBLE : View.INVISIBLE
        flag 43 (0x80000000000L): viewModel.isLeftVolumePressed ? View.VISIBLE : View.INVISIBLE
        flag 44 (0x100000000000L): viewModel.isAdvancedControlAvailable ? View.VISIBLE : View.INVISIBLE
        flag 45 (0x200000000000L): viewModel.isAdvancedControlAvailable ? View.VISIBLE : View.INVISIBLE
        flag 46 (0x400000000000L): viewModel.areBothNotAttenuated ? @drawable/volumecontrol_unmute : @drawable/volumecontrol_mute
        flag 47 (0x800000000000L): viewModel.areBothNotAttenuated ? @drawable/volumecontrol_unmute : @drawable/volumecontrol_mute
        flag 48 (0x1000000000000L): viewModel.isLeftNotAttenuated ? @drawable/volumecontrol_unmute : @drawable/volumecontrol_mute
        flag 49 (0x2000000000000L): viewModel.isLeftNotAttenuated ? @drawable/volumecontrol_unmute : @drawable/volumecontrol_mute
        flag 50 (0x4000000000000L): viewModel.isPatientRatingsAvailable ? View.VISIBLE : View.INVISIBLE
        flag 51 (0x8000000000000L): viewModel.isPatientRatingsAvailable ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
