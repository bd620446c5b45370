/*
 * Binds the manage-devices fragment layout to its ManageDevicesViewModel, which supplies only the
 * remove button's click handler. mapBindings collects six views: the root and the button are found
 * by tag, and the divider, recycler view and two texts by id. The five non-root views are handed
 * to the base class. Setting the view model registers it for change notifications and marks it
 * dirty. executeBindings reads the dirty flags and attaches a cached listener that forwards clicks
 * to onRemoveButtonClicked.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Binds the remove button of the manage devices screen to its view model.
 */
public class ManagedevicesFragmentBindingImpl extends ManagedevicesFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views have ids but no bound expressions, so they are found by id and placed
        // in slots 2 to 5; the button in slot 1 and the root in slot 0 are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.managedevices_devices_recyclerview, 3);
        sViewsWithIds.put(R.id.managedevices_footer_text, 4);
        sViewsWithIds.put(R.id.managedevices_text, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnRemoveButtonClickedAndroidViewViewOnClickListener;

    public ManagedevicesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the two tagged views plus the four looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ManagedevicesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the view model; the five views
        // go to the base class in the order its constructor expects.
        super(bindingComponent
            , root
            , 1
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the two tagged views have their locating tags cleared; the views found by id keep
        // whatever tags they have.
        this.managedevicesButton.setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A full invalidation makes the first pass set the button listener, null included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 stands for a full rebind and is caught by the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Any id other than viewModel returns false and changes nothing.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesViewModel ViewModel) {
        // Registers the new model as observed field 0, replacing any earlier one, so only the
        // current model's notifications trigger rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other id falls through and returns false.
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the model dirty, because the layout reads nothing
        // from it but the click method.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock keeps changes made during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnRemoveButtonClickedAndroidViewViewOnClickListener = null;

        // Example: flags 0x1 after setViewModel or 0x2 after invalidateAll both give a non-zero
        // result with 0x3, so the listener is rebuilt and set again.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the local listener null, which removes the click listener
                // from the button.
                if (viewModel != null) {
                    // read viewModel::onRemoveButtonClicked
                    viewModelOnRemoveButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnRemoveButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRemoveButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnRemoveButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.managedevicesButton.setOnClickListener(viewModelOnRemoveButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set before the listener is attached, and replaced on each rebind, so one listener
         * instance serves every model that is set.
         */
        private com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener would be attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's remove handler.
            this.value.onRemoveButtonClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
