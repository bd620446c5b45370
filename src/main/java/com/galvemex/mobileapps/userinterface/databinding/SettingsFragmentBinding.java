/*
 * Binds a settings layout, a LinearLayout holding three Buttons, to a SettingsViewModel so that
 * each button click is forwarded to one of the view model's handler methods. Setting the view
 * model or a whole-object notification from it sets bit 0 of mDirtyFlags and invalidateAll sets
 * bit 1. executeBindings takes and clears the flags and reinstalls the three listeners when either
 * bit was set. The buttons get only click listeners; no other value is bound. Instances come from
 * the static inflate and bind methods, which end in the constructor.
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
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.SettingsViewModel;

@SuppressWarnings("unchecked")
public class SettingsFragmentBinding extends ViewDataBinding {

    /**
     * Both stay null and are only handed to mapBindings; the four views are reached through
     * bindings indices 0 to 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Buttons 1, 2 and 3 get the app settings, devices and FAQ listeners, in that order.
     */
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final Button mboundView3;
    // variables
    @Nullable
    private SettingsViewModel mViewModel;
    /**
     * Created on the first bind with a non-null view model and reused afterwards, with only their
     * target replaced.
     */
    private OnClickListenerImpl mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener;
    // bit 0: view model, bit 1: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SettingsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observable slot, 0 for the view model, and four bound views.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first bind runs even if no view model is set; the
        // listeners then stay null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough: mask 0x3 in executeBindings holds it, so the next bind
                // reinstalls all three listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after
            // setViewModel or a change notification.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 136 is ignored and reported with false.
        boolean variableSet = true;
        // 136: variable id of viewModel
        if (136 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        // Ties slot 0 to the new view model, null included, so its notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about variable 136 before scheduling the rebind.
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0: all properties
    private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
        // Only field id 0, meaning all properties, marks the view model dirty; specific property
        // ids return false and cause no rebind, as no single property is bound here.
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
        // Copy and clear under the lock so a change during the bind sets a new bit for another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnAppSe = null;
        OnClickListenerImpl1 viewModelOnDevic = null;
        OnClickListenerImpl2 viewModelOnFaq = null;

        // Mask 0x3 is bit 0 or bit 1. Example: setViewModel(null) sets 0x1, this block runs with
        // viewModel null, the three locals stay null and the buttons below lose their listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each holder is created once, retargeted by setValue and returned, so the same
                // listener objects stay on the buttons across rebinds.
                if (viewModel != null) {
                    // read viewModel::onAppSettingsButtonClicked
                    if (mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnAppSe = mViewModelOnAppSettingsButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onDevicesButtonClicked
                    if (mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnDevic = mViewModelOnDevicesButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onFaqButtonClicked
                    if (mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelOnFaq = mViewModelOnFaqButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // Same mask as the block above, so listeners are set exactly when they were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnAppSe);
            this.mboundView2.setOnClickListener(viewModelOnDevic);
            this.mboundView3.setOnClickListener(viewModelOnFaq);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value;
        /**
         * Returns null for a null target so setOnClickListener removes the listener rather than
         * keeping one with nothing to call.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onAppSettingsButtonClicked of the view model given last
            // to setValue.
            this.value.onAppSettingsButtonClicked(arg0); 
        }
}
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onDevicesButtonClicked of the view model given last to
            // setValue.
            this.value.onDevicesButtonClicked(arg0); 
        }
}
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value;
        public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.settings.SettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onFaqButtonClicked of the view model given last to
            // setValue.
            this.value.onFaqButtonClicked(arg0); 
        }
}
    /**
     * Overloads without a component argument pass DataBindingUtil's default component.
     */
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachtoparent) {
        return inflate(inflater, root, attachtoparent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachtoparent, @Nullable DataBindingComponent bindingComponent) {
        return (SettingsFragmentBinding)DataBindingUtil.<SettingsFragmentBinding>inflate(inflater, R.layout.settings_fragment, root, attachtoparent, bindingComponent);
    }
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and unattached, then checked by bind.
        return bind(inflater.inflate(R.layout.settings_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static SettingsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SettingsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; a view from another layout or an untagged
        // view raises a RuntimeException that shows the tag found.
        if (!"layout/settings_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsFragmentBinding(bindingComponent, view);
    }
}
