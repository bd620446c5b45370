/*
 * Binds a vertical volume slider layout to a VolumeControlVerticalSliderViewModel. The layout has
 * a joint slider, a left slider and a right slider, each with a value indicator and an attenuate
 * button, plus one split/join button. onFieldChange turns each view model property change into one
 * bit in mDirtyFlags; setViewModel sets bit 0 and invalidateAll sets bit 25. executeBindings then
 * takes and clears those bits under the object lock, calls only the getters whose masks match, and
 * pushes the results onto the views. Clicks on the three attenuate buttons return through
 * _internalCallbackOnClick with a side. The split/join button uses a reusable OnClickListenerImpl
 * that forwards to the view model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Tracks dirty bits for a single observed view model. It implements the click Listener interface
 * so that the three numbered OnClickListener objects built in the constructor can route clicks
 * back to _internalCallbackOnClick.
 */
public class VolumecontrolVerticalSliderControlBindingImpl extends VolumecontrolVerticalSliderControlBinding implements com.galvemex.mobileapps.userinterface.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings receives no include
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry no data expressions but are still
     * exposed as fields. Their slots, 11 to 15, follow the tagged slots 0 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 11 is the divider Guideline, 12 the joint-controls Group, 13 the split-controls
        // Group, 14 the left Group and 15 the right Group. These indices must agree with the casts
        // in the private constructor, or the casts there fail.
        sViewsWithIds.put(R.id.vc_slider_button_divider, 11);
        sViewsWithIds.put(R.id.vc_joint_controls, 12);
        sViewsWithIds.put(R.id.vc_split_controls, 13);
        sViewsWithIds.put(R.id.vc_left_controls, 14);
        sViewsWithIds.put(R.id.vc_right_controls, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each of the three callbacks is a fixed listener carrying a source id of 1, 2 or 3. The
     * constructor assigns the ids, and _internalCallbackOnClick turns them into a side.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Final and built once, so the same object stays on its button for the life of this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnSplitJoinClickedAndroidViewViewOnClickListener;

    /**
     * Public entry point. It asks mapBindings for 16 views under root: tagged views fill slots 0
     * to 10 and the ids in sViewsWithIds fill 11 to 15. The filled array then goes to the private
     * constructor.
     */
    public VolumecontrolVerticalSliderControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VolumecontrolVerticalSliderControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding tracks, and it must cover
        // local field id 0, which setViewModel registers. Each cast reads one slot, so reordering
        // the layout or sViewsWithIds means updating these indices.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (com.galvemex.mobileapps.userinterface.common.controls.ValueIndicatorControl) bindings[4]
            , (com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (com.galvemex.mobileapps.userinterface.common.controls.ValueIndicatorControl) bindings[7]
            , (com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (com.galvemex.mobileapps.userinterface.common.controls.ValueIndicatorControl) bindings[10]
            , (com.galvemex.mobileapps.userinterface.common.controls.slider.VolumeSliderControl) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            );
        // Slot 0 is the root ConstraintLayout. Like the other tagged views below, its tag only
        // served to locate it during mapBindings, so the tag is cleared once the view is held in a
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vcJointAttenuateFab.setTag(null);
        this.vcJointIndicator.setTag(null);
        this.vcJointSlider.setTag(null);
        this.vcLeftAttenuateFab.setTag(null);
        this.vcLeftIndicator.setTag(null);
        this.vcLeftSlider.setTag(null);
        this.vcRightAttenuateFab.setTag(null);
        this.vcRightIndicator.setTag(null);
        this.vcRightSlider.setTag(null);
        this.vcSliderSplitJoinFab.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.galvemex.mobileapps.userinterface.generated.callback.OnClickListener(this, 2);
        // Source ids fix the side. Id 1 is attached to the joint attenuate button and maps to
        // BOTH, id 2 to the left button and LEFT, id 3 to the right button and RIGHT. The
        // attachment happens during a full rebind and the mapping in _internalCallbackOnClick.
        mCallback1 = new com.galvemex.mobileapps.userinterface.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.galvemex.mobileapps.userinterface.generated.callback.OnClickListener(this, 3);
        // The callbacks are created before this call so that the first full bind pass finds them
        // non-null when it attaches them.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 25 alone instead of OR-ing it in. Every mask tested in
     * executeBindings contains 0x2000000, so this one bit makes the next pass recompute and
     * reapply every view property, including the attenuate listeners, which no other bit triggers.
     */
    @Override
    public void invalidateAll() {
        // Pairs with the lock in executeBindings, which reads and clears the same field.
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        // Only requests the pass; the views change when executeBindings later runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left, whether it came from a property
            // change, a new view model or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id, and only the viewModel id is recognised. For that id,
     * an object of the wrong type fails at the cast with a ClassCastException. Any other id leaves
     * all state alone and reports false, so callers can tell the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 187: viewModel
        if (187 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlVerticalSliderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Typed setter for the single layout variable. It is also reached through setVariable with id
     * 187.
     */
    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlVerticalSliderViewModel ViewModel) {
        // Registers the new view model as observable local field 0. That registration is how its
        // property notifications reach case 0 of onFieldChange, so it has to happen for
        // per-property updates to work.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is part of every recompute mask, so a new view model refreshes every view on
            // the next pass. A null view model leaves each local at its default, which disables
            // the controls and makes the indicators and the split/join button invisible.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed, then schedules the
        // bind pass.
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    /**
     * Receives the local field id that was given to updateRegistration. Only id 0, the view model,
     * is ever registered, so any other id reports no change. A true result tells the base class
     * that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlVerticalSliderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a view model property id into one dirty bit. Bits 1 to 24 each feed one read step and
     * one apply step in executeBindings, so one property's change re-reads and reapplies only that
     * value. For example, leftCurrentVolume sets 0x10000, which among the inner masks matches only
     * 0x2010001, so only vcLeftIndicator.setCurrentValue runs.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlVerticalSliderViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed. Setting bit 0 is enough, because every
        // recompute mask contains bit 0.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 178) { // splitJoinEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 189) { // volumeSliderSplit
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 174) { // showSplitJoin
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 25) { // bothVolumeDiscreteRange
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 24) { // bothVolumeCanExecute
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 21) { // bothMicAttenuationCanExecute
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 22) { // bothMicNotAttenuated
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 27) { // bothVolumePressed
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 18) { // bothCurrentVolume
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 26) { // bothVolumeIndicatorPositionY
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 118) { // leftVolumeDiscreteRange
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 117) { // leftVolumeCanExecute
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 110) { // leftMicAttenuationCanExecute
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 111) { // leftMicNotAttenuated
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 120) { // leftVolumePressed
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 105) { // leftCurrentVolume
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 119) { // leftVolumeIndicatorPositionY
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 165) { // rightVolumeDiscreteRange
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 164) { // rightVolumeCanExecute
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 157) { // rightMicAttenuationCanExecute
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 158) { // rightMicNotAttenuated
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 167) { // rightVolumePressed
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 152) { // rightCurrentVolume
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 166) { // rightVolumeIndicatorPositionY
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // Property ids not handled here schedule no rebind, so properties this layout does not
        // display cost nothing.
        return false;
    }

    /**
     * Works in two phases. First, for each matching mask it calls one view model getter into a
     * local; then it applies those locals to the views under the same masks. Each mask is bit 25,
     * bit 0 and the property's own bit, so a full rebind, a new view model or that property's
     * change each trigger the step.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside one lock means a change that arrives while this
        // pass runs sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model each read step still runs but keeps its false, 0.0f or null
        // default. Every derived value then takes its false branch: mute icons, the split icon and
        // INVISIBLE indicators.
        float viewModelRightVolumeIndicatorPositionY = 0.0f;
        boolean viewModelBothVolumeCanExecute = false;
        boolean viewModelLeftVolumeCanExecute = false;
        Drawable viewModelLeftMicNotAttenuatedAppCompatImageViewDrawableParameter = null;
        boolean viewModelRightVolumeCanExecute = false;
        boolean viewModelIsRightVolumePressed = false;
        float viewModelBothVolumeIndicatorPositionY = 0.0f;
        boolean viewModelBothMicAttenuationCanExecute = false;
        boolean viewModelIsSplitJoinEnabled = false;
        boolean viewModelShowSplitJoin = false;
        int viewModelShowSplitJoinViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelBothMicNotAttenuated = false;
        Drawable viewModelBothMicNotAttenuatedAppCompatImageViewDrawableParameter = null;
        boolean viewModelIsBothVolumePressed = false;
        int viewModelIsBothVolumePressedViewVISIBLEViewINVISIBLE = 0;
        float viewModelLeftVolumeIndicatorPositionY = 0.0f;
        boolean viewModelLeftMicAttenuationCanExecute = false;
        boolean viewModelIsVolumeSliderSplit = false;
        boolean viewModelRightMicNotAttenuated = false;
        com.galvemex.mobileapps.application.DiscreteRange viewModelBothVolumeDiscreteRange = null;
        Drawable viewModelRightMicNotAttenuatedAppCompatImageViewDrawableParameter = null;
        float viewModelRightCurrentVolume = 0.0f;
        boolean viewModelIsLeftVolumePressed = false;
        int viewModelIsLeftVolumePressedViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelRightMicAttenuationCanExecute = false;
        boolean viewModelLeftMicNotAttenuated = false;
        float viewModelBothCurrentVolume = 0.0f;
        // The field is copied once, so every read in this pass sees the same view model even if
        // setViewModel runs meanwhile.
        com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlVerticalSliderViewModel viewModel = mViewModel;
        int viewModelIsRightVolumePressedViewVISIBLEViewINVISIBLE = 0;
        com.galvemex.mobileapps.application.DiscreteRange viewModelLeftVolumeDiscreteRange = null;
        com.galvemex.mobileapps.application.DiscreteRange viewModelRightVolumeDiscreteRange = null;
        Drawable viewModelShowSplitJoinFabParameterSplitSlidersImageViewDrawableParameterJoinSlidersImageViewDrawableParameter = null;
        float viewModelLeftCurrentVolume = 0.0f;
        OnClickListenerImpl viewModelOnSplitJoinClickedAndroidViewViewOnClickListener = null;

        // 0x3ffffff covers bits 0 to 25, every input bit, so a pass with none of them set skips
        // all getter calls.
        if ((dirtyFlags & 0x3ffffffL) != 0) {


            // Mask 0x2000081 is bothMicNotAttenuated plus bits 0 and 25. True picks the unmute
            // icon and false the mute icon, loaded through AppCompatResources with the joint
            // button's context. A null view model therefore shows volumecontrol_mute.
            if ((dirtyFlags & 0x2000081L) != 0) {
                    viewModelBothMicNotAttenuated = false;
                if (viewModel != null) {
                    // read viewModel.bothMicNotAttenuated
                    viewModelBothMicNotAttenuated = viewModel.getBothMicNotAttenuated();
                }
                if((dirtyFlags & 0x2000081L) != 0) {
                    if(viewModelBothMicNotAttenuated) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read viewModel.bothMicNotAttenuated ? @drawable/volumecontrol_unmute : @drawable/volumecontrol_mute
                viewModelBothMicNotAttenuatedAppCompatImageViewDrawableParameter = androidx.appcompat.content.res.AppCompatResources.getDrawable(vcJointAttenuateFab.getContext(), viewModelBothMicNotAttenuated ? R.drawable.volumecontrol_unmute : R.drawable.volumecontrol_mute);
            }

            // Same pattern for the right side, on bit 0x200000, using vcRightAttenuateFab's
            // context.
            if ((dirtyFlags & 0x2200001L) != 0) {
                    viewModelRightMicNotAttenuated = false;
                if (viewModel != null) {
                    // read viewModel.rightMicNotAttenuated
                    viewModelRightMicNotAttenuated = viewModel.getRightMicNotAttenuated();
                }
                if((dirtyFlags & 0x2200001L) != 0) {
                    if(viewModelRightMicNotAttenuated) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // read viewModel.rightMicNotAttenuated ? @drawable/volumecontrol_unmute : @drawable/volumecontrol_mute
                viewModelRightMicNotAttenuatedAppCompatImageViewDrawableParameter = androidx.appcompat.content.res.AppCompatResources.getDrawable(vcRightAttenuateFab.getContext(), viewModelRightMicNotAttenuated ? R.drawable.volumecontrol_unmute : R.drawable.volumecontrol_mute);
            }

            // Bit 0x80000, so a null view model leaves the right slider disabled.
            if ((dirtyFlags & 0x2080001L) != 0) {

                    viewModelRightVolumeCanExecute = false;
                if (viewModel != null) {
                    // read viewModel.rightVolumeCanExecute
                    viewModelRightVolumeCanExecute = viewModel.getRightVolumeCanExecute();
                }
            }

            // Bit 0x8. False gives INVISIBLE rather than GONE, so the split/join button keeps its
            // space in the layout while hidden.
            if ((dirtyFlags & 0x2000009L) != 0) {
                    viewModelShowSplitJoin = false;
                if (viewModel != null) {
                    // read viewModel.showSplitJoin
                    viewModelShowSplitJoin = viewModel.getShowSplitJoin();
                }
                if((dirtyFlags & 0x2000009L) != 0) {
                    if(viewModelShowSplitJoin) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // read viewModel.showSplitJoin ? View.VISIBLE : View.INVISIBLE
                viewModelShowSplitJoinViewVISIBLEViewINVISIBLE = viewModelShowSplitJoin ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }

            // Bit 0x100. The joint value indicator is visible only while isBothVolumePressed is
            // true.
            if ((dirtyFlags & 0x2000101L) != 0) {
                    viewModelIsBothVolumePressed = false;
                if (viewModel != null) {
                    // read viewModel.isBothVolumePressed
                    viewModelIsBothVolumePressed = viewModel.isBothVolumePressed();
                }
                if((dirtyFlags & 0x2000101L) != 0) {
                    if(viewModelIsBothVolumePressed) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // read viewModel.isBothVolumePressed ? View.VISIBLE : View.INVISIBLE
                viewModelIsBothVolumePressedViewVISIBLEViewINVISIBLE = viewModelIsBothVolumePressed ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }

            // Bit 0x4. A split state shows the join icon, otherwise the split icon; the chosen
            // drawable goes to the split/join button in the apply phase.
            if ((dirtyFlags & 0x2000005L) != 0) {
                    viewModelIsVolumeSliderSplit = false;
                if (viewModel != null) {
                    // read viewModel.isVolumeSliderSplit
                    viewModelIsVolumeSliderSplit = viewModel.isVolumeSliderSplit();
                }
                if((dirtyFlags & 0x2000005L) != 0) {
                    if(viewModelIsVolumeSliderSplit) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // read viewModel.isVolumeSliderSplit ? @drawable/volumecontrol_join_sliders : @drawable/volumecontrol_split_sliders
                viewModelShowSplitJoinFabParameterSplitSlidersImageViewDrawableParameterJoinSlidersImageViewDrawableParameter = viewModelIsVolumeSliderSplit ? androidx.appcompat.content.res.AppCompatResources.getDrawable(vcSliderSplitJoinFab.getContext(), R.drawable.volumecontrol_join_sliders) : androidx.appcompat.content.res.AppCompatResources.getDrawable(vcSliderSplitJoinFab.getContext(), R.drawable.volumecontrol_split_sliders);
            }

            // Bit 0x20. Without a view model the joint slider is disabled.
            if ((dirtyFlags & 0x2000021L) != 0) {

                    viewModelBothVolumeCanExecute = false;
                if (viewModel != null) {
                    // read viewModel.bothVolumeCanExecute
                    viewModelBothVolumeCanExecute = viewModel.getBothVolumeCanExecute();
                }
            }

            // Bit 0x40000. A null view model leaves a null range, and that null is still passed to
            // setDiscreteRange.
            if ((dirtyFlags & 0x2040001L) != 0) {
                    viewModelRightVolumeDiscreteRange = null;
                if (viewModel != null) {
                    // read viewModel.rightVolumeDiscreteRange
                    viewModelRightVolumeDiscreteRange = viewModel.getRightVolumeDiscreteRange();
                }
            }

            // Bit 0x40 controls only the enabled state of the joint attenuate button; its icon
            // follows bit 0x80 separately.
            if ((dirtyFlags & 0x2000041L) != 0) {

                    viewModelBothMicAttenuationCanExecute = false;
                if (viewModel != null) {
                    // read viewModel.bothMicAttenuationCanExecute
                    viewModelBothMicAttenuationCanExecute = viewModel.getBothMicAttenuationCanExecute();
                }
            }

            if ((dirtyFlags & 0x2000801L) != 0) {
                    viewModelLeftVolumeDiscreteRange = null;
                if (viewModel != null) {
                    // read viewModel.leftVolumeDiscreteRange
                    viewModelLeftVolumeDiscreteRange = viewModel.getLeftVolumeDiscreteRange();
                }
            }

            // Bit 0x20000. The left indicator's vertical position is a float and falls back to
            // 0.0f without a view model.
            if ((dirtyFlags & 0x2020001L) != 0) {
                    viewModelLeftVolumeIndicatorPositionY = 0.0f;
                if (viewModel != null) {
                    // read viewModel.leftVolumeIndicatorPositionY
                    viewModelLeftVolumeIndicatorPositionY = viewModel.getLeftVolumeIndicatorPositionY();
                }
            }

            if ((dirtyFlags & 0x2001001L) != 0) {

                    viewModelLeftVolumeCanExecute = false;
                if (viewModel != null) {
                    // read viewModel.leftVolumeCanExecute
                    viewModelLeftVolumeCanExecute = viewModel.getLeftVolumeCanExecute();
                }
            }

            // Bit 0x400 is the joint counterpart of the left and right indicator positions.
            if ((dirtyFlags & 0x2000401L) != 0) {
                    viewModelBothVolumeIndicatorPositionY = 0.0f;
                if (viewModel != null) {
                    // read viewModel.bothVolumeIndicatorPositionY
                    viewModelBothVolumeIndicatorPositionY = viewModel.getBothVolumeIndicatorPositionY();
                }
            }

            if ((dirtyFlags & 0x2010001L) != 0) {
                    viewModelLeftCurrentVolume = 0.0f;
                if (viewModel != null) {
                    // read viewModel.leftCurrentVolume
                    viewModelLeftCurrentVolume = viewModel.getLeftCurrentVolume();
                }
            }

            // The right indicator's Y uses bit 24, 0x1000000. That is why its mask reads 0x3000001
            // (0x2000000 + 0x1000000 + 0x1) instead of the 0x2...1 form of the others.
            if ((dirtyFlags & 0x3000001L) != 0) {
                    viewModelRightVolumeIndicatorPositionY = 0.0f;
                if (viewModel != null) {
                    // read viewModel.rightVolumeIndicatorPositionY
                    viewModelRightVolumeIndicatorPositionY = viewModel.getRightVolumeIndicatorPositionY();
                }
            }

            if ((dirtyFlags & 0x2100001L) != 0) {

                    viewModelRightMicAttenuationCanExecute = false;
                if (viewModel != null) {
                    // read viewModel.rightMicAttenuationCanExecute
                    viewModelRightMicAttenuationCanExecute = viewModel.getRightMicAttenuationCanExecute();
                }
            }

            // Bit 0x800000 is shifted 14 from the joint volume bit 0x200, per the side layout in
            // onChangeViewModel.
            if ((dirtyFlags & 0x2800001L) != 0) {
                    viewModelRightCurrentVolume = 0.0f;
                if (viewModel != null) {
                    // read viewModel.rightCurrentVolume
                    viewModelRightCurrentVolume = viewModel.getRightCurrentVolume();
                }
            }

            // Bit 0x400000. The right indicator shows only while isRightVolumePressed is true.
            if ((dirtyFlags & 0x2400001L) != 0) {
                    viewModelIsRightVolumePressed = false;
                if (viewModel != null) {
                    // read viewModel.isRightVolumePressed
                    viewModelIsRightVolumePressed = viewModel.isRightVolumePressed();
                }
                if((dirtyFlags & 0x2400001L) != 0) {
                    if(viewModelIsRightVolumePressed) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // read viewModel.isRightVolumePressed ? View.VISIBLE : View.INVISIBLE
                viewModelIsRightVolumePressedViewVISIBLEViewINVISIBLE = viewModelIsRightVolumePressed ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }

            // Bit 0x4000. Same icon choice as the joint and right buttons, loaded with the left
            // button's context.
            if ((dirtyFlags & 0x2004001L) != 0) {
                    viewModelLeftMicNotAttenuated = false;
                if (viewModel != null) {
                    // read viewModel.leftMicNotAttenuated
                    viewModelLeftMicNotAttenuated = viewModel.getLeftMicNotAttenuated();
                }
                if((dirtyFlags & 0x2004001L) != 0) {
                    if(viewModelLeftMicNotAttenuated) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // read viewModel.leftMicNotAttenuated ? @drawable/volumecontrol_unmute : @drawable/volumecontrol_mute
                viewModelLeftMicNotAttenuatedAppCompatImageViewDrawableParameter = androidx.appcompat.content.res.AppCompatResources.getDrawable(vcLeftAttenuateFab.getContext(), viewModelLeftMicNotAttenuated ? R.drawable.volumecontrol_unmute : R.drawable.volumecontrol_mute);
            }

            if ((dirtyFlags & 0x2000201L) != 0) {
                    viewModelBothCurrentVolume = 0.0f;
                if (viewModel != null) {
                    // read viewModel.bothCurrentVolume
                    viewModelBothCurrentVolume = viewModel.getBothCurrentVolume();
                }
            }

            if ((dirtyFlags & 0x2002001L) != 0) {

                    viewModelLeftMicAttenuationCanExecute = false;
                if (viewModel != null) {
                    // read viewModel.leftMicAttenuationCanExecute
                    viewModelLeftMicAttenuationCanExecute = viewModel.getLeftMicAttenuationCanExecute();
                }
            }

            // Bit 0x2. The split/join button's enabled state comes from this value while its
            // visibility comes from showSplitJoin, so the button can be visible yet disabled.
            if ((dirtyFlags & 0x2000003L) != 0) {

                    viewModelIsSplitJoinEnabled = false;
                if (viewModel != null) {
                    // read viewModel.splitJoinEnabled
                    viewModelIsSplitJoinEnabled = viewModel.isSplitJoinEnabled();
                }
            }

            // The split/join listener depends only on which view model is bound, so only bit 0 or
            // bit 25 rebuilds it. One OnClickListenerImpl is created on first need and then
            // reused; setValue points it at the current view model and returns it. With a null
            // view model the local stays null, so the button's listener is cleared.
            if ((dirtyFlags & 0x2000001L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onSplitJoinClicked
                    viewModelOnSplitJoinClickedAndroidViewViewOnClickListener = (mViewModelOnSplitJoinClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSplitJoinClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSplitJoinClickedAndroidViewViewOnClickListener;
                    viewModelOnSplitJoinClickedAndroidViewViewOnClickListener = mViewModelOnSplitJoinClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }

            // Bit 0x8000 drives the left indicator's visibility, mirroring the joint and right
            // cases.
            if ((dirtyFlags & 0x2008001L) != 0) {
                    viewModelIsLeftVolumePressed = false;
                if (viewModel != null) {
                    // read viewModel.isLeftVolumePressed
                    viewModelIsLeftVolumePressed = viewModel.isLeftVolumePressed();
                }
                if((dirtyFlags & 0x2008001L) != 0) {
                    if(viewModelIsLeftVolumePressed) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // read viewModel.isLeftVolumePressed ? View.VISIBLE : View.INVISIBLE
                viewModelIsLeftVolumePressedViewVISIBLEViewINVISIBLE = viewModelIsLeftVolumePressed ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }

            // Bit 0x10. The range reaches vcJointSlider in the apply phase below.
            if ((dirtyFlags & 0x2000011L) != 0) {
                    viewModelBothVolumeDiscreteRange = null;
                if (viewModel != null) {
                    // read viewModel.bothVolumeDiscreteRange
                    viewModelBothVolumeDiscreteRange = viewModel.getBothVolumeDiscreteRange();
                }
            }
        }

        // Apply phase. Each setter runs under exactly the mask of the read that produced its
        // value, so no local is used without having been read in this pass.
        if ((dirtyFlags & 0x2000041L) != 0) {

            this.vcJointAttenuateFab.setEnabled(viewModelBothMicAttenuationCanExecute);
        }
        // Only a full rebind attaches the attenuate listeners. The callbacks are fixed objects
        // that read mViewModel at click time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x2000000L) != 0) {

            this.vcJointAttenuateFab.setOnClickListener(mCallback1);
            this.vcLeftAttenuateFab.setOnClickListener(mCallback2);
            this.vcRightAttenuateFab.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {

            // Applied through ImageViewBindingAdapter, so the icon is replaced even when the
            // drawable came back null.
            ImageViewBindingAdapter.setImageDrawable(this.vcJointAttenuateFab, viewModelBothMicNotAttenuatedAppCompatImageViewDrawableParameter);
        }
        if ((dirtyFlags & 0x2000101L) != 0) {

            // Uses the VISIBLE or INVISIBLE value worked out from isBothVolumePressed.
            this.vcJointIndicator.setVisibility(viewModelIsBothVolumePressedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x2000201L) != 0) {

            this.vcJointIndicator.setCurrentValue(viewModelBothCurrentVolume);
        }
        if ((dirtyFlags & 0x2000401L) != 0) {

            // The indicator's value and its vertical position have separate bits, so either can
            // update without the other.
            this.vcJointIndicator.setCurrentY(viewModelBothVolumeIndicatorPositionY);
        }
        if ((dirtyFlags & 0x2000011L) != 0) {

            // Range and enabled state go to the slider itself, while value, position and
            // visibility go to the indicator beside it.
            this.vcJointSlider.setDiscreteRange(viewModelBothVolumeDiscreteRange);
        }
        if ((dirtyFlags & 0x2000021L) != 0) {

            this.vcJointSlider.setEnabled(viewModelBothVolumeCanExecute);
        }
        if ((dirtyFlags & 0x2002001L) != 0) {

            this.vcLeftAttenuateFab.setEnabled(viewModelLeftMicAttenuationCanExecute);
        }
        if ((dirtyFlags & 0x2004001L) != 0) {

            // Left icon, from bit 0x4000 or a full or view model rebind.
            ImageViewBindingAdapter.setImageDrawable(this.vcLeftAttenuateFab, viewModelLeftMicNotAttenuatedAppCompatImageViewDrawableParameter);
        }
        if ((dirtyFlags & 0x2008001L) != 0) {

            this.vcLeftIndicator.setVisibility(viewModelIsLeftVolumePressedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x2010001L) != 0) {

            this.vcLeftIndicator.setCurrentValue(viewModelLeftCurrentVolume);
        }
        if ((dirtyFlags & 0x2020001L) != 0) {

            // Moves the left indicator to the position read under bit 0x20000.
            this.vcLeftIndicator.setCurrentY(viewModelLeftVolumeIndicatorPositionY);
        }
        if ((dirtyFlags & 0x2000801L) != 0) {

            this.vcLeftSlider.setDiscreteRange(viewModelLeftVolumeDiscreteRange);
        }
        if ((dirtyFlags & 0x2001001L) != 0) {

            this.vcLeftSlider.setEnabled(viewModelLeftVolumeCanExecute);
        }
        if ((dirtyFlags & 0x2100001L) != 0) {

            this.vcRightAttenuateFab.setEnabled(viewModelRightMicAttenuationCanExecute);
        }
        if ((dirtyFlags & 0x2200001L) != 0) {

            // Right icon, mirroring the joint and left cases.
            ImageViewBindingAdapter.setImageDrawable(this.vcRightAttenuateFab, viewModelRightMicNotAttenuatedAppCompatImageViewDrawableParameter);
        }
        if ((dirtyFlags & 0x2400001L) != 0) {

            this.vcRightIndicator.setVisibility(viewModelIsRightVolumePressedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {

            this.vcRightIndicator.setCurrentValue(viewModelRightCurrentVolume);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {

            // Runs under the 0x3000001 mask explained in the read phase.
            this.vcRightIndicator.setCurrentY(viewModelRightVolumeIndicatorPositionY);
        }
        if ((dirtyFlags & 0x2040001L) != 0) {

            this.vcRightSlider.setDiscreteRange(viewModelRightVolumeDiscreteRange);
        }
        if ((dirtyFlags & 0x2080001L) != 0) {

            this.vcRightSlider.setEnabled(viewModelRightVolumeCanExecute);
        }
        if ((dirtyFlags & 0x2000003L) != 0) {

            // Enabled state of the split/join button, independent of its visibility below.
            this.vcSliderSplitJoinFab.setEnabled(viewModelIsSplitJoinEnabled);
        }
        if ((dirtyFlags & 0x2000001L) != 0) {

            // With no view model this passes null, removing the split/join click handler.
            this.vcSliderSplitJoinFab.setOnClickListener(viewModelOnSplitJoinClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2000005L) != 0) {

            // Join icon while split, split icon otherwise.
            ImageViewBindingAdapter.setImageDrawable(this.vcSliderSplitJoinFab, viewModelShowSplitJoinFabParameterSplitSlidersImageViewDrawableParameterJoinSlidersImageViewDrawableParameter);
        }
        if ((dirtyFlags & 0x2000009L) != 0) {

            this.vcSliderSplitJoinFab.setVisibility(viewModelShowSplitJoinViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlVerticalSliderViewModel viewModel = mViewModel;



        // The local copy of mViewModel keeps the null check and the call on the same object, and a
        // click with no view model bound does nothing. Source id 1 sends BOTH, 2 LEFT and 3 RIGHT;
        // any other id matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The clicked view is passed along with the side.
                    viewModel.onAttenuateButtonClicked(callbackArg_0, com.galvemex.mobileapps.audiologicalcore.ActionSide.BOTH);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAttenuateButtonClicked(callbackArg_0, com.galvemex.mobileapps.audiologicalcore.ActionSide.LEFT);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAttenuateButtonClicked(callbackArg_0, com.galvemex.mobileapps.audiologicalcore.ActionSide.RIGHT);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Current target, replaced on every bind pass that has bit 0 or bit 25 set.
         */
        private com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlVerticalSliderViewModel value;
        /**
         * Returns null for a null view model, so the caller's local becomes null and the button
         * gets no listener. Otherwise it returns this same instance.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlVerticalSliderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {


            // Requires that setValue was given a non-null view model. That holds whenever
            // executeBindings attached this listener, because the listener is attached only in
            // that case.
            this.value.onSplitJoinClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.splitJoinEnabled
        flag 2 (0x4L): viewModel.volumeSliderSplit
        flag 3 (0x8L): viewModel.showSplitJoin
        flag 4 (0x10L): viewModel.bothVolumeDiscreteRange
        flag 5 (0x20L): viewModel.bothVolumeCanExecute
        flag 6 (0x40L): viewModel.bothMicAttenuationCanExecute
        flag 7 (0x80L): viewModel.bothMicNotAttenuated
        flag 8 (0x100L): viewModel.bothVolumePressed
        flag 9 (0x200L): viewModel.bothCurrentVolume
        flag 10 (0x400L): viewModel.bothVolumeIndicatorPositionY
        flag 11 (0x800L): viewModel.leftVolumeDiscreteRange
        flag 12 (0x1000L): viewModel.leftVolumeCanExecute
        flag 13 (0x2000L): viewModel.leftMicAttenuationCanExecute
        flag 14 (0x4000L): viewModel.leftMicNotAttenuated
        flag 15 (0x8000L): viewModel.leftVolumePressed
        flag 16 (0x10000L): viewModel.leftCurrentVolume
        flag 17 (0x20000L): viewModel.leftVolumeIndicatorPositionY
        flag 18 (0x40000L): viewModel.rightVolumeDiscreteRange
        flag 19 (0x80000L): viewModel.rightVolumeCanExecute
        flag 20 (0x100000L): viewModel.rightMicAttenuationCanExecute
        flag 21 (0x200000L): viewModel.rightMicNotAttenuated
        flag 22 (0x400000L): viewModel.rightVolumePressed
        flag 23 (0x800000L): viewModel.rightCurrentVolume
        flag 24 (0x1000000L): viewModel.rightVolumeIndicatorPositionY
        flag 25 (0x2000000L): full rebind
        flags 26/27: viewModel.bothMicNotAttenuated false/true
        flags 28/29: viewModel.showSplitJoin false/true
        flags 30/31: viewModel.isLeftVolumePressed false/true
        flags 32/33: viewModel.isVolumeSliderSplit false/true
        flags 34/35: viewModel.leftMicNotAttenuated false/true
        flags 36/37: viewModel.rightMicNotAttenuated false/true
        flags 38/39: viewModel.isRightVolumePressed false/true
        flags 40/41: viewModel.isBothVolumePressed false/true
    flag mapping end*/
}
