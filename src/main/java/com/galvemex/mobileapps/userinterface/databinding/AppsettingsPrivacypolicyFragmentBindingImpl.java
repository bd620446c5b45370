/*
 * Binds the privacy policy settings layout, whose only bound content is the included common
 * privacy policy layout. This outer binding owns the child binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to the child, so the
 * child's views update whenever this binding runs. The view model given to setViewModel is only
 * stored: executeBindings reads neither it nor any other variable.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.galvemex.mobileapps.userinterface.R;

public class AppsettingsPrivacypolicyFragmentBindingImpl extends AppsettingsPrivacypolicyFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in total. The include sits inside slot 1, the inner LinearLayout, and its
        // binding fills slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"privacypolicy_common"},
            new int[] {2},
            new int[] {R.layout.privacypolicy_common});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public AppsettingsPrivacypolicyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppsettingsPrivacypolicyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, the child binding as 0 and the view model as 1, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.galvemex.mobileapps.userinterface.databinding.PrivacypolicyCommonBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the child as contained, so it rebinds as part of this binding rather than on its
        // own.
        setContainedBinding(this.privacypolicyCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the invalidate-all bit. The child is invalidated too, so both
                // bindings refresh everything on the next pass.
                mDirtyFlags = 0x4L;
        }
        privacypolicyCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so anyone waiting on this binding also waits for
        // the included views.
        if (privacypolicyCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.PrivacyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.PrivacyPolicyViewModel ViewModel) {
        // No registration, dirty bit or rebind follows, so setting the view model changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any lifecycle-aware sources it binds follow this
        // screen's lifecycle.
        privacypolicyCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // For either case, only field id 0 sets a bit: 0x1 for the child and 0x2 for the
                // view model.
                return onChangePrivacypolicyCommon((com.galvemex.mobileapps.userinterface.databinding.PrivacypolicyCommonBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.PrivacyPolicyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrivacypolicyCommon(com.galvemex.mobileapps.userinterface.databinding.PrivacypolicyCommonBinding PrivacypolicyCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.PrivacyPolicyViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are dropped because nothing in this layout reads them. executeBindingsOn
            // then runs the child's pending bindings within this same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(privacypolicyCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privacypolicyCommon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
