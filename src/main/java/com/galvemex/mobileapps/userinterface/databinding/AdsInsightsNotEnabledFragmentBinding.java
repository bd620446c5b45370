/*
 * Declares the typed binding for the ads_insights_not_enabled_fragment layout, exposing final
 * references to the activate button, description, image and title views, plus a bindable view
 * model field. Static inflate and bind methods create a binding or attach one to existing views
 * through ViewDataBinding. The overloads without a component argument pass DataBindingUtil's
 * default component. setViewModel is abstract, so a concrete subclass decides how the view model
 * reaches the views, while getViewModel only returns the stored field.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public abstract class AdsInsightsNotEnabledFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button adsInsightsActivateButton;
    @NonNull
    public final android.widget.TextView adsInsightsDescription;
    @NonNull
    public final android.widget.ImageView adsInsightsImageView;
    @NonNull
    public final android.widget.TextView adsInsightsTitle;
    @Bindable
    protected com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledViewModel mViewModel;

    /**
     * Subclasses pass views already looked up from the inflated tree, and _localFieldCount is the
     * number of observable slots the base class tracks.
     */
    protected AdsInsightsNotEnabledFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button adsInsightsActivateButton
        , android.widget.TextView adsInsightsDescription
        , android.widget.ImageView adsInsightsImageView
        , android.widget.TextView adsInsightsTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsInsightsActivateButton = adsInsightsActivateButton;
        this.adsInsightsDescription = adsInsightsDescription;
        this.adsInsightsImageView = adsInsightsImageView;
        this.adsInsightsTitle = adsInsightsTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    @NonNull
    public static AdsInsightsNotEnabledFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdsInsightsNotEnabledFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding; the cast holds because the
        // layout id is fixed to ads_insights_not_enabled_fragment.
        return ViewDataBinding.<AdsInsightsNotEnabledFragmentBinding>inflateInternal(inflater, R.layout.ads_insights_not_enabled_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AdsInsightsNotEnabledFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdsInsightsNotEnabledFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the returned root has no parent layout parameters and the
        // caller must add it to a container.
        return ViewDataBinding.<AdsInsightsNotEnabledFragmentBinding>inflateInternal(inflater, R.layout.ads_insights_not_enabled_fragment, null, false, component);
    }

    /**
     * Attaches to views already inflated from this layout instead of inflating new ones.
     */
    public static AdsInsightsNotEnabledFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdsInsightsNotEnabledFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout maps to this binding type.
        return (AdsInsightsNotEnabledFragmentBinding)bind(component, view, R.layout.ads_insights_not_enabled_fragment);
    }

    /**
     * Implementations must store the value in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledViewModel viewModel);
    @Nullable
    public com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledViewModel getViewModel() {
        // Returns the last value given to setViewModel, or null before the first call.
        return mViewModel;
    }

}
