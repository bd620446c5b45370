/*
 * Binds a VolumeControlViewModel to a LinearLayout that holds a join button and a split button. It
 * sets the row's visibility and each button's enabled state, text color, top drawable, background
 * tint and click handler. Replacing the view model, or a property change reported by it, sets bits
 * in mDirtyFlags under a lock and requests a rebind. executeBindings then takes and clears those
 * bits, calls only the getters whose results depend on them, and writes only the affected view
 * properties. The static inflate and bind methods build the binding from the layout resource or
 * from a root view that is already inflated.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.VolumeControlViewModel;

/**
 * The dirty bitmask, guarded by synchronized(this), is the state shared between the setter and
 * notification paths on one side and executeBindings on the other.
 */
public class VolumecontrolSildeselectionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root of the layout; its visibility shows or hides both buttons together.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button volumecontrolSideselectionJoin;
    @NonNull
    public final Button volumecontrolSideselectionSplit;
    // variables
    @Nullable
    private VolumeControlViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnSplitVolumeButtonClickedAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind with a non-null view model and then
     * reused; setValue only swaps the view model it forwards to.
     */
    private OnClickListenerImpl1 mViewModelOnJoinVolumeButtonClickedAndroidViewViewOnClickListener;
    // one bit per observed property; bit 10 (0x400) forces a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the three views from the root (index 0 the LinearLayout, 1 join, 2 split), clears the
     * tags they carried, and schedules a first full rebind.
     */
    public VolumecontrolSildeselectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots this binding uses; slot 0 holds the view model,
        // as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // The returned array is indexed in the order the casts below expect, and a different view
        // type at an index makes its cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.volumecontrolSideselectionJoin = (Button) bindings[1];
        this.volumecontrolSideselectionJoin.setTag(null);
        this.volumecontrolSideselectionSplit = (Button) bindings[2];
        this.volumecontrolSideselectionSplit.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with just 0x400, which is in each of the masks
        // 0x601, 0x407, 0x5fd, 0x5f9 and 0x401. With no view model yet, the first pass therefore
        // leaves the row GONE, both buttons disabled and their click handlers null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x400 already selects every view property the
                // finer bits could select.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one left by onChangeViewModel before a pass has run, means
        // executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 136 is accepted, and it is routed to setViewModel; any other id returns
        // false and changes nothing. A non-null value of another type under id 136 throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (136 == variableId) {
            setViewModel((VolumeControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VolumeControlViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model, so its property notifications arrive
        // at onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every top-level mask of executeBindings, so a new view model
            // recomputes every view property.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 136 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Nullable
    public VolumeControlViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returning true tells the base class to request a rebind, while false drops the notification.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((VolumeControlViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each reported property id to one dirty bit, and the masks in executeBindings turn each
     * bit into view updates. For example, id 74 sets 0x200, which appears only in mask 0x601, so
     * it refreshes just the two background tints. Id 127 sets 0x2, which appears only in 0x407, so
     * it refreshes just the row visibility.
     */
    private boolean onChangeViewModel(VolumeControlViewModel ViewModel, int fieldId) {
        // Id 0 sets the same bit as setViewModel, so it refreshes every view property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    // Bit 0x4 is in masks 0x407 and 0x5fd but not in 0x5f9, so this change
                    // refreshes the row visibility and the join button and leaves the split button
                    // alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    // Bits 0x8 through 0x100 are in both 0x5fd and 0x5f9, so these ids refresh the
                    // enabled state, text color and drawable of both buttons.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unrecognised ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model; when it is null, every
        // getter result stays at its false default.
        VolumeControlViewModel viewModel = mViewModel;
        OnClickListenerImpl splitClickListener = null;
        OnClickListenerImpl1 joinClickListener = null;
        int splitBackgroundTint = 0;
        int joinBackgroundTint = 0;
        boolean showCombineSplitButton = false;
        boolean canExecuteEnableSliderSplit = false;
        boolean combinedSetVolumeCanExecute = false;

        // Bits above 0x400 that this method sets go only to the local copy. Each records which way
        // a boolean went (for example 0x80000000000 means canExecuteEnableSliderSplit was false)
        // and gates a lazy getter call further down.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // Mask 0x601 covers a new view model, id 74's bit 0x200 and a full rebind.
                if ((dirtyFlags & 0x601L) != 0) {
                        boolean isSliderSplit = false;
                        if (viewModel != null) {
                            // read viewModel.isSliderSplit
                            isSliderSplit = viewModel.getIsSliderSplit();
                        }
                    // The tints mirror each other: the button matching the current isSliderSplit
                    // value gets hansatonNavyDark and the other button gets hansatonNavy.
                    if((dirtyFlags & 0x601L) != 0) {
                        if(isSliderSplit) {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x1000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x800000000000L;
                        }
                    }

                    // read viewModel.isSliderSplit ? hansatonNavy : hansatonNavyDark
                    joinBackgroundTint = ((isSliderSplit) ? (getColorFromResource(volumecontrolSideselectionJoin, R.color.hansatonNavy)) : (getColorFromResource(volumecontrolSideselectionJoin, R.color.hansatonNavyDark)));
                    // read viewModel.isSliderSplit ? hansatonNavyDark : hansatonNavy
                    splitBackgroundTint = ((isSliderSplit) ? (getColorFromResource(volumecontrolSideselectionSplit, R.color.hansatonNavyDark)) : (getColorFromResource(volumecontrolSideselectionSplit, R.color.hansatonNavy)));
                }
                // When showCombineSplitButton is true, bit 0x4000000000 requests
                // canExecuteEnableSliderSplit below, even if the 0x5fd block that also reads it
                // does not run.
                if ((dirtyFlags & 0x407L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showCombineSplitButton
                            showCombineSplitButton = viewModel.getShowCombineSplitButton();
                        }
                    if((dirtyFlags & 0x407L) != 0) {
                        if(showCombineSplitButton) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                }
                // canExecuteEnableSliderSplit feeds both the row visibility and the first term of
                // the join chain. When it is false, bit 0x80000000000 triggers the lazy call of
                // getCombinedSetVolumeCanExecute further down.
                if ((dirtyFlags & 0x5fdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canExecuteEnableSliderSplit
                            canExecuteEnableSliderSplit = viewModel.getCanExecuteEnableSliderSplit();
                        }
                    if((dirtyFlags & 0x5fdL) != 0) {
                        if(canExecuteEnableSliderSplit) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }
                }
            // Listeners are built only for a non-null view model; otherwise both stay null, and
            // the setOnClickListener calls below clear any handler on the buttons.
            if ((dirtyFlags & 0x401L) != 0 && viewModel != null) {
                    // read viewModel::onSplitVolumeButtonClicked
                                if (mViewModelOnSplitVolumeButtonClickedAndroidViewViewOnClickListener == null) {
                                    mViewModelOnSplitVolumeButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                                }
                            // For a non-null view model, setValue returns the same listener
                            // instance, so each rebind reattaches it with its target updated.
                            splitClickListener = mViewModelOnSplitVolumeButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onJoinVolumeButtonClicked
                                if (mViewModelOnJoinVolumeButtonClickedAndroidViewViewOnClickListener == null) {
                                    mViewModelOnJoinVolumeButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                                }
                            joinClickListener = mViewModelOnJoinVolumeButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
            }
                // Mask 0x5f9 belongs to the split button, whose chain starts at
                // combinedSetVolumeCanExecute; the mask lacks bits 0x2, 0x4 and 0x200.
                if ((dirtyFlags & 0x5f9L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.combinedSetVolumeCanExecute
                            combinedSetVolumeCanExecute = viewModel.getCombinedSetVolumeCanExecute();
                        }
                    if((dirtyFlags & 0x5f9L) != 0) {
                        if(combinedSetVolumeCanExecute) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                }
        }
        // the getters below are read lazily, only when the preceding terms of a chain were false
        if ((dirtyFlags & 0x4000000000L) != 0) {

                // Reached when showCombineSplitButton was true but the 0x5fd block did not run,
                // for example when the only dirty bit is 0x2, so the visibility below still gets a
                // real value.
                if (viewModel != null) {
                    // read viewModel.canExecuteEnableSliderSplit
                    canExecuteEnableSliderSplit = viewModel.getCanExecuteEnableSliderSplit();
                }
            if((dirtyFlags & 0x5fdL) != 0) {
                if(canExecuteEnableSliderSplit) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
        }
        int rootVisibility = 0;
        if ((dirtyFlags & 0x407L) != 0) {

                // read viewModel.showCombineSplitButton && viewModel.canExecuteEnableSliderSplit
                boolean combineSplitButtonVisible = ((showCombineSplitButton) ? (canExecuteEnableSliderSplit) : (false));
            if((dirtyFlags & 0x407L) != 0) {
                if(combineSplitButtonVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // For example, showCombineSplitButton true with canExecuteEnableSliderSplit false
                // gives GONE, and showCombineSplitButton false gives GONE without needing the
                // second value.
                rootVisibility = ((combineSplitButtonVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x80000000000L) != 0) {

                // Needed when the dirty bits match 0x5fd but not 0x5f9, as with bit 0x4 alone. The
                // split block skipped this getter, yet the join chain needs it once
                // canExecuteEnableSliderSplit is false.
                if (viewModel != null) {
                    // read viewModel.combinedSetVolumeCanExecute
                    combinedSetVolumeCanExecute = viewModel.getCombinedSetVolumeCanExecute();
                }
            if((dirtyFlags & 0x5f9L) != 0) {
                if(combinedSetVolumeCanExecute) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        boolean joinUpToCombined = false;
        if ((dirtyFlags & 0x5fdL) != 0) {

                // The join button's enabled state is an OR taken left to right over
                // canExecuteEnableSliderSplit, combined, left, right, mic combined, mic left and
                // mic right. Each step records a true or false bit, so a later getter is called
                // only while the chain is still false.
                joinUpToCombined = ((canExecuteEnableSliderSplit) ? (true) : (combinedSetVolumeCanExecute));
            if((dirtyFlags & 0x5fdL) != 0) {
                if(joinUpToCombined) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        boolean leftSetVolumeCanExecute = false;
        // Bit 0x800000000 marks the join chain still false after the combined term, and 0x20000000
        // marks the split chain still false after it; either one needs the left value.
        if ((dirtyFlags & 0x820000000L) != 0 && viewModel != null) {
                // read viewModel.leftSetVolumeCanExecute
                leftSetVolumeCanExecute = viewModel.getLeftSetVolumeCanExecute();
        }
        boolean splitUpToLeft = false;
        if ((dirtyFlags & 0x5f9L) != 0) {

                // The split button's enabled state uses the same OR without
                // canExecuteEnableSliderSplit, starting at combinedSetVolumeCanExecute.
                splitUpToLeft = ((combinedSetVolumeCanExecute) ? (true) : (leftSetVolumeCanExecute));
            if((dirtyFlags & 0x5f9L) != 0) {
                if(splitUpToLeft) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        boolean joinUpToLeft = false;
        if ((dirtyFlags & 0x5fdL) != 0) {

                joinUpToLeft = ((joinUpToCombined) ? (true) : (leftSetVolumeCanExecute));
            if((dirtyFlags & 0x5fdL) != 0) {
                if(joinUpToLeft) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        boolean rightSetVolumeCanExecute = false;
        // Called when the join chain (0x8000000) or the split chain (0x200000) is still false
        // after the left term.
        if ((dirtyFlags & 0x8200000L) != 0 && viewModel != null) {
                // read viewModel.rightSetVolumeCanExecute
                rightSetVolumeCanExecute = viewModel.getRightSetVolumeCanExecute();
        }
        boolean splitUpToRight = false;
        if ((dirtyFlags & 0x5f9L) != 0) {

                splitUpToRight = ((splitUpToLeft) ? (true) : (rightSetVolumeCanExecute));
            if((dirtyFlags & 0x5f9L) != 0) {
                if(splitUpToRight) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
        }
        boolean joinUpToRight = false;
        if ((dirtyFlags & 0x5fdL) != 0) {

                joinUpToRight = ((joinUpToLeft) ? (true) : (rightSetVolumeCanExecute));
            if((dirtyFlags & 0x5fdL) != 0) {
                if(joinUpToRight) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        boolean micAttenuationCombinedCanExecute = false;
        // Bit 0x8000000000 marks the split chain and 0x80000000 the join chain as still false
        // after the right term.
        if ((dirtyFlags & 0x8080000000L) != 0 && viewModel != null) {
                // read viewModel.micAttenuationCombinedCanExecute
                micAttenuationCombinedCanExecute = viewModel.getMicAttenuationCombinedCanExecute();
        }
        boolean joinUpToMicCombined = false;
        if ((dirtyFlags & 0x5fdL) != 0) {

                joinUpToMicCombined = ((joinUpToRight) ? (true) : (micAttenuationCombinedCanExecute));
            if((dirtyFlags & 0x5fdL) != 0) {
                if(joinUpToMicCombined) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        boolean splitUpToMicCombined = false;
        if ((dirtyFlags & 0x5f9L) != 0) {

                splitUpToMicCombined = ((splitUpToRight) ? (true) : (micAttenuationCombinedCanExecute));
            if((dirtyFlags & 0x5f9L) != 0) {
                if(splitUpToMicCombined) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        boolean micAttenuationLeftCanExecute = false;
        // Bit 0x2000000 marks the split chain and 0x80000 the join chain as still false after the
        // mic combined term.
        if ((dirtyFlags & 0x2080000L) != 0 && viewModel != null) {
                // read viewModel.micAttenuationLeftCanExecute
                micAttenuationLeftCanExecute = viewModel.getMicAttenuationLeftCanExecute();
        }
        boolean joinUpToMicLeft = false;
        if ((dirtyFlags & 0x5fdL) != 0) {

                joinUpToMicLeft = ((joinUpToMicCombined) ? (true) : (micAttenuationLeftCanExecute));
            if((dirtyFlags & 0x5fdL) != 0) {
                if(joinUpToMicLeft) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        boolean splitUpToMicLeft = false;
        if ((dirtyFlags & 0x5f9L) != 0) {

                splitUpToMicLeft = ((splitUpToMicCombined) ? (true) : (micAttenuationLeftCanExecute));
            if((dirtyFlags & 0x5f9L) != 0) {
                if(splitUpToMicLeft) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        boolean micAttenuationRightCanExecute = false;
        // Bit 0x8000 marks the split chain and 0x2000 the join chain as still false after the mic
        // left term. With a null view model or all earlier getters false, both bits are set and
        // this last getter is called.
        if ((dirtyFlags & 0xa000L) != 0 && viewModel != null) {
                // read viewModel.micAttenuationRightCanExecute
                micAttenuationRightCanExecute = viewModel.getMicAttenuationRightCanExecute();
        }
        Drawable joinDrawableTop = null;
        int joinTextColor = 0;
        boolean joinEnabled = false;
        if ((dirtyFlags & 0x5fdL) != 0) {

                // For example, if only rightSetVolumeCanExecute is true, both chains become true
                // at the right term, so none of the three mic getters is called. Join then gets
                // volumecontrol_both with white text.
                joinEnabled = ((joinUpToMicLeft) ? (true) : (micAttenuationRightCanExecute));
            if((dirtyFlags & 0x5fdL) != 0) {
                if(joinEnabled) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x200000000000L;
                }
            }

                // read joinEnabled ? volumecontrol_both : volumecontrol_both_disabled
                joinDrawableTop = ((joinEnabled) ? (getDrawableFromResource(volumecontrolSideselectionJoin, R.drawable.volumecontrol_both)) : (getDrawableFromResource(volumecontrolSideselectionJoin, R.drawable.volumecontrol_both_disabled)));
                // read joinEnabled ? white : graphiteLight
                joinTextColor = ((joinEnabled) ? (getColorFromResource(volumecontrolSideselectionJoin, R.color.white)) : (getColorFromResource(volumecontrolSideselectionJoin, R.color.graphiteLight)));
        }
        Drawable splitDrawableTop = null;
        int splitTextColor = 0;
        boolean splitEnabled = false;
        if ((dirtyFlags & 0x5f9L) != 0) {

                // For example, if only canExecuteEnableSliderSplit is true, join is enabled at
                // once while the split chain calls every getter and ends false. Split then shows
                // volumecontrol_separate_disabled with graphiteLight text.
                splitEnabled = ((splitUpToMicLeft) ? (true) : (micAttenuationRightCanExecute));
            if((dirtyFlags & 0x5f9L) != 0) {
                if(splitEnabled) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000000L;
                }
            }

                // read splitEnabled ? white : graphiteLight
                splitTextColor = ((splitEnabled) ? (getColorFromResource(volumecontrolSideselectionSplit, R.color.white)) : (getColorFromResource(volumecontrolSideselectionSplit, R.color.graphiteLight)));
                // read splitEnabled ? volumecontrol_separate : volumecontrol_separate_disabled
                splitDrawableTop = ((splitEnabled) ? (getDrawableFromResource(volumecontrolSideselectionSplit, R.drawable.volumecontrol_separate)) : (getDrawableFromResource(volumecontrolSideselectionSplit, R.drawable.volumecontrol_separate_disabled)));
        }
        // batch finished
        if ((dirtyFlags & 0x407L) != 0) {
            // api target 1

            this.mboundView0.setVisibility(rootVisibility);
        }
        // Each group of view writes uses the same mask as the values it depends on, so a view
        // property is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x5fdL) != 0) {
            // api target 1

            TextViewBindingAdapter.setDrawableTop(this.volumecontrolSideselectionJoin, joinDrawableTop);
            this.volumecontrolSideselectionJoin.setEnabled(joinEnabled);
            this.volumecontrolSideselectionJoin.setTextColor(joinTextColor);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 21

            if(getBuildSdkInt() >= 21) {
                // Tints are wrapped in a ColorStateList and applied only on API 21 or later; older
                // devices keep the background the layout gives.
                this.volumecontrolSideselectionJoin.setBackgroundTintList(Converters.convertColorToColorStateList(joinBackgroundTint));
                this.volumecontrolSideselectionSplit.setBackgroundTintList(Converters.convertColorToColorStateList(splitBackgroundTint));
            }
        }
        // Runs on every view model replacement or full rebind, installing the listeners built
        // above or clearing them with null.
        if ((dirtyFlags & 0x401L) != 0) {
            // api target 1

            this.volumecontrolSideselectionJoin.setOnClickListener(joinClickListener);
            this.volumecontrolSideselectionSplit.setOnClickListener(splitClickListener);
        }
        if ((dirtyFlags & 0x5f9L) != 0) {
            // api target 1

            TextViewBindingAdapter.setDrawableTop(this.volumecontrolSideselectionSplit, splitDrawableTop);
            this.volumecontrolSideselectionSplit.setEnabled(splitEnabled);
            this.volumecontrolSideselectionSplit.setTextColor(splitTextColor);
        }
    }
    /**
     * Uses the default DataBindingComponent.
     */
    @NonNull
    public static VolumecontrolSildeselectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VolumecontrolSildeselectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and returns the binding created for its
        // root.
        return (VolumecontrolSildeselectionBinding)DataBindingUtil.<VolumecontrolSildeselectionBinding>inflate(inflater, R.layout.volumecontrol_sildeselection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VolumecontrolSildeselectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VolumecontrolSildeselectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.volumecontrol_sildeselection, null, false), bindingComponent);
    }
    @NonNull
    public static VolumecontrolSildeselectionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VolumecontrolSildeselectionBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including an untagged one, throws
        // RuntimeException before any views are mapped.
        if (!"layout/volumecontrol_sildeselection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VolumecontrolSildeselectionBinding(bindingComponent, view);
    }
    /**
     * Installed on the join button; forwards the clicked view to onJoinVolumeButtonClicked.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private VolumeControlViewModel value;
        /**
         * Returning null for a null view model means no listener is installed, while the stored
         * value also becomes null.
         */
        public OnClickListenerImpl1 setValue(VolumeControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onJoinVolumeButtonClicked(arg0);
        }
    }
    /**
     * Installed on the split button; forwards the clicked view to onSplitVolumeButtonClicked, and
     * setValue follows the same null rule as OnClickListenerImpl1.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private VolumeControlViewModel value;
        public OnClickListenerImpl setValue(VolumeControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSplitVolumeButtonClicked(arg0);
        }
    }
}
