/*
 * Binds one tutorial page's title, description and animation view to a TutorialPageViewModel.
 * setViewModel and the model's property notifications only set bits in mDirtyFlags and request a
 * rebind, and executeBindings then passes the model's resource ids to static helpers that load the
 * text and the animation. Title and description are refreshed only when the model is replaced or
 * everything is invalidated, and the animation is refreshed on every pass with pending bits.
 * Instances come from the static inflate and bind methods, which check the root tag.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.TutorialPageViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.TutorialPageViewModelKt;

public class TutorialpageFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id map, all four views are found through their binding tags alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    public final LottieAnimationView tutorialpageAnimationView;
    @NonNull
    public final TextView tutorialpageDescription;
    @Nullable
    private TutorialPageViewModel mViewModel;

    /**
     * Bit 0x1 marks a replaced model, 0x2 a change reported with field id 2, and 0x4 a full
     * invalidation. The value -1 keeps bindings pending until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public TutorialpageFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, 1 the animation view, 2 the title and 3 the description.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.tutorialpageAnimationView = (LottieAnimationView) bindings[1];
        this.tutorialpageAnimationView.setTag(null);
        this.tutorialpageDescription = (TextView) bindings[3];
        this.tutorialpageDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies in both masks tested by executeBindings, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 136 is the id of the viewModel variable
        if (136 == variableId) {
            setViewModel((TutorialPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TutorialPageViewModel viewModel) {
        // Local id 0 routes the model's notifications to onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Nullable
    public TutorialPageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TutorialPageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TutorialPageViewModel ViewModel, int fieldId) {
        // Field id 0 is treated like a replaced model, so title, description and animation are all
        // refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under one lock keeps bits set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TutorialPageViewModel viewModel = mViewModel;
        int viewModelGetAnimationResourceID = 0;
        int viewModelGetDescriptionResourceID = 0;
        int viewModelGetTitleResourceID = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // For example, dirtyFlags 0x2 skips this block, leaving both text ids at 0 and unused,
            // while 0x1 or 0x4 reads both ids.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionResourceID
                        viewModelGetDescriptionResourceID = viewModel.getDescriptionResourceID();
                        // read viewModel.titleResourceID
                        viewModelGetTitleResourceID = viewModel.getTitleResourceID();
                    }
            }

                    // This read sits only under the 0x7 test, so it runs on every pass that has
                    // any pending bit.
                    if (viewModel != null) {
                        // read viewModel.animationResourceID
                        viewModelGetAnimationResourceID = viewModel.getAnimationResourceID();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model passes resource id 0 to the helper, which decides what happens with it.
            PairingDiscoveryHelpViewModel.setTextViewResource(this.titleView, viewModelGetTitleResourceID);
            PairingDiscoveryHelpViewModel.setTextViewResource(this.tutorialpageDescription, viewModelGetDescriptionResourceID);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The animation view gets the id read above, or 0 when the model is null.
            TutorialPageViewModelKt.setAnimationResource(this.tutorialpageAnimationView, viewModelGetAnimationResourceID);
        }
    }
    @NonNull
    public static TutorialpageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TutorialpageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TutorialpageFragmentBinding>inflate(inflater, R.layout.tutorialpage_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TutorialpageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TutorialpageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.tutorialpage_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static TutorialpageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TutorialpageFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag does not name this layout raises a RuntimeException with that tag in
        // the message.
        if (!"layout/tutorialpage_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TutorialpageFragmentBinding(bindingComponent, view);
    }
}
