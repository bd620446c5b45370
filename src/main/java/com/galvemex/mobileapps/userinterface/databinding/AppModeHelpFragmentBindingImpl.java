/*
 * Binds the app mode help screen's views to an AppModeHelpViewModel. The view model decides
 * whether the help button and the toolbar are shown, and it receives clicks from the help button,
 * the back button and the back text. setViewModel and invalidateAll only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the object lock
 * and pushes the current state to the views. Change notices from the registered view model come
 * back through onFieldChange and set the same view model bit, so the next rebind reads it again.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class AppModeHelpFragmentBindingImpl extends AppModeHelpFragmentBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 5 through 10 of the bindings array. Slots 1 to 4 hold views found
     * by their binding tags, and slot 0 holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_title, 5);
        sViewsWithIds.put(R.id.help_regular_mode_title, 6);
        sViewsWithIds.put(R.id.help_regular_mode_description, 7);
        sViewsWithIds.put(R.id.help_simple_mode_title, 8);
        sViewsWithIds.put(R.id.help_simple_mode_description, 9);
        sViewsWithIds.put(R.id.help_footer, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private com.galvemex.mobileapps.userinterface.databinding.AppModeHelpFragmentBindingImpl.OnClickListenerImpl mViewModelOnOkButtonClickedAndroidViewViewOnClickListener;

    public AppModeHelpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the size of the bindings array, which must cover slots 0 through 10 read by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppModeHelpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the view model, is
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.appModeHelpButton.setTag(null);
        this.buttonBack.setTag(null);
        this.fragmentToolbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textBack.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Starts with a full rebind so the views get their first values even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit. Assigning it rather than or-ing drops a
                // pending view model bit, which makes no difference because executeBindings tests
                // both bits together through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 156 is accepted. Any other id returns false, so the caller learns that
        // this binding has no such variable.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.appmode.help.AppModeHelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.appmode.help.AppModeHelpViewModel ViewModel) {
        // Registers the view model as observed local field 0, replacing any earlier registration,
        // so its change notices reach onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. notifyPropertyChanged then reports variable
            // 156 to this binding's observers, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model registered in setViewModel. Other ids fall
                // through and return false.
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.appmode.help.AppModeHelpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.appmode.help.AppModeHelpViewModel ViewModel, int fieldId) {
        // Only notices with field id 0 mark the view model dirty. Other field ids return false and
        // cause no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these defaults stay in place: visibility VISIBLE and no listener,
        // so all three clickable views lose any old click handler.
        int viewModelIsInMoreScreenViewGONEViewVISIBLE = 0;
        boolean viewModelIsInMoreScreen = false;
        com.galvemex.mobileapps.userinterface.appmode.help.AppModeHelpViewModel viewModel = mViewModel;
        com.galvemex.mobileapps.userinterface.databinding.AppModeHelpFragmentBindingImpl.OnClickListenerImpl viewModelOnOkButtonClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isInMoreScreen
                    viewModelIsInMoreScreen = viewModel.isInMoreScreen();

                    // A single listener object is created once and reused. setValue points it at
                    // the current view model and returns it.
                    viewModelOnOkButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnOkButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnOkButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.AppModeHelpFragmentBindingImpl.OnClickListenerImpl()) : mViewModelOnOkButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsInMoreScreen) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.isInMoreScreen ? View.GONE : View.VISIBLE
                viewModelIsInMoreScreenViewGONEViewVISIBLE = ((viewModelIsInMoreScreen) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener goes to the help button, the back button and the back text, so all
            // three call onOkButtonClicked on the view model.
            this.appModeHelpButton.setOnClickListener(viewModelOnOkButtonClickedAndroidViewViewOnClickListener);
            this.appModeHelpButton.setVisibility(viewModelIsInMoreScreenViewGONEViewVISIBLE);
            this.buttonBack.setOnClickListener(viewModelOnOkButtonClickedAndroidViewViewOnClickListener);
            this.fragmentToolbar.setVisibility(viewModelIsInMoreScreenViewGONEViewVISIBLE);
            this.textBack.setOnClickListener(viewModelOnOkButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that onClick forwards each click to, passing along the clicked
         * view.
         */
        private com.galvemex.mobileapps.userinterface.appmode.help.AppModeHelpViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.appmode.help.AppModeHelpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onOkButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
