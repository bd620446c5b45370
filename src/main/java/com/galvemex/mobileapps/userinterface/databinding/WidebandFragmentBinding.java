/*
 * Declares the binding type for the wideband settings layout: the five widgets it exposes as final
 * fields and a WideBandViewModel slot, plus static factories that inflate the layout or bind an
 * already inflated view. A subclass supplies setViewModel and the actual binding work. Every
 * factory goes through ViewDataBinding with R.layout.wideband_fragment, and the overloads without
 * a component fall back to DataBindingUtil's default component.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband.WideBandViewModel;

public abstract class WidebandFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView autoOnDescription;
    @NonNull
    public final ImageView autoOnImage;
    @NonNull
    public final SwitchCompat autoOnSwitch;
    @NonNull
    public final TextView autoOnSwitchText;
    @NonNull
    public final TextView autoOnTitle;
    @Bindable
    protected WideBandViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected WidebandFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView autoOnDescription, ImageView autoOnImage, SwitchCompat autoOnSwitch,
        TextView autoOnSwitchText, TextView autoOnTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoOnDescription = autoOnDescription;
        this.autoOnImage = autoOnImage;
        this.autoOnSwitch = autoOnSwitch;
        this.autoOnSwitchText = autoOnSwitchText;
        this.autoOnTitle = autoOnTitle;
    }

    public abstract void setViewModel(@Nullable WideBandViewModel viewModel);

    @Nullable
    public WideBandViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static WidebandFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses whether the inflated view is added to root; root also supplies the
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidebandFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WidebandFragmentBinding>inflateInternal(inflater, R.layout.wideband_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static WidebandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidebandFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<WidebandFragmentBinding>inflateInternal(inflater, R.layout.wideband_fragment, null, false, component);
    }

    public static WidebandFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidebandFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from wideband_fragment instead of inflating a new one.
        return (WidebandFragmentBinding)bind(component, view, R.layout.wideband_fragment);
    }
}
