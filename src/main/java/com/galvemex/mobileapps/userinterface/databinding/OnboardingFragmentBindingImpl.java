/*
 * Implements the onboarding fragment binding, whose one dynamic effect is pointing the start
 * button's clicks at the view model's onNextButtonClicked. setViewModel and observed changes set
 * bits in mDirtyFlags and request a rebind; executeBindings consumes the bits and either installs
 * a cached listener bound to the current model or clears the listener when there is no model. The
 * constructor maps six slots from the layout and forces the first pass with invalidateAll.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.introduction.OnboardingViewModel;

public class OnboardingFragmentBindingImpl extends OnboardingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.welcome_image, 2);
        sViewsWithIds.put(R.id.welcome_card_view, 3);
        sViewsWithIds.put(R.id.pairingintroduction_title_textview, 4);
        sViewsWithIds.put(R.id.pairingintroduction_description_textview, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnNextButtonClickedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new or changed view model and 0x2 a full invalidation; -1 makes everything
     * pending until the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public OnboardingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnboardingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (Button) bindings[1]
            , (TextView) bindings[4]
            , (MaterialCardView) bindings[3]
            , (ImageView) bindings[2]
            );
        // The root is cast to RelativeLayout, so the layout's top element must be one.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The start button's tag is cleared once mapped, as with the root above.
        this.pairingintroductionStartButton.setTag(null);
        setRootTag(root);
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
        // Only variable id 156 is accepted and routed to setViewModel; anything else returns
        // false.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.introduction.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.introduction.OnboardingViewModel ViewModel) {
        // Slot 0 is the single local field; registering here is what later routes the model's
        // changes to onFieldChange.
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
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.introduction.OnboardingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OnboardingViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; other property changes on the model are ignored
        // here.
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
        // Taking and zeroing the flags in one locked step keeps concurrent updates for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingViewModel viewModel = mViewModel;
        // Stays null when there is no view model, which removes any earlier click listener from
        // the button.
        OnClickListenerImpl viewModelOnNextButtonClickedAndroidViewViewOnClickListener = null;

        // 0x3 tests both bits. For example, setViewModel(model) gives flags 0x1, the listener is
        // reused with model, and the button calls model.onNextButtonClicked on each click.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onNextButtonClicked
                    viewModelOnNextButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnNextButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnNextButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnNextButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.pairingintroductionStartButton.setOnClickListener(viewModelOnNextButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OnboardingViewModel value;
        public OnClickListenerImpl setValue(OnboardingViewModel value) {
            this.value = value;
            // Returns null for a null model so the button gets no listener, though the model field
            // is still overwritten.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextButtonClicked(arg0); 
        }
    }
}
