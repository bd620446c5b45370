/*
 * Binds a layout whose single view is a ConstraintLayout, exposed as demobarLayout, to a
 * DemoBarViewModel variable. A 64-bit dirty mask records pending work: the constructor and
 * invalidateAll set it, onChangeViewModel adds to it, executeBindings clears it, and
 * hasPendingBindings reports whether any bit remains. No view is written during a pass, so the
 * stored view model drives nothing on screen here.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class DemobarFragmentBindingImpl extends DemobarFragmentBinding  {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
            sIncludes = null;
            sViewsWithIds = null;
        }

        /**
         * Starts with all bits set and is cut to 0x2 by the constructor's invalidateAll. Every
         * method that reads or writes it does so inside synchronized(this).
         */
        private long mDirtyFlags = 0xffffffffffffffffL;
    
        public DemobarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // Asks mapBindings for one tagged view. The private constructor uses bindings[0] as
            // demobarLayout.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
        }
        private DemobarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                );
            // Clears the tag the view carried for lookup. setRootTag then ties the root to this
            // binding, and invalidateAll schedules the first pass.
            this.demobarLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Assigns rather than ORs, because a full pass covers any finer bits.
                    mDirtyFlags = 0x2L;
            }
            requestRebind();
        }
        
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                return mDirtyFlags != 0;
            }
        }
    
                        @Override
                    public boolean setVariable(int variableId, @Nullable Object variable)  {
                            boolean variableSet = true;
                            // Only id 156 is accepted, and any other id returns false. A value of
                            // the wrong type for 156 fails at the cast with ClassCastException.
                            if (156 == variableId) {
                                setViewModel((com.galvemex.mobileapps.userinterface.demo.DemoBarViewModel) variable);
                        }
                        else {
                            variableSet = false;
                        }
                        return variableSet;
                    }
        
                public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.demo.DemoBarViewModel ViewModel) {
                            // Only stores the reference. No observer is registered, no dirty bit
                            // is set and no rebind is requested.
                            this.mViewModel = ViewModel;
                    }

            /**
             * @return is any bound entity is dirty
             */
            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                switch (localFieldId) {
                        case 0 :
                            // Local slot 0 is the view model, and an unknown slot reports no
                            // change.
                            return onChangeViewModel((com.galvemex.mobileapps.userinterface.demo.DemoBarViewModel) object, fieldId);
                }
                return false;
            }
        private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.demo.DemoBarViewModel viewModel, int fieldId) {
                    switch (fieldId) {
                            case 0 :
                            {
                    synchronized(this) {
                            // Field id 0 sets bit 0x1, and returning true makes the base class
                            // request a rebind. Other ids return false.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                            }
                    }
                    return false;

            }



        @Override
        protected void executeBindings() {
            synchronized(this) {
                // Clearing the mask is the whole pass, so hasPendingBindings returns false until
                // the next invalidation.
                mDirtyFlags = 0;
            }
        
        }
        
}
