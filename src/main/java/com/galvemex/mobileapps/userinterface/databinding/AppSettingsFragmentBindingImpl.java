/*
 * Binds the app settings screen's nine views to an AppSettingsViewModel through the androidx data
 * binding framework. Every change is recorded as bits in mDirtyFlags: setViewModel, invalidateAll
 * and the onFieldChange handlers set bits under a lock. requestRebind then schedules
 * executeBindings, which takes and clears the bits, reads only the view-model values those bits
 * cover, and pushes them to the views. Four button click handlers and two switch checked-change
 * handlers are small reusable listener objects that forward events to the current view model.
 * Three ObservableBoolean values are watched through registration slots 0, 1 and 3, and the view
 * model itself uses slot 2.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.galvemex.mobileapps.userinterface.settings.appsettings.AppSettingsViewModel;

/**
 * Views are held by their index in the bindings array built at construction. mViewModel and the
 * registration machinery come from the AppSettingsFragmentBinding parent, since this class assigns
 * mViewModel without declaring it.
 */
public class AppSettingsFragmentBindingImpl extends AppSettingsFragmentBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings returns exactly the nine bound
     * views at indexes 0 to 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final Button mboundView1;
    private final Button mboundView2;
    private final Button mboundView3;
    /**
     * Container whose visibility follows isDeveloperMenuButtonAvailable: VISIBLE when true, GONE
     * when false or when there is no view model.
     */
    private final LinearLayout mboundView4;
    private final Button mboundView5;
    /**
     * Container whose visibility follows the value of getCanExecuteEnableSideSelection, so it is
     * GONE while that observable is null or false.
     */
    private final LinearLayout mboundView6;
    /**
     * Switch whose checked state comes from isSliderSplit and whose toggles go to
     * onSideSelectionCheckedChanged.
     */
    private final SwitchCompat mboundView7;
    /**
     * Switch whose checked state comes from isDemoEnabled and whose enabled state comes from
     * getCanExecuteSetDemoIsEnabled; toggles go to onDemoModeCheckedChanged.
     */
    private final SwitchCompat mboundView8;
    // listeners
    private OnClickListenerImpl mViewModelOnAboutButtonClickedAndroidViewViewOnClickListener;
    /**
     * Listener objects are created lazily on the first bind with a non-null view model. After that
     * they are reused, and only their target view model is swapped through setValue.
     */
    private OnCheckedChangeListenerImpl mViewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnClickListenerImpl1 mViewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl1 mViewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private OnClickListenerImpl3 mViewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener;

    public AppSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the number of bound views, matching the casts of bindings[0] through bindings[8]
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registration slots, 0 to 3, which matches the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared after it has been located, so it no longer carries a
        // binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (SwitchCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (SwitchCompat) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests (0x24, 0x25, 0x26, 0x2c,
                // 0x34), so this single bit forces every view to refresh. The assignment replaces
                // any pending bits instead of adding to them.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from any source, counts as a pending update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than the view model's, so a caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 187: viewModel variable id
        if (187 == variableId) {
            setViewModel((AppSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AppSettingsViewModel ViewModel) {
        // Slot 2 watches the view model itself, so its own property notifications reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every mask, so a new view model, including null, rebuilds listeners,
            // visibilities and switch states.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        // Schedules executeBindings instead of running it, so several setter calls can share one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Returning true tells the
        // framework a rebind is needed, and false leaves it alone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanExecuteEnableSideSelection((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsDemoEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((AppSettingsViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelCanExecuteSetDemoIsEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanExecuteEnableSideSelection(ObservableBoolean ViewModelCanExecuteEnableSideSelection, int fieldId) {
        // Only fieldId 0 marks this observable dirty; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDemoEnabled(ObservableBoolean ViewModelIsDemoEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AppSettingsViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole view model dirty, like a new one being set.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanExecuteSetDemoIsEnabled(ObservableBoolean ViewModelCanExecuteSetDemoIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. A change that arrives while this pass reads
        // values sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelIsDemoEnabledGet = false;
        int viewModelDeveloperMenuButtonAvailableViewVISIBLEViewGONE = 0;
        int viewModelCanExecuteEnableSideSelectionViewVISIBLEViewGONE = 0;
        boolean viewModelSliderSplit = false;
        boolean viewModelCanExecuteSetDemoIsEnabledGet = false;
        ObservableBoolean viewModelCanExecuteEnableSideSelection = null;
        ObservableBoolean viewModelIsDemoEnabled = null;
        ObservableBoolean viewModelCanExecuteSetDemoIsEnabled = null;
        AppSettingsViewModel viewModel = mViewModel;
        boolean viewModelDeveloperMenuButtonAvailable = false;
        boolean viewModelCanExecuteEnableSideSelectionGet = false;
        OnClickListenerImpl viewModelOnAboutButtonClickedAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl viewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnClickListenerImpl1 viewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener = null;
        OnCheckedChangeListenerImpl1 viewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnClickListenerImpl3 viewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener = null;

        // 0x3f covers bits 0 to 5, which includes every bit that any source sets, so this outer
        // block runs whenever anything is pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x24 means a new view model or a full invalidation; only then are listeners and the
            // developer-menu visibility recomputed.
            if ((dirtyFlags & 0x24L) != 0) {

                // With a null view model, all six listener locals stay null, so the views below
                // have their handlers removed.
                if (viewModel != null) {
                    // read viewModel::onAboutButtonClicked
                    if (mViewModelOnAboutButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnAboutButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself here because viewModel is non-null, and
                    // it retargets the cached object at the current view model.
                    viewModelOnAboutButtonClickedAndroidViewViewOnClickListener = mViewModelOnAboutButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.developerMenuButtonAvailable
                    viewModelDeveloperMenuButtonAvailable = viewModel.isDeveloperMenuButtonAvailable();
                    // read viewModel::onSideSelectionCheckedChanged
                    if (mViewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                        mViewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                    }
                    viewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = mViewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                    // read viewModel::onDeveloperMenuButtonClicked
                    if (mViewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener = mViewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onAnalyticsButtonClicked
                    if (mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener = mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel::onDemoModeCheckedChanged
                    if (mViewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                        mViewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1();
                    }
                    viewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = mViewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                    // read viewModel::onPrivacyPolicyButtonClicked
                    if (mViewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    viewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener = mViewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }
            if ((dirtyFlags & 0x24L) != 0) {
                if(viewModelDeveloperMenuButtonAvailable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.developerMenuButtonAvailable ? View.VISIBLE : View.GONE
                viewModelDeveloperMenuButtonAvailableViewVISIBLEViewGONE = ((viewModelDeveloperMenuButtonAvailable) ? (View.VISIBLE) : (View.GONE));
            }
        // Example: if only isDemoEnabled changes, dirtyFlags is 0x2. That is zero against 0x24,
        // 0x25, 0x2c and 0x34 but non-zero against 0x26, so only the demo switch's checked state
        // is refreshed.
        if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canExecuteEnableSideSelection
                    viewModelCanExecuteEnableSideSelection = viewModel.getCanExecuteEnableSideSelection();
                }
                // The observable is registered again on each pass, so slot 0 follows whichever
                // instance the view model returns now; a null observable leaves the visibility at
                // GONE.
                updateRegistration(0, viewModelCanExecuteEnableSideSelection);


                if (viewModelCanExecuteEnableSideSelection != null) {
                    // read viewModel.canExecuteEnableSideSelection.get()
                    viewModelCanExecuteEnableSideSelectionGet = viewModelCanExecuteEnableSideSelection.get();
                }
            if ((dirtyFlags & 0x25L) != 0) {
                if(viewModelCanExecuteEnableSideSelectionGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.canExecuteEnableSideSelection.get() ? View.VISIBLE : View.GONE
                viewModelCanExecuteEnableSideSelectionViewVISIBLEViewGONE = ((viewModelCanExecuteEnableSideSelectionGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Reached for a change to the demo observable (0x2), a new view model (0x4) or a full
        // invalidation (0x20).
        if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDemoEnabled
                    viewModelIsDemoEnabled = viewModel.isDemoEnabled();
                }
                // Slot 1 ties this observable to onChangeViewModelIsDemoEnabled, so later toggles
                // of it set bit 0x2.
                updateRegistration(1, viewModelIsDemoEnabled);


                if (viewModelIsDemoEnabled != null) {
                    // read viewModel.isDemoEnabled.get()
                    viewModelIsDemoEnabledGet = viewModelIsDemoEnabled.get();
                }
        }
        // 0x34 adds bit 0x10, the field-175 notification, to the usual view-model and invalidation
        // bits. isSliderSplit is read directly and is not registered as an observable.
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sliderSplit
                    viewModelSliderSplit = viewModel.isSliderSplit();
                }
        }
        // 0x2c adds bit 0x8, set by the slot 3 observable, so a change in whether demo mode may be
        // toggled refreshes only the demo switch's enabled state.
        if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.canExecuteSetDemoIsEnabled
                    viewModelCanExecuteSetDemoIsEnabled = viewModel.getCanExecuteSetDemoIsEnabled();
                }
                updateRegistration(3, viewModelCanExecuteSetDemoIsEnabled);


                if (viewModelCanExecuteSetDemoIsEnabled != null) {
                    // read viewModel.canExecuteSetDemoIsEnabled.get()
                    viewModelCanExecuteSetDemoIsEnabledGet = viewModelCanExecuteSetDemoIsEnabled.get();
                }
        }
        }
        // Handlers and the developer-menu visibility change only when the view model is replaced
        // or everything is invalidated; ordinary observable changes skip this block.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnAboutButtonClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener);
            this.mboundView4.setVisibility(viewModelDeveloperMenuButtonAvailableViewVISIBLEViewGONE);
            this.mboundView5.setOnClickListener(viewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener);
            // Passing a null InverseBindingListener keeps the checked state one-way: user toggles
            // reach the view model only through the checked-change listener, never by writing back
            // a bound property.
            CompoundButtonBindingAdapter.setListeners(this.mboundView7, viewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.mboundView8, viewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (InverseBindingListener)null);
        }
        // Only the side-selection container's visibility depends on bit 0x1, together with the
        // view-model and invalidation bits.
        if ((dirtyFlags & 0x25L) != 0) {
            this.mboundView6.setVisibility(viewModelCanExecuteEnableSideSelectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelSliderSplit);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // If the view model or its demo observable is null, the switch is set to unchecked.
            CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelIsDemoEnabledGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The demo switch is disabled whenever the permission observable is null or false,
            // including when there is no view model.
            this.mboundView8.setEnabled(viewModelCanExecuteSetDemoIsEnabledGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AppSettingsViewModel value;
        /**
         * Returns null for a null view model, so the caller ends up attaching no handler instead
         * of one that would dereference null.
         */
        public OnClickListenerImpl setValue(AppSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is never null here, because a view only receives this object when setValue was
            // given a non-null view model.
            this.value.onAboutButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private AppSettingsViewModel value;
        public OnClickListenerImpl1 setValue(AppSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the view model's developer-menu handler.
            this.value.onDeveloperMenuButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private AppSettingsViewModel value;
        public OnClickListenerImpl2 setValue(AppSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the view model's analytics handler.
            this.value.onAnalyticsButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private AppSettingsViewModel value;
        public OnClickListenerImpl3 setValue(AppSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the view model's privacy-policy handler.
            this.value.onPrivacyPolicyButtonClicked(arg0); 
        }
    }
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener{
        private AppSettingsViewModel value;
        public OnCheckedChangeListenerImpl setValue(AppSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            // Passes both the switch and its new checked state, so the view model sees the user's
            // toggle directly.
            this.value.onSideSelectionCheckedChanged(arg0, arg1); 
        }
    }
    public static class OnCheckedChangeListenerImpl1 implements CompoundButton.OnCheckedChangeListener{
        private AppSettingsViewModel value;
        public OnCheckedChangeListenerImpl1 setValue(AppSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            // Forwards the demo switch's new checked state. That state was set one-way by
            // executeBindings, so it stays in step only if the view model updates isDemoEnabled.
            this.value.onDemoModeCheckedChanged(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canExecuteEnableSideSelection
        flag 1 (0x2L): viewModel.isDemoEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.canExecuteSetDemoIsEnabled
        flag 4 (0x10L): viewModel.sliderSplit
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.developerMenuButtonAvailable ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.developerMenuButtonAvailable ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.canExecuteEnableSideSelection.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.canExecuteEnableSideSelection.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
