/*
 * Connects the app settings layout to an AppSettingsViewModel. The nine views are captured once at
 * construction. executeBindings then copies view model state into them and gives them click and
 * checked-change listeners that call back into the model. Changes arrive through setViewModel or
 * through onFieldChange, which gets notifications from the view model and from its three
 * ObservableBoolean properties registered in local slots 0 to 3. Each path only ORs a bit into
 * mDirtyFlags and asks for a rebind, and executeBindings takes and clears those bits under the
 * lock and refreshes only the views whose masks overlap them.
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

import com.galvemex.mobileapps.userinterface.settings.appsettings.AppSettingsViewModel;

/**
 * Holds the bound views, the current view model and the cached listener objects, with one instance
 * per inflated or bound app_settings_fragment view tree.
 */
public class AppSettingsFragmentBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings gets no extra table of views located by id, and views are collected
     * only through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Wired to the view model's onAboutButtonClicked while a model is set; with no model its click
     * listener is cleared.
     */
    @NonNull
    private final android.widget.Button mboundView1;

    /**
     * Wired to onPrivacyPolicyButtonClicked while a model is set.
     */
    @NonNull
    private final android.widget.Button mboundView2;

    /**
     * Wired to onAnalyticsButtonClicked while a model is set.
     */
    @NonNull
    private final android.widget.Button mboundView3;

    /**
     * Shown only when the view model reports isDeveloperMenuButtonAvailable, and GONE otherwise,
     * including when no view model is set.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * Wired to onDeveloperMenuButtonClicked; it sits alongside the developer menu visibility,
     * which is refreshed under the same mask.
     */
    @NonNull
    private final android.widget.Button mboundView5;

    /**
     * Visible only while canExecuteEnableSideSelection holds true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * Its checked state comes from isSliderSplit, and user toggles go to
     * onSideSelectionCheckedChanged.
     */
    @NonNull
    private final android.widget.Switch mboundView7;

    /**
     * Checked from isDemoEnabled and enabled from canExecuteSetDemoIsEnabled, with toggles sent to
     * onDemoModeCheckedChanged.
     */
    @NonNull
    private final android.widget.Switch mboundView8;

    // variables
    @Nullable
    private AppSettingsViewModel mViewModel;
    // listeners
    private com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding.OnClickListenerImpl mViewModelOnAboutButtonClickedAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first bind that has a model and then reused; every
     * later model or invalidate-all rebind repoints it at the current model through setValue.
     */
    private com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding.OnClickListenerImpl1 mViewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener;
    private com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding.OnClickListenerImpl2 mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener;
    private com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding.OnClickListenerImpl3 mViewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener;
    private com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding.OnCheckedChangeListenerImpl mViewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding.OnCheckedChangeListenerImpl1 mViewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // state
    private long mDirtyFlags = -1L;

    /**
     * Reached from bind after the tag check. The 4 passed to super is the number of observable
     * slots, matching the localFieldId values 0 to 3 used by updateRegistration and onFieldChange.
     */
    public AppSettingsFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Collects the nine tagged views into an array indexed 0 to 8. Each cast below must match
        // the layout's view type at that index, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is only needed to find the view during mapping, so it is cleared once
        // the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Switch) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Switch) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view can
        // find it.
        setRootTag(root);
        // Replaces the starting all-ones mDirtyFlags with the invalidate-all bit and schedules the
        // first executeBindings, so the views get filled even before any view model is set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, which every section mask in executeBindings includes, so the next pass
     * recomputes every view. It assigns rather than ORs, which drops finer pending bits, but 0x20
     * already covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings, which zeroes mDirtyFlags under the
     * same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 136, which routes to setViewModel, and returns false for any other id
     * without touching state. A value of the wrong type under id 136 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (136 == variableId) {
            setViewModel((AppSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model in slot 3 so its own property notifications reach onFieldChange, stores
     * it, marks bit 0x8 and schedules a rebind. Null is allowed: the next pass then clears all
     * listeners, hides both optional rows, unchecks both switches and disables the demo switch.
     */
    public void setViewModel(@Nullable AppSettingsViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its view model variable changed.
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Nullable
    public AppSettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Dispatches by registration slot, where 0 to 2 are the three ObservableBoolean properties
     * read in executeBindings and 3 is the view model itself. Returning true tells the caller that
     * a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanExecuteSetDemoIsEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCanExecuteEnableSideSelection((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsDemoEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((AppSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the observable changed as a whole. Only that case marks bit 0x1, which
     * later refreshes the demo switch's enabled state.
     */
    private boolean onChangeViewModelCanExecuteSetDemoIsEnabled(android.databinding.ObservableBoolean ViewModelCanExecuteSetDemoIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads executeBindings to reread this property and reapply the side selection row's
     * visibility.
     */
    private boolean onChangeViewModelCanExecuteEnableSideSelection(android.databinding.ObservableBoolean ViewModelCanExecuteEnableSideSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads to rereading isDemoEnabled and rechecking the demo switch.
     */
    private boolean onChangeViewModelIsDemoEnabled(android.databinding.ObservableBoolean ViewModelIsDemoEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets 0x8, which refreshes everything tied to the model. Field id 128 sets only
     * 0x10, which the 0x38 mask ties to rereading isSliderSplit, and any other field id is
     * ignored.
     */
    private boolean onChangeViewModel(AppSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes mDirtyFlags under the lock, so notifications arriving during the pass
     * queue another one. The first block computes values and the second applies them to views;
     * each guard is a mask built from 0x20 (invalidate all), 0x8 (model replaced) and the bit of
     * one property.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from a single model reference.
        AppSettingsViewModel viewModel = mViewModel;
        int viewModelCanExecuteEnableSideSelectionViewGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean viewModelCanExecuteSetDemoIsEnabled = null;
        boolean viewModelIsDeveloperMenuButtonAvailableViewVISIBLEViewGONE = false;
        com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding.OnClickListenerImpl viewModelOnAboutButtonClickedAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean viewModelCanExecuteEnableSideSelection = null;
        boolean viewModelCanExecuteEnableSideSelectionValue = false;
        com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding.OnClickListenerImpl1 viewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener = null;
        boolean viewModelIsSliderSplit = false;
        boolean viewModelIsDemoEnabledValue = false;
        boolean viewModelCanExecuteSetDemoIsEnabledValue = false;
        android.databinding.ObservableBoolean viewModelIsDemoEnabled = null;
        com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding.OnClickListenerImpl2 viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener = null;
        com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding.OnClickListenerImpl3 viewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener = null;
        int mboundView4AndroidVisibility = 0;
        android.view.View.OnClickListener viewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener1 = null;
        com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding.OnCheckedChangeListenerImpl viewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding.OnCheckedChangeListenerImpl1 viewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.view.View.OnClickListener viewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener1 = null;
        com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding.OnCheckedChangeListenerImpl1 viewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener1 = null;
        android.view.View.OnClickListener viewModelOnAboutButtonClickedAndroidViewViewOnClickListener1 = null;
        com.galvemex.mobileapps.userinterface.databinding.AppSettingsFragmentBinding.OnCheckedChangeListenerImpl viewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener1 = null;
        android.view.View.OnClickListener viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener1 = null;

        // 0x3f covers bits 0 to 5, and any of them means at least one value must be recomputed.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x29 = 0x20 | 0x8 | 0x1. If only canExecuteEnableSideSelection notified, dirtyFlags
            // is 0x2, which misses this mask, so the demo switch's enabled state is neither reread
            // nor reapplied.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canExecuteSetDemoIsEnabled
                        viewModelCanExecuteSetDemoIsEnabled = viewModel.getCanExecuteSetDemoIsEnabled();
                    }
                // Registering before reading makes later changes to this ObservableBoolean reach
                // onFieldChange through slot 0. With no model the argument is null, which drops
                // any listener left on the previous model's property.
                updateRegistration(0, viewModelCanExecuteSetDemoIsEnabled);


                // Stays false when the model or the property is null, which leaves the demo switch
                // disabled.
                if (viewModelCanExecuteSetDemoIsEnabled != null) {
                    // read viewModel.canExecuteSetDemoIsEnabled.get()
                    viewModelCanExecuteSetDemoIsEnabledValue = viewModelCanExecuteSetDemoIsEnabled.get();
                }
            }
            // 0x28 = 0x20 | 0x8. Listeners and developer menu availability depend only on which
            // model is set, so property notifications alone never refresh them.
            if ((dirtyFlags & 0x28L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onAboutButtonClicked
                        viewModelOnAboutButtonClickedAndroidViewViewOnClickListener = (mViewModelOnAboutButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAboutButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnAboutButtonClickedAndroidViewViewOnClickListener;
                        viewModelOnAboutButtonClickedAndroidViewViewOnClickListener1 = viewModelOnAboutButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel.isDeveloperMenuButtonAvailable
                        viewModelIsDeveloperMenuButtonAvailableViewVISIBLEViewGONE = viewModel.isDeveloperMenuButtonAvailable();
                        // read viewModel::onDemoModeCheckedChanged
                        viewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (mViewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
                        viewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener1 = viewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                        // read viewModel::onPrivacyPolicyButtonClicked
                        viewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener = (mViewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener;
                        viewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener1 = viewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onAnalyticsButtonClicked
                        viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener = (mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener;
                        viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener1 = viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onDeveloperMenuButtonClicked
                        viewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener = (mViewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener;
                        viewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener1 = viewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::onSideSelectionCheckedChanged
                        viewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (mViewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mViewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
                        viewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener1 = viewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                    }
                // Records in the local copy which visibility branch was taken, matching flags 8
                // and 9 of the mapping below.
                if((dirtyFlags & 0x28L) != 0) {
                    if(viewModelIsDeveloperMenuButtonAvailableViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // True gives VISIBLE and false gives GONE; with no model the boolean stays false,
                // so the row is hidden.
                mboundView4AndroidVisibility = ((viewModelIsDeveloperMenuButtonAvailableViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 = 0x20 | 0x10 | 0x8, so the field id 128 notification handled in
            // onChangeViewModel is enough to reread isSliderSplit.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSliderSplit
                        viewModelIsSliderSplit = viewModel.isSliderSplit();
                    }
            }
            // 0x2a = 0x20 | 0x8 | 0x2. Registration in slot 1 follows the same pattern as slot 0
            // above.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.canExecuteEnableSideSelection
                        viewModelCanExecuteEnableSideSelection = viewModel.getCanExecuteEnableSideSelection();
                    }
                updateRegistration(1, viewModelCanExecuteEnableSideSelection);


                if (viewModelCanExecuteEnableSideSelection != null) {
                    // read viewModel.canExecuteEnableSideSelection.get()
                    viewModelCanExecuteEnableSideSelectionValue = viewModelCanExecuteEnableSideSelection.get();
                }
                // Marks flag 7 or 6 of the mapping below, depending on the value just read.
                if((dirtyFlags & 0x2aL) != 0) {
                    if(viewModelCanExecuteEnableSideSelectionValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // The row shows only while the property holds true, and a null model or property
                // yields GONE.
                viewModelCanExecuteEnableSideSelectionViewGONEViewVISIBLE = ((viewModelCanExecuteEnableSideSelectionValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2c = 0x20 | 0x8 | 0x4. This value becomes the demo switch's checked state and is
            // registered in slot 2.
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isDemoEnabled
                        viewModelIsDemoEnabled = viewModel.isDemoEnabled();
                    }
                updateRegistration(2, viewModelIsDemoEnabled);


                if (viewModelIsDemoEnabled != null) {
                    // read viewModel.isDemoEnabled.get()
                    viewModelIsDemoEnabledValue = viewModelIsDemoEnabled.get();
                }
            }
        }
        // Listeners are applied before the checked states below, so a checked change made later in
        // this pass already reaches the current model's handler.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView1.setOnClickListener(viewModelOnAboutButtonClickedAndroidViewViewOnClickListener1);
            this.mboundView2.setOnClickListener(viewModelOnPrivacyPolicyButtonClickedAndroidViewViewOnClickListener1);
            this.mboundView3.setOnClickListener(viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener1);
            this.mboundView4.setVisibility(mboundView4AndroidVisibility);
            this.mboundView5.setOnClickListener(viewModelOnDeveloperMenuButtonClickedAndroidViewViewOnClickListener1);
            // The null third argument attaches no two-way attribute listener, so only the view
            // model's handler receives checked changes.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, viewModelOnSideSelectionCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener1, null);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, viewModelOnDemoModeCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener1, null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.mboundView6.setVisibility(viewModelCanExecuteEnableSideSelectionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // isSliderSplit sets the side selection switch's checked state.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelIsSliderSplit);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelIsDemoEnabledValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Controls whether the demo switch can be toggled, and is false when there is no model
            // or property.
            this.mboundView8.setEnabled(viewModelCanExecuteSetDemoIsEnabledValue);
        }
    }

    /**
     * Retrieves an instance of AppSettingsFragmentBinding.
     */
    @NonNull
    public static AppSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the application-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Retrieves an instance of AppSettingsFragmentBinding.
     */
    @NonNull
    public static AppSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds the binding for this layout; the cast
        // relies on that layout producing this class.
        return (AppSettingsFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.galvemex.mobileapps.userinterface.R.layout.app_settings_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Retrieves an instance of AppSettingsFragmentBinding.
     */
    @NonNull
    public static AppSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the default component with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Retrieves an instance of AppSettingsFragmentBinding.
     */
    @NonNull
    public static AppSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the resulting root directly.
        return bind(inflater.inflate(com.galvemex.mobileapps.userinterface.R.layout.app_settings_fragment, null, false), bindingComponent);
    }

    /**
     * Retrieves an instance of AppSettingsFragmentBinding.
     */
    @NonNull
    public static AppSettingsFragmentBinding bind(@NonNull View view) {
        // Delegates using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Retrieves an instance of AppSettingsFragmentBinding.
     */
    @NonNull
    public static AppSettingsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view, including one with no
        // tag, throws before any view is cast.
        if (!"layout/app_settings_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppSettingsFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.canExecuteSetDemoIsEnabled
        flag 1 (0x2L): viewModel.canExecuteEnableSideSelection
        flag 2 (0x4L): viewModel.isDemoEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.isSliderSplit
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.canExecuteEnableSideSelection.get() is false
        flag 7 (0x80L): viewModel.canExecuteEnableSideSelection.get() is true
        flag 8 (0x100L): viewModel.isDeveloperMenuButtonAvailable is false
        flag 9 (0x200L): viewModel.isDeveloperMenuButtonAvailable is true
    flag mapping end*/
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that receives clicks. The listener instance is reused, so this field is
         * overwritten on each rebind that has a model.
         */
        private AppSettingsViewModel value;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener and
         * clear the listener.
         */
        public OnClickListenerImpl setValue(AppSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and its view to the model given by the latest setValue.
            this.value.onAboutButtonClicked(view); 
        }
    }
/**
 * Same pattern as above, forwarding clicks to onPrivacyPolicyButtonClicked.
 */
public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AppSettingsViewModel value;
        public OnClickListenerImpl1 setValue(AppSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPrivacyPolicyButtonClicked(view); 
        }
    }
/**
 * Same pattern, forwarding clicks to onAnalyticsButtonClicked.
 */
public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private AppSettingsViewModel value;
        public OnClickListenerImpl2 setValue(AppSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAnalyticsButtonClicked(view); 
        }
    }
/**
 * Same pattern, forwarding clicks to onDeveloperMenuButtonClicked.
 */
public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private AppSettingsViewModel value;
        public OnClickListenerImpl3 setValue(AppSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDeveloperMenuButtonClicked(view); 
        }
    }
/**
 * Checked-change counterpart for the demo switch, with the same null-returning setValue.
 */
public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private AppSettingsViewModel value;
        public OnCheckedChangeListenerImpl setValue(AppSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton button,boolean isChecked) {
            // Passes the switch and its new checked state to the model.
            this.value.onDemoModeCheckedChanged(button,isChecked); 
        }
    }
/**
 * Checked-change listener for the side selection switch, forwarding to
 * onSideSelectionCheckedChanged.
 */
public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private AppSettingsViewModel value;
        public OnCheckedChangeListenerImpl1 setValue(AppSettingsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton button,boolean isChecked) {
            this.value.onSideSelectionCheckedChanged(button,isChecked); 
        }
    }
}
