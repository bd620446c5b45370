/*
 * Wires the two buttons of the dialog layout to a DemoModeExitDialogViewModel. setViewModel
 * registers the model in observable slot 0, sets dirty bit 0x1 and requests a rebind;
 * onFieldChange sets the same bit when the model reports field id 0. executeBindings snapshots and
 * clears the mask, and when bit 0x1 or the invalidate-all bit 0x2 is set it attaches listeners.
 * One listener forwards to onOkButtonClicked for the first button and the other to
 * onCancelButtonClicked for the second. The two listener objects are created lazily and reused on
 * later passes.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DemomodeexitDialogBindingImpl extends DemomodeexitDialogBinding  {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
            sIncludes = null;
            sViewsWithIds = null;
        }

                
            // views
    @NonNull
        private final android.widget.LinearLayout boundView0;
        /**
         * mboundView1 gets the OK listener and mboundView2 the cancel listener. All three views
         * come from the bindings array by index.
         */
        @NonNull
                                            private final android.widget.Button mboundView1;
                            @NonNull
                                            private final android.widget.Button mboundView2;
    
            // listeners
            @Nullable
            private OnClickListenerImpl mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener;
                        /**
                         * Both cached listeners stay null until the first pass with a non-null
                         * model. After that setValue re-points them instead of replacing them.
                         */
                        @Nullable
            private OnClickListenerImpl1 mViewModelOnOkButtonClickedAndroidViewViewOnClickListener;
    
        /**
         * Bit 0x1 is the view model and 0x2 is invalidate-all, as in the flag map at the end. The
         * mask starts as all ones and the constructor cuts it to 0x2.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;
    
        public DemomodeexitDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // Three tagged views are expected: index 0 is the LinearLayout root, and 1 and 2 are
            // the buttons.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
        private DemomodeexitDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // One observable slot, index 0, holds the view model.
            super(bindingComponent, root, 1
                );
            this.boundView0 = (android.widget.LinearLayout) bindings[0];
            this.boundView0.setTag(null);
            this.mboundView1 = (android.widget.Button) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView2 = (android.widget.Button) bindings[2];
            this.mboundView2.setTag(null);
            setRootTag(root);
            // The first pass runs with no model, so both buttons get a null click listener.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // A full pass is requested through the 0x2 bit.
                    mDirtyFlags = 0x2L;
            }
            requestRebind();
        }
        
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Stays true from any set until executeBindings clears the mask.
                return mDirtyFlags != 0;
            }
        }
    
                        @Override
                    public boolean setVariable(int variableId, @Nullable Object variable)  {
                            boolean variableSet = true;
                            // Only id 156 maps to a variable, and other ids return false.
                            if (156 == variableId) {
                                setViewModel((com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogViewModel) variable);
                        }
                        else {
                            variableSet = false;
                        }
                        return variableSet;
                    }
        
                public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogViewModel ViewModel) {
                        // Registers the new model before storing it, so its later property changes
                        // reach onFieldChange. The new registration replaces whatever was in slot
                        // 0.
                        updateRegistration(0, ViewModel);
                            this.mViewModel = ViewModel;
                                synchronized(this) {
                                    mDirtyFlags |= 0x1L;
                                }
                                    // Notifies this binding's observers that variable 156 changed.
                                    // requestRebind then schedules executeBindings.
                                    notifyPropertyChanged(156);
                    super.requestRebind();
                    }

            /**
             * @return is any bound entity is dirty
             */
            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                switch (localFieldId) {
                        case 0 :
                            // Slot 0 is the view model, and unknown slots return false.
                            return onChangeViewModel((com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogViewModel) object, fieldId);
                }
                return false;
            }
        private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogViewModel viewModel, int fieldId) {
                    switch (fieldId) {
                            case 0 :
                            {
                    synchronized(this) {
                            // Field id 0 marks the model dirty. Returning true triggers a rebind,
                            // while other ids return false and cause none.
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
                // Takes a snapshot and clears the mask under the lock, so a change that arrives
                // mid-pass sets fresh bits and leads to another pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogViewModel viewModel = mViewModel;
            OnClickListenerImpl viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = null;
            OnClickListenerImpl1 viewModelOnOkButtonClickedAndroidViewViewOnClickListener = null;

            // Mask 0x3 covers the model and invalidate-all bits. For example, after
            // setViewModel(vm) the snapshot is 0x1, and 0x1 & 0x3 = 0x1, so both listeners are
            // pointed at vm.
            if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // listener instances are created once and reused
                if (mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelOnOkButtonClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnOkButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewModelOnOkButtonClickedAndroidViewViewOnClickListener = mViewModelOnOkButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // This block also runs when viewModel is null. The locals are then still null, so both
            // buttons lose their click listeners.
            if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView1.setOnClickListener(viewModelOnOkButtonClickedAndroidViewViewOnClickListener);
        this.mboundView2.setOnClickListener(viewModelOnCancelButtonClickedAndroidViewViewOnClickListener);
            }
        }
        // Listener Stub Implementations
            public static class OnClickListenerImpl implements android.view.View.OnClickListener {
                /**
                 * The target for clicks. It is set only through setValue, and executeBindings
                 * calls setValue only with a non-null model.
                 */
                private com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogViewModel value;
                public void onClick(android.view.View arg0) {
                    // Passes the clicked view to onCancelButtonClicked. This listener goes on
                    // mboundView2.
                    value.onCancelButtonClicked(arg0);
                }
                public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogViewModel value) {
                    this.value = value;
                    // A null model yields null, so the caller passes null to setOnClickListener
                    // instead of a listener with no target.
                    return value == null ? null : this;
                }
            }
            public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
                private com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogViewModel value;
                public void onClick(android.view.View arg0) {
                    // Passes the clicked view to onOkButtonClicked. This listener goes on
                    // mboundView1.
                    value.onOkButtonClicked(arg0);
                }
                public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogViewModel value) {
                    this.value = value;
                    // Same null rule as the cancel listener's setValue.
                    return value == null ? null : this;
                }
            }
        // dirty flag
        /* flag mapping
            flag 0 (0x1L): viewModel
            flag 1 (0x2L): null
        flag mapping end*/
        
}
