/*
 * Binds an FdaWarningViewModel to the warning layout. It shows or hides the title and the
 * user-input group, enables the proceed button from the model's state, and routes checkbox changes
 * and proceed clicks back to the model. setViewModel and change notifications from the model set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose inputs changed. The two listener adapters are created
 * on first use and re-pointed at each new model rather than reallocated.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class FdaWarningFragmentBindingImpl extends FdaWarningFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is nothing to map for includes.
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 5 to 8; slots 0 to 4 hold the
        // root and the views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.license_content_web_view, 5);
        sViewsWithIds.put(R.id.user_input_barrier, 6);
        sViewsWithIds.put(R.id.upper_divider, 7);
        sViewsWithIds.put(R.id.lower_divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnCheckedChangeListenerImpl mViewModelOnAcknowledgementCheckChangeAndroidWidgetCompoundButtonOnCheckedChangeListener;
    /**
     * Both listener fields start null, are created the first time a rebind runs with a non-null
     * model, and are reused after that.
     */
    private OnClickListenerImpl mViewModelOnContinueClickedAndroidViewViewOnClickListener;

    public FdaWarningFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills a 9-slot array, one view per slot 0 to
        // 8, which the private constructor casts to its widget types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FdaWarningFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the base constructor's parameter order, for example slot 3 is
        // the proceed button and slot 4 the input group; the 1 is the single observed object, slot
        // 0, the view model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            );
        // After mapping, the bound views' tags are reset to null; setRootTag then marks the root
        // so the binding can be found again from that view.
        this.fdaProceedButton.setTag(null);
        this.fdaWarningCheckbox.setTag(null);
        this.fdaWarningTitleTextview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userInputControls.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit set, so the first executeBindings writes every
        // view even before a model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits; 0x10 has no source property but lies
                // inside every mask used in executeBindings (0x19, 0x11, 0x13, 0x15), so all views
                // refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the view-model or full-refresh bit, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 156 is known here; any other id returns false so the caller can tell this layout
        // has no such variable.
        boolean variableSet = true;
        // 156: viewModel
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel ViewModel) {
        // updateRegistration moves the slot-0 observer from the previous model to this one, or
        // drops it for null, so later property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, then requests the
        // rebind that applies the new model.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own dirty bit, and returning true asks the base class for
     * a rebind. Example: a displayUserControls change (47) sets 0x8, which overlaps only the 0x19
     * mask, so executeBindings touches only the userInputControls group.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel ViewModel, int fieldId) {
        // 0: whole view model
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 48: displayViewTitle
        else if (fieldId == 48) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 147: state
        else if (fieldId == 147) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 47: displayUserControls
        else if (fieldId == 47) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Property ids this layout does not use set no bit and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these defaults stay in place: the booleans stay false, so the title
        // and input group become GONE and the button is disabled, and both listeners stay null.
        int viewModelDisplayUserControlsViewVISIBLEViewGONE = 0;
        boolean viewModelDisplayUserControls = false;
        int viewModelDisplayViewTitleViewVISIBLEViewGONE = 0;
        com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel viewModel = mViewModel;
        com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel.State viewModelState = null;
        boolean viewModelDisplayViewTitle = false;
        boolean viewModelStateContinueEnabled = false;
        android.view.View.OnClickListener viewModelOnContinueClickedAndroidViewViewOnClickListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelOnAcknowledgementCheckChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // The 0x19 mask covers the model itself, displayUserControls and the full-refresh bit.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.displayUserControls
                    viewModelDisplayUserControls = viewModel.getDisplayUserControls();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelDisplayUserControls) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.displayUserControls ? View.VISIBLE : View.GONE
                viewModelDisplayUserControlsViewVISIBLEViewGONE = ((viewModelDisplayUserControls) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listeners depend only on which model is bound (0x1) or a full refresh (0x10), not on
        // any single property.
        if ((dirtyFlags & 0x11L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onAcknowledgementCheckChange
                    viewModelOnAcknowledgementCheckChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnAcknowledgementCheckChangeAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnAcknowledgementCheckChangeAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnAcknowledgementCheckChangeAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    // read viewModel::onContinueClicked
                    viewModelOnContinueClickedAndroidViewViewOnClickListener = (((mViewModelOnContinueClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnContinueClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnContinueClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {



                if (viewModel != null) {
                    // read viewModel.displayViewTitle
                    viewModelDisplayViewTitle = viewModel.getDisplayViewTitle();
                }
            if((dirtyFlags & 0x13L) != 0) {
                if(viewModelDisplayViewTitle) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.displayViewTitle ? View.VISIBLE : View.GONE
                viewModelDisplayViewTitleViewVISIBLEViewGONE = ((viewModelDisplayViewTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The button's enabled state is read through state, so it refreshes on bit 0x4 (state
        // replaced) as well as the model bit; only the model itself is observed, so a change
        // inside State reaches here only as a model notification for field 147.
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }


                // A null state leaves continueEnabled false, so the button is disabled.
                if (viewModelState != null) {
                    // read viewModel.state.continueEnabled
                    viewModelStateContinueEnabled = viewModelState.getContinueEnabled();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // Views are written only after all values are read, each under the same mask that
            // produced its value.
            this.fdaProceedButton.setEnabled(viewModelStateContinueEnabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.fdaProceedButton.setOnClickListener(viewModelOnContinueClickedAndroidViewViewOnClickListener);
            // Passing null for the inverse listener means the checked state is not written back by
            // the binding; the model learns of it only through onAcknowledgementCheckChange.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fdaWarningCheckbox, viewModelOnAcknowledgementCheckChangeAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.fdaWarningTitleTextview.setVisibility(viewModelDisplayViewTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Setting visibility on a ConstraintLayout Group applies it to every view the group
            // references.
            this.userInputControls.setVisibility(viewModelDisplayUserControlsViewVISIBLEViewGONE);
        }
    }

    /**
     * Forwards proceed clicks to the model's onContinueClicked; setValue returns null for a null
     * model, so the button then gets no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because it is only installed
            // with the result of setValue on a non-null model.
            this.value.onContinueClicked(arg0); 
        }
    }
    /**
     * Same pattern for the checkbox, forwarding the button and its new checked state to
     * onAcknowledgementCheckChange.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.galvemex.mobileapps.userinterface.fda.FdaWarningViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onAcknowledgementCheckChange(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.displayViewTitle
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel.displayUserControls
        flag 4 (0x10L): null
    flag mapping end*/
}
