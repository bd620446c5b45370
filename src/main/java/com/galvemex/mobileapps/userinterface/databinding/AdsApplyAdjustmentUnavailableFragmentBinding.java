/*
 * Defines the typed binding for the ads_apply_adjustment_unavailable_fragment layout. It exposes a
 * single FragmentContainerView and holds a HandleAvailabilityErrorViewModel in a bindable field,
 * which subclasses set through setViewModel. The static inflate and bind overloads create
 * instances, and the shorter ones pass DataBindingUtil's default component to the deprecated
 * overloads.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.HandleAvailabilityErrorViewModel;

public abstract class AdsApplyAdjustmentUnavailableFragmentBinding extends ViewDataBinding {
    /**
     * The container the layout provides for hosting a fragment; it is never null.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView applyAdjustmentUnavailableFrame;
    /**
     * Holds the last model set through setViewModel, or null.
     */
    @Bindable
    protected HandleAvailabilityErrorViewModel mViewModel;

    protected AdsApplyAdjustmentUnavailableFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView applyAdjustmentUnavailableFrame
        ) {
        // The container is stored as passed in; the subclass takes it from the bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyAdjustmentUnavailableFrame = applyAdjustmentUnavailableFrame;
    }

    public abstract void setViewModel(@Nullable HandleAvailabilityErrorViewModel viewModel);
    @Nullable
    public HandleAvailabilityErrorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AdsApplyAdjustmentUnavailableFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component on behalf of the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsApplyAdjustmentUnavailableFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when it is false, root supplies only layout
        // parameters.
        return ViewDataBinding.<AdsApplyAdjustmentUnavailableFragmentBinding>inflateInternal(inflater, R.layout.ads_apply_adjustment_unavailable_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdsApplyAdjustmentUnavailableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsApplyAdjustmentUnavailableFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the result is not attached anywhere.
        return ViewDataBinding.<AdsApplyAdjustmentUnavailableFragmentBinding>inflateInternal(inflater, R.layout.ads_apply_adjustment_unavailable_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static AdsApplyAdjustmentUnavailableFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsApplyAdjustmentUnavailableFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Valid only for a root view that was inflated from
        // ads_apply_adjustment_unavailable_fragment.
        return (AdsApplyAdjustmentUnavailableFragmentBinding)bind(bindingComponent, view, R.layout.ads_apply_adjustment_unavailable_fragment);
    }
}
