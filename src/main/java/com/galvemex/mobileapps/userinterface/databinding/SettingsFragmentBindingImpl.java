/*
 * Binds a settings screen's three buttons to a SettingsViewModel, forwarding each button's click
 * to a matching method on the view model. setViewModel, or an all-properties notification from the
 * view model, sets bit 0x1 of mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits under the object lock and reattaches the three listeners, which are the only
 * state this binding puts on the views.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class SettingsFragmentBindingImpl extends SettingsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no includes and no id-only views, so mapBindings fills only the tagged
        // slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button appSettingsButton;
    @NonNull
    private final android.widget.Button devicesButton;
    @NonNull
    private final android.widget.Button faqButton;
    // variables
    private OnClickListenerImpl mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener;

    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root LinearLayout and the three buttons, in the order the
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot holds the view model.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find each view once mapping is done.
        this.rootLayout.setTag(null);
        this.appSettingsButton = (android.widget.Button) bindings[1];
        this.appSettingsButton.setTag(null);
        this.devicesButton = (android.widget.Button) bindings[2];
        this.devicesButton.setTag(null);
        this.faqButton = (android.widget.Button) bindings[3];
        this.faqButton.setTag(null);
        setRootTag(root);
        // Forces the first pass; with no view model yet, the three buttons get null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside mask 0x3, so this replaces the all-ones start value and still
                // drives every branch.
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
        // Only id 187 is accepted; any other id returns false without touching the binding.
        boolean variableSet = true;
        // 187: viewModel
        if (187 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.SettingsViewModel ViewModel) {
        // Moves the slot 0 observer to the new view model, so its notifications reach
        // onFieldChange; null just drops the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.SettingsViewModel ViewModel, int fieldId) {
        // 0: all properties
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
        // Snapshot and clear under the lock, so changes that arrive mid-pass lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.settings.SettingsViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnFaqButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnDevicesButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener = null;

        // For example, setting the view model to null sets 0x1; the branch runs, the listeners
        // stay null, and all three buttons are cleared below.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each cached listener is created once and then re-pointed at the current view
                // model.
                if (viewModel != null) {
                    // read (viewModel)::onFaqButtonClicked
                    viewModelOnFaqButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read (viewModel)::onDevicesButtonClicked
                    viewModelOnDevicesButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read (viewModel)::onAppSettingsButtonClicked
                    viewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.appSettingsButton.setOnClickListener(viewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener);
            this.devicesButton.setOnClickListener(viewModelOnDevicesButtonClickedAndroidViewViewOnClickListener);
            this.faqButton.setOnClickListener(viewModelOnFaqButtonClickedAndroidViewViewOnClickListener);
        }
    }


        /**
         * Forwards devices button clicks; a null view model makes setValue return null so no
         * listener is attached.
         */
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            private com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value;
            public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(View arg0) {
                this.value.onDevicesButtonClicked(arg0);
            }
        }

        /**
         * Same pattern, forwarding app-settings button clicks.
         */
        public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
            private com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value;
            public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(View arg0) {
                this.value.onAppSettingsButtonClicked(arg0);
            }
        }

        /**
         * Same pattern, forwarding FAQ button clicks.
         */
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value;
            public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(View arg0) {
                this.value.onFaqButtonClicked(arg0);
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
