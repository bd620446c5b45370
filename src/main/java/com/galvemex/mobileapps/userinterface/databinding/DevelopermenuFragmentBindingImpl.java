/*
 * Binds the developer menu layout, a ScrollView with nine buttons, to a DeveloperMenuViewModel.
 * setViewModel and the two observation slots record what changed as bits in mDirtyFlags, and
 * executeBindings later re-reads only the values behind those bits: the click listeners, the
 * enabled state of mboundView3 and the visibility of mboundView8. Each click listener is a small
 * reusable object that forwards the clicked View to one view model method. Slot 1 watches the view
 * model itself, and slot 0 watches the ObservableBoolean it returns for
 * canExecuteEnableFlightMode.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The developer menu: each entry's button calls its DeveloperMenuViewModel handler; the wireless
 * protocols button follows canExecuteEnableFlightMode and the e-monitoring button shows where
 * e-monitoring is supported.
 */
public class DevelopermenuFragmentBindingImpl extends DevelopermenuFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup, so all ten views, the root and nine buttons, are captured by
        // slot alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // variables
    // listeners
    private OnClickListenerImpl mViewModelOnCommunicationStatisticsButtonClickedAndroidViewViewOnClickListener;
    /**
     * One cached listener per button, created on the first bind and reused afterwards; setValue
     * only swaps the view model they forward to.
     */
    private OnClickListenerImpl1 mViewModelOnHIStateButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnDisableAllWirelessProtocolsButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewModelOnFileSystemButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewModelOnSubmitEmoniteringDataButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewModelOnCrashButtonClickedAndroidViewViewOnClickListener;

    public DevelopermenuFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the ScrollView root, and 1 to 9 are the buttons that
        // executeBindings wires.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DevelopermenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the canExecuteEnableFlightMode ObservableBoolean and 1 for
        // the view model itself.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding again from the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It falls inside all three masks 0xa, 0xb and 0xe,
                // so one invalidateAll rebinds listeners, enabled state and visibility. Since the
                // constructor calls this, it also replaces the all-ones starting value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings; there are no nested
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel) variable);
        }
        else {
            // Any other variable id is not part of this layout, so nothing changes and false is
            // returned.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel ViewModel) {
        // Slot 1 now listens only to the new view model; a null argument just removes the old
        // listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in masks 0xa, 0xb and 0xe, so a new view model re-reads everything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        // Schedules executeBindings for later instead of binding inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is whichever ObservableBoolean executeBindings last registered.
                return onChangeViewModelCanExecuteEnableFlightMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanExecuteEnableFlightMode(androidx.databinding.ObservableBoolean ViewModelCanExecuteEnableFlightMode, int fieldId) {
        // ObservableBoolean reports set() with the _all id, so this is the path taken when the
        // flag flips. For example, set(false) marks 0x1, only the 0xb block runs, and mboundView3
        // is disabled.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel ViewModel, int fieldId) {
        // A whole-object notification on the view model is treated like a new view model, so the
        // listeners are rebound as well.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.emonitoringSupported) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property id of the view model triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so bits set during binding are handled in a fresh
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnCommunicationStatisticsButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnHIStateButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnDisableAllWirelessProtocolsButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnInsightsButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnRatingButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnFileSystemButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnSubmitEmoniteringDataButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCrashButtonClickedAndroidViewViewOnClickListener = null;
        boolean viewModelEmonitoringSupported = false;
        int viewModelEmonitoringSupportedViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelCanExecuteEnableFlightMode = null;
        boolean viewModelCanExecuteEnableFlightModeGet = false;
        com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel viewModel = mViewModel;

        // 0xf covers all four recorded bits; each inner block then tests only the bits that affect
        // its own values.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xa is the view model bit (0x2) or the full refresh (0x8); click listeners depend on
            // nothing else.
            if ((dirtyFlags & 0xaL) != 0) {

                    // With no view model, every listener stays null and each button is given a
                    // null listener. The cached objects keep their last view model until a later
                    // non-null bind.
                    if (viewModel != null) {
                        // read viewModel::onCommunicationStatisticsButtonClicked
                        viewModelOnCommunicationStatisticsButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCommunicationStatisticsButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCommunicationStatisticsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCommunicationStatisticsButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onHIStateButtonClicked
                        viewModelOnHIStateButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnHIStateButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnHIStateButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnHIStateButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onDisableAllWirelessProtocolsButtonClicked
                        viewModelOnDisableAllWirelessProtocolsButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnDisableAllWirelessProtocolsButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnDisableAllWirelessProtocolsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnDisableAllWirelessProtocolsButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onAnalyticsButtonClicked
                        viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onInsightsButtonClicked
                        viewModelOnInsightsButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnInsightsButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onRatingButtonClicked
                        viewModelOnRatingButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelOnRatingButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onFileSystemButtonClicked
                        viewModelOnFileSystemButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnFileSystemButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnFileSystemButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewModelOnFileSystemButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onSubmitEmoniteringDataButtonClicked
                        viewModelOnSubmitEmoniteringDataButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnSubmitEmoniteringDataButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSubmitEmoniteringDataButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mViewModelOnSubmitEmoniteringDataButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onCrashButtonClicked
                        viewModelOnCrashButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCrashButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCrashButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mViewModelOnCrashButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // 0xb adds 0x1, the ObservableBoolean's own change, to the view model and refresh
            // bits.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canExecuteEnableFlightMode
                        viewModelCanExecuteEnableFlightMode = viewModel.getCanExecuteEnableFlightMode();
                    }
                    // Re-registering on each pass keeps slot 0 on the instance the view model
                    // returns now. A different ObservableBoolean replaces the old one as the
                    // trigger, and null unregisters.
                    updateRegistration(0, viewModelCanExecuteEnableFlightMode);


                    // A null view model or a null observable leaves the value false, which
                    // disables the button.
                    if (viewModelCanExecuteEnableFlightMode != null) {
                        // read viewModel.canExecuteEnableFlightMode.get()
                        viewModelCanExecuteEnableFlightModeGet = viewModelCanExecuteEnableFlightMode.get();
                    }
            }
            // 0xe is a view model change, an emonitoringSupported change or a refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    // Without a view model, emonitoringSupported reads false and the button
                    // becomes GONE.
                    if (viewModel != null) {
                        // read viewModel.emonitoringSupported
                        viewModelEmonitoringSupported = viewModel.isEmonitoringSupported();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelEmonitoringSupported) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.emonitoringSupported ? View.VISIBLE : View.GONE
                    viewModelEmonitoringSupportedViewVISIBLEViewGONE = ((viewModelEmonitoringSupported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(viewModelOnCommunicationStatisticsButtonClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnHIStateButtonClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnDisableAllWirelessProtocolsButtonClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnAnalyticsButtonClickedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnInsightsButtonClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnRatingButtonClickedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelOnFileSystemButtonClickedAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelOnSubmitEmoniteringDataButtonClickedAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(viewModelOnCrashButtonClickedAndroidViewViewOnClickListener);
        }
        // This block also runs for 0x1, which the listener block ignores, so flipping the
        // observable costs a single setEnabled call.
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            this.mboundView3.setEnabled(viewModelCanExecuteEnableFlightModeGet);
        }
        // For example, emonitoringSupported true gives VISIBLE; false gives GONE, so the button
        // also takes no space.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.mboundView8.setVisibility(viewModelEmonitoringSupportedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to; it is kept between binds and replaced by
         * setValue.
         */
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            // Returns this for a non-null view model, so the caller can store and attach the
            // listener in one expression; a null argument yields null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked View through unchanged. value is already set here, because
            // executeBindings attaches only what a non-null setValue returned.
            this.value.onCommunicationStatisticsButtonClicked(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onHIStateButtonClicked; attached to mboundView2.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHIStateButtonClicked(arg0); 
        }
    }
    /**
     * Forwards to onDisableAllWirelessProtocolsButtonClicked on mboundView3. While
     * canExecuteEnableFlightMode is false that button is disabled, so clicks never reach here.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDisableAllWirelessProtocolsButtonClicked(arg0); 
        }
    }
    /**
     * Same pattern for onAnalyticsButtonClicked on mboundView4.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl3 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAnalyticsButtonClicked(arg0); 
        }
    }
    /**
     * Same pattern for onInsightsButtonClicked on mboundView5.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl4 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInsightsButtonClicked(arg0); 
        }
    }
    /**
     * Same pattern for onRatingButtonClicked on mboundView6.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl5 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRatingButtonClicked(arg0); 
        }
    }
    /**
     * Same pattern for onFileSystemButtonClicked on mboundView7.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl6 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFileSystemButtonClicked(arg0); 
        }
    }
    /**
     * Forwards to onSubmitEmoniteringDataButtonClicked on mboundView8. A GONE view receives no
     * clicks, so this runs only where e-monitoring is supported.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl7 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitEmoniteringDataButtonClicked(arg0); 
        }
    }
    /**
     * Same pattern for onCrashButtonClicked on mboundView9.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value;
        public OnClickListenerImpl8 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.DeveloperMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCrashButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canExecuteEnableFlightMode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.emonitoringSupported
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.emonitoringSupported ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.emonitoringSupported ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
