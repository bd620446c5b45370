/*
 * Concrete list-screen binding that maps the layout's eight views into the base class fields but
 * binds no expressions. setViewModel only stores the reference, and executeBindings only clears
 * the dirty flags. Views other than the root are found by id through sViewsWithIds. onFieldChange
 * still turns whole-object changes from slot 0 into flag 0x1, which the next pass clears without
 * reading.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class OptionalAppProgramListFragmentBindingImpl extends OptionalAppProgramListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 the root. The private
        // constructor passes slots in the base constructor's order: add label 3, barrier 5,
        // description 2, recycler 6, remove label 4, title 1, no-connection 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.optional_app_program_list_title_textView, 1);
        sViewsWithIds.put(R.id.optional_app_program_list_description_textView, 2);
        sViewsWithIds.put(R.id.optional_app_program_list_add_label, 3);
        sViewsWithIds.put(R.id.optional_app_program_list_remove_label, 4);
        sViewsWithIds.put(R.id.optional_app_program_list_add_remove_label_barrier, 5);
        sViewsWithIds.put(R.id.optional_app_program_list_recycler_view, 6);
        sViewsWithIds.put(R.id.optional_app_program_no_connection, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OptionalAppProgramListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OptionalAppProgramListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which onFieldChange treats as the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once it is captured, then setRootTag stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all flag 0x2, so hasPendingBindings reports true until the
                // next pass.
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
        // 187 is the only variable id routed to setViewModel; any other id returns false.
        if (187 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.OptionalAppProgramListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.OptionalAppProgramListViewModel ViewModel) {
        // Only stores the reference, with no registration, notification or rebind request, so
        // assigning a model changes nothing on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.OptionalAppProgramListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.OptionalAppProgramListViewModel object, int fieldId) {
        // Only the whole-object change id 0 marks flag 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clears every flag without reading it, so after any pass hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
