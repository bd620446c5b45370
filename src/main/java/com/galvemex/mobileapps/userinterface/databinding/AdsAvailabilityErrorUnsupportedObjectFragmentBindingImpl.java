/*
 * Binds the unsupported-object error layout to an UnsupportedObjectViewModel so that clicks on the
 * close button reach the view model's onCancelButtonClicked. The public constructor maps the view
 * tree into a five-slot array, hands four views to the superclass, keeps the root scroll view, and
 * then marks everything dirty. setViewModel and whole-object change notifications set bit 0x1 in
 * mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings reads and clears both bits under
 * the object's lock and then installs or clears the listener. Each binding holds one reusable
 * OnClickListenerImpl that points at the current view model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class AdsAvailabilityErrorUnsupportedObjectFragmentBindingImpl extends AdsAvailabilityErrorUnsupportedObjectFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-tagged views fill slots 2 to 4 of the bindings array, and slots 0 and 1 hold
        // the root scroll view and the close button.
        sViewsWithIds.put(R.id.ads_unsupported_object_dialog_title, 2);
        sViewsWithIds.put(R.id.ads_unsupported_object_dialog_subtitle, 3);
        sViewsWithIds.put(R.id.ads_unsupported_object_dialog_details, 4);
    }
    // views
    @NonNull
    private final com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView rootScrollView;
    // listeners
    @Nullable
    private OnClickListenerImpl cancelButtonClickListener;

    public AdsAvailabilityErrorUnsupportedObjectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers indices 0 through 4, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdsAvailabilityErrorUnsupportedObjectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, meaning one observable slot (index 0), which
        // setViewModel registers. The slots map as 1 for the close button, 4 for details, 3 for
        // the subtitle and 2 for the title.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the close button and the root scroll view have their tags reset here, because these
        // are the views found through tags during mapping.
        this.adsUnsupportedObjectDialogCloseButton.setTag(null);
        this.rootScrollView = (com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // setRootTag ties this binding to its root so that the binding can be looked up from that
        // view later.
        setRootTag(root);
        // The first pass runs with bit 0x2 set, so the listener is computed even if no view model
        // is ever set; in that case null is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags instead of ORing into them, so a pending 0x1
                // is dropped. Bit 0x2 alone still passes the 0x3 mask in executeBindings, so the
                // listener is recomputed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Either bit set means executeBindings has not yet handled a change.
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
        // 156 is the only variable id accepted here; any other id returns false and changes
        // nothing.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel ViewModel) {
        // Registers the view model in local slot 0, replacing any earlier one, so that its change
        // notifications come back through onFieldChange with localFieldId 0.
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
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel ViewModel, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the binding dirty. Notifications
        // for specific properties return false because no bound expression reads them.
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
        // Copying and clearing the flags inside the lock means a change flagged while views update
        // sets a fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = null;
        // After setViewModel(vm) the flags are 0x1, and after invalidateAll they are 0x2; both
        // pass the 0x3 mask. If vm is null, the local listener stays null and the button's
        // listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onCancelButtonClicked
                    viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = ((cancelButtonClickListener == null) ? (cancelButtonClickListener = new OnClickListenerImpl()) : cancelButtonClickListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.adsUnsupportedObjectDialogCloseButton.setOnClickListener(viewModelOnCancelButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.UnsupportedObjectViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls whichever view model setValue stored last, because the same instance is
            // re-pointed on each rebind.
            this.value.onCancelButtonClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
