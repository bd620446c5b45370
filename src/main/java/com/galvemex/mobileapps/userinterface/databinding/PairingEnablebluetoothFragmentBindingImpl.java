/*
 * Binds the enable-Bluetooth pairing view model to a scroll view that holds an image, a title, a
 * description, a continue button and a demo button. When the view model is set, or one of its
 * registered observables reports a change, the code ORs bits into mDirtyFlags and requests a
 * rebind. executeBindings later takes those bits and clears them under the lock, then refreshes
 * only the views whose masks match. The activated value picks one of two strings for each text
 * view and one of two drawables for the image. The demo button's enabled state follows an
 * ObservableBoolean from the view model, and its clicks reach the view model through one cached
 * listener.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.pairingworkflow.enablebluetooth.PairingEnableBluetoothViewModel;

public class PairingEnablebluetoothFragmentBindingImpl extends PairingEnablebluetoothFragmentBinding {

    /**
     * Both tables are null, so there are no included layouts, and views are found only through
     * their binding tags when mapBindings walks the root.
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
    private final ScrollView mboundView0;
    // cached click listener
    private OnClickListenerImpl mViewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener;

    public PairingEnablebluetoothFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for six slots: index 0 is the root ScrollView, and indexes 1 to 5 are
        // the image, the title, the description, the continue button and the demo button passed to
        // the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PairingEnablebluetoothFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: slot 0 is the demo-enabled ObservableBoolean registered in
        // executeBindings, and slot 1 is the view model registered in setViewModel, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (Button) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the binding tags that mapBindings used to locate each view, so the views no
        // longer carry them.
        this.mboundView0.setTag(null);
        this.pairingContinueButton.setTag(null);
        this.pairingEnablebluetoothAnimationView.setTag(null);
        this.pairingEnablebluetoothDemoButton.setTag(null);
        this.pairingEnablebluetoothDescriptionTextview.setTag(null);
        this.pairingEnablebluetoothTitleTextview.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view gets its initial text, image, enabled state and
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is part of every mask that executeBindings tests (0xf, 0xe, 0xb,
                // 0xa), so the next pass rewrites every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending work until
            // executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 156 is accepted, and it is the same id that setViewModel announces.
            // Any other id returns false, so the caller knows this binding did not take the
            // variable.
            if (156 == variableId) {
                setViewModel((PairingEnableBluetoothViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PairingEnableBluetoothViewModel ViewModel) {
        // Watches the new view model as local field 1, so its property notifications reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in masks 0xe, 0xb and 0xa, so a new view model refreshes the texts, the
            // image, the demo button's enabled state and its listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration slots. A true return means a bit was
        // set and a rebind should follow, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanExecuteSetDemoIsEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((PairingEnableBluetoothViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanExecuteSetDemoIsEnabled(ObservableBoolean ViewModelCanExecuteSetDemoIsEnabled, int fieldId) {
        // Only field id 0, a whole-object change, marks the flag; other field ids from the
        // ObservableBoolean are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PairingEnableBluetoothViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and resets them under the lock, so a change that
            // arrives during this pass sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PairingEnableBluetoothViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener = null;
        ObservableBoolean viewModelCanExecuteSetDemoIsEnabled = null;
        Drawable animationDrawable = null;
        boolean viewModelActivated = false;
        String titleText = null;
        String descriptionText = null;
        String continueButtonText = null;
        boolean demoButtonEnabled = false;

        if ((dirtyFlags & 0xfL) != 0) {

                if((dirtyFlags & 0xeL) != 0) {
                    // With a null view model, activated stays false, so the disabled-state strings
                    // and drawable are shown.
                    if (viewModel != null) {
                        // read ViewModel.activated
                        viewModelActivated = viewModel.isActivated();
                    }
                    if(viewModelActivated) {
                            dirtyFlags |= 0xaa0L;
                    }
                    else {
                            dirtyFlags |= 0x550L;
                    }
                    // read ViewModel.activated ? @string/pairing_enablebluetooth_title_enabled : @string/pairing_enablebluetooth_title_disabled
                    titleText = ((viewModelActivated) ? (pairingEnablebluetoothTitleTextview.getResources().getString(R.string.pairing_enablebluetooth_title_enabled)) : (pairingEnablebluetoothTitleTextview.getResources().getString(R.string.pairing_enablebluetooth_title_disabled)));
                    // read ViewModel.activated ? @string/pairing_enablebluetooth_description_enabled : @string/pairing_enablebluetooth_description_disabled
                    descriptionText = ((viewModelActivated) ? (pairingEnablebluetoothDescriptionTextview.getResources().getString(R.string.pairing_enablebluetooth_description_enabled)) : (pairingEnablebluetoothDescriptionTextview.getResources().getString(R.string.pairing_enablebluetooth_description_disabled)));
                    // read ViewModel.activated ? @string/pairing_enablebluetooth_btn_enabled : @string/pairing_enablebluetooth_btn_disabled
                    continueButtonText = ((viewModelActivated) ? (pairingContinueButton.getResources().getString(R.string.pairing_enablebluetooth_btn_enabled)) : (pairingContinueButton.getResources().getString(R.string.pairing_enablebluetooth_btn_disabled)));

                    // The drawable is resolved through AppCompatResources using the image view's
                    // own context.
                    if (viewModelActivated) {
                        // read ViewModel.activated ? @drawable/ic_bluetoothenabled_enabled_device
                        animationDrawable = AppCompatResources.getDrawable(pairingEnablebluetoothAnimationView.getContext(), R.drawable.ic_bluetoothenabled_enabled_device);
                    }
                    else {
                        // read ViewModel.activated ? : @drawable/ic_bluetoothenabled_disabled_device
                        animationDrawable = AppCompatResources.getDrawable(pairingEnablebluetoothAnimationView.getContext(), R.drawable.ic_bluetoothenabled_disabled_device);
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(viewModel != null) {
                            // read (ViewModel::onUseDemoButtonClicked)
                        viewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener = mViewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener;
                        if (viewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener == null) {
                            viewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            mViewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener = viewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener;
                        }
                        // Points the single cached listener at the current view model; the
                        // returned value is not used here.
                        viewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
                }
        }

        // Mask 0xb covers flags 0, 1 and 3: a change in the ObservableBoolean, a new view model,
        // or a full invalidate.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.canExecuteSetDemoIsEnabled
                    viewModelCanExecuteSetDemoIsEnabled = viewModel.getCanExecuteSetDemoIsEnabled();
                }
                // Registers again on each pass, so slot 0 follows whatever ObservableBoolean the
                // current view model returns, including null when there is no view model.
                updateRegistration(0, viewModelCanExecuteSetDemoIsEnabled);


                // A null observable leaves demoButtonEnabled false, so the demo button is
                // disabled.
                if (viewModelCanExecuteSetDemoIsEnabled != null) {
                    // read ViewModel.canExecuteSetDemoIsEnabled.get()
                    demoButtonEnabled = viewModelCanExecuteSetDemoIsEnabled.get();
                }
        }
        // Views are written only after all values are computed, each under the same mask that
        // produced its value.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.pairingContinueButton, continueButtonText);
            ImageViewBindingAdapter.setImageDrawable(this.pairingEnablebluetoothAnimationView, animationDrawable);
            TextViewBindingAdapter.setText(this.pairingEnablebluetoothDescriptionTextview, descriptionText);
            TextViewBindingAdapter.setText(this.pairingEnablebluetoothTitleTextview, titleText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.pairingEnablebluetoothDemoButton.setEnabled(demoButtonEnabled);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.pairingEnablebluetoothDemoButton.setOnClickListener(viewModelOnUseDemoButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the view model that receives clicks; setValue replaces it on each rebind.
         */
        private PairingEnableBluetoothViewModel value;
        /**
         * Returns null for a null view model, and this listener otherwise.
         */
        public OnClickListenerImpl setValue(PairingEnableBluetoothViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight to the view model's handler.
            value.onUseDemoButtonClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canExecuteSetDemoIsEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.activated
        flag 3 (0x8L): null
    flag mapping end*/
}
