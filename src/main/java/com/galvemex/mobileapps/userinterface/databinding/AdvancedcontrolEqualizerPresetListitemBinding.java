/*
 * Declares the binding for an equalizer preset list item, exposing its floating action button and
 * label as final fields and holding a bindable view model for a concrete subclass to apply through
 * setViewModel. The static inflate and bind overloads either pass the default component from
 * DataBindingUtil or take one explicitly. All of them resolve through ViewDataBinding using this
 * item's layout id and cast the result to this type.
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

public abstract class AdvancedcontrolEqualizerPresetListitemBinding extends ViewDataBinding {

    public final com.google.android.material.floatingactionbutton.FloatingActionButton advancedControlsEqualizerPresetFab;
    public final android.widget.TextView advancedControlsEqualizerPresetLabel;
    /**
     * Protected so the implementing subclass can read it during binding; the getter returns it
     * unchanged, so it may be null.
     */
    @Bindable
    protected com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerPresetListItemViewModel mViewModel;

    protected AdvancedcontrolEqualizerPresetListitemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton advancedControlsEqualizerPresetFab
        , android.widget.TextView advancedControlsEqualizerPresetLabel
    ) {
        // The local field count tells the superclass how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.advancedControlsEqualizerPresetFab = advancedControlsEqualizerPresetFab;
        this.advancedControlsEqualizerPresetLabel = advancedControlsEqualizerPresetLabel;
    }

    /**
     * Parent and attach flag behave as in LayoutInflater; this overload uses the default binding
     * component.
     */
    @NonNull
    public static AdvancedcontrolEqualizerPresetListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component and inflates the list item layout itself.
     */
    @NonNull
    @Deprecated
    public static AdvancedcontrolEqualizerPresetListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdvancedcontrolEqualizerPresetListitemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.advancedcontrol_equalizer_preset_listitem, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, using the default binding component.
     */
    @NonNull
    public static AdvancedcontrolEqualizerPresetListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolEqualizerPresetListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AdvancedcontrolEqualizerPresetListitemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.advancedcontrol_equalizer_preset_listitem, null, false, component);
    }
    /**
     * The view must be the root of this list item layout for the cast to this type to hold.
     */
    @NonNull
    public static AdvancedcontrolEqualizerPresetListitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdvancedcontrolEqualizerPresetListitemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdvancedcontrolEqualizerPresetListitemBinding)bind(component, view, R.layout.advancedcontrol_equalizer_preset_listitem);
    }

    @Nullable
    public com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerPresetListItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the concrete binding, which stores the view model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.AdvancedControlEqualizerPresetListItemViewModel viewModel);

}
