/*
 * Keeps a FileSystemViewModel and the filesystem layout in step in both directions. Four model
 * strings fill the two read-only TextViews and the two EditTexts, text typed into the EditTexts
 * goes back through the model's setters, and the two buttons call the model's read and write
 * handlers. setViewModel and property notifications set bits in mDirtyFlags. executeBindings takes
 * and clears those bits under the lock and updates only the views whose mask overlaps them. Text
 * watchers are installed only when the full-refresh bit is set, while click listeners follow each
 * change of model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Has two-way binding on the left and the right text fields (slots 2 and 4).
 */
public class FilesystemFragmentBindingImpl extends FilesystemFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is mapped by id alone, so every slot from 0 to 6 is
        // either the root or a view that carries a binding.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The left and right editable fields, slots 2 and 4; private because the base class exposes
     * only the TextViews.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Slot 5 calls onReadSharedClientDataClicked and slot 6 calls onWriteSharedClientDataClicked
     * through the adapters below.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    private OnClickListenerImpl mViewModelOnReadSharedClientDataClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnWriteSharedClientDataClickedAndroidViewViewOnClickListener;
    /**
     * Created once in the constructor and passed to setTextWatcher on a full refresh; each reads
     * the field's text and hands it to the model's setter.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged;
    private InverseBindingListener mboundView4androidTextAttrChanged;

    public FilesystemFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, from the root LinearLayout at 0 to the second button at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FilesystemFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 are the TextViews the base class exposes; slots 2 and 4, the EditTexts,
        // are kept in this class.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Writes what the user types in mboundView2 back into the view model.
        this.mboundView2androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.leftSharedClientDataText
                //         is viewModel.setLeftSharedClientDataText((String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
                // mViewModel is read at the moment of the edit, so after setViewModel the text
                // goes to the new model; with no model the edit is dropped.
                com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.setLeftSharedClientDataText(((java.lang.String) callbackArg_0));
                }
            }
        };
        // Same write-back for the right field, into setRightSharedClientDataText.
        this.mboundView4androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.rightSharedClientDataText
                //         is viewModel.setRightSharedClientDataText((String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
                com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A null model again means the typed text is not stored anywhere.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setRightSharedClientDataText(((java.lang.String) callbackArg_0));
                }
            }
        };
        // After mapping, the bound views' tags are reset to null; setRootTag marks the root so the
        // binding can be found again from it.
        this.leftSharedClientData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.rightSharedClientData.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass binds every view and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask in executeBindings (0x21, 0x23, 0x25, 0x29, 0x31 and
                // 0x20 itself), so a full refresh rewrites every view and listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet applied a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the view-model id 156 is accepted; other ids return false.
        boolean variableSet = true;
        // 156: viewModel
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemViewModel ViewModel) {
        // Moves the slot-0 observer to the new model, or removes it for null, so its notifications
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that viewModel changed before the rebind is
        // requested.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only observed object; other slots are unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each model property id gets its own bit. Example: text typed in the right field goes to
     * setRightSharedClientDataText; if the model then reports 132, bit 0x10 overlaps only the 0x31
     * mask, so only mboundView4 is rewritten, and TextViewBindingAdapter.setText leaves it alone
     * when the text is unchanged.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemViewModel ViewModel, int fieldId) {
        // 0: whole view model
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 94: leftSharedClientData
        else if (fieldId == 94) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 95: leftSharedClientDataText
        else if (fieldId == 95) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 131: rightSharedClientData
        else if (fieldId == 131) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 132: rightSharedClientDataText
        else if (fieldId == 132) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving mid-pass sets new bits and
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every string stays null, so all four text views are cleared, and both
        // click listeners stay null.
        com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemViewModel viewModel = mViewModel;
        java.lang.String viewModelLeftSharedClientData = null;
        java.lang.String viewModelRightSharedClientDataText = null;
        android.view.View.OnClickListener viewModelOnReadSharedClientDataClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelLeftSharedClientDataText = null;
        java.lang.String viewModelRightSharedClientData = null;
        android.view.View.OnClickListener viewModelOnWriteSharedClientDataClickedAndroidViewViewOnClickListener = null;

        // Click listeners depend only on which model is bound (0x1) or a full refresh.
        if ((dirtyFlags & 0x21L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onReadSharedClientDataClicked
                    viewModelOnReadSharedClientDataClickedAndroidViewViewOnClickListener = (((mViewModelOnReadSharedClientDataClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnReadSharedClientDataClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnReadSharedClientDataClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onWriteSharedClientDataClicked
                    viewModelOnWriteSharedClientDataClickedAndroidViewViewOnClickListener = (((mViewModelOnWriteSharedClientDataClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnWriteSharedClientDataClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnWriteSharedClientDataClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // The left TextView refreshes on the model bit, bit 0x2 or a full refresh.
        if ((dirtyFlags & 0x23L) != 0) {



                if (viewModel != null) {
                    // read viewModel.leftSharedClientData
                    viewModelLeftSharedClientData = viewModel.getLeftSharedClientData();
                }
        }
        // The left EditText uses bit 0x4, separate from the left TextView's bit 0x2.
        if ((dirtyFlags & 0x25L) != 0) {



                if (viewModel != null) {
                    // read viewModel.leftSharedClientDataText
                    viewModelLeftSharedClientDataText = viewModel.getLeftSharedClientDataText();
                }
        }
        // The right EditText uses bit 0x10; 0x31 is that bit plus the model and full-refresh bits.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.rightSharedClientDataText
                    viewModelRightSharedClientDataText = viewModel.getRightSharedClientDataText();
                }
        }
        // The right TextView uses bit 0x8.
        if ((dirtyFlags & 0x29L) != 0) {



                if (viewModel != null) {
                    // read viewModel.rightSharedClientData
                    viewModelRightSharedClientData = viewModel.getRightSharedClientData();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftSharedClientData, viewModelLeftSharedClientData);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLeftSharedClientDataText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelRightSharedClientDataText);
        }
        // The watchers read no model value, since they look up mViewModel when they fire, so they
        // are reinstalled only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // A null listener from a null model clears any earlier click handler on each button.
            this.mboundView5.setOnClickListener(viewModelOnReadSharedClientDataClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnWriteSharedClientDataClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightSharedClientData, viewModelRightSharedClientData);
        }
    }

    /**
     * Forwards clicks on the read button to the model; setValue returns null for a null model, so
     * no listener is then installed.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this adapter is installed, because executeBindings only
            // calls setValue with a non-null model.
            this.value.onReadSharedClientDataClicked(arg0); 
        }
    }
    /**
     * A second class is needed because the write button calls a different model method,
     * onWriteSharedClientDataClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWriteSharedClientDataClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.leftSharedClientData
        flag 2 (0x4L): viewModel.leftSharedClientDataText
        flag 3 (0x8L): viewModel.rightSharedClientData
        flag 4 (0x10L): viewModel.rightSharedClientDataText
        flag 5 (0x20L): null
    flag mapping end*/
}
