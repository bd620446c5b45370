/*
 * Keeps a remote-control toolbar's views in step with a RemoteControlToolbarViewModel. Three image
 * buttons forward their clicks to the view model and take their visibility from its state; an icon
 * image follows hasUnreadAdsMessage, and a text view shows volumeControlToolbarTitle. Changes
 * arrive through setRemoteControlToolbarViewModel or through observers on the view model and on
 * its three ObservableBoolean fields. Each change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose inputs changed, so the flag bits, registration slots 0 to 3 and the masks must stay
 * matched.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

@SuppressWarnings("unchecked")
public class RemotecontrolToolbarBindingImpl extends RemotecontrolToolbarBinding  {

    /**
     * The layout includes no other layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no binding expression; remotecontrol_icon_frame lands
        // in slot 6 of the bindings array, and the constructor hands it to the superclass as a
        // FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remotecontrol_icon_frame, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    private final android.widget.ImageButton settingButton;
    @NonNull
    private final android.widget.ImageButton closeButton;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.ImageButton helpButton;
    // variables
    private OnClickListenerImpl mRemoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener;
    /**
     * These cached listener objects survive across rebinds, so each pass reuses the same instance
     * and only swaps the view model it calls.
     */
    private OnClickListenerImpl1 mRemoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mRemoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a 7-slot array: slots 0 to 5 for the toolbar and its five
     * bound children, and slot 6 from sViewsWithIds.
     */
    public RemotecontrolToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RemotecontrolToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: the view model and its three ObservableBooleans,
        // matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[6]
            );
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[0];
        // Clears the tag that was used to find each view, so the tags do not stay on the views
        // after mapping.
        this.toolbar.setTag(null);
        this.settingButton = (android.widget.ImageButton) bindings[1];
        this.settingButton.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[2];
        this.closeButton.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[3];
        this.iconImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.helpButton = (android.widget.ImageButton) bindings[5];
        this.helpButton.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces a first full pass even with no view model. For example, with a null view model
        // the three buttons and iconImage become GONE, the title is set from null and no click
        // listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value of the field.
                // Bit 0x40 is in every mask of executeBindings, so every branch runs.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still lags behind its inputs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 146 is accepted; any other id returns false and changes nothing, and an object
        // of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 146: remoteControlToolbarViewModel
        if (146 == variableId) {
            setRemoteControlToolbarViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemoteControlToolbarViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel RemoteControlToolbarViewModel) {
        // Moves the observer in slot 0 from the old view model to the new one, so its later
        // property notifications reach onFieldChange case 0; a null view model just drops the old
        // observer.
        updateRegistration(0, RemoteControlToolbarViewModel);
        this.mRemoteControlToolbarViewModel = RemoteControlToolbarViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new view model refreshes all views and listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        // Schedules executeBindings rather than running it here, so several changes in a row
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot; a true result makes the base class schedule a rebind,
        // while false leaves the change ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeRemoteControlToolbarViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel) object, fieldId);
            case 1 :
                return onChangeRemoteControlToolbarViewModelIsHelpToolbarButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeRemoteControlToolbarViewModelIsSettingToolbarButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeRemoteControlToolbarViewModelIsCancelToolbarButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemoteControlToolbarViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel RemoteControlToolbarViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 73: hasUnreadAdsMessage
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 188: volumeControlToolbarTitle
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoteControlToolbarViewModelIsHelpToolbarButtonVisible(androidx.databinding.ObservableBoolean RemoteControlToolbarViewModelIsHelpToolbarButtonVisible, int fieldId) {
        // ObservableBoolean.set notifies with id 0, so that is the only id handled for slots 1 to
        // 3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoteControlToolbarViewModelIsSettingToolbarButtonVisible(androidx.databinding.ObservableBoolean RemoteControlToolbarViewModelIsSettingToolbarButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoteControlToolbarViewModelIsCancelToolbarButtonVisible(androidx.databinding.ObservableBoolean RemoteControlToolbarViewModelIsCancelToolbarButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock; a change that arrives while the views
        // are being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String remoteControlToolbarViewModelVolumeControlToolbarTitle = null;
        com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel remoteControlToolbarViewModel = mRemoteControlToolbarViewModel;
        androidx.databinding.ObservableBoolean remoteControlToolbarViewModelIsSettingToolbarButtonVisible = null;
        boolean remoteControlToolbarViewModelIsSettingToolbarButtonVisibleGet = false;
        int remoteControlToolbarViewModelIsSettingToolbarButtonVisibleGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean remoteControlToolbarViewModelIsCancelToolbarButtonVisible = null;
        boolean remoteControlToolbarViewModelIsCancelToolbarButtonVisibleGet = false;
        int remoteControlToolbarViewModelIsCancelToolbarButtonVisibleGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean remoteControlToolbarViewModelIsHelpToolbarButtonVisible = null;
        boolean remoteControlToolbarViewModelIsHelpToolbarButtonVisibleGet = false;
        int remoteControlToolbarViewModelIsHelpToolbarButtonVisibleGetViewVISIBLEViewGONE = 0;
        boolean remoteControlToolbarViewModelHasUnreadAdsMessage = false;
        int remoteControlToolbarViewModelHasUnreadAdsMessageViewVISIBLEViewGONE = 0;
        OnClickListenerImpl remoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 remoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 remoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener = null;

        // 0x7f covers flags 0 to 6; when none is set, nothing is read from the view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners depend only on the view model reference, so only bit 0x1 or 0x40 rebuilds
            // them; with a null view model they stay null and the buttons lose their listeners
            // below.
            if ((dirtyFlags & 0x41L) != 0) {

                    // Each listener is created on first use and then pointed at the current view
                    // model; setValue returns the listener itself because the view model here is
                    // non-null.
                    if (remoteControlToolbarViewModel != null) {
                        // read (remoteControlToolbarViewModel)::onHelpActionClicked
                        remoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener = (((mRemoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener == null) ? (mRemoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRemoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener).setValue(remoteControlToolbarViewModel));
                        // read (remoteControlToolbarViewModel)::onSettingActionClicked
                        remoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener = (((mRemoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener == null) ? (mRemoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mRemoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener).setValue(remoteControlToolbarViewModel));
                        // read (remoteControlToolbarViewModel)::onCloseActionClicked
                        remoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener = (((mRemoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener == null) ? (mRemoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mRemoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener).setValue(remoteControlToolbarViewModel));
                    }
            }
            // Mask 0x51 is the view model, hasUnreadAdsMessage and invalidate all. For example, a
            // change to property 73 sets only 0x10: 0x10 & 0x51 is nonzero, but 0x10 & 0x41 and
            // 0x10 & 0x43 are zero, so only iconImage is updated.
            if ((dirtyFlags & 0x51L) != 0) {


                if (remoteControlToolbarViewModel != null) {
                    // read remoteControlToolbarViewModel.hasUnreadAdsMessage
                    remoteControlToolbarViewModelHasUnreadAdsMessage = remoteControlToolbarViewModel.getHasUnreadAdsMessage();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if(remoteControlToolbarViewModelHasUnreadAdsMessage) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read remoteControlToolbarViewModel.hasUnreadAdsMessage ? View.VISIBLE : View.GONE
                remoteControlToolbarViewModelHasUnreadAdsMessageViewVISIBLEViewGONE = ((remoteControlToolbarViewModelHasUnreadAdsMessage) ? (View.VISIBLE) : (View.GONE));
            }
            // Re-reads the help ObservableBoolean when the view model is replaced or when the
            // boolean itself notifies (bit 0x2).
            if ((dirtyFlags & 0x43L) != 0) {

                    if (remoteControlToolbarViewModel != null) {
                        // read remoteControlToolbarViewModel.isHelpToolbarButtonVisible
                        remoteControlToolbarViewModelIsHelpToolbarButtonVisible = remoteControlToolbarViewModel.isHelpToolbarButtonVisible();
                    }
                    // Re-points the slot 1 observer at the ObservableBoolean the view model now
                    // returns, so a swapped instance stops being watched; null leaves nothing
                    // watched.
                    updateRegistration(1, remoteControlToolbarViewModelIsHelpToolbarButtonVisible);

                        // A missing ObservableBoolean reads as false, which makes the button GONE.
                        if(remoteControlToolbarViewModelIsHelpToolbarButtonVisible != null) {
                            // read remoteControlToolbarViewModel.isHelpToolbarButtonVisible.get()
                            remoteControlToolbarViewModelIsHelpToolbarButtonVisibleGet = remoteControlToolbarViewModelIsHelpToolbarButtonVisible.get();
                        }
                    if((dirtyFlags & 0x43L) != 0) {
                        if(remoteControlToolbarViewModelIsHelpToolbarButtonVisibleGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read remoteControlToolbarViewModel.isHelpToolbarButtonVisible.get() ? View.VISIBLE : View.GONE
                    remoteControlToolbarViewModelIsHelpToolbarButtonVisibleGetViewVISIBLEViewGONE = ((remoteControlToolbarViewModelIsHelpToolbarButtonVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The title is a plain getter with no observer of its own, so it refreshes only for a
            // new view model or a change to property 188.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (remoteControlToolbarViewModel != null) {
                        // read remoteControlToolbarViewModel.volumeControlToolbarTitle
                        remoteControlToolbarViewModelVolumeControlToolbarTitle = remoteControlToolbarViewModel.getVolumeControlToolbarTitle();
                    }
            }
            // Same pattern as the help button, using slot 2 and bit 0x4.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (remoteControlToolbarViewModel != null) {
                        // read remoteControlToolbarViewModel.isSettingToolbarButtonVisible
                        remoteControlToolbarViewModelIsSettingToolbarButtonVisible = remoteControlToolbarViewModel.isSettingToolbarButtonVisible();
                    }
                    updateRegistration(2, remoteControlToolbarViewModelIsSettingToolbarButtonVisible);

                        if(remoteControlToolbarViewModelIsSettingToolbarButtonVisible != null) {
                            // read remoteControlToolbarViewModel.isSettingToolbarButtonVisible.get()
                            remoteControlToolbarViewModelIsSettingToolbarButtonVisibleGet = remoteControlToolbarViewModelIsSettingToolbarButtonVisible.get();
                        }
                    if((dirtyFlags & 0x45L) != 0) {
                        if(remoteControlToolbarViewModelIsSettingToolbarButtonVisibleGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read remoteControlToolbarViewModel.isSettingToolbarButtonVisible.get() ? View.VISIBLE : View.GONE
                    remoteControlToolbarViewModelIsSettingToolbarButtonVisibleGetViewVISIBLEViewGONE = ((remoteControlToolbarViewModelIsSettingToolbarButtonVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Same pattern again, using slot 3 and bit 0x8, for the button stored in closeButton.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (remoteControlToolbarViewModel != null) {
                        // read remoteControlToolbarViewModel.isCancelToolbarButtonVisible
                        remoteControlToolbarViewModelIsCancelToolbarButtonVisible = remoteControlToolbarViewModel.isCancelToolbarButtonVisible();
                    }
                    updateRegistration(3, remoteControlToolbarViewModelIsCancelToolbarButtonVisible);

                        if(remoteControlToolbarViewModelIsCancelToolbarButtonVisible != null) {
                            // read remoteControlToolbarViewModel.isCancelToolbarButtonVisible.get()
                            remoteControlToolbarViewModelIsCancelToolbarButtonVisibleGet = remoteControlToolbarViewModelIsCancelToolbarButtonVisible.get();
                        }
                    if((dirtyFlags & 0x49L) != 0) {
                        if(remoteControlToolbarViewModelIsCancelToolbarButtonVisibleGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read remoteControlToolbarViewModel.isCancelToolbarButtonVisible.get() ? View.VISIBLE : View.GONE
                    remoteControlToolbarViewModelIsCancelToolbarButtonVisibleGetViewVISIBLEViewGONE = ((remoteControlToolbarViewModelIsCancelToolbarButtonVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // All three listeners are set together; null values detach any listener left from an
        // earlier view model.
        if ((dirtyFlags & 0x41L) != 0) {

            this.closeButton.setOnClickListener(remoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener);
            this.helpButton.setOnClickListener(remoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener);
            this.settingButton.setOnClickListener(remoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener);
        }
        // Each setter below uses the same mask as the branch that computed its value, so no view
        // is set from a local that was skipped.
        if ((dirtyFlags & 0x45L) != 0) {

            this.settingButton.setVisibility(remoteControlToolbarViewModelIsSettingToolbarButtonVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.closeButton.setVisibility(remoteControlToolbarViewModelIsCancelToolbarButtonVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.iconImage.setVisibility(remoteControlToolbarViewModelHasUnreadAdsMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The adapter skips the call when the new text equals what the view already shows,
            // which avoids needless text resets.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, remoteControlToolbarViewModelVolumeControlToolbarTitle);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.helpButton.setVisibility(remoteControlToolbarViewModelIsHelpToolbarButtonVisibleGetViewVISIBLEViewGONE);
        }
    }


        /**
         * Forwards a click on the setting button to the view model; setValue returns null for a
         * null view model, so the caller stores null instead of a listener with no target.
         */
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            private com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value;
            public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(View arg0) {
                // value is non-null whenever this listener is attached, because executeBindings
                // calls setValue only with a non-null view model.
                this.value.onSettingActionClicked(arg0);
            }
        }

        /**
         * Same as OnClickListenerImpl1, but forwards the close button's clicks to
         * onCloseActionClicked.
         */
        public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
            private com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value;
            public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(View arg0) {
                this.value.onCloseActionClicked(arg0);
            }
        }

        /**
         * Same again, forwarding help button clicks to onHelpActionClicked.
         */
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value;
            public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(View arg0) {
                this.value.onHelpActionClicked(arg0);
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remoteControlToolbarViewModel
        flag 1 (0x2L): remoteControlToolbarViewModel.isHelpToolbarButtonVisible
        flag 2 (0x4L): remoteControlToolbarViewModel.isSettingToolbarButtonVisible
        flag 3 (0x8L): remoteControlToolbarViewModel.isCancelToolbarButtonVisible
        flag 4 (0x10L): remoteControlToolbarViewModel.hasUnreadAdsMessage
        flag 5 (0x20L): remoteControlToolbarViewModel.volumeControlToolbarTitle
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
