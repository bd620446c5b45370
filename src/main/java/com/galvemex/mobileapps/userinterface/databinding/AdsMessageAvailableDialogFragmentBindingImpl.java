/*
 * Binds the new-message dialog layout to a MessageAvailableDialogViewModel and routes two click
 * targets to it. Clicks on the see-adjustment button call onApplyAdjustmentButtonClicked, and
 * clicks on the close container call onCloseButtonClicked. The constructor maps an eight-slot
 * array, gives seven views to the superclass, keeps the root ScrollView, and then requests a full
 * rebind. setViewModel and whole-object notifications set bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the flags under the lock and then sets both listeners together, each
 * listener being a reusable instance of its own class.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class AdsMessageAvailableDialogFragmentBindingImpl extends AdsMessageAvailableDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views take slots 3 to 7. Slots 0 to 2 are the root ScrollView, the close
        // container and the see-adjustment button.
        sViewsWithIds.put(R.id.textview_close, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.ads_messageDialog_image, 5);
        sViewsWithIds.put(R.id.ads_messageDialog_title, 6);
        sViewsWithIds.put(R.id.ads_messageDialog_subtitle, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    // listeners
    @Nullable
    private OnClickListenerImpl applyAdjustmentClickListener;
    /**
     * This listener type differs from the one above only in which view model method onClick calls.
     */
    @Nullable
    private OnClickListenerImpl1 closeButtonClickListener;

    public AdsMessageAvailableDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdsMessageAvailableDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the image, 2 the see-adjustment button, 7 the subtitle, 6 the title, 4 the
        // close icon, 1 the close container and 3 the close label. The 1 reserves local field slot
        // 0 for the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tag-located views, the button, the close container and the root, have their
        // tags reset after mapping.
        this.adsMessageDialogSeeAdjustmentButton.setTag(null);
        this.closeContainer.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass set both listeners, both null if no view model has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1, but the 0x3 mask still catches 0x2, so
                // both listeners are refreshed.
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
        // Only id 156 sets the view model, and any other id returns false with no effect.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogViewModel ViewModel) {
        // Observes the new view model in local slot 0 so that its notifications arrive through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 156 changed, then schedules the rebind.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogViewModel ViewModel, int fieldId) {
        // Any fieldId other than 0 returns false, because no bound expression reads individual
        // properties.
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
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared together, so a change during the view updates
            // sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnApplyAdjustmentButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = null;
        // Both listeners are computed under one condition. With vm non-null and flags 0x1, each
        // shared listener is re-pointed at vm; with vm null, both stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onApplyAdjustmentButtonClicked
                    viewModelOnApplyAdjustmentButtonClickedAndroidViewViewOnClickListener = ((applyAdjustmentClickListener == null) ? (applyAdjustmentClickListener = new OnClickListenerImpl()) : applyAdjustmentClickListener).setValue(viewModel);
                    // read viewModel::onCloseButtonClicked
                    viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = ((closeButtonClickListener == null) ? (closeButtonClickListener = new OnClickListenerImpl1()) : closeButtonClickListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.adsMessageDialogSeeAdjustmentButton.setOnClickListener(viewModelOnApplyAdjustmentButtonClickedAndroidViewViewOnClickListener);
            // The close action is attached to the container rather than the close icon or label,
            // so a tap anywhere on the container triggers it.
            this.closeContainer.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the button ends up with no listener instead
            // of one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Delegates to the view model most recently passed to setValue.
            this.value.onApplyAdjustmentButtonClicked(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogViewModel value) {
            this.value = value;
            // Applies the same null rule as OnClickListenerImpl.setValue, so the close container
            // gets no listener without a view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the current view model's close handler with the clicked container view.
            this.value.onCloseButtonClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
