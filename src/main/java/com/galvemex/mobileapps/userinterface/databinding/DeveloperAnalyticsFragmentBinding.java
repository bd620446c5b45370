/*
 * Declares the typed binding for developer_analytics_fragment. It holds a nullable, @Bindable
 * DeveloperAnalyticsViewModel that subclasses store through setViewModel, and offers static
 * factories to inflate the layout or bind an existing view. Every factory reaches ViewDataBinding
 * with R.layout.developer_analytics_fragment and casts the returned binding to this class.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DeveloperAnalyticsFragmentBinding extends ViewDataBinding {
    // variables
    @Nullable
            @Bindable
        protected com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel mViewModel;
    /**
     * Forwards the subclass's observable slot count to ViewDataBinding unchanged.
     */
    protected DeveloperAnalyticsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
                )
    {
        super(_bindingComponent, _root, _localFieldCount);
    }


        /**
         * Each subclass decides how storing the model triggers observation and rebinding.
         */
        public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel ViewModel);

            @Nullable
        public com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel getViewModel() {
            // Returns null until a model has been set.
            return mViewModel;
        }


    @NonNull
    public static DeveloperAnalyticsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            // Adds the default DataBindingComponent. The inflated tree joins root only if
            // attachToRoot is true.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        
        @Deprecated
    @NonNull
    public static DeveloperAnalyticsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // The cast holds only if this layout resolves to a subclass of this binding.
            return (DeveloperAnalyticsFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.developer_analytics_fragment, root, attachToRoot, bindingComponent);
        }
        
    @NonNull
    public static DeveloperAnalyticsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            // Uses the default component.
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
            
        @Deprecated
    @NonNull
    public static DeveloperAnalyticsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
            // Inflates without a parent, so the view is returned unattached.
            return (DeveloperAnalyticsFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.developer_analytics_fragment, null, false, bindingComponent);
        }
        
    @NonNull
    public static DeveloperAnalyticsFragmentBinding bind(@NonNull android.view.View view) {
            // Uses the default component.
            return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        
        @Deprecated
    @NonNull
    public static DeveloperAnalyticsFragmentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
            // view must be the root of an inflated developer_analytics_fragment layout.
            return (DeveloperAnalyticsFragmentBinding)bind(bindingComponent, view, com.galvemex.mobileapps.userinterface.R.layout.developer_analytics_fragment);
     }
    
}
