/*
 * Binds a message-box view model to a dialog layout of seven views: an outer RelativeLayout, a
 * LinearLayout, an icon ImageView, title and message TextViews, and two buttons. A change arrives
 * either through setViewModel or as a property notification that onFieldChange routes to
 * onChangeViewModel. Each change only ORs a bit into mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings later takes and clears those bits, reads only the view-model
 * properties whose bits are set, and pushes them into the views. Bit 0x1 stands for the whole view
 * model and 0x100 for invalidateAll, so either one makes every property be reread.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageboxDialogfragmentBindingImpl extends MessageboxDialogfragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null, so mapBindings gets no included layouts and no extra views located by
        // ID.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnButtonOneClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnButtonTwoClickedAndroidViewViewOnClickListener;

    public MessageboxDialogfragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into an array of exactly 7 views, which matches the indices 0 to
        // 6 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageboxDialogfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means slot 0 is the only observed object, which is the view model
        // registered in setViewModel; bindings[5] and bindings[6] become firstBtn and secondBtn in
        // the base class.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        // Each mapped view's tag is cleared to null once the view has been captured into a field.
        this.firstBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.secondBtn.setTag(null);
        setRootTag(root);
        // Sets bit 0x100 so that the first executeBindings pass reads every property, even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        // 156: viewModel
        if (156 == variableId) {
            // The cast throws ClassCastException if an object that is not a MessageBoxViewModel is
            // passed for id 156.
            setViewModel((com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModel ViewModel) {
        // Registers the new object in local field slot 0, so its later property notifications
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reread every property of the new view model,
            // which may be null.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own viewModel property, id 156, changed.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; notifications for any other slot report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to one dirty bit: 0 (the whole model) to 0x1, 75 to 0x2, 76 to 0x4,
     * 149 to 0x8, 100 to 0x10, 42 to 0x20, 21 to 0x40 and 23 to 0x80. Returning true tells the
     * caller a rebind is needed; ids this layout does not use return false.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // imageId
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // imageVisible
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // title
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // message
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // descriptionTextAlignment
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // buttonOneText
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // buttonTwoText
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags under the lock means a change recorded during
        // this pass sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in force when the view model is null: texts and listeners are null,
        // margins and the image id are 0, and imageVisible is false, so the icon ends up GONE.
        java.lang.String viewModelButtonOneText = null;
        java.lang.String viewModelTitle = null;
        android.view.View.OnClickListener viewModelOnButtonOneClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnButtonTwoClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelButtonTwoText = null;
        int viewModelCenterHorizontalPadding = 0;
        com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModel viewModel = mViewModel;
        boolean viewModelTitleEmpty = false;
        int viewModelMarginBetweenButtonAndBottom = 0;
        int viewModelMarginBetweenDescriptionAndTitle = 0;
        int viewModelMarginFromIconToTop = 0;
        int viewModelImageId = 0;
        int viewModelMarginBetweenFirstAndSecondBtn = 0;
        int viewModelMarginBetweenTitleAndIcon = 0;
        int viewModelTitleVisibility = 0;
        java.lang.String viewModelMessage = null;
        int viewModelVisibilityGone1 = 0;
        boolean viewModelImageVisible = false;
        int viewModelDescriptionTextAlignmentViewJavaLangIntegerInt00viewGetTextAlignment = 0;
        java.lang.Integer viewModelDescriptionTextAlignment = null;
        int viewModelMarginBetweenDescriptionAndButton = 0;
        int viewModelVisibilityGone2 = 0;
        java.lang.String viewModelButtonTwoTextViewModelButtonTwoTextEmptyViewModelButtonTwoText = null;

        // 0x1ff covers all nine change bits; when none is set, no property is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Margins, padding and both click listeners have no property bit of their own, so they
            // are reread only after a whole-model change or invalidateAll.
            if ((dirtyFlags & 0x101L) != 0) {
                    // Each click listener is created once and cached in a field; later passes only
                    // call setValue, which re-points it at the current view model and returns that
                    // listener.
                    if (viewModel != null) {
                        // read viewModel.centerHorizontalPadding
                        viewModelCenterHorizontalPadding = viewModel.getCenterHorizontalPadding();
                        // read viewModel.marginFromIconToTop
                        viewModelMarginFromIconToTop = viewModel.getMarginFromIconToTop();
                        // read viewModel.marginBetweenButtonAndBottom
                        viewModelMarginBetweenButtonAndBottom = viewModel.getMarginBetweenButtonAndBottom();
                        // read viewModel.marginBetweenDescriptionAndButton
                        viewModelMarginBetweenDescriptionAndButton = viewModel.getMarginBetweenDescriptionAndButton();
                        // read viewModel.marginBetweenFirstAndSecondBtn
                        viewModelMarginBetweenFirstAndSecondBtn = viewModel.getMarginBetweenFirstAndSecondBtn();
                        // read viewModel::onButtonOneClicked
                        viewModelOnButtonOneClickedAndroidViewViewOnClickListener = (((mViewModelOnButtonOneClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnButtonOneClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnButtonOneClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.marginBetweenDescriptionAndTitle
                        viewModelMarginBetweenDescriptionAndTitle = viewModel.getMarginBetweenDescriptionAndTitle();
                        // read viewModel::onButtonTwoClicked
                        viewModelOnButtonTwoClickedAndroidViewViewOnClickListener = (((mViewModelOnButtonTwoClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnButtonTwoClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnButtonTwoClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.marginBetweenTitleAndIcon
                        viewModelMarginBetweenTitleAndIcon = viewModel.getMarginBetweenTitleAndIcon();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonOneText
                        viewModelButtonOneText = viewModel.getButtonOneText();
                    }
            }
            // The unboxing below runs even when the view model is null, so the alignment then
            // becomes 0.
            if ((dirtyFlags & 0x121L) != 0) {
                if(viewModel != null) {
                    // read viewModel.descriptionTextAlignment
                    viewModelDescriptionTextAlignment = viewModel.getDescriptionTextAlignment();
                }
                    // unboxed viewModel.descriptionTextAlignment, 0 when null
                    viewModelDescriptionTextAlignmentViewJavaLangIntegerInt00viewGetTextAlignment = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDescriptionTextAlignment);
            }
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageId
                        viewModelImageId = viewModel.getImageId();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.imageVisible
                        viewModelImageVisible = viewModel.isImageVisible();
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelImageVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.imageVisible ? View.VISIBLE : View.GONE
                    viewModelVisibilityGone1 = ((viewModelImageVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The title view is GONE when the comparison with "" holds; a null title, from a null
            // model or a null property, makes the comparison false and leaves the title VISIBLE.
            if ((dirtyFlags & 0x109L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }


                    // read viewModel.title == ""
                    viewModelTitleEmpty = viewModelTitle == "";
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelTitleEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.title == "" ? View.GONE : View.VISIBLE
                    viewModelTitleVisibility = ((viewModelTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x181L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.buttonTwoText
                        viewModelButtonTwoText = viewModel.getButtonTwoText();
                    }


                    // The second button's text is passed through exactly as read; only its
                    // visibility depends on the comparison with "".
                    viewModelButtonTwoTextViewModelButtonTwoTextEmptyViewModelButtonTwoText = viewModelButtonTwoText;
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelButtonTwoText == "") {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.buttonTwoText == "" ? View.GONE : View.VISIBLE
                    viewModelVisibilityGone2 = ((viewModelButtonTwoText == "") ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Applies the values read in the 0x101 block: the MessageBoxViewModelKt adapters receive
        // the raw ints as margins, and the LinearLayout gets the same value as both start and end
        // padding.
        if ((dirtyFlags & 0x101L) != 0) {

                com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModelKt.setLayoutMarginTop(this.firstBtn, viewModelMarginBetweenDescriptionAndButton);
                com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModelKt.setLayoutMarginBottom(this.firstBtn, viewModelMarginBetweenFirstAndSecondBtn);
                // With a null view model, setValue returned null, so this call clears the button's
                // click handler.
                this.firstBtn.setOnClickListener(viewModelOnButtonOneClickedAndroidViewViewOnClickListener);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView1, viewModelCenterHorizontalPadding);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView1, viewModelCenterHorizontalPadding);
                com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModelKt.setLayoutMarginTop(this.mboundView2, viewModelMarginFromIconToTop);
                com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModelKt.setLayoutMarginTop(this.mboundView3, viewModelMarginBetweenTitleAndIcon);
                com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModelKt.setLayoutMarginTop(this.mboundView4, viewModelMarginBetweenDescriptionAndTitle);
                com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModelKt.setLayoutMarginBottom(this.secondBtn, viewModelMarginBetweenButtonAndBottom);
                this.secondBtn.setOnClickListener(viewModelOnButtonTwoClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstBtn, viewModelButtonOneText);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // The image id goes through the setImageViewResource adapter declared on
            // PairingDiscoveryHelpViewModel; with a null model the id passed is 0.
            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setImageViewResource(this.mboundView2, viewModelImageId);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.mboundView2.setVisibility(viewModelVisibilityGone1);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
            this.mboundView3.setVisibility(viewModelTitleVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMessage);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // View.setTextAlignment exists only from API level 17, so on older builds the
            // alignment is skipped.
            if (getBuildSdkInt() >= 17) {
                this.mboundView4.setTextAlignment(viewModelDescriptionTextAlignmentViewJavaLangIntegerInt00viewGetTextAlignment);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondBtn, viewModelButtonTwoTextViewModelButtonTwoTextEmptyViewModelButtonTwoText);
            this.secondBtn.setVisibility(viewModelVisibilityGone2);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Assigned by setValue on each rebind that rereads the model; onClick forwards to this
         * object.
         */
        private com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModel value) {
            this.value = value;
            // Returning null for a null model makes executeBindings hand a null listener to the
            // button.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, together with the clicked view, to the view model's
            // onButtonOneClicked.
            this.value.onButtonOneClicked(arg0);
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards clicks on the second button to
     * onButtonTwoClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.MessageBoxViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onButtonTwoClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
