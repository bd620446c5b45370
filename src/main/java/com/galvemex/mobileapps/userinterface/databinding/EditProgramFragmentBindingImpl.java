/*
 * Connects the edit program screen to its view model in both directions. The view model is
 * registered as an observable at local field 0, so changes to programCustomName,
 * programOriginalName or all properties come back through onFieldChange, set dirty bit 0x1 and
 * schedule a rebind. executeBindings then writes the custom name into the text field, the original
 * name into its hint and the clear handler onto the button. In the other direction, a text watcher
 * installed only on the first pass copies every edit back through setProgramCustomName.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Binds the custom program name both ways, the original name as the hint and the clear button.
 */
public class EditProgramFragmentBindingImpl extends EditProgramFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three views exposed by the base class get ids; mapBindings uses the table to
        // place them at indexes 1 to 3, and the root layout takes index 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editprogram_clear_text_button, 1);
        sViewsWithIds.put(R.id.editprogram_custom_name_field, 2);
        sViewsWithIds.put(R.id.editprogram_noconnection, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnClearTextButtonClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editprogramCustomNameFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.programCustomName
            //         is viewModel.setProgramCustomName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editprogramCustomNameField);
            // The current model is read on each change, so edits made while no model is set are
            // dropped.
            com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // If the setter notifies programCustomName, onChangeViewModel marks the binding
                // dirty and the next pass writes the same text back;
                // TextViewBindingAdapter.setText leaves the field alone when the text is
                // unchanged, so the round trip ends there.
                viewModel.setProgramCustomName(callbackArg_0);
            }
        }
    };

    public EditProgramFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 bindings: the root layout at index 0 plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditProgramFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
            , root
            , 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Dirty bit 0x2 is what installs the text watcher, so it is only set on this first pass
        // unless invalidateAll is called again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramViewModel ViewModel) {
        // Moves the observer from the old model to the new one, so property changes from a model
        // that is no longer bound stop reaching this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered; any other id returns false, which asks for no rebind.
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramViewModel ViewModel, int fieldId) {
        // Properties the layout does not read are ignored, and _all covers a change reported for
        // the whole object. Returning true is what makes the binding schedule a rebind.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all
                || fieldId == com.galvemex.mobileapps.userinterface.BR.programCustomName
                || fieldId == com.galvemex.mobileapps.userinterface.BR.programOriginalName) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramViewModel viewModel = mViewModel;
        java.lang.String viewModelProgramCustomName = null;
        java.lang.String viewModelProgramOriginalName = null;
        OnClickListenerImpl viewModelOnClearTextButtonClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three locals stay null, so the field is emptied, the hint
                // cleared and the clear button's listener removed.
                if (viewModel != null) {
                    // read viewModel.programCustomName
                    viewModelProgramCustomName = viewModel.getProgramCustomName();
                    // read viewModel.programOriginalName
                    viewModelProgramOriginalName = viewModel.getProgramOriginalName();
                    // read viewModel::onClearTextButtonClicked
                    viewModelOnClearTextButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnClearTextButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnClearTextButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClearTextButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.editprogramClearTextButton.setOnClickListener(viewModelOnClearTextButtonClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editprogramCustomNameField, viewModelProgramCustomName);
            this.editprogramCustomNameField.setHint(viewModelProgramOriginalName);
        }
        // Only 0x2 from invalidateAll reaches this block. A model change (0x1) never re-adds the
        // watcher, and it need not, because the watcher looks up mViewModel on every change.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editprogramCustomNameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editprogramCustomNameFieldandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramViewModel value) {
            this.value = value;
            // A null result means no listener; the cached instance is reused and only its target
            // model is swapped.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings only calls setValue with a non-null
            // model.
            this.value.onClearTextButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
