/*
 * Binds an AppModeViewModel to a scroll-view screen with two mode choices, a confirm button, a
 * help control and a close control. setViewModel, invalidateAll and onFieldChange only set bits in
 * mDirtyFlags, and setViewModel and invalidateAll then request a rebind. executeBindings later
 * takes and clears those bits under the lock, reads only the view-model values whose bits are set,
 * and pushes visibility, click listeners and radio drawables to the views. Bit 0x1 means a new or
 * wholly changed view model and 0x80 a full invalidation, so every group mask includes both. Five
 * small listener classes each hold the current view model and forward clicks to one of its
 * methods.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class SelectAppModeFragmentBindingImpl extends SelectAppModeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These six ids carry no binding expressions; mapBindings puts them at indexes 17 to 22 of
        // the bindings array, after the tagged views at 0 to 16, which is why the constructor asks
        // for 23 slots.
        sViewsWithIds.put(R.id.top_bar_layout, 17);
        sViewsWithIds.put(R.id.regular_mode_layout, 18);
        sViewsWithIds.put(R.id.simple_mode_layout, 19);
        sViewsWithIds.put(R.id.divider_cardview, 20);
        sViewsWithIds.put(R.id.app_mode_title_card_view, 21);
        sViewsWithIds.put(R.id.app_mode_description_card_view, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnHelpButtonClickedAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on first need in executeBindings and then kept, so later
     * rebinds only swap the view model inside it rather than allocating a new listener.
     */
    private OnClickListenerImpl1 mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelAdvancedModeSelectedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnBackButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelClassicModeSelectedAndroidViewViewOnClickListener;

    public SelectAppModeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 23-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SelectAppModeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 declares one observed object, the view model at local field 0, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange; each cast below depends on the
        // index order in the bindings array.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Space) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // The tags used to locate these views are cleared once the views are held in fields.
        this.appModeButtonCardView.setTag(null);
        this.appModeButtonSelect.setTag(null);
        this.appModeCardView.setTag(null);
        this.appModeMoreScreenDescription.setTag(null);
        this.appModeTitle.setTag(null);
        this.closeButton.setTag(null);
        this.closeButtonText.setTag(null);
        this.fragmentToolbar.setTag(null);
        this.helpButton.setTag(null);
        this.helpButtonText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.regularModeImage.setTag(null);
        this.regularModeRadioButton.setTag(null);
        this.regularModeText.setTag(null);
        this.simpleModeImage.setTag(null);
        this.simpleModeRadioButton.setTag(null);
        this.simpleModeText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass reads every value and writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 rather than OR-ing is enough because 0x80 is part of every group
                // mask in executeBindings, so all values are re-read and all views written.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag-setting call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 156 is the id this layout uses for its viewModel variable; any other id returns false so
        // the caller knows the variable does not belong here.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel ViewModel) {
        // Moves the property-change observation at local field 0 from the old view model to the
        // new one, so later changes arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every group mask, so a new view model refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding itself learn that its viewModel property changed.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other index returns false and nothing is
        // rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel ViewModel, int fieldId) {
        // Property id 0 means all properties changed and sets 0x1 like a new view model; the other
        // ids map to one bit each: 106 to 0x2 (title visibility), 105 to 0x4 (description
        // visibility), 5 to 0x8 (advanced drawable), 27 to 0x10 (classic drawable), 31 to 0x20
        // (confirm visibility), 109 to 0x40 (onboarding card visibility).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // An unknown property id returns false, so no bit is set and no rebind follows from it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are applied when viewModel is null: visibilities and drawables stay 0 (0
        // is View.VISIBLE), listeners stay null, and isInMoreScreen stays false.
        int viewModelAdvancedModeDrawableRes = 0;
        int viewModelConfirmButtonVisibility = 0;
        com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnHelpButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelMoreScreenDescriptionVisibility = 0;
        int viewModelClassicModeDrawableRes = 0;
        android.view.View.OnClickListener viewModelAdvancedModeSelectedAndroidViewViewOnClickListener = null;
        boolean viewModelIsInMoreScreen = false;
        int viewModelMoreScreenTitleVisibility = 0;
        android.view.View.OnClickListener viewModelOnConfirmButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelOnBoardingCardViewVisibility = 0;
        int viewModelFragmentToolbarVisibility = 0;
        android.view.View.OnClickListener viewModelClassicModeSelectedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnBackButtonClickedAndroidViewViewOnClickListener = null;

        // 0xff covers bits 0x1 through 0x80, so this block is skipped only when no flag is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // isInMoreScreen and all five listeners have no bit of their own, so they are re-read
            // only for a new view model or a full invalidation.
            if ((dirtyFlags & 0x81L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isInMoreScreen
                        viewModelIsInMoreScreen = viewModel.isInMoreScreen();
                        // read viewModel::onHelpButtonClicked
                        viewModelOnHelpButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnHelpButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnHelpButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnHelpButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onConfirmButtonClicked
                        viewModelOnConfirmButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnConfirmButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::advancedModeSelected
                        viewModelAdvancedModeSelectedAndroidViewViewOnClickListener = (((mViewModelAdvancedModeSelectedAndroidViewViewOnClickListener == null) ? (mViewModelAdvancedModeSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelAdvancedModeSelectedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onBackButtonClicked
                        viewModelOnBackButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnBackButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnBackButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnBackButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::classicModeSelected
                        viewModelClassicModeSelectedAndroidViewViewOnClickListener = (((mViewModelClassicModeSelectedAndroidViewViewOnClickListener == null) ? (mViewModelClassicModeSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelClassicModeSelectedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                if((dirtyFlags & 0x81L) != 0) {
                    if(viewModelIsInMoreScreen) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.isInMoreScreen ? View.VISIBLE : View.INVISIBLE
                viewModelFragmentToolbarVisibility = ((viewModelIsInMoreScreen) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Example: a change with property id 31 sets only 0x20; 0x20 & 0xa1 is non-zero, so
            // only the confirm visibility is re-read here and applied below, while every other
            // group is skipped.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.confirmButtonVisibility
                        viewModelConfirmButtonVisibility = viewModel.getConfirmButtonVisibility();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.advancedModeDrawableRes
                        viewModelAdvancedModeDrawableRes = viewModel.getAdvancedModeDrawableRes();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onBoardingCardViewVisibility
                        viewModelOnBoardingCardViewVisibility = viewModel.getOnBoardingCardViewVisibility();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.classicModeDrawableRes
                        viewModelClassicModeDrawableRes = viewModel.getClassicModeDrawableRes();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.moreScreenDescriptionVisibility
                        viewModelMoreScreenDescriptionVisibility = viewModel.getMoreScreenDescriptionVisibility();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.moreScreenTitleVisibility
                        viewModelMoreScreenTitleVisibility = viewModel.getMoreScreenTitleVisibility();
                    }
            }
        }
        // With isInMoreScreen false the close button, its text and the toolbar become INVISIBLE,
        // which keeps their layout space, while with a null view model every listener here is set
        // to null.
        if ((dirtyFlags & 0x81L) != 0) {

            // The confirm card and the confirm button share one listener, so tapping either calls
            // onConfirmButtonClicked.
            this.appModeButtonCardView.setOnClickListener(viewModelOnConfirmButtonClickedAndroidViewViewOnClickListener);
            this.appModeButtonSelect.setOnClickListener(viewModelOnConfirmButtonClickedAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(viewModelOnBackButtonClickedAndroidViewViewOnClickListener);
            this.closeButton.setVisibility(viewModelFragmentToolbarVisibility);
            this.closeButtonText.setOnClickListener(viewModelOnBackButtonClickedAndroidViewViewOnClickListener);
            this.closeButtonText.setVisibility(viewModelFragmentToolbarVisibility);
            this.fragmentToolbar.setVisibility(viewModelFragmentToolbarVisibility);
            this.helpButton.setOnClickListener(viewModelOnHelpButtonClickedAndroidViewViewOnClickListener);
            this.helpButtonText.setOnClickListener(viewModelOnHelpButtonClickedAndroidViewViewOnClickListener);
            this.regularModeImage.setOnClickListener(viewModelAdvancedModeSelectedAndroidViewViewOnClickListener);
            this.regularModeRadioButton.setOnClickListener(viewModelAdvancedModeSelectedAndroidViewViewOnClickListener);
            this.regularModeText.setOnClickListener(viewModelAdvancedModeSelectedAndroidViewViewOnClickListener);
            this.simpleModeImage.setOnClickListener(viewModelClassicModeSelectedAndroidViewViewOnClickListener);
            this.simpleModeRadioButton.setOnClickListener(viewModelClassicModeSelectedAndroidViewViewOnClickListener);
            this.simpleModeText.setOnClickListener(viewModelClassicModeSelectedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.appModeButtonSelect.setVisibility(viewModelConfirmButtonVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.appModeCardView.setVisibility(viewModelOnBoardingCardViewVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.appModeMoreScreenDescription.setVisibility(viewModelMoreScreenDescriptionVisibility);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.appModeTitle.setVisibility(viewModelMoreScreenTitleVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The drawable goes through a static helper on PairingDiscoveryHelpViewModel; it runs
            // for bit 0x8 or 0x1/0x80, and with a null view model it receives resource id 0.
            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setImageViewResource(this.regularModeRadioButton, viewModelAdvancedModeDrawableRes);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setImageViewResource(this.simpleModeRadioButton, viewModelClassicModeDrawableRes);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel value;
        /**
         * Stores the view model and returns null for a null one, so executeBindings then clears
         * the view's listener instead of installing one that holds no view model.
         */
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // A click reaches this only while the listener is installed, which happens only after
            // setValue received a non-null view model.
            this.value.onHelpButtonClicked(view); 
        }
    }
    /**
     * Same pattern as the help listener, forwarding clicks to onConfirmButtonClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onConfirmButtonClicked(view); 
        }
    }
    /**
     * Forwards clicks on the regular-mode image, radio button and text to advancedModeSelected.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel value;
        public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.advancedModeSelected(view); 
        }
    }
    /**
     * Forwards clicks on the close button and its text to onBackButtonClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel value;
        public OnClickListenerImpl3 setValue(com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBackButtonClicked(view); 
        }
    }
    /**
     * Forwards clicks on the simple-mode image, radio button and text to classicModeSelected.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel value;
        public OnClickListenerImpl4 setValue(com.galvemex.mobileapps.userinterface.appmode.AppModeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.classicModeSelected(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
