/*
 * Binds the advanced-control screen to an AdvancedControlViewModel and passes binding work on to
 * six included sub-layout bindings. mapBindings finds the views once, using sIncludes for the
 * sub-layouts nested in view 1 and sViewsWithIds for two plain views. Changes from the view model
 * or from any included binding set bits in mDirtyFlags under the object lock. executeBindings
 * later takes a copy of those bits and clears them, sets the close-click listener and the title
 * text only when their bits are set, and then runs each included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach all six included bindings.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Holds the concrete wiring for the advanced-control layout. The included bindings and plain views
 * it updates are superclass fields, filled in by the private constructor from the mapped view
 * array.
 */
public class AdvancedcontrolFragmentBindingImpl extends AdvancedcontrolFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has twelve slots in total. setIncludes registers the six sub-layouts placed
        // inside view index 1, so mapBindings stores their bindings at indices 4 to 9, in the same
        // order as the layout names and resource ids listed here.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"advancedcontrol_equalizer", "advancedcontrol_balance", "advancedcontrol_tinnitus", "advancedcontrol_noisereduction", "advancedcontrol_speechenhancement", "advancedcontrol_micfocus"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_equalizer, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_balance, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_tinnitus, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_noisereduction, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_speechenhancement, com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_micfocus});
        // Views that have an id but no binding expression go to fixed slots, here 10 and 11, so
        // the constructor can pick them out of the array by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.advancedcontrol_bottom_card_shadow_view, 10);
        sViewsWithIds.put(R.id.advancedcontrol_bottom_content, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;
    /**
     * Bits 0x1 to 0x40 mark local fields 0 to 6 as changed, 0x80 marks a change with field id 4 on
     * the view model, and 0x100 means everything is stale. Starting at all ones keeps the binding
     * dirty until the constructor's invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Finds the twelve views under root in one pass through mapBindings, then hands the array to
     * the private constructor, which casts each slot to the type it expects.
     */
    public AdvancedcontrolFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AdvancedcontrolFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of local fields that onFieldChange handles, ids 0 to 6. Each array
        // index used here must match the slot assigned in the static block, or the cast fails with
        // ClassCastException.
        super(bindingComponent, root, 7
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolBalanceBinding) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.Button) bindings[3]
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerBinding) bindings[4]
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolMicfocusBinding) bindings[9]
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolNoisereductionBinding) bindings[7]
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolSpeechenhancementBinding) bindings[8]
            , (com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolTinnitusBinding) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // These views are now held in fields, so their layout tags are cleared. The root view gets
        // its own tag through setRootTag below.
        this.advancedcontrolCloseButton.setTag(null);
        this.advancedcontrolTitleLabel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks every binding stale, so the first executeBindings pass sets the title and listener
        // even before a view model is supplied.
        invalidateAll();
    }

    /**
     * Sets only bit 0x100, which both update masks in executeBindings include. It then invalidates
     * each included binding, so the whole tree is rebuilt on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        advancedcontrolEqualizerView.invalidateAll();
        advancedcontrolBalanceSlider.invalidateAll();
        advancedcontrolTinnitusSlider.invalidateAll();
        advancedcontrolNoiseReductionSlider.invalidateAll();
        advancedcontrolSpeechEnhancementSlider.invalidateAll();
        advancedcontrolMicFocusSlider.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any one of the six included bindings has changes not
     * yet applied. Its own flags are read under the same lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (advancedcontrolEqualizerView.hasPendingBindings()) {
            return true;
        }
        if (advancedcontrolBalanceSlider.hasPendingBindings()) {
            return true;
        }
        if (advancedcontrolTinnitusSlider.hasPendingBindings()) {
            return true;
        }
        if (advancedcontrolNoiseReductionSlider.hasPendingBindings()) {
            return true;
        }
        if (advancedcontrolSpeechEnhancementSlider.hasPendingBindings()) {
            return true;
        }
        if (advancedcontrolMicFocusSlider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 187 is accepted, and it goes to setViewModel. Any other id returns false,
     * which tells the caller the layout has no such variable. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new view model as local field 5, so its later change notices reach
     * onFieldChange. It then sets bit 0x20, which both update masks include, and schedules a
     * rebind. With null, executeBindings clears the click listeners and sets the title to null.
     */
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    /**
     * Hands the same owner to every included binding, so all of them observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        advancedcontrolEqualizerView.setLifecycleOwner(lifecycleOwner);
        advancedcontrolBalanceSlider.setLifecycleOwner(lifecycleOwner);
        advancedcontrolTinnitusSlider.setLifecycleOwner(lifecycleOwner);
        advancedcontrolNoiseReductionSlider.setLifecycleOwner(lifecycleOwner);
        advancedcontrolSpeechEnhancementSlider.setLifecycleOwner(lifecycleOwner);
        advancedcontrolMicFocusSlider.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends each local field id, 0 to 6, to the handler that owns its dirty bit. Returning true
     * asks for a rebind. Unknown ids return false and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdvancedcontrolTinnitusSlider((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolTinnitusBinding) object, fieldId);
            case 1 :
                return onChangeAdvancedcontrolMicFocusSlider((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolMicfocusBinding) object, fieldId);
            case 2 :
                return onChangeAdvancedcontrolEqualizerView((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerBinding) object, fieldId);
            case 3 :
                return onChangeAdvancedcontrolSpeechEnhancementSlider((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolSpeechenhancementBinding) object, fieldId);
            case 4 :
                return onChangeAdvancedcontrolNoiseReductionSlider((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolNoisereductionBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel) object, fieldId);
            case 6 :
                return onChangeAdvancedcontrolBalanceSlider((com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolBalanceBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the included tinnitus binding counts; it sets bit 0x1, and any other id
     * is ignored. The handlers for the other included bindings below follow the same pattern, each
     * with its own bit.
     */
    private boolean onChangeAdvancedcontrolTinnitusSlider(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolTinnitusBinding AdvancedcontrolTinnitusSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedcontrolMicFocusSlider(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolMicfocusBinding AdvancedcontrolMicFocusSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedcontrolEqualizerView(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerBinding AdvancedcontrolEqualizerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedcontrolSpeechEnhancementSlider(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolSpeechenhancementBinding AdvancedcontrolSpeechEnhancementSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedcontrolNoiseReductionSlider(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolNoisereductionBinding AdvancedcontrolNoiseReductionSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x20, which refreshes both the close listener and the title. Field id 4
     * sets only bit 0x80, which appears in the 0x1a0 mask but not in 0x120, so such a change
     * re-reads just the title text.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The balance binding is local field 6, so its bit, 0x40, comes after the view model's 0x20.
     */
    private boolean onChangeAdvancedcontrolBalanceSlider(com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolBalanceBinding AdvancedcontrolBalanceSlider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock. A change that arrives during this pass then sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so every read and write in this pass uses the same
        // view model.
        com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel viewModel = mViewModel;
        java.lang.String advancedControlTitleText = null;
        android.view.View.OnClickListener viewModelOnCloseButtonClickedAndroidViewViewOnClickListener1 = null;

        // Mask 0x120 covers a replaced view model (0x20) or a full invalidation (0x100). setValue
        // returns null for a null view model, so the listener is cleared and does not keep
        // pointing at an old object.
        if ((dirtyFlags & 0x120L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onCloseButtonClicked 
                    viewModelOnCloseButtonClickedAndroidViewViewOnClickListener1 = (((mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener) .setValue(viewModel));
                }
        }
        // Mask 0x1a0 adds bit 0x80 to the listener mask. For example, flags of 0x80 alone pass
        // this check but fail the 0x120 checks, so only the title is read again.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAdvancedControlTitleText()
                    advancedControlTitleText = viewModel.getAdvancedControlTitleText();
                }
        }
        // The close button and the root view share one listener, so a tap on the root that no
        // child handles also calls onCloseButtonClicked.
        if ((dirtyFlags & 0x120L) != 0) {

            this.advancedcontrolCloseButton.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener1);
            this.mboundView0.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener1);
        }
        // The title stays null without a view model, so the label shows no text.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advancedcontrolTitleLabel, advancedControlTitleText);
        }
        // Each included binding runs after this binding's own updates and applies only the changes
        // it has pending.
        executeBindingsOn(advancedcontrolEqualizerView);
        executeBindingsOn(advancedcontrolBalanceSlider);
        executeBindingsOn(advancedcontrolTinnitusSlider);
        executeBindingsOn(advancedcontrolNoiseReductionSlider);
        executeBindingsOn(advancedcontrolSpeechEnhancementSlider);
        executeBindingsOn(advancedcontrolMicFocusSlider);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model that clicks are sent to. A single listener instance is reused, and
         * setValue points it at a new view model.
         */
        private com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel value;
        /**
         * Stores the target and returns this, or null when the target is null. executeBindings
         * passes the result straight to setOnClickListener, so a null target detaches the
         * listener.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to the view model. Through setValue, the listener is attached
         * only while value is non-null.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseButtonClicked(arg0); 
        }
    }

}
