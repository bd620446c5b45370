/*
 * Binds one list-item layout to a MessageCenterItemViewModel using a two-bit dirty mask: 0x1 for a
 * model swap or all-properties change, 0x2 for invalidateAll. Any set bit makes executeBindings
 * re-read the creation date, title and first-unread flag together and apply them to the text views
 * and two visibilities.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdsMessagecenterListitemBindingImpl extends AdsMessagecenterListitemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so all 5 slots come from views with binding
        // expressions.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Unnamed text view at index 4; it is visible only when isFirstUnread is true.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public AdsMessagecenterListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdsMessagecenterListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot, 0, serves the item model; indexes 1 to 3 go to the title, date and
        // chevron fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.adsMessageCenterChevronImageView.setTag(null);
        this.adsMessageCenterCreatedDate.setTag(null);
        this.adsMessageCenterTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; with 0x1 for model changes it makes up 0x3, the only
                // mask executeBindings tests.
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
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterItemViewModel ViewModel) {
        // Moves listener slot 0 to the new model, so notifications from the old one stop marking
        // this binding dirty.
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
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterItemViewModel ViewModel, int fieldId) {
        // Only the all-properties id 0 marks the item dirty. A single-property notification
        // returns false and leaves the views as they are until a model swap, all-properties change
        // or invalidateAll.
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
            // Taking and clearing under the lock means changes during the pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCreationDate = null;
        java.lang.String viewModelFittingSessionTitle = null;
        boolean viewModelIsFirstUnread = false;
        int viewModelIsFirstUnreadViewVisibleViewGone = 0;
        com.galvemex.mobileapps.userinterface.asyncds.messagecenter.MessageCenterItemViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNull = false;
        int viewModelNullViewGoneViewVisible = 0;

        // Any set bit re-reads all three getters at once; there is no per-property mask.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.creationDate
                    viewModelCreationDate = viewModel.getCreationDate();
                    // read viewModel.fittingSessionTitle
                    viewModelFittingSessionTitle = viewModel.getFittingSessionTitle();
                    // read viewModel.isFirstUnread
                    viewModelIsFirstUnread = viewModel.isFirstUnread();
                }


                // read viewModel == null
                androidxDatabindingViewDataBindingSafeUnboxViewModelNull = (viewModel == null);
        // Bits 0x4 to 0x20 only record which branch each test took; the views read the computed
        // values below.
        if((dirtyFlags & 0x3L) != 0) {
            if(viewModelIsFirstUnread) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // read viewModel.isFirstUnread ? View.VISIBLE : View.GONE
        viewModelIsFirstUnreadViewVisibleViewGone = viewModelIsFirstUnread ? android.view.View.VISIBLE : android.view.View.GONE;
        // read viewModel == null ? View.GONE : View.VISIBLE
        viewModelNullViewGoneViewVisible = androidxDatabindingViewDataBindingSafeUnboxViewModelNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Example: a null model leaves the date and title null and isFirstUnread false, so the
        // chevron and the index-4 view are both GONE; any non-null model shows the chevron.
        if ((dirtyFlags & 0x3L) != 0) {

            this.adsMessageCenterChevronImageView.setVisibility(viewModelNullViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageCenterCreatedDate, viewModelCreationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageCenterTitle, viewModelFittingSessionTitle);
            this.mboundView4.setVisibility(viewModelIsFirstUnreadViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
