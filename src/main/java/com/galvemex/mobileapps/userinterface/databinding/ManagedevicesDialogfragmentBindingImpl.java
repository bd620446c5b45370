/*
 * Wires a dialog layout's confirm and cancel buttons to click handlers on a
 * ManageDevicesDialogViewModel. setViewModel starts observing the model in local slot 0, sets
 * dirty flag 0x1 and asks for a rebind. executeBindings takes a snapshot of the flags and clears
 * them under the object lock. When flag 0x1 or 0x2 is set, it points two reusable listener objects
 * at the model and installs them on the buttons. The constructor ends with invalidateAll, so the
 * first pass always sets both listeners, to null when no model is set. mDirtyFlags is shared by
 * the setters, the change callbacks and the pass, and is changed only inside synchronized blocks.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel;

public class ManagedevicesDialogfragmentBindingImpl extends ManagedevicesDialogfragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings has no included layouts and no id-only views to resolve;
        // the three binding slots are filled from the tagged views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.Button confirmButton;
    @NonNull
    private final android.widget.Button cancelButton;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener;

    public ManagedevicesDialogfragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 is the root RelativeLayout, slot 1 the confirm
        // button and slot 2 the cancel button. The private constructor casts by exactly these
        // indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ManagedevicesDialogfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each mapped view's tag is cleared once it is captured, so the binding tags used for
        // lookup don't stay on the views.
        this.rootLayout.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[1];
        this.confirmButton.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[2];
        this.cancelButton.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // Forces the first binding pass even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so anything pending is replaced by the
                // rebind-everything flag 0x2; 0x2 alone still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that setViewModel and onChangeViewModel use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 187 is the only variable id this class routes to setViewModel; any other id returns
        // false, which tells the caller the variable is not part of this layout.
        if (187 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel ViewModel) {
        // Moves the observation in local slot 0 to the new view model, so its change notifications
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that variable 187 changed, then schedules the pass
        // that reapplies the listeners.
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists here; any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel object, int fieldId) {
        // Only field id 0, the whole-object change, marks flag 0x1; other property ids return
        // false because no bound expression reads them.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Snapshot and clear happen atomically, so a flag set while the views are being
            // updated is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl1 viewModelOnConfirmButtonClickedListener = null;
        OnClickListenerImpl viewModelOnCancelButtonClickedListener = null;
        ManageDevicesDialogViewModel viewModel = mViewModel;

        // 0x3 is flag 0x1 (view model) or flag 0x2 (invalidate-all); for example, after the
        // constructor the flags are 0x2 and this block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model both listener locals stay null, so the buttons get their
                // listeners cleared below.
                if (viewModel != null) {
                    // read viewModel::onCancelButtonClicked
                    if (mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener == null) {
                        // Listener objects are created once per binding and reused; setValue only
                        // repoints them at the current model.
                        mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnCancelButtonClickedListener = mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onConfirmButtonClicked
                    if (mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnConfirmButtonClickedListener = mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // The listeners worked out above are applied only when a relevant flag was dirty, so a
        // pass started for any other reason leaves the buttons alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(viewModelOnConfirmButtonClickedListener);
            this.cancelButton.setOnClickListener(viewModelOnCancelButtonClickedListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each setValue.
         */
        private com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener rather than one
            // holding no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed instances always hold the non-null model passed to setValue, because
            // executeBindings calls setValue only inside its null check.
            this.value.onConfirmButtonClicked(arg0);
        }
    }
    /**
     * Same forwarding scheme as OnClickListenerImpl1, but routes clicks to the cancel handler.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelButtonClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
