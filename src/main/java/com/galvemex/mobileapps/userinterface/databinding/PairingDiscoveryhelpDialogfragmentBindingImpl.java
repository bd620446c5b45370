/*
 * Fills the help dialog's image and text from the resource ids a PairingDiscoveryHelpViewModel
 * holds, and connects its button to the view model's close handler. Setting a view model, or a
 * whole-object notification from it, marks the binding dirty and requests a rebind.
 * executeBindings then reads all three values in one pass and applies them together, so the image,
 * text and button never show different view models. All four views are found by binding tag, and
 * one reusable listener object serves every view model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the help picture and text whose resource ids the view model holds (through its
 * android:src and android:text adapters) and binds the close button to its handler.
 */
public class PairingDiscoveryhelpDialogfragmentBindingImpl extends PairingDiscoveryhelpDialogfragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here carries an expression, so no id-to-slot table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // variables
    // listeners
    private OnClickListenerImpl mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;

    public PairingDiscoveryhelpDialogfragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged slots, in order: root layout, image, text and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PairingDiscoveryhelpDialogfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Registers this binding on the root, so that binding the same view again returns this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; the 0x3 mask in executeBindings includes it.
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
        // Only BR.viewModel is accepted; for any other id, nothing changes and false is returned.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel ViewModel) {
        // Moves the change listener in slot 0 to the new view model, or only drops the old one
        // when the argument is null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 records that the view model object itself was replaced.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel ViewModel, int fieldId) {
        // Only BR._all triggers a rebind. A notification for any other property id returns false
        // and leaves the views unchanged until the next whole-object change or view model swap.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so a change arriving during the pass
            // sets bits for the next pass.
            mDirtyFlags = 0;
        }
        int viewModelImageResourceID = 0;
        android.view.View.OnClickListener viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelDescriptionResourceID = 0;
        com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel viewModel = mViewModel;

        // One mask covers both bits because every view depends on the same view model. With flags
        // 0, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, both ids stay 0 and the listener stays null, and those
                // values are still passed on below.
                if (viewModel != null) {
                    // read viewModel.imageResourceID
                    viewModelImageResourceID = viewModel.getImageResourceID();
                    // read viewModel::onCloseButtonClicked
                    viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.descriptionResourceID
                    viewModelDescriptionResourceID = viewModel.getDescriptionResourceID();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setImageViewResource(this.mboundView1, viewModelImageResourceID);
            // The image and text are set through static methods on PairingDiscoveryHelpViewModel
            // that take the view and the resource id.
            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setTextViewResource(this.mboundView2, viewModelDescriptionResourceID);
            // A null listener clears any click handler left from an earlier view model.
            this.mboundView3.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Repointed on each rebind, so the button keeps one listener object across view model
         * changes.
         */
        private com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel value) {
            this.value = value;
            // Returns null for a null value, so the button never holds a listener with nothing to
            // call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the listener is only installed through setValue with
            // a non-null view model.
            this.value.onCloseButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
