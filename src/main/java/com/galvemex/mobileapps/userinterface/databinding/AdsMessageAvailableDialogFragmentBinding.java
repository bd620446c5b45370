/*
 * Declares the typed binding for ads_message_available_dialog_fragment, exposing an image, a
 * see-adjustment button, a subtitle and title, a close icon, a close container and a close label
 * as final fields. A bindable field holds the MessageAvailableDialogViewModel. Static inflate
 * overloads create views from that layout, bind overloads attach to views already inflated from
 * it, and the overloads without a component fill in DataBindingUtil's default. A subclass must
 * supply setViewModel, while getViewModel returns whatever that subclass stored.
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

public abstract class AdsMessageAvailableDialogFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView adsMessageDialogImage;
    @NonNull
    public final android.widget.Button adsMessageDialogSeeAdjustmentButton;
    @NonNull
    public final android.widget.TextView adsMessageDialogSubtitle;
    @NonNull
    public final android.widget.TextView adsMessageDialogTitle;
    /**
     * The close icon and textviewClose sit alongside closeContainer, which is a separate field
     * that subclasses may attach handlers to.
     */
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout closeContainer;
    @NonNull
    public final android.widget.TextView textviewClose;
    @Bindable
    protected com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogViewModel mViewModel;

    /**
     * Each parameter is assigned to the public field of the same name, and _localFieldCount tells
     * the base class how many observable slots to track.
     */
    protected AdsMessageAvailableDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView adsMessageDialogImage
        , android.widget.Button adsMessageDialogSeeAdjustmentButton
        , android.widget.TextView adsMessageDialogSubtitle
        , android.widget.TextView adsMessageDialogTitle
        , android.widget.ImageView closeButton
        , androidx.constraintlayout.widget.ConstraintLayout closeContainer
        , android.widget.TextView textviewClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsMessageDialogImage = adsMessageDialogImage;
        this.adsMessageDialogSeeAdjustmentButton = adsMessageDialogSeeAdjustmentButton;
        this.adsMessageDialogSubtitle = adsMessageDialogSubtitle;
        this.adsMessageDialogTitle = adsMessageDialogTitle;
        this.closeButton = closeButton;
        this.closeContainer = closeContainer;
        this.textviewClose = textviewClose;
    }

    @NonNull
    public static AdsMessageAvailableDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdsMessageAvailableDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is tied to the fixed layout id ads_message_available_dialog_fragment.
        return ViewDataBinding.<AdsMessageAvailableDialogFragmentBinding>inflateInternal(inflater, R.layout.ads_message_available_dialog_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AdsMessageAvailableDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component by delegating to the two-argument
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdsMessageAvailableDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the caller must place the returned root in a container
        // itself.
        return ViewDataBinding.<AdsMessageAvailableDialogFragmentBinding>inflateInternal(inflater, R.layout.ads_message_available_dialog_fragment, null, false, component);
    }

    /**
     * Wraps views that already exist instead of inflating new ones.
     */
    public static AdsMessageAvailableDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdsMessageAvailableDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout maps to this binding class.
        return (AdsMessageAvailableDialogFragmentBinding)bind(component, view, R.layout.ads_message_available_dialog_fragment);
    }

    /**
     * Implementations are expected to store the value in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogViewModel viewModel);
    @Nullable
    public com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage.MessageAvailableDialogViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

}
