/*
 * Declares the typed binding for developer_insights_fragment. Besides a nullable @Bindable
 * InsightsViewModel, it exposes seven views as public final fields, which the constructor receives
 * from a subclass and stores. Callers get an instance from the static inflate or bind factories,
 * which pass R.layout.developer_insights_fragment to ViewDataBinding and cast the result, and then
 * supply the model through setViewModel.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DeveloperInsightsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button devInsightsActivateButton;
    /**
     * Typed as the app's SpinnerControl rather than a platform widget.
     */
    @NonNull
    public final com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl devInsightsActivatingSpinner;
    /**
     * Typed as a plain View, so only generic View operations are available through this field.
     */
    @NonNull
    public final android.view.View devInsightsActiveRegisterDivider;
    /**
     * Exposed as an EditText, so callers can read or change its text directly.
     */
    @NonNull
    public final android.widget.EditText devInsightsEnduseridEditText;
    /**
     * Paired with the label field below.
     */
    @NonNull
    public final Button devInsightsRegisterNotificationsButton;
    @NonNull
    public final TextView devInsightsRegisterNotificationsLabel;
    /**
     * A second SpinnerControl, kept separate from devInsightsActivatingSpinner.
     */
    @NonNull
    public final com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl devInsightsRegistrationSpinner;
    // variables
    @Nullable
            @Bindable
        protected com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel mViewModel;
    /**
     * View arguments arrive in the same order as the fields. _localFieldCount is the subclass's
     * number of observable slots.
     */
    protected DeveloperInsightsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
                 , Button devInsightsActivateButton
                , com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl devInsightsActivatingSpinner
                , android.view.View devInsightsActiveRegisterDivider
                , android.widget.EditText devInsightsEnduseridEditText
                , Button devInsightsRegisterNotificationsButton
                , TextView devInsightsRegisterNotificationsLabel
                , com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl devInsightsRegistrationSpinner
    ) {
        // The base class must be initialised before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
                this.devInsightsActivateButton = devInsightsActivateButton;
                this.devInsightsActivatingSpinner = devInsightsActivatingSpinner;
                this.devInsightsActiveRegisterDivider = devInsightsActiveRegisterDivider;
                this.devInsightsEnduseridEditText = devInsightsEnduseridEditText;
                this.devInsightsRegisterNotificationsButton = devInsightsRegisterNotificationsButton;
                this.devInsightsRegisterNotificationsLabel = devInsightsRegisterNotificationsLabel;
                this.devInsightsRegistrationSpinner = devInsightsRegistrationSpinner;
    }

        /**
         * Whether setting the model also observes it and rebinds depends on the subclass.
         */
        public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel ViewModel);

            @Nullable
        public com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel getViewModel() {
            // Returns null until a model is set.
            return mViewModel;
        }


    @NonNull
    public static DeveloperInsightsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            // Adds the default DataBindingComponent. root is the parent only when attachToRoot is
            // true.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        
        @Deprecated
    @NonNull
    public static DeveloperInsightsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // Casts whatever binding the layout resolves to into this type.
            return (DeveloperInsightsFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.developer_insights_fragment, root, attachToRoot, bindingComponent);
        }
        
    @NonNull
    public static DeveloperInsightsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            // Uses the default component.
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
            
        @Deprecated
    @NonNull
    public static DeveloperInsightsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
            // Inflates detached, with no parent.
            return (DeveloperInsightsFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.developer_insights_fragment, null, false, bindingComponent);
        }
        
    @NonNull
    public static DeveloperInsightsFragmentBinding bind(@NonNull android.view.View view) {
            // Uses the default component.
            return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        
        @Deprecated
    @NonNull
    public static DeveloperInsightsFragmentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
            // view must be the root of an inflated developer_insights_fragment layout for the cast
            // to hold.
            return (DeveloperInsightsFragmentBinding)bind(bindingComponent, view, com.galvemex.mobileapps.userinterface.R.layout.developer_insights_fragment);
     }
    
}
