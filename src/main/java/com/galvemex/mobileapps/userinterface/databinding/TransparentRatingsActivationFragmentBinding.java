/*
 * Declares the typed binding for the transparent ratings activation layout. It holds that layout's
 * id-bearing views and the bindable view model, and it offers static factories that either inflate
 * the layout or attach to a view that is already inflated.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl;
import com.galvemex.mobileapps.userinterface.insightsactivation.automatic.TransparentRatingsActivationViewModel;

public abstract class TransparentRatingsActivationFragmentBinding extends ViewDataBinding {
    /**
     * Public view references are set once by the constructor from the subclass's mapped views.
     */
    @NonNull
    public final SpinnerControl connectinghicontrolSpinner;
    @NonNull
    public final TextView ratingactivationActivatedDescription;
    @NonNull
    public final RelativeLayout ratingactivationActivating;
    @NonNull
    public final ImageView ratingactivationImage;
    @NonNull
    public final TextView ratingactivationTitle;

    @Bindable
    protected TransparentRatingsActivationViewModel mViewModel;

    protected TransparentRatingsActivationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SpinnerControl connectinghicontrolSpinner, TextView ratingactivationActivatedDescription,
        RelativeLayout ratingactivationActivating, ImageView ratingactivationImage,
        TextView ratingactivationTitle) {
        // _localFieldCount tells the base class how many observable slots the subclass will use.
        super(_bindingComponent, _root, _localFieldCount);
        this.connectinghicontrolSpinner = connectinghicontrolSpinner;
        this.ratingactivationActivatedDescription = ratingactivationActivatedDescription;
        this.ratingactivationActivating = ratingactivationActivating;
        this.ratingactivationImage = ratingactivationImage;
        this.ratingactivationTitle = ratingactivationTitle;
    }

    /**
     * The subclass stores the view model, registers for its changes and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable TransparentRatingsActivationViewModel viewModel);

    @Nullable
    public TransparentRatingsActivationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TransparentRatingsActivationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransparentRatingsActivationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by resource id; the result is cast here, so the layout must map to a
        // subclass of this type.
        return (TransparentRatingsActivationFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.transparent_ratings_activation_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static TransparentRatingsActivationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransparentRatingsActivationFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view.
        return (TransparentRatingsActivationFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.transparent_ratings_activation_fragment, null, false, component);
    }

    /**
     * Binds to an already inflated view instead of inflating.
     */
    public static TransparentRatingsActivationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransparentRatingsActivationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, or the cast of the result fails.
        return (TransparentRatingsActivationFragmentBinding)bind(component, view, R.layout.transparent_ratings_activation_fragment);
    }
}
