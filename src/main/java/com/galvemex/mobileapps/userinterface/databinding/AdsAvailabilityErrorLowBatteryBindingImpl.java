/*
 * Binds the low-battery dialog to a LowBatteryViewModel. Only the view model itself is observed,
 * in slot 0. A whole-model change sets bit 0x1 and a batteryLevelText change sets bit 0x2.
 * executeBindings clears the bits under the lock, writes the battery text into the subtitle on any
 * change, and re-points the close button's listener only when the model itself changed or on a
 * full refresh.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.LowBatteryViewModel;

public class AdsAvailabilityErrorLowBatteryBindingImpl extends AdsAvailabilityErrorLowBatteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image, title and details views have no bound expressions, so they carry no tag and are
     * found by id instead, at array positions 3, 4 and 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ads_low_battery_dialog_image, 3);
        sViewsWithIds.put(R.id.ads_low_battery_dialog_title, 4);
        sViewsWithIds.put(R.id.ads_low_battery_dialog_details, 5);
    }
    // views
    @NonNull
    private final com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings fills a six-slot array with the root at index 0; the tagged views and the
     * id-mapped views share that array.
     */
    public AdsAvailabilityErrorLowBatteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdsAvailabilityErrorLowBatteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot; the array positions are 1 subtitle, 2 close button,
        // 3 image, 4 title and 5 details.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the views located through tags have a tag to clear; the id-mapped views are left as
        // they are.
        this.adsLowBatteryDialogCloseButton.setTag(null);
        this.adsLowBatteryDialogSubtitle.setTag(null);
        this.mboundView0 = (com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and the 0x5 masks, so a full refresh sets both the text
                // and the listener.
                mDirtyFlags = 0x4L;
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
        // 156: view model variable id
        if (156 == variableId) {
            // Only the id is checked before the cast, so a value of another type throws
            // ClassCastException instead of returning false.
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.LowBatteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LowBatteryViewModel ViewModel) {
        // Moves the slot 0 listener to the new model, so its property notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LowBatteryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LowBatteryViewModel ViewModel, int fieldId) {
        // Id 0 means every property changed, which marks the whole model dirty and refreshes the
        // listener too.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 16: battery level text property id
        else if (fieldId == 16) {
            // Bit 0x2 passes the 0x7 mask but not 0x5, so a battery text change updates the
            // subtitle without touching the listener.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String viewModelBatteryLevelText = null;
        com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps.LowBatteryViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = null;

        // Read on any change; with a null model the text stays null and the subtitle is set to
        // null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.batteryLevelText
                    viewModelBatteryLevelText = viewModel.getBatteryLevelText();
                }
        }
        // A null model leaves the listener variable null, so setOnClickListener below clears the
        // close button's handler.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onCancelButtonClicked
                    viewModelOnCancelButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCancelButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Same 0x5 condition as the block above, so the listener is only reinstalled when it may
        // have been recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.adsLowBatteryDialogCloseButton.setOnClickListener(viewModelOnCancelButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsLowBatteryDialogSubtitle, viewModelBatteryLevelText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LowBatteryViewModel value;
        public OnClickListenerImpl setValue(LowBatteryViewModel value) {
            this.value = value;
            // Returning null for a null model makes setOnClickListener remove the handler rather
            // than install one that would forward to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelButtonClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
