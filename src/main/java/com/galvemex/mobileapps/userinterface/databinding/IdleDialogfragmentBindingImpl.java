/*
 * Wires the two buttons of the idle dialog to the IdleDialogViewModel. setViewModel registers the
 * model as an observable in slot 0, stores it and sets dirty bit 0x1; a whole-object change notice
 * from the model sets the same bit. executeBindings then points two reusable listener objects at
 * the current model and sets them on the buttons. A reconnect click then calls
 * onReconnectButtonClicked, and a dismiss click calls onDismissButtonClicked.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The view model is the only variable, and the RelativeLayout root receives no binding of its own.
 */
public class IdleDialogfragmentBindingImpl extends IdleDialogfragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private OnClickListenerImpl mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created once on first use and then only retargeted, so a rebind
     * allocates no new listeners.
     */
    private OnClickListenerImpl1 mViewModelOnDismissButtonClickedAndroidViewViewOnClickListener;

    public IdleDialogfragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: 0 for the root RelativeLayout, 1 for the reconnect button and
        // 2 for the dismiss button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IdleDialogfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for observing the view model.
        super(bindingComponent, root, 1
            );
        this.mDirtyFlags = -1;
        android.widget.RelativeLayout mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0 = mboundView0;
        this.mboundView0.setTag(null);
        android.widget.Button mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1 = mboundView1;
        this.mboundView1.setTag(null);
        android.widget.Button mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2 = mboundView2;
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Triggers the first pass; with no model yet, both buttons get a null click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because executeBindings tests the 0x3 mask.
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
        // Only id 156 is the view model. Other ids return false, and a value of another type fails
        // the cast.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.idledialog.IdleDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.idledialog.IdleDialogViewModel ViewModel) {
        // Swaps the observed object in slot 0, so the old model stops reporting changes here and
        // the new one, if non-null, starts. Passing null only unregisters.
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
        // Slot 0 is the only registered slot; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.idledialog.IdleDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.idledialog.IdleDialogViewModel ViewModel, int fieldId) {
        // Field id 0 is the notice that the whole object changed. Notices for single properties
        // are ignored because the listeners depend only on which model is bound. Returning true
        // asks for a rebind.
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
        // Flags are read and cleared under the lock the setters use, so a concurrent change sets a
        // new bit rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.idledialog.IdleDialogViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnDismissButtonClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both locals stay null, and the buttons lose their click
                // listeners.
                if (viewModel != null) {
                    // read viewModel::onReconnectButtonClicked
                    viewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnReconnectButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onDismissButtonClicked
                    viewModelOnDismissButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnDismissButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnDismissButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnDismissButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Button 1 is the reconnect button and button 2 is the dismiss button.
            this.mboundView1.setOnClickListener(viewModelOnReconnectButtonClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnDismissButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.idledialog.IdleDialogViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.idledialog.IdleDialogViewModel value) {
            this.value = value;
            // Returns null for a null model so the caller installs no listener; otherwise it
            // returns the same instance for chaining.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only after setValue has received a non-null
            // model, so value is set when a click arrives there.
            this.value.onReconnectButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.idledialog.IdleDialogViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.idledialog.IdleDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the dismiss handler in the same way.
            this.value.onDismissButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
