/*
 * Drives the toolbar views from a SingleFragmentToolbarActivityViewModel: the title text resource,
 * the visibility of the back and close controls, the close button image and the click listeners.
 * Dirty bits record what changed: 0x1 is the view model object, 0x2, 0x4, 0x8 and 0x10 are the
 * property notifications 99, 107, 98 and 97, and 0x20 is a full invalidation. executeBindings
 * reads only the properties whose masks meet the dirty bits and then writes each result to its
 * views, so a single property change touches only its own views. Two reusable listener classes
 * forward clicks to the view model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel;

public class SinglefragmentToolbarBindingImpl extends SinglefragmentToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view in this layout carries a binding expression or is the root, so no included
        // layouts and no id-only views are listed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;
    @Nullable
    private OnClickListenerImpl mViewModelOnBackButtonClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener;

    public SinglefragmentToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the Toolbar root, 1 buttonBack, 2 textBack, 3 activityTitle, 4 textClose
        // and 5 closeButton, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SinglefragmentToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's marker tag from the layout is cleared once the view has been mapped.
        this.activityTitle.setTag(null);
        this.buttonBack.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.textBack.setTag(null);
        this.textClose.setTag(null);
        setRootTag(root);
        // The first pass after construction writes every view, using defaults while the view model
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask in executeBindings, so this one bit rewrites every
                // view.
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
        boolean variableSet = true;
        // Only variable id 156 is accepted; for other ids the call is ignored and false is
        // returned.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel ViewModel) {
        // Registers the view model in local slot 0 so its property notifications reach
        // onChangeViewModel.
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
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel ViewModel, int fieldId) {
        // Each property notification sets only its own bit. For example, fieldId 107 sets 0x4,
        // which matches only mask 0x25, so the next pass rereads nameResourceId and rewrites only
        // activityTitle.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Flags are copied and cleared under the lock, so any change arriving during binding
            // schedules a later pass.
            mDirtyFlags = 0;
        }
        // These defaults remain whenever the view model is null: resource id 0, both visibility
        // flags false (INVISIBLE) and null listeners.
        int nameResourceId = 0;
        android.view.View.OnClickListener viewModelOnBackButtonClickedAndroidViewViewOnClickListener = null;
        com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener = null;
        boolean menuActionButtonVisible = false;
        int menuActionButtonResourceId = 0;
        boolean menuBackButtonVisible = false;
        int viewModelMenuBackButtonVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelMenuActionButtonVisibleViewVISIBLEViewINVISIBLE = 0;

        // 0x3f is the union of all six input bits; when none is set, every property read is
        // skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is 0x20 | 0x4 | 0x1: a full invalidation, notification 107 or a new view model.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameResourceId
                        nameResourceId = viewModel.getNameResourceId();
                    }
            }
            // The listeners depend only on which view model object is bound (0x1) or on a full
            // invalidation (0x20); property notifications never rebuild them. Each listener object
            // is created once and then repointed at the current view model through setValue.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onBackButtonClicked
                        viewModelOnBackButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnBackButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnBackButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                // Same guard as the back listener: with a null view model this listener stays
                // null.
                if (viewModel != null) {
                    // read viewModel::onMenuActionButtonClicked
                    viewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // 0x29 is 0x20 | 0x8 | 0x1: a full invalidation, notification 98 or a new view model.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.menuActionButtonVisible
                        menuActionButtonVisible = viewModel.isMenuActionButtonVisible();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    // A false value maps to INVISIBLE, not GONE, so a hidden close control still
                    // takes up its layout space and the title does not shift.
                    if(menuActionButtonVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.menuActionButtonVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelMenuActionButtonVisibleViewVISIBLEViewINVISIBLE = ((menuActionButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x31 is 0x20 | 0x10 | 0x1: a full invalidation, notification 97 or a new view model.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.menuActionButtonResourceId
                        menuActionButtonResourceId = viewModel.getMenuActionButtonResourceId();
                    }
            }
            // 0x23 is 0x20 | 0x2 | 0x1: a full invalidation, notification 99 or a new view model.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.menuBackButtonVisible
                        menuBackButtonVisible = viewModel.isMenuBackButtonVisible();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(menuBackButtonVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.menuBackButtonVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelMenuBackButtonVisibleViewVISIBLEViewINVISIBLE = ((menuBackButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The title comes from a resource id, passed through PairingDiscoveryHelpViewModel's
            // helper; the id is 0 when no view model is bound.
            PairingDiscoveryHelpViewModel.setTextViewResource(this.activityTitle, nameResourceId);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Both the image button and the text label get the same back listener, so either one
            // is a tap target; the close pair is handled the same way.
            this.buttonBack.setOnClickListener(viewModelOnBackButtonClickedAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(viewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener);
            this.textBack.setOnClickListener(viewModelOnBackButtonClickedAndroidViewViewOnClickListener);
            this.textClose.setOnClickListener(viewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The back image and its label always share one visibility value.
            this.buttonBack.setVisibility(viewModelMenuBackButtonVisibleViewVISIBLEViewINVISIBLE);
            this.textBack.setVisibility(viewModelMenuBackButtonVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The close button's image resource is written separately from its visibility, under
            // mask 0x31 instead of 0x29.
            PairingDiscoveryHelpViewModel.setImageViewResource(this.closeButton, menuActionButtonResourceId);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The close image and its label always share one visibility value.
            this.closeButton.setVisibility(viewModelMenuActionButtonVisibleViewVISIBLEViewINVISIBLE);
            this.textClose.setVisibility(viewModelMenuActionButtonVisibleViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model clicks are forwarded to; it is replaced on each rebind where the view
         * model or the full invalidation bit is dirty.
         */
        private com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel value;
        /**
         * Returns null for a null view model, so the caller clears the click listener instead of
         * installing one whose onClick would call a method on null.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view, either buttonBack or textBack, to the view model.
            this.value.onBackButtonClicked(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel value;
        /**
         * Same null rule as the back listener: a null view model yields a null listener.
         */
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view, either closeButton or textClose, to the view model.
            this.value.onMenuActionButtonClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
