/*
 * Defines the typed binding for the ads_apply_adjustment_result_fragment layout. It exposes that
 * layout's views as non-null final fields and holds the ApplicationResultViewModel in a bindable
 * field, which subclasses set through setViewModel. The static inflate and bind overloads are the
 * ways to obtain an instance. Each overload either inflates the layout or attaches to an existing
 * view, and the shorter overloads pass DataBindingUtil's default component to the deprecated ones
 * that take a component.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel;

public abstract class AdsApplyAdjustmentResultFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl applyAdjustmentResultProgressSpinner;
    @NonNull
    public final TextView applyAdjustmentResultProgressText;
    @NonNull
    public final TextView applyAdjustmentResultProgressTitle;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView applyAdjustmentResultSuccessIcon;
    @NonNull
    public final TextView applyAdjustmentResultSuccessLabel;
    @NonNull
    public final TextView applyAdjustmentResultSuccessText;
    /**
     * Written by the subclass's setViewModel; it stays null until a view model is set.
     */
    @Bindable
    protected ApplicationResultViewModel mViewModel;

    /**
     * The view arguments are stored exactly as passed in; the subclass takes them from its
     * bindings array.
     */
    protected AdsApplyAdjustmentResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl applyAdjustmentResultProgressSpinner
        , TextView applyAdjustmentResultProgressText
        , TextView applyAdjustmentResultProgressTitle
        , com.airbnb.lottie.LottieAnimationView applyAdjustmentResultSuccessIcon
        , TextView applyAdjustmentResultSuccessLabel
        , TextView applyAdjustmentResultSuccessText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyAdjustmentResultProgressSpinner = applyAdjustmentResultProgressSpinner;
        this.applyAdjustmentResultProgressText = applyAdjustmentResultProgressText;
        this.applyAdjustmentResultProgressTitle = applyAdjustmentResultProgressTitle;
        this.applyAdjustmentResultSuccessIcon = applyAdjustmentResultSuccessIcon;
        this.applyAdjustmentResultSuccessLabel = applyAdjustmentResultSuccessLabel;
        this.applyAdjustmentResultSuccessText = applyAdjustmentResultSuccessText;
    }

    /**
     * Implementations store the model and decide which views need to be refreshed.
     */
    public abstract void setViewModel(@Nullable ApplicationResultViewModel viewModel);
    @Nullable
    public ApplicationResultViewModel getViewModel() {
        // Returns the model from the last setViewModel call, or null if none has been set.
        return mViewModel;
    }

    @NonNull
    public static AdsApplyAdjustmentResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers do not need to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsApplyAdjustmentResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // As with LayoutInflater, attachToRoot true adds the inflated layout to root; when it is
        // false, root is only used for layout parameters.
        return ViewDataBinding.<AdsApplyAdjustmentResultFragmentBinding>inflateInternal(inflater, R.layout.ads_apply_adjustment_result_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdsApplyAdjustmentResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsApplyAdjustmentResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is not attached to any view group.
        return ViewDataBinding.<AdsApplyAdjustmentResultFragmentBinding>inflateInternal(inflater, R.layout.ads_apply_adjustment_result_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static AdsApplyAdjustmentResultFragmentBinding bind(@NonNull View view) {
        // Binds to a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdsApplyAdjustmentResultFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is valid only when view is the root of ads_apply_adjustment_result_fragment.
        return (AdsApplyAdjustmentResultFragmentBinding)bind(bindingComponent, view, R.layout.ads_apply_adjustment_result_fragment);
    }
}
