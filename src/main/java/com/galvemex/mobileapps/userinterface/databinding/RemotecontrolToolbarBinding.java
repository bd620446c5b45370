/*
 * Binds a toolbar layout of one Toolbar, three ImageButtons and a TextView to a
 * RemoteControlToolbarViewModel. Setting the view model, or a change notification from it or from
 * one of its three ObservableBoolean fields, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose mask shares a
 * bit with them. Button visibility comes from the three observables (true gives VISIBLE, false or
 * null gives GONE) and the TextView text from the title getter. The three button click listeners
 * forward to the view model's action methods, and instances come from the static inflate or bind
 * methods, which end in the constructor.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel;

@SuppressWarnings("unchecked")
public class RemotecontrolToolbarBinding extends ViewDataBinding {

    /**
     * Both stay null and are only handed to mapBindings in the constructor; the binding reaches
     * its five views through bindings indices 0 to 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final Toolbar mboundView0;
    /**
     * Settings button: executeBindings gives it the setting click listener and the visibility from
     * isSettingToolbarButtonVisible.
     */
    @NonNull
    private final ImageButton mboundView1;
    /**
     * Close button: gets the close click listener and the visibility from
     * isCancelToolbarButtonVisible.
     */
    @NonNull
    private final ImageButton mboundView2;
    /**
     * Title text, set from getVolumeControlToolbarTitle; with a null view model it is set to null.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Help button: gets the help click listener and the visibility from
     * isHelpToolbarButtonVisible.
     */
    @NonNull
    private final ImageButton mboundView4;
    // variables
    @Nullable
    private RemoteControlToolbarViewModel mRemoteControlToolbarViewModel;
    /**
     * These listener holders are created on the first bind with a non-null view model and then
     * reused; each rebind only replaces their target view model.
     */
    private OnClickListenerImpl2 mRemoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mRemoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mRemoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener;
    // bit 0: view model, bits 1-3: visibility observables, bit 4: title, bit 5: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 4 passed to the superclass is the number of local observable slots (0 for the view
     * model, 1 to 3 for the visibility observables), matching the cases of onFieldChange; the 5
     * given to mapBindings is the count of bound views.
     */
    public RemotecontrolToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (Toolbar) bindings[0];
        // Each mapped view's tag is cleared, and setRootTag below then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate-all bit and schedules the first
        // bind, so the views are filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: bit 5 alone (0x20) is in every mask of executeBindings
        // (0x21, 0x23, 0x25, 0x29, 0x31), so the next bind refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags, and again after any
            // setter or change notification sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 105 changes nothing and returns false, telling the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 105: variable id of remoteControlToolbarViewModel
        if (105 == variableId) {
            setRemoteControlToolbarViewModel((RemoteControlToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemoteControlToolbarViewModel(@Nullable RemoteControlToolbarViewModel RemoteControlToolbarViewModel) {
        // Moves local slot 0 to the new view model, null included, so property notifications from
        // it arrive at onFieldChange case 0.
        updateRegistration(0, RemoteControlToolbarViewModel);
        this.mRemoteControlToolbarViewModel = RemoteControlToolbarViewModel;
        synchronized(this) {
            // Bit 0 is in every mask of executeBindings, so a new view model refreshes title,
            // visibilities and listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 105 changed, then schedules the rebind.
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Nullable
    public RemoteControlToolbarViewModel getRemoteControlToolbarViewModel() {
        return mRemoteControlToolbarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; true marks the change as
        // handled and leads to a rebind, while any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRemoteControlToolbarViewModel((RemoteControlToolbarViewModel) object, fieldId);
            case 1 :
                return onChangeRemoteControlToolbarViewModelIsCancelToolbarButtonVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeRemoteControlToolbarViewModelIsSettingToolbarButtonVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeRemoteControlToolbarViewModelIsHelpToolbarButtonVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0: all properties, 137: volumeControlToolbarTitle
    private boolean onChangeRemoteControlToolbarViewModel(RemoteControlToolbarViewModel RemoteControlToolbarViewModel, int fieldId) {
        // Field id 0 sets bit 0 so every view refreshes; 137 sets only bit 4, which among the view
        // masks only 0x31 (the title) holds, so a title change leaves buttons and listeners alone;
        // other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoteControlToolbarViewModelIsCancelToolbarButtonVisible(ObservableBoolean RemoteControlToolbarViewModelIsCancelToolbarButtonVisible, int fieldId) {
        // Only a whole-value notification (field id 0) counts; it sets bit 1, which among the view
        // masks only 0x23, the close button visibility, holds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoteControlToolbarViewModelIsSettingToolbarButtonVisible(ObservableBoolean RemoteControlToolbarViewModelIsSettingToolbarButtonVisible, int fieldId) {
        // Field id 0 sets bit 2, held among the view masks only by 0x25, the settings button
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemoteControlToolbarViewModelIsHelpToolbarButtonVisible(ObservableBoolean RemoteControlToolbarViewModelIsHelpToolbarButtonVisible, int fieldId) {
        // Field id 0 sets bit 3, held among the view masks only by 0x29, the help button
        // visibility.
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
        // Flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local; when it is null every value below keeps its default, so the
        // title becomes null, all three buttons GONE and their click listeners null.
        RemoteControlToolbarViewModel remoteControlToolbarViewModel = mRemoteControlToolbarViewModel;
        OnClickListenerImpl remoteControlToolbarViewModelOnSett = null;
        OnClickListenerImpl1 remoteControlToolbarViewModelOnHelp = null;
        OnClickListenerImpl2 remoteControlToolbarViewModelOnClose = null;
        ObservableBoolean remoteControlToolbarViewModelIsCancelToolbarButtonVisible = null;
        ObservableBoolean remoteControlToolbarViewModelIsSettingToolbarButtonVisible = null;
        ObservableBoolean remoteControlToolbarViewModelIsHelpToolbarButtonVisible = null;
        boolean remoteControlToolbarViewModelIsCancelToolbarButtonVisibleGet = false;
        boolean remoteControlToolbarViewModelIsSettingToolbarButtonVisibleGet = false;
        boolean remoteControlToolbarViewModelIsHelpToolbarButtonVisibleGet = false;
        int remoteControlToolbarViewModelIsCancelToolbarButtonVisibleViewVISIBLEViewGONE = 0;
        int remoteControlToolbarViewModelIsSettingToolbarButtonVisibleViewVISIBLEViewGONE = 0;
        int remoteControlToolbarViewModelIsHelpToolbarButtonVisibleViewVISIBLEViewGONE = 0;
        java.lang.String remoteControlToolbarViewModelVolumeControlToolbarTitle = null;

        // 0x3f covers bits 0 to 5; each inner block tests bit 0 (view model), bit 5 (invalidate
        // all) and, except the listener block 0x21, the bit of its own input.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a title notification sets only 0x10; 0x10 & 0x31 is nonzero while 0x10 &
            // 0x23, 0x25, 0x29 and 0x21 are zero, so only the title is read here and only the
            // TextView is updated below.
            if ((dirtyFlags & 0x31L) != 0) {
                if (remoteControlToolbarViewModel != null) {
                    // read volumeControlToolbarTitle
                    remoteControlToolbarViewModelVolumeControlToolbarTitle = remoteControlToolbarViewModel.getVolumeControlToolbarTitle();
                }
            }

            if ((dirtyFlags & 0x23L) != 0) {
                if (remoteControlToolbarViewModel != null) {
                    // read remoteControlToolbarViewModel.isCancelToolbarButtonVisible
                    remoteControlToolbarViewModelIsCancelToolbarButtonVisible = remoteControlToolbarViewModel.isCancelToolbarButtonVisible();
                }
                // Runs even when the observable is null, keeping slot 1 in step with the
                // observable of the current view model.
                updateRegistration(1, remoteControlToolbarViewModelIsCancelToolbarButtonVisible);
                if (remoteControlToolbarViewModelIsCancelToolbarButtonVisible != null) {
                    // A null observable leaves the value false, which maps to GONE below.
                    remoteControlToolbarViewModelIsCancelToolbarButtonVisibleGet = remoteControlToolbarViewModelIsCancelToolbarButtonVisible.get();
                }
                if((dirtyFlags & 0x23L) != 0) {
                    if(remoteControlToolbarViewModelIsCancelToolbarButtonVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // true gives View.VISIBLE and false gives View.GONE, so a hidden button takes no
                // layout space.
                if(remoteControlToolbarViewModelIsCancelToolbarButtonVisibleGet) {
                        remoteControlToolbarViewModelIsCancelToolbarButtonVisibleViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                        remoteControlToolbarViewModelIsCancelToolbarButtonVisibleViewVISIBLEViewGONE = View.GONE;
                }
            }

            if ((dirtyFlags & 0x25L) != 0) {
                if (remoteControlToolbarViewModel != null) {
                    // read remoteControlToolbarViewModel.isSettingToolbarButtonVisible
                    remoteControlToolbarViewModelIsSettingToolbarButtonVisible = remoteControlToolbarViewModel.isSettingToolbarButtonVisible();
                }
                // Same steps as the cancel block, for slot 2 and the settings button.
                updateRegistration(2, remoteControlToolbarViewModelIsSettingToolbarButtonVisible);
                if (remoteControlToolbarViewModelIsSettingToolbarButtonVisible != null) {
                    remoteControlToolbarViewModelIsSettingToolbarButtonVisibleGet = remoteControlToolbarViewModelIsSettingToolbarButtonVisible.get();
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(remoteControlToolbarViewModelIsSettingToolbarButtonVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                if(remoteControlToolbarViewModelIsSettingToolbarButtonVisibleGet) {
                        remoteControlToolbarViewModelIsSettingToolbarButtonVisibleViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                        remoteControlToolbarViewModelIsSettingToolbarButtonVisibleViewVISIBLEViewGONE = View.GONE;
                }
            }
            // Listeners depend only on the view model itself, so mask 0x21 holds just bits 0 and
            // 5.
            if ((dirtyFlags & 0x21L) != 0) {

                if (remoteControlToolbarViewModel != null) {
                    // Each holder is made once; setValue points it at the current view model and
                    // returns it, so the same listener object stays on its button across rebinds.
                    if (mRemoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener == null) {
                        mRemoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    remoteControlToolbarViewModelOnSett = mRemoteControlToolbarViewModelOnSettingActionClickedAndroidViewViewOnClickListener.setValue(remoteControlToolbarViewModel);
                    if (mRemoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener == null) {
                        mRemoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    remoteControlToolbarViewModelOnHelp = mRemoteControlToolbarViewModelOnHelpActionClickedAndroidViewViewOnClickListener.setValue(remoteControlToolbarViewModel);
                    if (mRemoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener == null) {
                        mRemoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    remoteControlToolbarViewModelOnClose = mRemoteControlToolbarViewModelOnCloseActionClickedAndroidViewViewOnClickListener.setValue(remoteControlToolbarViewModel);
                }
            }

            if ((dirtyFlags & 0x29L) != 0) {
                if (remoteControlToolbarViewModel != null) {
                    // read remoteControlToolbarViewModel.isHelpToolbarButtonVisible
                    remoteControlToolbarViewModelIsHelpToolbarButtonVisible = remoteControlToolbarViewModel.isHelpToolbarButtonVisible();
                }
                // Same steps as the cancel block, for slot 3 and the help button.
                updateRegistration(3, remoteControlToolbarViewModelIsHelpToolbarButtonVisible);
                if (remoteControlToolbarViewModelIsHelpToolbarButtonVisible != null) {
                    remoteControlToolbarViewModelIsHelpToolbarButtonVisibleGet = remoteControlToolbarViewModelIsHelpToolbarButtonVisible.get();
                }
                if((dirtyFlags & 0x29L) != 0) {
                    if(remoteControlToolbarViewModelIsHelpToolbarButtonVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                if(remoteControlToolbarViewModelIsHelpToolbarButtonVisibleGet) {
                        remoteControlToolbarViewModelIsHelpToolbarButtonVisibleViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                        remoteControlToolbarViewModelIsHelpToolbarButtonVisibleViewVISIBLEViewGONE = View.GONE;
                }
            }
        }
        // Settings, close and help listeners go to views 1, 2 and 4; with a null view model all
        // three get null.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView1.setOnClickListener(remoteControlToolbarViewModelOnSett);
            this.mboundView2.setOnClickListener(remoteControlToolbarViewModelOnClose);
            this.mboundView4.setOnClickListener(remoteControlToolbarViewModelOnHelp);
        }
        // Each view update uses the same mask as the block that computed its value, so a view is
        // touched only when its own input, the view model or invalidate-all changed.
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView1.setVisibility(remoteControlToolbarViewModelIsSettingToolbarButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView2.setVisibility(remoteControlToolbarViewModelIsCancelToolbarButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, remoteControlToolbarViewModelVolumeControlToolbarTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView4.setVisibility(remoteControlToolbarViewModelIsHelpToolbarButtonVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value;
        /**
         * Returns this, or null for a null target, so passing the result to setOnClickListener
         * removes the listener instead of installing one with no view model to call.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onSettingActionClicked of the view model given last to
            // setValue.
            this.value.onSettingActionClicked(arg0); 
        }
}
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onHelpActionClicked of the view model given last to
            // setValue.
            this.value.onHelpActionClicked(arg0); 
        }
}
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value;
        public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onCloseActionClicked of the view model given last to
            // setValue.
            this.value.onCloseActionClicked(arg0); 
        }
}
    /**
     * Overloads without a component argument pass DataBindingUtil's default component.
     */
    @NonNull
    public static RemotecontrolToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachtoparent) {
        return inflate(inflater, root, attachtoparent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RemotecontrolToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachtoparent, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout, attaches it to root when
        // attachtoparent is true, and returns the binding for it.
        return (RemotecontrolToolbarBinding)DataBindingUtil.<RemotecontrolToolbarBinding>inflate(inflater, R.layout.remotecontrol_toolbar, root, attachtoparent, bindingComponent);
    }
    @NonNull
    public static RemotecontrolToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RemotecontrolToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated unattached and goes through bind, so the tag
        // check applies.
        return bind(inflater.inflate(R.layout.remotecontrol_toolbar, null, false), bindingComponent);
    }
    @NonNull
    public static RemotecontrolToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RemotecontrolToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; a view from another layout or an untagged
        // view raises a RuntimeException that shows the tag found.
        if (!"layout/remotecontrol_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RemotecontrolToolbarBinding(bindingComponent, view);
    }
}
