/*
 * Connects the two buttons of the manage devices dialog layout to a ManageDevicesDialogViewModel:
 * the first button calls onConfirmButtonClicked and the second onCancelButtonClicked. Setting the
 * view model, or a whole-object change reported by it, sets bit 0x1, and invalidateAll sets 0x2.
 * Once scheduled, executeBindings reattaches both listeners whenever either bit is set, and with
 * no view model both buttons lose their listeners.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel;

public class ManagedevicesDialogfragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    @Nullable
    private ManageDevicesDialogViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener;
    /**
     * A second listener class is needed because each button calls a different view model method.
     */
    private OnClickListenerImpl1 mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener;

    public ManagedevicesDialogfragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, slot 0, for the view model.
        super(bindingComponent, root, 1);
        // mapBindings returns three views: the root at index 0, the confirm button at 1 and the
        // cancel button at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags has run right after super(); this replaces it
        // with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 136 belongs to this layout; other ids return false, and a wrong type
        // throws ClassCastException on the cast.
        if (136 == variableId) {
            setViewModel((ManageDevicesDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ManageDevicesDialogViewModel ViewModel) {
        // Moves the slot 0 listener to the new view model, or removes it for null, so its changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 136 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Nullable
    public ManageDevicesDialogViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ManageDevicesDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ManageDevicesDialogViewModel ViewModel, int fieldId) {
        // Only whole-object changes (fieldId 0) matter, since the layout reads no single property;
        // other ids return false and schedule no rebind.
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
            // Copying and clearing under the lock means a change arriving mid-pass sets new bits
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnConfirmButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits, so a new view model and a full refresh take the same path.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a view model both locals stay null and the buttons' listeners are
                // cleared below.
                if (viewModel != null) {
                    // read (data.onCancelButtonClicked($$) )
                    viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read (data.onConfirmButtonClicked($$) )
                    viewModelOnConfirmButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The first button confirms and the second cancels; each listener object is reused
            // across passes.
            this.mboundView1.setOnClickListener(viewModelOnConfirmButtonClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnCancelButtonClickedAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ManagedevicesDialogfragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ManagedevicesDialogfragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; the cast holds as long as
        // that layout maps to this class.
        return (ManagedevicesDialogfragmentBinding) DataBindingUtil.inflate(inflater, R.layout.managedevices_dialogfragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ManagedevicesDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ManagedevicesDialogfragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, then checked and bound by bind.
        return bind(inflater.inflate(R.layout.managedevices_dialogfragment, null, false), bindingComponent);
    }
    @NonNull
    public static ManagedevicesDialogfragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ManagedevicesDialogfragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/managedevices_dialogfragment_0"; any other view,
        // including one with no tag, throws RuntimeException.
        if (!"layout/managedevices_dialogfragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ManagedevicesDialogfragmentBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the button gets no listener instead of one
            // without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model set by the latest executeBindings.
            this.value.onConfirmButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices.ManageDevicesDialogViewModel value) {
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
