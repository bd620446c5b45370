/*
 * Binds the auto-on settings switch to an AutoOnViewModel. One state flow sets whether the switch
 * is enabled, another whether it is checked, and the view model receives each checked change. Bits
 * in mDirtyFlags record what changed: 0x1 the checked-state flow, 0x2 the view model, 0x4 the
 * enabled-state flow and 0x8 invalidate all. setViewModel, invalidateAll and onFieldChange only
 * set bits and schedule a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the switch properties whose mask overlaps them.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class AutoOnFragmentBindingImpl extends AutoOnFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 are found by id. Slot 1, the switch, is found by its binding tag, and slot
        // 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auto_on_image, 2);
        sViewsWithIds.put(R.id.auto_on_title, 3);
        sViewsWithIds.put(R.id.auto_on_description, 4);
        sViewsWithIds.put(R.id.auto_on_switch_text, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private com.galvemex.mobileapps.userinterface.databinding.AutoOnFragmentBindingImpl.OnCheckedChangeListenerImpl mViewModelOnAutoOnEnabledCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public AutoOnFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AutoOnFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 the checked-state flow, 1 the view model and 2 the
        // enabled-state flow.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.autoOnSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the switch gets its first values before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings, so the enabled state, the
                // checked state and the listener are all set again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AutoOnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AutoOnViewModel ViewModel) {
        // Registers the view model as local field 1; its notices come back through onFieldChange
        // case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in all three masks, so a new view model re-reads both flows and rebuilds
            // the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Cases 0 and 2 are the flows registered in executeBindings, and case 1 is the
                // view model from setViewModel. Unknown ids return false.
                return onChangeViewModelIsAutoOnEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AutoOnViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelCanSetAutoOn((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAutoOnEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsAutoOnEnabled, int fieldId) {
        // Only field id 0 sets this flow's bit. Other ids return false and cause no rebind; the
        // same holds in the two handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AutoOnViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSetAutoOn(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanSetAutoOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCanSetAutoOnGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanSetAutoOnGetValue = false;
        // Reads the field once, so every step of this pass uses the same view model.
        com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AutoOnViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAutoOnEnabledGetValue = false;
        java.lang.Boolean viewModelIsAutoOnEnabledGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsAutoOnEnabled = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanSetAutoOn = null;
        com.galvemex.mobileapps.userinterface.databinding.AutoOnFragmentBindingImpl.OnCheckedChangeListenerImpl viewModelOnAutoOnEnabledCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // Mask 0xf covers every bit, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xe is 0x2, 0x4 and 0x8, so the enabled state is re-read when the view model,
            // its enabled-state flow or everything has changed.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canSetAutoOn
                            viewModelCanSetAutoOn = viewModel.getCanSetAutoOn();
                        }
                        // Re-registers local field 2 on the current flow, even when it is null.
                        // Emissions from a replaced flow stop marking this binding, and emissions
                        // from the new flow set bit 0x4.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCanSetAutoOn);


                if (viewModelCanSetAutoOn != null) {
                    // read viewModel.canSetAutoOn.getValue()
                    viewModelCanSetAutoOnGetValue = viewModelCanSetAutoOn.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSetAutoOn.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanSetAutoOnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSetAutoOnGetValue);
            }
            // Mask 0xb is 0x1, 0x2 and 0x8. Example: if only the checked-state flow emits,
            // dirtyFlags is 0x1, so this block and setChecked run while the 0xe and 0xa blocks are
            // skipped.
            if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isAutoOnEnabled
                            viewModelIsAutoOnEnabled = viewModel.isAutoOnEnabled();
                        }
                        // Same re-registration as above, for local field 0, whose emissions set
                        // bit 0x1.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsAutoOnEnabled);


                if (viewModelIsAutoOnEnabled != null) {
                    // read viewModel.isAutoOnEnabled.getValue()
                    viewModelIsAutoOnEnabledGetValue = viewModelIsAutoOnEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAutoOnEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsAutoOnEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAutoOnEnabledGetValue);
            }
            // Mask 0xa is 0x2 and 0x8, because the listener depends only on the view model and not
            // on either flow.
            if ((dirtyFlags & 0xaL) != 0) {

                        if (viewModel != null) {

                                // A single listener object is created once and reused. setValue
                                // repoints it and returns it, or returns null when the view model
                                // is null, which clears the listener below.
                                viewModelOnAutoOnEnabledCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnAutoOnEnabledCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnAutoOnEnabledCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new com.galvemex.mobileapps.userinterface.databinding.AutoOnFragmentBindingImpl.OnCheckedChangeListenerImpl()) : mViewModelOnAutoOnEnabledCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                        }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.autoOnSwitch.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanSetAutoOnGetValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoOnSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelIsAutoOnEnabledGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // No inverse listener is passed, so the checked state only flows from the view model
            // to the switch. User toggles reach the view model through the change listener alone.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoOnSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnAutoOnEnabledCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Holds the view model that each checked change is forwarded to, along with the button and
         * its new state.
         */
        private com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AutoOnViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon.AutoOnViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            value.onAutoOnEnabledCheckedChanged(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
