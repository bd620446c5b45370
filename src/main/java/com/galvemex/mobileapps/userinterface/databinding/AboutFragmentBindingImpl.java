/*
 * Fills the about screen's four texts and the commit hash visibility from an observable
 * AboutViewModel. setViewModel and property notifications from the view model only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits, then reads
 * every value at once and applies it to the views. Because all five values depend on the same view
 * model, any relevant change rebinds all of them together.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Binds the version, GTIN, reference and commit hash texts of the about screen; the commit hash
 * shows only while buildCommitHashVisible is true.
 */
public class AboutFragmentBindingImpl extends AboutFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the user guide link has an id. Mapping it to slot 5 places it after the root (0)
        // and the four bound TextViews (1 to 4).
        sViewsWithIds.put(R.id.user_guide_link, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public AboutFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots match the root, the four bound texts and the id-mapped link.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AboutFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which setViewModel fills with the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's lookup tag is cleared once the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces a first full bind, replacing the all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh; the 0x3 mask in executeBindings treats it like a
                // view model change.
                mDirtyFlags = 0x2L;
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
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutViewModel) variable);
        }
        else {
            // Unknown ids leave the binding untouched and return false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutViewModel ViewModel) {
        // Moves the property listener from the previous view model to the new one, or only drops
        // it for null, so only the current instance can trigger rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model dirty; requestRebind then schedules executeBindings
            // instead of running it here.
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners on this binding that its viewModel property changed.
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model registered in setViewModel.
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutViewModel ViewModel, int fieldId) {
        // Every listed property feeds the same five views, so they all set bit 0x1. Other property
        // ids return false and cause no rebind.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all
                || fieldId == com.galvemex.mobileapps.userinterface.BR.versionString
                || fieldId == com.galvemex.mobileapps.userinterface.BR.generatedGtin
                || fieldId == com.galvemex.mobileapps.userinterface.BR.generatedRef
                || fieldId == com.galvemex.mobileapps.userinterface.BR.commitHash
                || fieldId == com.galvemex.mobileapps.userinterface.BR.buildCommitHashVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.settings.appsettings.about.AboutViewModel viewModel = mViewModel;
        java.lang.String viewModelVersionString = null;
        java.lang.String viewModelGeneratedGtin = null;
        java.lang.String viewModelGeneratedRef = null;
        java.lang.String viewModelCommitHash = null;
        boolean viewModelBuildCommitHashVisible = false;
        int viewModelBuildCommitHashVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, every text is bound to null and the hash visibility falls to
                // GONE, because the boolean keeps its false default.
                if (viewModel != null) {
                    // read viewModel.versionString
                    viewModelVersionString = viewModel.getVersionString();
                    // read viewModel.generatedGtin
                    viewModelGeneratedGtin = viewModel.getGeneratedGtin();
                    // read viewModel.generatedRef
                    viewModelGeneratedRef = viewModel.getGeneratedRef();
                    // read viewModel.commitHash
                    viewModelCommitHash = viewModel.getCommitHash();
                    // read viewModel.buildCommitHashVisible
                    viewModelBuildCommitHashVisible = viewModel.isBuildCommitHashVisible();
                }
                // read viewModel.buildCommitHashVisible ? View.VISIBLE : View.GONE
                viewModelBuildCommitHashVisibleViewVISIBLEViewGONE = ((viewModelBuildCommitHashVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelVersionString);
            // TextViewBindingAdapter.setText leaves a view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGeneratedGtin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGeneratedRef);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCommitHash);
            // buildCommitHashVisible true gives VISIBLE; false, or no view model, gives GONE, so
            // the hash text also takes no layout space.
            this.mboundView4.setVisibility(viewModelBuildCommitHashVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.buildCommitHashVisible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.buildCommitHashVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
