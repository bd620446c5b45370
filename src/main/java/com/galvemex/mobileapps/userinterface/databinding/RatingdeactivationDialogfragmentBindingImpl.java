/*
 * Keeps a rating-deactivation dialog's views in step with a RatingDeactivationDialogViewModel.
 * setViewModel and the view model's property notifications go through onFieldChange and
 * onChangeViewModel, which set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose inputs changed.
 * Typing in the code field comes back through _internalCallbackOnTextChanged to
 * onEnteredCodeChanged, and confirm-button clicks reach onConfirmButtonClicked through a reused
 * OnClickListenerImpl.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements OnTextChanged.Listener so that mCallback1, built with this instance, forwards the
 * code field's text changes to _internalCallbackOnTextChanged.
 */
public class RatingdeactivationDialogfragmentBindingImpl extends RatingdeactivationDialogfragmentBinding implements com.galvemex.mobileapps.userinterface.generated.callback.OnTextChanged.Listener {

    /**
     * Both statics are null, so mapBindings has no included layouts or id-only views to collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Error-message text; its visibility and text are both rewritten whenever bit 0x2, 0x1 or 0x20
     * is dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Warning text, visible only while the view model reports no network connection.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Confirm button, enabled only when the code is correct and the network is connected.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Text-changed callback, attached to the code field only on a full rebind (bit 0x20).
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback1;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener;

    /**
     * Bit meanings: 0x1 view model set or all its properties changed, 0x2 error message, 0x4
     * deactivation in progress, 0x8 network connected, 0x10 code correct, 0x20 full rebind; it
     * starts with every bit set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public RatingdeactivationDialogfragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of views mapped, indexed 0 to 5 in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RatingdeactivationDialogfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the view model in slot 0; bindings[1] is the code EditText and
        // bindings[3] the spinner.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears each view's tag once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.myratingdeactivationCodeEdittext.setTag(null);
        this.volumecontrolLeftspinner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvemex.mobileapps.userinterface.generated.callback.OnTextChanged(this, 1);
        // Makes the first executeBindings attach the text watcher and read every view-model
        // property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x20; every mask tested in executeBindings includes
                // 0x20, so all views refresh.
                mDirtyFlags = 0x20L;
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
        // Returns false for any id but 156, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 156: viewModel
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.patientratings.RatingDeactivationDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.patientratings.RatingDeactivationDialogViewModel ViewModel) {
        // Observes the new view model in slot 0, so its notifications arrive at onFieldChange with
        // localFieldId 0.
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
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.patientratings.RatingDeactivationDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.patientratings.RatingDeactivationDialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means every property changed; bit 0x1 is part of every mask in
            // executeBindings, so all dependent views refresh.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // deactivationErrorMessage
            case 38: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // deactivationInProgress
            case 39: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // networkConnected
            case 108: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // codeCorrect
            case 28: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Any other property id is ignored and schedules no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCodeCorrect = false;
        int viewModelDeactivationErrorMessageEqualsStringEmptyJavaLangStringViewGONEViewVISIBLE = 0;
        java.lang.String viewModelDeactivationErrorMessage = null;
        int viewModelDeactivationInProgressViewVISIBLEViewGONE = 0;
        boolean viewModelDeactivationInProgress = false;
        int viewModelNetworkConnectedViewGONEViewVISIBLE = 0;
        com.galvemex.mobileapps.userinterface.settings.patientratings.RatingDeactivationDialogViewModel viewModel = mViewModel;
        boolean viewModelNetworkConnected = false;
        boolean viewModelCodeCorrectViewModelNetworkConnected = false;
        boolean viewModelDeactivationErrorMessageEqualsStringEmpty = false;
        android.view.View.OnClickListener viewModelOnConfirmButtonClickedAndroidViewViewOnClickListener = null;

        // 0x3f covers all six input bits; without any of them, every computed value keeps its
        // default.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is view model, in-progress or full rebind; with a null view model the flag
            // stays false and the spinner becomes GONE.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deactivationInProgress
                        viewModelDeactivationInProgress = viewModel.isDeactivationInProgress();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelDeactivationInProgress) {
                            // Bits from 0x40 up only record the branch taken in this local copy;
                            // of these, only 0x80 is tested later.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.deactivationInProgress ? View.VISIBLE : View.GONE
                    viewModelDeactivationInProgressViewVISIBLEViewGONE = ((viewModelDeactivationInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x39 also includes the network bit, because the button's enabled state depends on
            // both codeCorrect and networkConnected.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeCorrect
                        viewModelCodeCorrect = viewModel.isCodeCorrect();
                    }
                if((dirtyFlags & 0x39L) != 0) {
                    if(viewModelCodeCorrect) {
                            // 0x80 marks a correct code, which makes the block below read
                            // networkConnected as well.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0x23 is view model, error message or full rebind; a null view model leaves the
            // message null.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deactivationErrorMessage
                        viewModelDeactivationErrorMessage = viewModel.getDeactivationErrorMessage();
                    }


                    // read viewModel.deactivationErrorMessage == ""
                    viewModelDeactivationErrorMessageEqualsStringEmpty = viewModelDeactivationErrorMessage == "";
                if((dirtyFlags & 0x23L) != 0) {
                    if(viewModelDeactivationErrorMessageEqualsStringEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.deactivationErrorMessage == "" ? View.GONE : View.VISIBLE
                    viewModelDeactivationErrorMessageEqualsStringEmptyJavaLangStringViewGONEViewVISIBLE = ((viewModelDeactivationErrorMessageEqualsStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x29 is view model, network or full rebind; connected hides the warning (GONE),
            // disconnected shows it.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkConnected
                        viewModelNetworkConnected = viewModel.isNetworkConnected();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelNetworkConnected) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.networkConnected ? View.GONE : View.VISIBLE
                    viewModelNetworkConnectedViewGONEViewVISIBLE = ((viewModelNetworkConnected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // With a null view model the local listener stays null, so the button ends up with no
            // click listener; otherwise the one cached OnClickListenerImpl is retargeted.
            if ((dirtyFlags & 0x21L) != 0) {
                if (viewModel != null) {
                    // viewModel.onConfirmButtonClicked(view) as click listener
                    viewModelOnConfirmButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
        }
        // the code is correct, so the enabled state also depends on the network state
        if ((dirtyFlags & 0x80L) != 0) {

                // Example: if only 0x10 is dirty, the 0x29 block above was skipped, so this is the
                // only read of networkConnected before the enabled state is computed.
                if (viewModel != null) {
                    // read viewModel.networkConnected
                    viewModelNetworkConnected = viewModel.isNetworkConnected();
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelNetworkConnected) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        // Example: codeCorrect true and network false gives false; codeCorrect false gives false
        // without using the network value.
        if ((dirtyFlags & 0x39L) != 0) {

                // read viewModel.codeCorrect && viewModel.networkConnected
                viewModelCodeCorrectViewModelNetworkConnected = ((viewModelCodeCorrect) ? (viewModelNetworkConnected) : (false));
        }
        // Each write below is guarded by the same mask that computed its value, so views whose
        // inputs did not change are not touched.
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView2.setVisibility(viewModelDeactivationErrorMessageEqualsStringEmptyJavaLangStringViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDeactivationErrorMessage);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView4.setVisibility(viewModelNetworkConnectedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView5.setOnClickListener(viewModelOnConfirmButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            this.mboundView5.setEnabled(viewModelCodeCorrectViewModelNetworkConnected);
        }
        // Only a full rebind attaches the watcher; the callback reads mViewModel when it fires, so
        // a new view model needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.myratingdeactivationCodeEdittext, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.volumecontrolLeftspinner.setVisibility(viewModelDeactivationInProgressViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galvemex.mobileapps.userinterface.settings.patientratings.RatingDeactivationDialogViewModel viewModel = mViewModel;



        // Text changes before a view model is set are dropped; the text and positions are not
        // passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onEnteredCodeChanged();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model receiving the click; replaced on every rebind that touches bit 0x1 or 0x20.
         */
        private com.galvemex.mobileapps.userinterface.settings.patientratings.RatingDeactivationDialogViewModel value;
        /**
         * Returning null for a null value lets the caller use the result directly as the listener.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.patientratings.RatingDeactivationDialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmButtonClicked(arg0);
        }
    }
}
