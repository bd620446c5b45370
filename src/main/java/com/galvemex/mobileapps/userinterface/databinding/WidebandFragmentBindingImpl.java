/*
 * Binds the wideband settings layout's auto-on switch to a WideBandViewModel: its enabled state
 * follows canExecuteWideBand, its checked state follows wideBandEnabled, and user toggles go to
 * onWideBandEnabledChanged. setViewModel and change notifications from the view model set separate
 * dirty bits. executeBindings clears them under the lock and re-reads only the values whose bits
 * are set. The other four views are only mapped into the base class's fields.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class WidebandFragmentBindingImpl extends WidebandFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 2 to 5 to views matched by id; slot 0, the root, and slot 1, the switch, are not
     * in this map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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
    private OnCheckedChangeListenerImpl mViewModelOnWideBandEnabledChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public WidebandFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root, the switch and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WidebandFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: description, image, switch, switch
        // text, title.
        super(bindingComponent, root, 1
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is the full refresh; it is part of every mask in executeBindings
                // (0xb, 0xd, 0x9), so all three switch bindings run on the next pass.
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
        // Only the id that setViewModel reports is accepted; any other id returns false.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel ViewModel) {
        // Registering at local field 0 sends the view model's change notifications to
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the property change, then schedules a rebind rather than binding at once.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed; it sets 0x1, which reruns all three
        // bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // Field id 26 sets 0x2, which is in mask 0xb only, so only the switch's enabled state
            // is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 158) {
            // Field id 158 sets 0x4, which is in mask 0xd only, so only the checked state is
            // refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id is ignored, and returning false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean wideBandEnabledViewModelBoolean = false;
        boolean canExecuteWideBandViewModelBoolean = false;
        com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel viewModel = mViewModel;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnWideBandEnabledChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // 0xf is the union of all four bits; the nested masks each pick out the bits that one
        // value depends on.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 combined; for example flags 0x4 pass this test but fail 0xb
            // and 0x9, so only setChecked runs.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.wideBandEnabled
                    if (viewModel != null) {
                        wideBandEnabledViewModelBoolean = viewModel.isWideBandEnabled();
                    }
            }
            // 0x9 is 0x1 and 0x8 combined: the listener depends only on which view model is set,
            // not on its properties.
            if ((dirtyFlags & 0x9L) != 0) {
                    // reuse the cached listener, bound to the current view model
                    if (viewModel != null) {
                        if (mViewModelOnWideBandEnabledChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                            mViewModelOnWideBandEnabledChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                        }
                        viewModelOnWideBandEnabledChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = mViewModelOnWideBandEnabledChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                    }
            }
            // 0xb is 0x1, 0x2 and 0x8 combined; with a null view model both booleans keep their
            // false defaults, so the switch ends up disabled and unchecked.
            if ((dirtyFlags & 0xbL) != 0) {
                    // read viewModel.canExecuteWideBand
                    if (viewModel != null) {
                        canExecuteWideBandViewModelBoolean = viewModel.getCanExecuteWideBand

        ();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.autoOnSwitch.setEnabled(canExecuteWideBandViewModelBoolean);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter calls setChecked only when the state differs, so an unchanged value does
            // not fire the change listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoOnSwitch, wideBandEnabledViewModelBoolean);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The null InverseBindingListener means no two-way binding; with a null view model the
            // listener argument is null and the switch's listener is removed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoOnSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnWideBandEnabledChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The view model that toggles are forwarded to; replaced on each rebind that sees bit 0x1
         * or 0x8.
         */
        private com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the switch's listener in
            // the same step.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            // Forwards the switch and its new checked state unchanged.
            this.value.onWideBandEnabledChanged

        (buttonView, isChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.canExecuteWideBand
        flag 2 (0x4L): viewModel.wideBandEnabled
        flag 3 (0x8L): null
    flag mapping end*/
}
