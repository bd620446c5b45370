/*
 * Binds a toolbar layout to a NavigationViewModelBase. Six views are pulled from the inflated
 * hierarchy, and the view model is observed as local field 0. Each property change or view-model
 * swap sets one bit in mDirtyFlags. The next pass of executeBindings takes and clears those bits
 * under the object lock and reads only the view-model properties whose bits are set, or all of
 * them when the view-model or invalidate-all bit is set. It pushes them into the title, the back
 * button and its text, and the close button and its text, with clicks going through two reusable
 * listener objects that forward to the view model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel;

public class NavigationToolbarBindingImpl extends NavigationToolbarBinding  {

    /**
     * No included layouts and no id-only views are registered, so mapBindings finds all six views
     * through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnBackButtonClickedAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null, are created on the first pass that has a non-null view
     * model, and are then reused and re-pointed on later passes instead of being reallocated.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener;

    public NavigationToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-slot array indexed by each view's binding
        // tag; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NavigationToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only the view model, registered as field
        // 0, is observed. bindings[0] is the root Toolbar itself.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate each view; setRootTag then tags the root so
        // the binding can later be retrieved from it.
        this.activityTitle.setTag(null);
        this.buttonBack.setTag(null);
        this.closeButton.setTag(null);
        this.fragmentToolbar.setTag(null);
        this.textBack.setTag(null);
        this.textClose.setTag(null);
        setRootTag(root);
        // Queues the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is flag 5 alone, and since every mask in
                // executeBindings includes 0x20, the next pass rewrites every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a property change that arrived
            // after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id routed to setViewModel is accepted; any other id leaves the binding
        // untouched and returns false so the caller knows the variable does not belong to this
        // layout.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase ViewModel) {
        // Re-registering field 0 moves change observation to the new view model, so later property
        // changes on the previous object no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new view model, even null, makes the next pass
            // reread every bound property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase ViewModel, int fieldId) {
        // fieldId 0 sets the same bit as replacing the view model, so it refreshes all five bound
        // values; each other recognised id marks one property, per the flag mapping at the end of
        // the class. Returning true tells the base class a rebind is needed; unknown ids return
        // false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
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
        else if (fieldId == 1) {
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
        // The defaults are what a null view model binds: resource id 0, no listener, and
        // visibility 0, which is View.VISIBLE.
        long dirtyFlags = 0;
        int viewModelMenuActionButtonResourceId = 0;
        int viewModelNameResourceId = 0;
        android.view.View.OnClickListener viewModelOnBackButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelActionButtonVisibility = 0;
        com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase viewModel = mViewModel;
        int viewModelBackButtonVisibility = 0;

        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change that lands while this
            // pass runs sets a fresh bit for the next pass rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3f covers all six flags; when none is set nothing is read here, and every write block
        // below tests its own mask, so nothing is written either.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Each mask is one property bit plus 0x1 (view model) and 0x20 (invalidate all),
                // e.g. 0x31 = 0x20|0x10|0x1. If only fieldId 97 fired, dirtyFlags is 0x10, so this
                // pass reads just the menu action resource id and below sets only the close button
                // image.
                if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.menuActionButtonResourceId
                    viewModelMenuActionButtonResourceId = ((viewModel != null) ? viewModel.getMenuActionButtonResourceId() : 0);
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    // read viewModel.nameResourceId
                    viewModelNameResourceId = ((viewModel != null) ? viewModel.getNameResourceId() : 0);
                }
                if ((dirtyFlags & 0x21L) != 0) {

                        // Listeners are built only for a non-null view model; with null, both
                        // locals stay null and the four setOnClickListener calls below remove
                        // click handling.
                        if (viewModel != null) {
                            // read viewModel::onBackButtonClicked
                            viewModelOnBackButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnBackButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnBackButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        }

                        if (viewModel != null) {
                            // read viewModel::onMenuActionButtonClicked
                            viewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    // read viewModel.actionButtonVisibility
                    viewModelActionButtonVisibility = ((viewModel != null) ? viewModel.getActionButtonVisibility() : 0);
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    // read viewModel.backButtonVisibility
                    viewModelBackButtonVisibility = ((viewModel != null) ? viewModel.getBackButtonVisibility() : 0);
                }
        }
        // Each write block repeats the mask of its read block, so a view is touched only when the
        // value feeding it was read in this pass.
        if ((dirtyFlags & 0x25L) != 0) {
            PairingDiscoveryHelpViewModel.setTextViewResource(this.activityTitle, viewModelNameResourceId);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The icon button and its text label share one listener, so both forward to the same
            // view-model method.
            this.buttonBack.setOnClickListener(viewModelOnBackButtonClickedAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(viewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener);
            this.textBack.setOnClickListener(viewModelOnBackButtonClickedAndroidViewViewOnClickListener);
            this.textClose.setOnClickListener(viewModelOnMenuActionButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.buttonBack.setVisibility(viewModelBackButtonVisibility);
            this.textBack.setVisibility(viewModelBackButtonVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Image (0x10) and visibility (0x8) of the close button have separate bits, so a
            // visibility change does not reapply the image.
            PairingDiscoveryHelpViewModel.setImageViewResource(this.closeButton, viewModelMenuActionButtonResourceId);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.closeButton.setVisibility(viewModelActionButtonVisibility);
            this.textClose.setVisibility(viewModelActionButtonVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase value;
        /**
         * Returns null for a null value so the caller installs no listener rather than one whose
         * onClick would dereference null; otherwise it returns itself for direct use in
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever view model setValue last stored.
            this.value.onBackButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase value) {
            // Same contract as OnClickListenerImpl.setValue, but onClick calls
            // onMenuActionButtonClicked.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuActionButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.backButtonVisibility
        flag 2 (0x4L): viewModel.nameResourceId
        flag 3 (0x8L): viewModel.actionButtonVisibility
        flag 4 (0x10L): viewModel.menuActionButtonResourceId
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
