/*
 * Binds the ratings developer layout to a PlayStoreRatingViewModel so that one EditText and the
 * view model's days value stay in step in both directions. Setting the view model and the view
 * model's change notifications only set bits in mDirtyFlags and request a rebind. executeBindings
 * then copies and clears the bits and applies them. The first pass after invalidateAll, which the
 * constructor triggers, sets the initial text and installs the watcher that pushes edits back into
 * the view model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings.PlayStoreRatingViewModel;

public class DeveloperRatingsFragmentBindingImpl extends DeveloperRatingsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and the days label have no binding expressions and are located by id into
        // slots 2 and 3. The EditText is found by its layout tag in slot 1.
        sViewsWithIds.put(R.id.dev_menu_rating_title, 2);
        sViewsWithIds.put(R.id.dev_menu_rating_days, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener devMenuRatingEdittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.daysFromInstallationOrUpdateToShowRating
            String callbackArg_0 = TextViewBindingAdapter.getTextString(devMenuRatingEdittext);
            // Uses a local copy of the view model for a consistent null check. The text is handed
            // over as a String, and nothing here parses it into a number.
            PlayStoreRatingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setDaysFromInstallationOrUpdateToShowRating(callbackArg_0);
            }
        }
    };

    public DeveloperRatingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the EditText at 1, and the two id-listed text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeveloperRatingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model at slot 0. The views are passed in the base
        // constructor's order: days, EditText, title.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.devMenuRatingEdittext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is assigned, yet both blocks in executeBindings run because their masks
                // 0x7 and 0x4 each contain it.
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
        // 156 is the variable id this binding accepts for its view model. Every other id returns
        // false.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings.PlayStoreRatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings.PlayStoreRatingViewModel ViewModel) {
        // Re-targets change listening at local field 0 to the new view model; null unregisters
        // only. The 0x1 bit set below re-reads the text but leaves the watcher in place.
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
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings.PlayStoreRatingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings.PlayStoreRatingViewModel ViewModel, int fieldId) {
        // A whole-object change (field id 0) is treated like assigning a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            // Id 37 sets only 0x2, the bit the flag mapping gives to the days value. For example,
            // dirtyFlags 0x2 passes the 0x7 test and fails 0x4, so only the text is rewritten.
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
            // The copy and clear happen under the lock every writer uses, so a bit set after this
            // point causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings.PlayStoreRatingViewModel viewModel = mViewModel;
        java.lang.String viewModelDaysFromInstallationOrUpdateToShowRating = null;

        // Any of the three bits means the value is re-read. A null view model yields null text.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.daysFromInstallationOrUpdateToShowRating
                    viewModelDaysFromInstallationOrUpdateToShowRating = ((viewModel != null) ? viewModel.getDaysFromInstallationOrUpdateToShowRating() : null);
        }
            if ((dirtyFlags & 0x7L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devMenuRatingEdittext, viewModelDaysFromInstallationOrUpdateToShowRating);
            }
            if ((dirtyFlags & 0x4L) != 0) {

                // Installed once, on a full invalidation. Only the inverse listener is attached;
                // it sends each edit back through setDaysFromInstallationOrUpdateToShowRating.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.devMenuRatingEdittext, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, devMenuRatingEdittextandroidTextAttrChanged);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.daysFromInstallationOrUpdateToShowRating
        flag 2 (0x4L): null
    flag mapping end*/
}
