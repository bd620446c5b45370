/*
 * Concrete binding for the program details screen. setViewModel registers the view model in
 * observed slot 0 and sets dirty bit 0x1. Property changes reported by the view model arrive in
 * onFieldChange, which sets 0x2 for customProgramName or 0x4 for originalProgramName.
 * executeBindings takes and clears the flags. It rebuilds the three click listeners only when the
 * view model itself changed, and rereads each name only when its own bit or the view model bit is
 * set. Bit 0x8, set by invalidateAll, forces every part to refresh.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

/**
 * The program details: the menu bar's close and check and the edit button call their view model
 * handlers; the custom and original program names are shown as the view model reads them.
 */
public class ProgramdetailsFragmentBindingImpl extends ProgramdetailsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the frame has an id mapping, at index 6, after the six tagged views at indexes 0 to
        // 5.
        sViewsWithIds.put(R.id.programdetails_noconnection, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 and mboundView2 get the close and check listeners and mboundView5 the edit
     * listener, while mboundView3 shows the custom name and mboundView4 the original name.
     */
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    // variables
    // listeners
    private OnClickListenerImpl mViewModelOnCloseActionClickedAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on first need and then kept, so a new view model only replaces
     * the target held inside them.
     */
    private OnClickListenerImpl1 mViewModelOnCheckActionClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnEditImageButtonClickedAndroidViewViewOnClickListener;

    public ProgramdetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indexes 0 to 5 for views found by binding tags, and 6 for the frame found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProgramdetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, tracks the view model's property changes.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared after mapping, so the marker used to locate the view does not stay
        // on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view, so bind or DataBindingUtil.getBinding on that
        // view finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and every mask in executeBindings includes it, so
                // the next pass refreshes the listeners and both texts.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted; the cast throws ClassCastException if an object of
        // another type is passed under that id.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel ViewModel) {
        // Moves observation to this view model in slot 0, so onFieldChange reports changes from
        // the current one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone matches all three masks 0x9, 0xb and 0xd, so a new view model
            // refreshes the listeners and both names.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that BR.viewModel changed.
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model registered by setViewModel, the only observed slot.
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed; it is handled like a new view model, so bit
        // 0x1 refreshes everything, and true requests a rebind.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.customProgramName) {
            // Example: a customProgramName change sets 0x2; in executeBindings, 0x2 & 0xb is
            // nonzero but 0x2 & 0x9 and 0x2 & 0xd are zero, so only mboundView3's text is
            // rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.originalProgramName) {
            // Bit 0x4 is matched only by mask 0xd, the original name path.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property is ignored and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnCloseActionClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnCheckActionClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnEditImageButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelCustomProgramName = null;
        java.lang.String viewModelOriginalProgramName = null;
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel viewModel = mViewModel;

        // 0xf covers every defined bit, and with none of them set there is nothing to compute.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                    // A null view model leaves the listeners null, so the setOnClickListener calls
                    // below remove click handling from the three buttons.
                    if (viewModel != null) {
                        // read viewModel::onCloseActionClicked
                        viewModelOnCloseActionClickedAndroidViewViewOnClickListener = (((mViewModelOnCloseActionClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCloseActionClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onCheckActionClicked
                        viewModelOnCheckActionClickedAndroidViewViewOnClickListener = (((mViewModelOnCheckActionClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCheckActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCheckActionClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onEditImageButtonClicked
                        viewModelOnEditImageButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnEditImageButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnEditImageButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnEditImageButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Mask 0xb: the view model, custom name or invalidate-all bit.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customProgramName
                        viewModelCustomProgramName = viewModel.getCustomProgramName();
                    }
            }
            // Mask 0xd: the view model, original name or invalidate-all bit. With a null view
            // model both names stay null and the texts are set to null.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.originalProgramName
                        viewModelOriginalProgramName = viewModel.getOriginalProgramName();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(viewModelOnCloseActionClickedAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnCheckActionClickedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnEditImageButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCustomProgramName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOriginalProgramName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel value) {
            this.value = value;
            // Returns null when value is null, so the view gets no listener; otherwise it returns
            // this same reused instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler of the view model stored by setValue at the
            // last rebind.
            this.value.onCloseActionClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCheckActionClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel value;
        public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.settings.programs.details.ProgramDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditImageButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.customProgramName
        flag 2 (0x4L): viewModel.originalProgramName
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
