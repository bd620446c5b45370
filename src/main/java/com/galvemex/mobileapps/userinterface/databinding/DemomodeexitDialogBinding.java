/*
 * Declares the typed binding for the demomodeexit_dialog layout. It holds a nullable
 * DemoModeExitDialogViewModel in a @Bindable field that subclasses fill through setViewModel, and
 * it offers static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.demomodeexit_dialog and
 * casts the result, so that layout must map to a subclass of this type.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DemomodeexitDialogBinding extends ViewDataBinding {
    // variables
    @Nullable
            @Bindable
        protected com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable slots the subclass tracks. It goes straight to
     * ViewDataBinding.
     */
    protected DemomodeexitDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
                )
    {
        super(_bindingComponent, _root, _localFieldCount);
    }


        /**
         * Each implementation decides whether setting the model registers an observer and requests
         * a rebind.
         */
        public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogViewModel ViewModel);

            @Nullable
        public com.galvemex.mobileapps.userinterface.demo.DemoModeExitDialogViewModel getViewModel() {
            // Returns the last stored model, or null before any set.
            return mViewModel;
        }


    @NonNull
    public static DemomodeexitDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            // Supplies the default DataBindingComponent. root provides layout parameters and
            // becomes the parent only when attachToRoot is true.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        
        @Deprecated
    @NonNull
    public static DemomodeexitDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // Casts the inflated layout's binding to this type.
            return (DemomodeexitDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.demomodeexit_dialog, root, attachToRoot, bindingComponent);
        }
        
    @NonNull
    public static DemomodeexitDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            // Delegates with the default component.
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
            
        @Deprecated
    @NonNull
    public static DemomodeexitDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
            // Inflates with no parent and no attachment, so the root element's layout parameters
            // are not resolved against a parent.
            return (DemomodeexitDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.demomodeexit_dialog, null, false, bindingComponent);
        }
        
    @NonNull
    public static DemomodeexitDialogBinding bind(@NonNull android.view.View view) {
            // Uses the default component.
            return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        
        @Deprecated
    @NonNull
    public static DemomodeexitDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
            // view must be the root of an already inflated demomodeexit_dialog layout, because the
            // result is cast to this type.
            return (DemomodeexitDialogBinding)bind(bindingComponent, view, com.galvemex.mobileapps.userinterface.R.layout.demomodeexit_dialog);
     }
    
}
