/*
 * Keeps the opt-out switch of analytics_fragment in step with an AnalyticsViewModel. Changes
 * arrive through setViewModel or through the observed view model's callbacks in onFieldChange.
 * Each change sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, then pushes the checked state and the change listener onto the
 * switch. Bit 0 stands for the view model, bit 1 for its isOptOutDisabled property and bit 2 for
 * the full refresh that invalidateAll sets.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class AnalyticsFragmentBindingImpl extends AnalyticsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry an id but no binding expression, by resource id, to their slot in
        // the bindings array that mapBindings fills. Slots 0 and 1, the root ScrollView and the
        // switch, are not listed here; they are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.analytics_header, 2);
        sViewsWithIds.put(R.id.analytics_description, 3);
        sViewsWithIds.put(R.id.spacer, 4);
        sViewsWithIds.put(R.id.analytics_switch_text, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    private OnCheckedChangeListenerImpl mViewModelOnOptOutEnabledCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public AnalyticsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns six slots, indexed as in sViewsWithIds plus slots 0
        // and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AnalyticsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed slot, the view model. The array entries are reordered to the
        // superclass parameter order: description is slot 3, header 2, switch 1, label 5 and
        // spacer 4.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Space) bindings[4]
            );
        this.analyticsSwitch.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets up the switch even before any
        // view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the refresh bit 0x4 instead of OR-ing it in; the 0x7 and 0x5 masks in
                // executeBindings both include this bit, so every update runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones initial value that the
            // constructor's invalidateAll replaces with 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 156 is accepted, and it is routed to setViewModel. Any other id returns
        // false, and a value of another type fails the cast.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel ViewModel) {
        // updateRegistration moves observation of slot 0 to the new view model, or drops it for
        // null, so that model's property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; a change reported for any other slot is treated as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel ViewModel, int fieldId) {
        // fieldId 0, the all-properties notification, marks the whole view model dirty. fieldId
        // 110 marks only the isOptOutDisabled bit. Any other field returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change made while the views update
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsOptOutDisabled = false;
        com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel viewModel = mViewModel;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnOptOutEnabledCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // Any dirty bit rereads isOptOutDisabled; with a null view model the value stays false and
        // the switch is unchecked.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.isOptOutDisabled
                viewModelIsOptOutDisabled = viewModel.isOptOutDisabled();
            }


            // The listener depends only on which view model is bound, so mask 0x5 leaves out the
            // property bit. For example, if only fieldId 110 fired, dirtyFlags is 0x2: 0x2 & 0x7
            // is nonzero, so checked is updated, but 0x2 & 0x5 is 0, so the listener is left
            // alone.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onOptOutEnabledCheckedChanged
                        viewModelOnOptOutEnabledCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = ((mViewModelOnOptOutEnabledCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnOptOutEnabledCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnOptOutEnabledCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel);
                    }
            }
        }
        // The switch shows checked exactly when the view model reports isOptOutDisabled as true.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.analyticsSwitch, viewModelIsOptOutDisabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The null InverseBindingListener means toggling the switch does not write back into a
            // view model property. User toggles reach the model only through
            // onOptOutEnabledCheckedChanged, and a null view model leaves the switch with no
            // listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.analyticsSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnOptOutEnabledCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isOptOutDisabled
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The view model calls are forwarded to; setValue must have run before the switch fires,
         * because onCheckedChanged dereferences it.
         */
        private com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.AnalyticsViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the result can be handed directly to the
            // switch to clear its listener.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) { 
            // Passes the switch and its new checked state on unchanged.
            this.value.onOptOutEnabledCheckedChanged(arg0, arg1); 
        }
    }
}
