/*
 * Binds the tap-control settings screen to a TapControlViewModel. It maps the inflated views and
 * four included tap_control_button bindings, then watches fifteen slots: the view model, its
 * StateFlows and the included cards. Each change in a slot sets one bit in mDirtyFlags and leads
 * to a rebind. executeBindings takes and clears those bits under the lock, rereads and
 * re-registers only the flows whose bits are set, and writes their values into visibility, switch
 * state, card tags, titles and subtitles. Each pass ends by running the four included bindings.
 * Every read and write of mDirtyFlags is synchronized on this object, because observer callbacks
 * and the binding pass share it.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel;

/**
 * Holds no view references of its own beyond the two unnamed containers; the typed views come
 * through the super constructor, and everything else is flag bookkeeping.
 */
public class TapControlFragmentBindingImpl extends TapControlFragmentBinding {

    /**
     * Slot 1, the ConstraintLayout kept in mboundView1, hosts four tap_control_button includes
     * that mapBindings places in slots 6 to 9. The table is sized for the 15 binding slots used by
     * the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag go to slots 10 to 14. They receive
     * no data bindings here, only typed references passed to the super constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The three arrays line up by position, so include i uses layout name i, goes to slot 6 +
        // i and uses layout resource i.
        sIncludes.setIncludes(1, 
            new String[] {"tap_control_button", "tap_control_button", "tap_control_button", "tap_control_button"},
            new int[] {6, 7, 8, 9},
            new int[] {com.galvemex.mobileapps.userinterface.R.layout.tap_control_button,
                com.galvemex.mobileapps.userinterface.R.layout.tap_control_button,
                com.galvemex.mobileapps.userinterface.R.layout.tap_control_button,
                com.galvemex.mobileapps.userinterface.R.layout.tap_control_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.left_guideline, 10);
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.right_guideline, 11);
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.custom_tap_actions_title, 12);
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.tap_control_tap_sensitivity_title, 13);
        sViewsWithIds.put(com.galvemex.mobileapps.userinterface.R.id.tap_control_help_message, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The ConstraintLayout at slot 1 holds the four included cards. Like mboundView0, the root
     * ScrollView at slot 0, it is kept here only so its binding tag can be cleared during
     * construction.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the tree under root once and fills a 15-slot array: tagged views in slots
     * 0 to 5, the includes in slots 6 to 9 and the id-mapped views in slots 10 to 14. The private
     * constructor then unpacks that array.
     */
    public TapControlFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TapControlFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order (4, 5, 12,
        // 10, 6, 8, 11, 7, 9, 3, 14, 13, 2). Each cast must match the view at that slot, or
        // construction fails with ClassCastException. The 15 given here is the count of observable
        // local fields, ids 0 to 14, which onFieldChange dispatches.
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.galvemex.mobileapps.userinterface.databinding.TapControlButtonBinding) bindings[6]
            , (com.galvemex.mobileapps.userinterface.databinding.TapControlButtonBinding) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.galvemex.mobileapps.userinterface.databinding.TapControlButtonBinding) bindings[7]
            , (com.galvemex.mobileapps.userinterface.databinding.TapControlButtonBinding) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views. Tags on the card
        // roots are set later from the view model in executeBindings.
        this.callAcceptOnStreaming.setTag(null);
        this.callWhileStreamingMessage.setTag(null);
        // setContainedBinding registers this binding as the container of each included card. Their
        // own binding work then runs inside this binding's passes through the executeBindingsOn
        // calls.
        setContainedBinding(this.leftSideCustomActionsCardview);
        setContainedBinding(this.leftSideSensitivityCardview);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.rightSideCustomActionsCardview);
        setContainedBinding(this.rightSideSensitivityCardview);
        this.tapControlBinauralSwitch.setTag(null);
        this.tapStreamingTitle.setTag(null);
        // setRootTag stores this binding on the root view so the library can find it from that
        // view. invalidateAll comes last, after every field is assigned, because it touches the
        // four cards and schedules the first pass. The field initializer has already set
        // mDirtyFlags to all ones before this body runs, and invalidateAll narrows that to bit 15.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Requests a complete rebind of this screen and of the included cards.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in. Bit 15 alone is enough because
                // every mask tested in executeBindings includes 0x8000, so the next pass redoes
                // every read and write, including the titles, which no other bit triggers.
                mDirtyFlags = 0x8000L;
        }
        // The cards are invalidated too, so they rebind all of their own views when
        // executeBindingsOn runs them at the end of the next pass.
        leftSideCustomActionsCardview.invalidateAll();
        rightSideCustomActionsCardview.invalidateAll();
        leftSideSensitivityCardview.invalidateAll();
        rightSideSensitivityCardview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first. A pending change in any
        // included card also counts, so the screen reports itself idle only when all five bindings
        // are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftSideCustomActionsCardview.hasPendingBindings()) {
            return true;
        }
        if (rightSideCustomActionsCardview.hasPendingBindings()) {
            return true;
        }
        if (leftSideSensitivityCardview.hasPendingBindings()) {
            return true;
        }
        if (rightSideSensitivityCardview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 156 is accepted: it is routed to setViewModel and is the id announced
        // there by notifyPropertyChanged. Any other id returns false and changes nothing. A
        // non-null value that is not a TapControlViewModel throws ClassCastException in the cast;
        // null passes the cast and clears the model.
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((TapControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TapControlViewModel ViewModel) {
        // Slot 11 is re-pointed first, so listening moves from the previous view model to this
        // one. A later whole-object change on the model arrives as onFieldChange case 11 and sets
        // the same 0x800 bit.
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 11 is in every mask in executeBindings except the title mask 0x8000. A new view
            // model therefore reruns every flow read, every re-registration and every view write,
            // but not setTitle.
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that its viewModel variable changed. requestRebind then
        // schedules the pass that applies the new bit.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included card gets the same owner, so the cards observe their own data with the
        // same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        leftSideCustomActionsCardview.setLifecycleOwner(lifecycleOwner);
        rightSideCustomActionsCardview.setLifecycleOwner(lifecycleOwner);
        leftSideSensitivityCardview.setLifecycleOwner(lifecycleOwner);
        rightSideSensitivityCardview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to dirty bit 1 << n. For example, id 13 (the leftSideCustomAction
        // flow) sets 0x2000. The ids are the slot numbers passed to updateRegistration and
        // updateStateFlowRegistration. Returning true reports that a bit was marked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsStreamingEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStreamingAvailabilityState((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRightTapSensitivityAvailable((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLeftTapSensitivityAvailable((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLeftSideSensitivityCardview((com.galvemex.mobileapps.userinterface.databinding.TapControlButtonBinding) object, fieldId);
            case 5 :
                return onChangeViewModelLeftTapControlAvailable((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLeftTapSensitivityConf((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelRightTapControlAvailable((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelRightSideCustomAction((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeRightSideSensitivityCardview((com.galvemex.mobileapps.userinterface.databinding.TapControlButtonBinding) object, fieldId);
            case 10 :
                return onChangeLeftSideCustomActionsCardview((com.galvemex.mobileapps.userinterface.databinding.TapControlButtonBinding) object, fieldId);
            case 11 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel) object, fieldId);
            case 12 :
                return onChangeRightSideCustomActionsCardview((com.galvemex.mobileapps.userinterface.databinding.TapControlButtonBinding) object, fieldId);
            case 13 :
                return onChangeViewModelLeftSideCustomAction((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelRightTapSensitivityConf((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        // An id outside 0 to 14 marks nothing, so no rebind follows from it.
        return false;
    }
    /**
     * Only a report with field id 0 marks bit 0 and returns true. Any other field id leaves the
     * flags unchanged and returns false. Every handler below follows this same rule for its own
     * bit.
     */
    private boolean onChangeViewModelIsStreamingEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsStreamingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamingAvailabilityState(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelStreamingAvailabilityState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightTapSensitivityAvailable(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelRightTapSensitivityAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftTapSensitivityAvailable(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLeftTapSensitivityAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The card bits 4, 9, 10 and 12 appear in no mask in executeBindings, so they select no branch
     * there. A pass reached through them only performs the executeBindingsOn calls at its end.
     */
    private boolean onChangeLeftSideSensitivityCardview(com.galvemex.mobileapps.userinterface.databinding.TapControlButtonBinding LeftSideSensitivityCardview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftTapControlAvailable(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLeftTapControlAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftTapSensitivityConf(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelLeftTapSensitivityConf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightTapControlAvailable(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelRightTapControlAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightSideCustomAction(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelRightSideCustomAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightSideSensitivityCardview(com.galvemex.mobileapps.userinterface.databinding.TapControlButtonBinding RightSideSensitivityCardview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftSideCustomActionsCardview(com.galvemex.mobileapps.userinterface.databinding.TapControlButtonBinding LeftSideCustomActionsCardview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setViewModel, so a whole-object change on the model rereads every flow
     * and every tag getter.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightSideCustomActionsCardview(com.galvemex.mobileapps.userinterface.databinding.TapControlButtonBinding RightSideCustomActionsCardview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftSideCustomAction(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelLeftSideCustomAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightTapSensitivityConf(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelRightTapSensitivityConf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags in one locked step. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped by a later reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the view model or a flow is null: flows stay null,
        // Boolean values stay false and Strings stay null. The write steps further down still run
        // with these values.
        java.lang.String viewModelRightSideCustomTag = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelRightTapSensitivityConf = null;
        java.lang.String viewModelRightTapSensitivityConfGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelRightSideCustomAction = null;
        java.lang.String viewModelRightSideCustomActionGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelLeftTapSensitivityConf = null;
        java.lang.String viewModelLeftTapSensitivityConfGetValue = null;
        java.lang.String viewModelLeftSideSensitivityTag = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelLeftSideCustomAction = null;
        java.lang.String viewModelLeftSideCustomActionGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLeftTapControlAvailable = null;
        boolean viewModelLeftTapControlAvailableGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelRightTapSensitivityAvailable = null;
        boolean viewModelRightTapSensitivityAvailableGetValue = false;
        com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel viewModel = mViewModel;
        java.lang.String viewModelLeftSideCustomTag = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelStreamingAvailabilityState = null;
        boolean viewModelStreamingAvailabilityStateGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelRightTapControlAvailable = null;
        boolean viewModelRightTapControlAvailableGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsStreamingEnabled = null;
        boolean viewModelIsStreamingEnabledGetValue = false;
        java.lang.String viewModelRightSideSensitivityTag = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLeftTapSensitivityAvailable = null;
        boolean viewModelLeftTapSensitivityAvailableGetValue = false;

        // 0xe9ef covers bits 0 to 3, 5 to 8, 11, 13, 14 and 15, which is every bit derived from
        // the view model plus full invalidation. It leaves out the card bits 4, 9, 10 and 12, so a
        // pass caused only by a card skips all reads.
        if ((dirtyFlags & 0xe9efL) != 0) {


            // Each read block runs when its own flow bit, bit 11 (a new view model) or bit 15
            // (invalidateAll) is set. For example, 0x8801 combines bits 15, 11 and 0.
            if ((dirtyFlags & 0x8801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStreamingEnabled
                        viewModelIsStreamingEnabled = viewModel.isStreamingEnabled();
                    }
                    // Re-registration runs even when the flow is null, so slot 0 always follows
                    // the current model's flow rather than one from a replaced model. A later
                    // emission comes back as onFieldChange case 0.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsStreamingEnabled);


                    // safeUnbox turns a null Boolean into false, so a flow that holds null is
                    // bound exactly as false would be.
                    if (viewModelIsStreamingEnabled != null) {
                        // read viewModel.isStreamingEnabled.getValue()
                        viewModelIsStreamingEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStreamingEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0x8802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStreamingAvailabilityState()
                        viewModelStreamingAvailabilityState = viewModel.getStreamingAvailabilityState();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelStreamingAvailabilityState);


                    if (viewModelStreamingAvailabilityState != null) {
                        // read viewModel.getStreamingAvailabilityState().getValue()
                        viewModelStreamingAvailabilityStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStreamingAvailabilityState.getValue());
                    }
            }
            if ((dirtyFlags & 0x8804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRightTapSensitivityAvailable()
                        viewModelRightTapSensitivityAvailable = viewModel.getRightTapSensitivityAvailable();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelRightTapSensitivityAvailable);


                    if (viewModelRightTapSensitivityAvailable != null) {
                        // read viewModel.getRightTapSensitivityAvailable().getValue()
                        viewModelRightTapSensitivityAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRightTapSensitivityAvailable.getValue());
                    }
            }
            if ((dirtyFlags & 0x8808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLeftTapSensitivityAvailable()
                        viewModelLeftTapSensitivityAvailable = viewModel.getLeftTapSensitivityAvailable();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelLeftTapSensitivityAvailable);


                    if (viewModelLeftTapSensitivityAvailable != null) {
                        // read viewModel.getLeftTapSensitivityAvailable().getValue()
                        viewModelLeftTapSensitivityAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeftTapSensitivityAvailable.getValue());
                    }
            }
            if ((dirtyFlags & 0x8820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLeftTapControlAvailable()
                        viewModelLeftTapControlAvailable = viewModel.getLeftTapControlAvailable();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelLeftTapControlAvailable);


                    if (viewModelLeftTapControlAvailable != null) {
                        // read viewModel.getLeftTapControlAvailable().getValue()
                        viewModelLeftTapControlAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeftTapControlAvailable.getValue());
                    }
            }
            if ((dirtyFlags & 0x8840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLeftTapSensitivityConf()
                        viewModelLeftTapSensitivityConf = viewModel.getLeftTapSensitivityConf();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelLeftTapSensitivityConf);


                    // String flows are taken as they are, with no unboxing, so a null value goes
                    // straight to setSubtitle.
                    if (viewModelLeftTapSensitivityConf != null) {
                        // read viewModel.getLeftTapSensitivityConf().getValue()
                        viewModelLeftTapSensitivityConfGetValue = viewModelLeftTapSensitivityConf.getValue();
                    }
            }
            if ((dirtyFlags & 0x8880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRightTapControlAvailable()
                        viewModelRightTapControlAvailable = viewModel.getRightTapControlAvailable();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelRightTapControlAvailable);


                    if (viewModelRightTapControlAvailable != null) {
                        // read viewModel.getRightTapControlAvailable().getValue()
                        viewModelRightTapControlAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRightTapControlAvailable.getValue());
                    }
            }
            if ((dirtyFlags & 0x8900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRightSideCustomAction()
                        viewModelRightSideCustomAction = viewModel.getRightSideCustomAction();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelRightSideCustomAction);


                    if (viewModelRightSideCustomAction != null) {
                        // read viewModel.getRightSideCustomAction().getValue()
                        viewModelRightSideCustomActionGetValue = viewModelRightSideCustomAction.getValue();
                    }
            }
            // The four card tags come from plain getters, not flows, and are read only on bit 11
            // or 15. A later change in what those getters return appears only after a new
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x8800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLeftSideCustomTag()
                        viewModelLeftSideCustomTag = viewModel.getLeftSideCustomTag();
                        // read viewModel.getLeftSideSensitivityTag()
                        viewModelLeftSideSensitivityTag = viewModel.getLeftSideSensitivityTag();
                        // read viewModel.getRightSideCustomTag()
                        viewModelRightSideCustomTag = viewModel.getRightSideCustomTag();
                        // read viewModel.getRightSideSensitivityTag()
                        viewModelRightSideSensitivityTag = viewModel.getRightSideSensitivityTag();
                    }
            }
            // Worked case: the leftSideCustomAction flow emits, and onFieldChange case 13 sets
            // 0x2000. Since 0x2000 & 0xe9ef is nonzero, the reads run, but only this block matches
            // (0xa800 is bits 15, 13 and 11). Just this flow is reread, and of the writes only
            // leftSideCustomActionsCardview.setSubtitle runs.
            if ((dirtyFlags & 0xa800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLeftSideCustomAction()
                        viewModelLeftSideCustomAction = viewModel.getLeftSideCustomAction();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 13, viewModelLeftSideCustomAction);


                    if (viewModelLeftSideCustomAction != null) {
                        // read viewModel.getLeftSideCustomAction().getValue()
                        viewModelLeftSideCustomActionGetValue = viewModelLeftSideCustomAction.getValue();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getRightTapSensitivityConf()
                        viewModelRightTapSensitivityConf = viewModel.getRightTapSensitivityConf();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 14, viewModelRightTapSensitivityConf);


                    if (viewModelRightTapSensitivityConf != null) {
                        // read viewModel.getRightTapSensitivityConf().getValue()
                        viewModelRightTapSensitivityConfGetValue = viewModelRightTapSensitivityConf.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8802L) != 0) {

            // One value, streaming availability, is passed to all four streaming views, so they
            // always receive the same visibility input.
            com.galvemex.mobileapps.userinterface.Application.setVisibility(this.callAcceptOnStreaming, viewModelStreamingAvailabilityStateGetValue);
            com.galvemex.mobileapps.userinterface.Application.setVisibility(this.callWhileStreamingMessage, viewModelStreamingAvailabilityStateGetValue);
            com.galvemex.mobileapps.userinterface.Application.setVisibility(this.tapControlBinauralSwitch, viewModelStreamingAvailabilityStateGetValue);
            com.galvemex.mobileapps.userinterface.Application.setVisibility(this.tapStreamingTitle, viewModelStreamingAvailabilityStateGetValue);
        }
        // Each write block uses the same mask as the read block that fills its value, so a write
        // never uses a default that was left unread in the same pass.
        if ((dirtyFlags & 0x8800L) != 0) {

            // Each card gets its tag and then the same view model as this screen. Both happen only
            // on bit 11 or 15.
            this.leftSideCustomActionsCardview.getRoot().setTag(viewModelLeftSideCustomTag);
            this.leftSideCustomActionsCardview.setViewModel(viewModel);
            this.leftSideSensitivityCardview.getRoot().setTag(viewModelLeftSideSensitivityTag);
            this.leftSideSensitivityCardview.setViewModel(viewModel);
            this.rightSideCustomActionsCardview.getRoot().setTag(viewModelRightSideCustomTag);
            this.rightSideCustomActionsCardview.setViewModel(viewModel);
            this.rightSideSensitivityCardview.getRoot().setTag(viewModelRightSideSensitivityTag);
            this.rightSideSensitivityCardview.setViewModel(viewModel);
        }
        // The titles are fixed resource strings that depend only on bit 15. They are set on the
        // first pass after construction and again after each later invalidateAll.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.leftSideCustomActionsCardview.setTitle(this.getRoot().getResources().getString(R.string.tap_control_custom_action_left_side_title));
            this.leftSideSensitivityCardview.setTitle(this.getRoot().getResources().getString(R.string.tap_control_tap_sensitivity_left_side));
            this.rightSideCustomActionsCardview.setTitle(this.getRoot().getResources().getString(R.string.tap_control_custom_action_right_side_title));
            this.rightSideSensitivityCardview.setTitle(this.getRoot().getResources().getString(R.string.tap_control_tap_sensitivity_right_side));
        }
        // Each card's subtitle follows one String flow, and its root visibility follows one
        // Boolean flow. The left and right sides use separate flows for custom actions and for
        // sensitivity.
        if ((dirtyFlags & 0xa800L) != 0) {

            this.leftSideCustomActionsCardview.setSubtitle(viewModelLeftSideCustomActionGetValue);
        }
        if ((dirtyFlags & 0x8820L) != 0) {

            com.galvemex.mobileapps.userinterface.Application.setVisibility(this.leftSideCustomActionsCardview.getRoot(), viewModelLeftTapControlAvailableGetValue);
        }
        if ((dirtyFlags & 0x8840L) != 0) {

            this.leftSideSensitivityCardview.setSubtitle(viewModelLeftTapSensitivityConfGetValue);
        }
        if ((dirtyFlags & 0x8808L) != 0) {

            com.galvemex.mobileapps.userinterface.Application.setVisibility(this.leftSideSensitivityCardview.getRoot(), viewModelLeftTapSensitivityAvailableGetValue);
        }
        if ((dirtyFlags & 0x8900L) != 0) {

            this.rightSideCustomActionsCardview.setSubtitle(viewModelRightSideCustomActionGetValue);
        }
        if ((dirtyFlags & 0x8880L) != 0) {

            com.galvemex.mobileapps.userinterface.Application.setVisibility(this.rightSideCustomActionsCardview.getRoot(), viewModelRightTapControlAvailableGetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            this.rightSideSensitivityCardview.setSubtitle(viewModelRightTapSensitivityConfGetValue);
        }
        if ((dirtyFlags & 0x8804L) != 0) {

            com.galvemex.mobileapps.userinterface.Application.setVisibility(this.rightSideSensitivityCardview.getRoot(), viewModelRightTapSensitivityAvailableGetValue);
        }
        // The switch's checked state follows isStreamingEnabled, while its visibility is set above
        // from streamingAvailabilityState.
        if ((dirtyFlags & 0x8801L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tapControlBinauralSwitch, viewModelIsStreamingEnabledGetValue);
        }
        // The included cards run last, after their model, tag, title and subtitle were set above,
        // so those inputs are applied in this same pass. These four calls run on every pass,
        // whatever bits were set.
        executeBindingsOn(leftSideCustomActionsCardview);
        executeBindingsOn(rightSideCustomActionsCardview);
        executeBindingsOn(leftSideSensitivityCardview);
        executeBindingsOn(rightSideSensitivityCardview);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isStreamingEnabled
        flag 1 (0x2L): viewModel.streamingAvailabilityState
        flag 2 (0x4L): viewModel.rightTapSensitivityAvailable
        flag 3 (0x8L): viewModel.leftTapSensitivityAvailable
        flag 4 (0x10L): leftSideSensitivityCardview
        flag 5 (0x20L): viewModel.leftTapControlAvailable
        flag 6 (0x40L): viewModel.leftTapSensitivityConf
        flag 7 (0x80L): viewModel.rightTapControlAvailable
        flag 8 (0x100L): viewModel.rightSideCustomAction
        flag 9 (0x200L): rightSideSensitivityCardview
        flag 10 (0x400L): leftSideCustomActionsCardview
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): rightSideCustomActionsCardview
        flag 13 (0x2000L): viewModel.leftSideCustomAction
        flag 14 (0x4000L): viewModel.rightTapSensitivityConf
        flag 15 (0x8000L): null
    flag mapping end*/
}
