/*
 * Binds the apply-adjustment preparation card to a PreparationViewModel by keeping dirty bits and
 * writing only the views those bits cover. setViewModel and onChangeViewModel OR bits into
 * mDirtyFlags under this object's lock and ask for a rebind; executeBindings later takes and
 * clears those bits under the same lock and reads only the view model values that the set bits
 * need. The two click listeners are created once, cached in fields and pointed at the current view
 * model on each rebind. Bit 0x10, set by invalidateAll, is part of every mask, so a full
 * invalidate refreshes every bound view.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class AdsApplyAdjustmentPreparationFragmentBindingImpl extends AdsApplyAdjustmentPreparationFragmentBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that is passed to super. Slots 6 to
        // 13 are found by id here, while slots 0 to 5 are found by the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.applyAdjustment_close_text, 6);
        sViewsWithIds.put(R.id.applyAdjustment_close, 7);
        sViewsWithIds.put(R.id.applyAdjustment_prep_description, 8);
        sViewsWithIds.put(R.id.applyAdjustment_prep_point_one_icon, 9);
        sViewsWithIds.put(R.id.applyAdjustment_point_one_text, 10);
        sViewsWithIds.put(R.id.applyAdjustment_prep_point_two_icon, 11);
        sViewsWithIds.put(R.id.applyAdjustment_point_two_text, 12);
        sViewsWithIds.put(R.id.applyAdjustment_prep_point_tree_icon, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnContinueButtonClickedAndroidViewViewOnClickListener;
    /**
     * Like the continue listener above, this listener is created on the first bind that has a view
     * model and is reused afterwards, so rebinding does not create a new object.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;

    public AdsApplyAdjustmentPreparationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, covering slots 0 to 13 used by the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AdsApplyAdjustmentPreparationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as local
        // field 0 in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Views found by binding tag have their tags cleared once they are mapped, so later
        // lookups do not see the tag.
        this.applyAdjustmentPointThreeText.setTag(null);
        this.applyAdjustmentPrepContinueButton.setTag(null);
        this.applyAdjustmentPrepRetryTitle.setTag(null);
        this.applyAdjustmentPrepTitle.setTag(null);
        this.closeClickOverlay.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first bind writes every view; it also replaces the all-ones
        // starting value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 alone matches every mask in executeBindings, so
                // the other bits are not needed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 156 is the id this binding treats as its view model variable; any other id returns false
        // and changes nothing.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel ViewModel) {
        // Registers the new view model as local field 0, so its property change events arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new view model (or null)
            // rebinds all the views.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 156, that setVariable accepts.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel ViewModel, int fieldId) {
        // Field id 0 reports that all properties changed, so it sets bit 0x1, the same bit used
        // for a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 143) {
            // Bit 0x2 is only in mask 0x13, so this change updates only the prep title's
            // visibility from showReadyText.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 144) {
            // Bit 0x4 is only in mask 0x15, so this change updates only the retry title's
            // visibility from showRetryText.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // Bit 0x8 is only in mask 0x19, so this change rewrites only
            // applyAdjustmentPointThreeText from bulletOneText.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Returning false for other ids means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits inside the lock means a bit set while views are being
        // written is kept for the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these defaults remain: 0 is View.VISIBLE, and the listeners and
        // text stay null, so both titles are shown, clicks are cleared and the text is set to
        // null.
        int applyAdjustmentPrepRetryTitleVisible = 0;
        com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnContinueButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelBulletOneText = null;
        android.view.View.OnClickListener viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = null;
        int applyAdjustmentPrepTitleVisible = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change with field id 144 leaves dirtyFlags at 0x4. That fails this test
            // and masks 0x19 and 0x13, and passes 0x15, so only getShowRetryText is read and only
            // the retry title is written.
            if (((dirtyFlags & 0x11L) != 0) && (viewModel != null)) {
                // read viewModel::onContinueButtonClicked
                viewModelOnContinueButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnContinueButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnContinueButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnContinueButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onCloseButtonClicked
                viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if (((dirtyFlags & 0x15L) != 0) && (viewModel != null)) {
                // read viewModel.showRetryText
                applyAdjustmentPrepRetryTitleVisible = viewModel.getShowRetryText();
            }
            if (((dirtyFlags & 0x19L) != 0) && (viewModel != null)) {
                // read viewModel.bulletOneText
                viewModelBulletOneText = viewModel.getBulletOneText();
            }
            if (((dirtyFlags & 0x13L) != 0) && (viewModel != null)) {
                // read viewModel.showReadyText
                applyAdjustmentPrepTitleVisible = viewModel.getShowReadyText();
            }
        }
        // The write tests the same mask as the read, so a view is written exactly when its value
        // was recomputed, or left at its default when the view model is null.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyAdjustmentPointThreeText, viewModelBulletOneText);
        }
        // Listeners depend only on which view model is set, so they are rewired only for bits 0x1
        // and 0x10, not for property changes.
        if ((dirtyFlags & 0x11L) != 0) {

            this.applyAdjustmentPrepContinueButton.setOnClickListener(viewModelOnContinueButtonClickedAndroidViewViewOnClickListener);
            this.closeClickOverlay.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.applyAdjustmentPrepRetryTitle.setVisibility(applyAdjustmentPrepRetryTitleVisible);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.applyAdjustmentPrepTitle.setVisibility(applyAdjustmentPrepTitleVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel value) {
            this.value = value;
            // Returns null when the view model is null, so setOnClickListener receives null and
            // the click handler is removed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever view model the last setValue stored in this cached
            // instance.
            this.value.onContinueButtonClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to onCloseButtonClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
