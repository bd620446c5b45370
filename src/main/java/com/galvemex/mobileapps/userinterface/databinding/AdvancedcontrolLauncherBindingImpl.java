/*
 * Drives a single floating action button, which is also the layout root, from an
 * AdvancedControlLauncherViewModel. setViewModel observes the model as local field 0.
 * onFieldChange maps property notifications to bits 0x2 to 0x10, with 0x1 standing for the whole
 * model and 0x20 for invalidateAll. executeBindings takes and clears these bits under the lock,
 * reads only the properties whose masks match, and writes tints, enabled state, visibility, icon
 * and click listener. Without a model the button is disabled, INVISIBLE, gets 0 for both tints and
 * shows volumecontrol_advancedcontrol.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class AdvancedcontrolLauncherBindingImpl extends AdvancedcontrolLauncherBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private OnClickListenerImpl mViewModelOnShowAdvancedControlClickedAndroidViewViewOnClickListener;

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel value) {
            this.value = value;
            // A null model yields a null listener, so executeBindings removes click handling from
            // the button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowAdvancedControlClicked(arg0); 
        }
    }

    public AdvancedcontrolLauncherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With one slot, index 0 is the root view itself, which is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdvancedcontrolLauncherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0]
            );
        this.advancedControlsFeaturesFab.setTag(null);
        setRootTag(root);
        // Makes the first pass write every attribute, even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so the next pass rewrites all button
                // attributes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id but the view model's.
        boolean variableSet = true;
        // 156: viewModel
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel ViewModel) {
        // Moves the change listener to the new model so its notifications reach onFieldChange as
        // local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes every attribute.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bits: 0x2 background tint, 0x4 enabled state, 0x8 visibility, 0x10 icon tint.
     * isEqualizerFlat and the click handler have no bit, so the icon switches only on a
     * whole-object change, a new model or invalidateAll.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // iconBackgroundTint
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // areDevicesReady
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // advancedControlsAvailable
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // iconTint
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps changes that arrive during the view writes for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAdvancedControlsAvailable = false;
        boolean viewModelAreDevicesReady = false;
        int viewModelIconTint = 0;
        int viewModelAdvancedControlsAvailableViewVISIBLEViewINVISIBLE = 0;
        com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlLauncherViewModel viewModel = mViewModel;
        boolean viewModelIsEqualizerFlat = false;
        int viewModelIconBackgroundTint = 0;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableAdvancedcon = null;
        com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolLauncherBindingImpl.OnClickListenerImpl viewModelOnShowAdvancedControlClickedAndroidViewViewOnClickListener = null;

        // 0x3f covers flags 0 to 5; when none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: an areDevicesReady notification sets 0x4. Of the masks only 0x25 matches
            // it, so setEnabled is the only view write.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconBackgroundTint
                        viewModelIconBackgroundTint = viewModel.getIconBackgroundTint();
                    }
            }
            if ((dirtyFlags & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEqualizerFlat()
                        viewModelIsEqualizerFlat = viewModel.isEqualizerFlat();


                        // Builds the listener once and repoints it at the current model.
                        viewModelOnShowAdvancedControlClickedAndroidViewViewOnClickListener = ((mViewModelOnShowAdvancedControlClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnShowAdvancedControlClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnShowAdvancedControlClickedAndroidViewViewOnClickListener).setValue(viewModel);
                    }
                // Records the chosen branch in the local copy as flag 9 or 8. isEqualizerFlat true
                // selects volumecontrol_advancedcontrol_default, while false or a null model
                // selects volumecontrol_advancedcontrol, loaded with the button's context.
                if((dirtyFlags & 0x21L) != 0) {
                    if(viewModelIsEqualizerFlat) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModelIsEqualizerFlat ? @drawable/volumecontrol_advancedcontrol_default : @drawable/volumecontrol_advancedcontrol
                    androidxAppcompatContentResResourcesGetDrawableAdvancedcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(advancedControlsFeaturesFab.getContext(), viewModelIsEqualizerFlat ? R.drawable.volumecontrol_advancedcontrol_default : R.drawable.volumecontrol_advancedcontrol);
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.advancedControlsAvailable
                        viewModelAdvancedControlsAvailable = viewModel.isAdvancedControlsAvailable();
                    }
                // Records the chosen branch as flag 7 or 6. INVISIBLE hides the button but keeps
                // its layout space, unlike GONE.
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelAdvancedControlsAvailable) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModelAdvancedControlsAvailable ? View.VISIBLE : View.INVISIBLE
                    viewModelAdvancedControlsAvailableViewVISIBLEViewINVISIBLE = ((viewModelAdvancedControlsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconTint
                        viewModelIconTint = viewModel.getIconTint();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areDevicesReady
                        viewModelAreDevicesReady = viewModel.getAreDevicesReady();
                    }
            }
        }
        // Both tints are raw int values from the model, applied through the BindingAdaptersKt
        // helpers.
        if ((dirtyFlags & 0x23L) != 0) {

            com.galvemex.mobileapps.userinterface.common.BindingAdaptersKt.setFabBackgroundTint(this.advancedControlsFeaturesFab, viewModelIconBackgroundTint);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.advancedControlsFeaturesFab.setEnabled(viewModelAreDevicesReady);
        }
        // Listener and icon share mask 0x21 because both depend only on the whole model.
        if ((dirtyFlags & 0x21L) != 0) {

            this.advancedControlsFeaturesFab.setOnClickListener(viewModelOnShowAdvancedControlClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.advancedControlsFeaturesFab, androidxAppcompatContentResResourcesGetDrawableAdvancedcon);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.advancedControlsFeaturesFab.setVisibility(viewModelAdvancedControlsAvailableViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.galvemex.mobileapps.userinterface.common.BindingAdaptersKt.setFabTint(this.advancedControlsFeaturesFab, viewModelIconTint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.all
        flag 1 (0x2L): viewModel.iconBackgroundTint
        flag 2 (0x4L): viewModel.areDevicesReady
        flag 3 (0x8L): viewModel.advancedControlsAvailable
        flag 4 (0x10L): viewModel.iconTint
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.advancedControlsAvailable ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.advancedControlsAvailable ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModel.isEqualizerFlat()?@drawable/volumecontrol_advancedcontrol_default:@drawable/volumecontrol_advancedcontrol
        flag 9 (0x200L): viewModel.isEqualizerFlat()?@drawable/volumecontrol_advancedcontrol_default:@drawable/volumecontrol_advancedcontrol
    flag mapping end*/
}
