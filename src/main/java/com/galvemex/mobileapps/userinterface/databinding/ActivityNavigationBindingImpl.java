/*
 * Binds the navigation activity layout: the root constraint layout, the bottom navigation view,
 * the demo bar view, the host coordinator layout, a barrier and an included toolbar binding. Three
 * visibility values and the view model itself are copied from a NavigationViewModelBase onto these
 * views. setViewModel and onFieldChange record changes as bits in mDirtyFlags. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set.
 * The toolbar is a contained child binding, so invalidation, pending checks, lifecycle owner and
 * execution are passed on to it.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class ActivityNavigationBindingImpl extends ActivityNavigationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. The view at slot 0 holds the included navigation_toolbar
        // layout, so mapBindings puts that layout's binding object in slot 3 rather than a plain
        // view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_toolbar"},
            new int[] {3},
            new int[] {R.layout.navigation_toolbar});
        // These are views that have ids but no expressions, each with a fixed slot: demo bar 2,
        // barrier 4, host frame 5. Slots 0 and 1 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.demobar_fragmentcontainer, 2);
        sViewsWithIds.put(R.id.toolbar_bottom_barrier, 4);
        sViewsWithIds.put(R.id.host_fragment_frame, 5);
    }

    public ActivityNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: field 0 is the toolbar binding and field 1 is
        // the view model, as onFieldChange dispatches them.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.galvemex.mobileapps.userinterface.databinding.NavigationToolbarBinding) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            );
        this.navControllerView.setTag(null);
        this.navigationContentContainer.setTag(null);
        setContainedBinding(this.navigationToolbar);
        setRootTag(root);
        // Forces a first full bind; without it the views would keep their layout defaults until
        // some bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 is the invalidate-all bit, and every mask in
                // executeBindings includes it, so every update runs once.
                mDirtyFlags = 0x20L;
        }
        navigationToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so the whole tree reports as dirty.
        if (navigationToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 156 (viewModel) is accepted; any other id returns false.
        boolean variableSet = true;
        // 156: viewModel
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase ViewModel) {
        // Registers the view model as observed field 1, so its property changes come back through
        // onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask of executeBindings, so a new view model refreshes all three
            // visibilities and the toolbar's view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this binding.
        navigationToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for the toolbar binding and 1 for the view
        // model. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationToolbar((com.galvemex.mobileapps.userinterface.databinding.NavigationToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationToolbar(com.galvemex.mobileapps.userinterface.databinding.NavigationToolbarBinding NavigationToolbar, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase ViewModel, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 40: demoModeBarVisibility
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 151: toolbarVisibility
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 18: bottomMenuVisibility
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id is ignored and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A change arriving while the views update
        // sets fresh bits that are picked up on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of 0 stay when viewModel is null. 0 equals View.VISIBLE, so a null view
        // model leaves all three views visible.
        int viewModelDemoModeBarVisibility = 0;
        int viewModelBottomMenuVisibility = 0;
        com.galvemex.mobileapps.userinterface.home.NavigationViewModelBase viewModel = mViewModel;
        int viewModelToolbarVisibility = 0;

        // 0x3e covers bits 1 to 5; any of them means a getter may need reading.
        if ((dirtyFlags & 0x3eL) != 0) {


                // After invalidateAll the flags are 0x20, which matches 0x32, 0x2a and 0x26, so
                // all three getters run. A demoModeBarVisibility change (0x4) matches only 0x26.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.bottomMenuVisibility
                            viewModelBottomMenuVisibility = viewModel.getBottomMenuVisibility();
                        }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.toolbarVisibility
                            viewModelToolbarVisibility = viewModel.getToolbarVisibility();
                        }
                }
                if ((dirtyFlags & 0x26L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.demoModeBarVisibility
                            viewModelDemoModeBarVisibility = viewModel.getDemoModeBarVisibility();
                        }
                }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.demobarFragmentcontainer.setVisibility(viewModelDemoModeBarVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.navControllerView.setVisibility(viewModelBottomMenuVisibility);
        }
        // 0x22 hands the view model to the toolbar only on a view model swap or a full invalidate,
        // not on single property changes.
        if ((dirtyFlags & 0x22L) != 0) {

            this.navigationToolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.navigationToolbar.getRoot().setVisibility(viewModelToolbarVisibility);
        }
        // Runs the toolbar's own pending bindings after this binding's updates, including the view
        // model just passed to it.
        executeBindingsOn(navigationToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationToolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): demoModeBarVisibility
        flag 3 (0x8L): toolbarVisibility
        flag 4 (0x10L): bottomMenuVisibility
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
