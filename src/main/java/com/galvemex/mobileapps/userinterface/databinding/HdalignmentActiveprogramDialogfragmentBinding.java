/*
 * Binds the active-program alignment dialog layout to an HDAlignmentActiveProgramDialogViewModel,
 * so that the layout's button calls the model's onSynchButtonClicked. Setting the model, or a
 * whole-object change notification from it, sets a dirty bit and requests a rebind.
 * executeBindings then clears the bits and installs or clears the button's click listener. The
 * static inflate and bind methods create instances from the layout or from an existing tagged
 * view.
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
import android.widget.Button;
import android.widget.RelativeLayout;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignmentactiveprogramdialog.HDAlignmentActiveProgramDialogViewModel;

public class HdalignmentActiveprogramDialogfragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are looked up by id, so both bound views are found by tag through mapBindings.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The button in slot 1 is the only view that receives a value.
     */
    @NonNull
    private final Button mboundView1;
    @Nullable
    private HDAlignmentActiveProgramDialogViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnSynchButtonClickedAndroidViewViewOnClickListener;
    // number of changes and states
    private long mDirtyFlags = -1;

    public HdalignmentActiveprogramDialogfragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed slot, local id 0, for the view model.
        super(bindingComponent, root, 1);
        // There are two slots: the root layout at 0 and the button at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-invalidate bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here 0x2 is the full-invalidate bit. The 0x3 masks in executeBindings cover it
            // together with 0x1.
            mDirtyFlags = 0x2L;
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
        // Only the view model id is accepted; any other id returns false.
        if (136 == variableId) {
            setViewModel((HDAlignmentActiveProgramDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HDAlignmentActiveProgramDialogViewModel ViewModel) {
        // Switches the change listener to the new model; with null, the old model is only
        // unregistered.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Nullable
    public HDAlignmentActiveProgramDialogViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HDAlignmentActiveProgramDialogViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(HDAlignmentActiveProgramDialogViewModel ViewModel, int fieldId) {
        // 0: all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving during the pass set
        // new bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HDAlignmentActiveProgramDialogViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnSynchButtonClickedAndroidViewViewOnClickListener = (OnClickListenerImpl) null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves the listener null, so the button loses its click handler.
            if (viewModel != null) {
                // read viewModel::onSynchButtonClicked

                if (mViewModelOnSynchButtonClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnSynchButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // The cached listener is repointed to the current model. setValue returns it only
                // when the model is non-null.
                viewModelOnSynchButtonClickedAndroidViewViewOnClickListener = mViewModelOnSynchButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener is applied whenever the model was replaced (0x1) or everything was
            // invalidated (0x2).
            this.mboundView1.setOnClickListener(viewModelOnSynchButtonClickedAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static HdalignmentActiveprogramDialogfragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HdalignmentActiveprogramDialogfragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HdalignmentActiveprogramDialogfragmentBinding)DataBindingUtil.<HdalignmentActiveprogramDialogfragmentBinding>inflate(inflater, R.layout.hdalignment_activeprogram_dialogfragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HdalignmentActiveprogramDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HdalignmentActiveprogramDialogfragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.hdalignment_activeprogram_dialogfragment, null, false), bindingComponent);
    }

    @NonNull
    public static HdalignmentActiveprogramDialogfragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HdalignmentActiveprogramDialogfragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise binding stops with a RuntimeException
        // before any cast is attempted.
        if (!"layout/hdalignment_activeprogram_dialogfragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HdalignmentActiveprogramDialogfragmentBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private HDAlignmentActiveProgramDialogViewModel value;

        public OnClickListenerImpl setValue(HDAlignmentActiveProgramDialogViewModel value) {
            // Returning null for a null model lets executeBindings clear the button's listener
            // instead of installing one with no model.
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model's onSynchButtonClicked.
            this.value.onSynchButtonClicked(view);
        }
    }
}
