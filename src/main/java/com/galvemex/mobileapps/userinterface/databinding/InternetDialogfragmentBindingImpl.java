/*
 * Implements the internet dialog binding, whose only bound behavior is wiring the dialog's button
 * to the view model's onConfirmButtonClicked. Setting the view model registers it as local field 0
 * and marks bit 0x1, while invalidateAll marks 0x2. executeBindings snapshots both bits and, if
 * either is set, installs or removes the click listener. One OnClickListenerImpl is created lazily
 * and reused, with its target swapped on each pass.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InternetDialogfragmentBindingImpl extends InternetDialogfragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; both mapped views come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl confirmButtonClickListener;

    /**
     * Bit 0x1 is the view model and bit 0x2 a full invalidation; the all-ones start value is
     * replaced by 0x2 in the constructor's invalidateAll call.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public InternetDialogfragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: the root layout at index 0 and the confirm button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private InternetDialogfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the view model registered in setViewModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which leaves the button's listener null until a view model is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 187 is handled, the id that setViewModel passes to notifyPropertyChanged; any
        // other id returns false with no change.
        if (187 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.manual.internetdialog.InternetDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.insightsactivation.manual.internetdialog.InternetDialogViewModel ViewModel) {
        // Registers the new model as local field 0 so its change notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.manual.internetdialog.InternetDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.insightsactivation.manual.internetdialog.InternetDialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (field id 0) matters, since the listener depends on the
            // instance and on no property; other ids return false and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so changes made during the pass set
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.insightsactivation.manual.internetdialog.InternetDialogViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnConfirmButtonClickedViewOnClickListener = null;

        // Either bit triggers the same work, because the listener depends only on the view model
        // reference.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onConfirmButtonClicked
                    viewModelOnConfirmButtonClickedViewOnClickListener = (((confirmButtonClickListener == null) ? (confirmButtonClickListener = new OnClickListenerImpl()) : confirmButtonClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model leaves the listener null, which removes any earlier one from the
            // button.
            this.mboundView1.setOnClickListener(viewModelOnConfirmButtonClickedViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.insightsactivation.manual.internetdialog.InternetDialogViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.insightsactivation.manual.internetdialog.InternetDialogViewModel value) {
            this.value = value;
            // Null yields no listener, rather than one that would call a method on null when
            // clicked.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged.
            this.value.onConfirmButtonClicked(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
