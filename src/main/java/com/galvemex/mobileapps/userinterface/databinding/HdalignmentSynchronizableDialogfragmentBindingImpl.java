/*
 * Keeps the synchronizable alignment dialog's button and description in step with an
 * HDAlignmentSynchronizableDialogViewModelBase. setViewModel stores the model, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings later takes and clears
 * those bits under the lock, then reads the model's description resource and click handler and
 * applies them. One OnClickListenerImpl is created on first use and kept, and each pass points it
 * at the current model. mDirtyFlags is shared between the setters and the binding pass, so every
 * access to it is synchronized.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Binds the synchronizable alignment dialog (hdalignment_synchronizable_dialogfragment): the
 * description shows the view model's text and the button calls onSynchronizeButtonClicked.
 */
public class HdalignmentSynchronizableDialogfragmentBindingImpl extends HdalignmentSynchronizableDialogfragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id'd view gets a slot in the array that mapBindings fills. Slot 0 is the root, so
        // the button, description, icon and title take slots 1 to 4, matching the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hdalignment_synchronizable_dialog_button, 1);
        sViewsWithIds.put(R.id.hdalignment_synchronizable_dialog_description, 2);
        sViewsWithIds.put(R.id.hdalignment_synchronizable_dialog_icon, 3);
        sViewsWithIds.put(R.id.hdalignment_synchronizable_dialog_title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnSynchronizeButtonClickedAndroidViewViewOnClickListener;

    public HdalignmentSynchronizableDialogfragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array: the root plus the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HdalignmentSynchronizableDialogfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so onFieldChange always
        // returns false. Changes inside the model never trigger a rebind; only setViewModel or
        // invalidateAll do.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking everything dirty here means the first binding pass runs even if no model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR. A pending 0x1 is folded in because
                // executeBindings tests both bits together with the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout includes no other bindings, so only its own flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding's viewModel property are told before the rebind is scheduled.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnSynchronizeButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelAlignmentDescriptionTextResId = 0;

        // The 0x3 mask covers both bits. For example, after setViewModel the flags are 0x1, and
        // 0x1 & 0x3 = 1, so the model is read. After invalidateAll the flags are 0x2, which also
        // passes the test.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the listener stays null and the resource id stays 0. The pass
                // below then removes the button's click listener and leaves the description as it
                // was.
                if (viewModel != null) {
                    // read viewModel::onSynchronizeButtonClicked
                    viewModelOnSynchronizeButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnSynchronizeButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnSynchronizeButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSynchronizeButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.alignmentDescriptionTextResId
                    viewModelAlignmentDescriptionTextResId = viewModel.getAlignmentDescriptionTextResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.hdalignmentSynchronizableDialogButton.setOnClickListener(viewModelOnSynchronizeButtonClickedAndroidViewViewOnClickListener);
            // A resource id of 0 is skipped, so the description keeps its previous text instead of
            // setText being called with 0.
            if (viewModelAlignmentDescriptionTextResId != 0) {
                this.hdalignmentSynchronizableDialogDescription.setText(viewModelAlignmentDescriptionTextResId);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the model that clicks are forwarded to, and it is replaced on every binding
         * pass.
         */
        private com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase value) {
            this.value = value;
            // For a null model this returns null, so the button gets no listener. The stale
            // reference is still kept in the cached instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSynchronizeButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
