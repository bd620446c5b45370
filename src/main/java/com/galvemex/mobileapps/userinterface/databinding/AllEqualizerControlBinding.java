/*
 * Declares the bound view fields and view-model property for the equalizer control layout, plus
 * static factories that inflate that layout or bind an existing view to it. The constructor only
 * stores the three views passed in. Subclasses supply setViewModel and the logic that pushes
 * view-model values into the views.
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
import com.galvemex.mobileapps.userinterface.common.controls.EqualizerViewModel;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;
import com.galvemex.mobileapps.userinterface.common.controls.equalizer.EqualizerView;

public abstract class AllEqualizerControlBinding extends ViewDataBinding {
    @NonNull
    public final SpinnerControl equalizerSpinner;
    @NonNull
    public final TextView equalizerSpinnerLabelTextView;
    @NonNull
    public final EqualizerView equalizerView;
    /**
     * Returned by getViewModel; written by the subclass's setViewModel.
     */
    @Bindable
    protected EqualizerViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable listener slots the subclass uses.
     */
    protected AllEqualizerControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SpinnerControl equalizerSpinner
        , TextView equalizerSpinnerLabelTextView
        , EqualizerView equalizerView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.equalizerSpinner = equalizerSpinner;
        this.equalizerSpinnerLabelTextView = equalizerSpinnerLabelTextView;
        this.equalizerView = equalizerView;
    }
    public abstract void setViewModel(@Nullable EqualizerViewModel viewModel);

    @Nullable
    public EqualizerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AllEqualizerControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AllEqualizerControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AllEqualizerControlBinding>inflateInternal(inflater, R.layout.all_equalizer_control, root, attachToRoot, component);
    }
    @NonNull
    public static AllEqualizerControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AllEqualizerControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AllEqualizerControlBinding>inflateInternal(inflater, R.layout.all_equalizer_control, null, false, component);
    }
    /**
     * Binds a view already inflated from all_equalizer_control, using the default component.
     */
    public static AllEqualizerControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AllEqualizerControlBinding bind(@NonNull View view, @Nullable Object component) {
        return (AllEqualizerControlBinding)bind(component, view, R.layout.all_equalizer_control);
    }
}
