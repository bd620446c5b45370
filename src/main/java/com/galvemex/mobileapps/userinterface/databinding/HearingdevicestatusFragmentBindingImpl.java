/*
 * Drives the device status fragment layout and its two included side layouts from one
 * HearingDeviceStatusViewModel. Setting the model sets bit 0x1 and requests a rebind.
 * executeBindings then hands the same model to the left and right child bindings and runs their
 * pending bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * reach both children, so the three bindings stay in step.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

/**
 * The layout includes hearingdevicestatus_left and hearingdevicestatus_right and hands them its
 * view model.
 */
public class HearingdevicestatusFragmentBindingImpl extends HearingdevicestatusFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has three slots: the root at 0 and the two includes. setIncludes(0, ...) says
        // both layouts sit under the root view and fill slots 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"hearingdevicestatus_left", "hearingdevicestatus_right"},
            new int[] {1, 2},
            new int[] {R.layout.hearingdevicestatus_left, R.layout.hearingdevicestatus_right});
        // No view is bound by id; the only bound children are the two included layouts.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HearingdevicestatusFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HearingdevicestatusFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
            , root
            , 0
            , (HearingdevicestatusLeftBinding) bindings[1]
            , (HearingdevicestatusRightBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the children as contained bindings ties their rebinds to this binding rather
        // than leaving them to run on their own.
        setContainedBinding(this.leftHlConnection);
        setContainedBinding(this.rightHlConnection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is dirty. It replaces any pending bits, since
                // executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        // The included layouts are invalidated too, so a full rebind also refreshes their own
        // bindings.
        leftHlConnection.invalidateAll();
        rightHlConnection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child counts as pending here, even when this binding's own
        // flags are clear.
        if (leftHlConnection.hasPendingBindings()) {
            return true;
        }
        if (rightHlConnection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the hearingDeviceViewModel id is accepted; any other id returns false.
        if (com.galvemex.mobileapps.userinterface.BR.hearingDeviceViewModel == variableId) {
            setHearingDeviceViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHearingDeviceViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel HearingDeviceViewModel) {
        this.mHearingDeviceViewModel = HearingDeviceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.hearingDeviceViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is handed to both included bindings, so they are bound with the
        // same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        leftHlConnection.setLifecycleOwner(lifecycleOwner);
        rightHlConnection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel hearingDeviceViewModel = mHearingDeviceViewModel;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the model is
        // pushed down. A null model is pushed down as null.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both side layouts get the parent's view model.
            this.leftHlConnection.setHearingDeviceViewModel(hearingDeviceViewModel);
            this.rightHlConnection.setHearingDeviceViewModel(hearingDeviceViewModel);
        }
        // The children's pending bindings run here, after they have received the model, so both
        // sides show it in the same pass as the parent.
        executeBindingsOn(leftHlConnection);
        executeBindingsOn(rightHlConnection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hearingDeviceViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
