/*
 * Binds the location permission layout to a LocationViewModel. Two buttons get click listeners
 * that forward to onAllowLocationButtonClick and onUseDemoButtonClicked. The demo button's enabled
 * state follows the view model's canExecuteSetDemoIsEnabled ObservableBoolean. Two observed slots
 * feed onFieldChange, slot 0 for the view model and slot 1 for that boolean, and each change sets
 * a bit in mDirtyFlags under a lock on this. executeBindings takes and clears the bits, then
 * updates only the views whose bits are set: 0x1 for the view model, 0x2 for the boolean and 0x4
 * for a full invalidation.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel;

public class LocationPermissionFragmentBindingImpl extends LocationPermissionFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 9 are found by id; slots 0 to 2, the root and the two buttons, are found by
        // binding tags and kept in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.pairing_turnonlocation_animation_view, 5);
        sViewsWithIds.put(R.id.location_permission_title, 6);
        sViewsWithIds.put(R.id.location_permission_description, 7);
        sViewsWithIds.put(R.id.location_permission_footnote, 8);
        sViewsWithIds.put(R.id.location_permission_button, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * The allow location button, wired to onAllowLocationButtonClick.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * The use demo button; its click goes to onUseDemoButtonClicked and its enabled state follows
     * canExecuteSetDemoIsEnabled.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    private OnClickListenerImpl useDemoButtonClickListener;
    private OnClickListenerImpl1 allowLocationButtonClickListener;

    public LocationPermissionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, one past the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LocationPermissionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the view model and 1 for its canExecuteSetDemoIsEnabled
        // boolean.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks that executeBindings tests, 0x7 and 0x5, so the
                // next pass sets the listeners and the enabled state.
                mDirtyFlags = 0x4L;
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
        // Only variable id 156 is handled; for any other id this returns false and changes
        // nothing.
        if (156 == variableId) {
            setViewModel((LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LocationViewModel ViewModel) {
        // Moves the slot 0 observer to the new view model; a null value stops observing the old
        // one.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LocationViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelCanExecuteSetDemoIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LocationViewModel ViewModel, int fieldId) {
        // Field 0 means every property may have changed, so the listeners and the boolean are both
        // rebuilt. Field 25 only sets the boolean bit, so the next pass reads the property again
        // and re-registers whatever ObservableBoolean it now returns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanExecuteSetDemoIsEnabled(androidx.databinding.ObservableBoolean CanExecuteSetDemoIsEnabled, int fieldId) {
        // Fires when the observed ObservableBoolean itself changes value.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCanExecuteSetDemoIsEnabledGet = false;
        android.view.View.OnClickListener viewModelOnAllowLocationButtonClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelCanExecuteSetDemoIsEnabled = null;
        com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener = null;

        // The listeners and the boolean are read on any dirty bit, but the listeners are only
        // applied under the narrower 0x5 mask below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onAllowLocationButtonClick
                    viewModelOnAllowLocationButtonClickAndroidViewViewOnClickListener = (((allowLocationButtonClickListener == null) ? (allowLocationButtonClickListener = new OnClickListenerImpl1()) : allowLocationButtonClickListener).setValue(viewModel));
                    // read viewModel::onUseDemoButtonClicked
                    viewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener = (((useDemoButtonClickListener == null) ? (useDemoButtonClickListener = new OnClickListenerImpl()) : useDemoButtonClickListener).setValue(viewModel));
                    // read viewModel.canExecuteSetDemoIsEnabled
                    viewModelCanExecuteSetDemoIsEnabled = viewModel.getCanExecuteSetDemoIsEnabled();
                }
                // Moves the slot 1 observer to the current ObservableBoolean and drops the
                // previous one; with a null view model or boolean the slot observes nothing.
                updateRegistration(1, viewModelCanExecuteSetDemoIsEnabled);


                // A missing boolean leaves the default false, so the demo button is disabled.
                if (viewModelCanExecuteSetDemoIsEnabled != null) {
                    // read viewModel.canExecuteSetDemoIsEnabled.get()
                    viewModelCanExecuteSetDemoIsEnabledGet = viewModelCanExecuteSetDemoIsEnabled.get();
                }
        }
        // Example: when only the boolean flips, the flags are 0x2. 0x2 & 0x5 is 0, so the
        // listeners stay as they are. 0x2 & 0x7 is nonzero, so the demo button's enabled state is
        // refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(viewModelOnAllowLocationButtonClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setEnabled(viewModelCanExecuteSetDemoIsEnabledGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LocationViewModel value;
        public OnClickListenerImpl setValue(LocationViewModel value) {
            this.value = value;
            // A null view model gives a null listener, which clears the button's click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUseDemoButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LocationViewModel value;
        /**
         * Same null rule as OnClickListenerImpl.setValue, for the allow location button.
         */
        public OnClickListenerImpl1 setValue(LocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAllowLocationButtonClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
