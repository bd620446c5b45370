/*
 * Binds an activity layout in which a root LinearLayout holds an included toolbar layout and a
 * FrameLayout used as the fragment container, and passes one
 * SingleFragmentToolbarActivityViewModel down to the included toolbar binding. The constructor
 * maps the inflated views into a three-slot array, registers the included binding as a child and
 * marks itself dirty so the first rebind runs. setViewModel and whole-object change notifications
 * set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings forwards the view model to the
 * child when either bit is set, then always lets the child run its own pending bindings.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class SinglefragmentToolbarActivityBindingImpl extends SinglefragmentToolbarActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three slots match the array mapBindings fills: 0 is the root LinearLayout, 1 the
        // included toolbar binding and 2 the fragment container. Slot 0 records that layout
        // singlefragment_toolbar is included there and that its binding is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"singlefragment_toolbar"},
            new int[] {1},
            new int[] {R.layout.singlefragment_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The fragment container has an id but no binding expressions, so it is located by id
        // alone and stored at index 2.
        sViewsWithIds.put(R.id.all_singlefragment_fragmentcontainer, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.galvemex.mobileapps.userinterface.databinding.SinglefragmentToolbarBinding mboundView0;

    public SinglefragmentToolbarActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an Object[] of size 3 laid out as
        // in the static tables; the private constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SinglefragmentToolbarActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observable is tracked, the view model at local field
        // id 0 (see updateRegistration in setViewModel and the switch in onFieldChange).
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (com.galvemex.mobileapps.userinterface.databinding.SinglefragmentToolbarBinding) bindings[1];
        // Registers the included toolbar binding as a child of this one; setLifecycleOwner,
        // invalidateAll, hasPendingBindings and executeBindings below also forward to it
        // explicitly.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the layout uses to locate this view during mapBindings.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings pushes the current view model,
        // still null at this point, into the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 is replaced; 0x2 alone still
                // satisfies the 0x3 mask in executeBindings, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        // The child holds its own dirty flags, so it is invalidated separately for a full refresh.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 156 belongs to this layout; for any other id nothing is stored and
        // false is returned, so callers can tell the variable was not accepted.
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
        // Moves the change listener in local slot 0 to the new view model, so its notifications
        // arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces to observers of this binding that variable id 156 changed.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar binding receives the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered; any other id returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the view model dirty. This layout reads
        // no view model properties itself; it only hands the object to the child, which handles
        // property-level changes on its own.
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
            // Flags are copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityViewModel viewModel = mViewModel;
        // 0x3 combines 0x1 (new view model or whole-object change) with 0x2 (invalidateAll).
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setViewModel(viewModel);
        }
        // Runs even when nothing changed here, because the child may have pending property-level
        // updates of its own.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
