/*
 * Binds a RatingActivationViewModel to a form with four text fields (first name, last name, email,
 * activation code), an Activate button, a Later button and an internet notice. The view model, its
 * four items and an ObservableBoolean report changes through onFieldChange, which sets bits in
 * mDirtyFlags and so asks for a rebind. executeBindings then takes and clears those bits and
 * recomputes only the view properties whose mask overlaps them. Text edits flow the other way:
 * each EditText's watcher carries a source id from 1 to 4, which _internalCallbackOnTextChanged
 * routes to a view model handler, and two small listener classes forward button clicks to the view
 * model. Until setViewModel supplies a model, the views show the values computed for a null model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

/**
 * Binding implementation for <T>RatingActivationFragment</T>
 */
public class RatingactivationFragmentBindingImpl extends RatingactivationFragmentBinding implements com.galvemex.mobileapps.userinterface.generated.callback.OnTextChanged.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are listed here, each R.id mapped to its
     * slot in the bindings array, so the constructor can find them by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 20 to 27 are filled from this table, while slots 0 to 19 hold the views that carry
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratingactivation_activationitems, 20);
        sViewsWithIds.put(R.id.ratingactivation_title, 21);
        sViewsWithIds.put(R.id.insightsactivation_form_title, 22);
        sViewsWithIds.put(R.id.activation_firstname, 23);
        sViewsWithIds.put(R.id.activation_lastname, 24);
        sViewsWithIds.put(R.id.activation_email, 25);
        sViewsWithIds.put(R.id.activation_activationcode, 26);
        sViewsWithIds.put(R.id.ratingactivation_fragmentplaceholder, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The TextView at slot 17 has no field in the base class; its visibility follows
     * connectedToInternet, and it is shown only when the model reports no connection.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    // listeners
    @Nullable
    private com.galvemex.mobileapps.userinterface.databinding.RatingactivationFragmentBindingImpl.OnClickListenerImpl1 mViewModelActivateButtonClickAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created lazily in executeBindings and then reused through setValue
     * on later passes, so a rebind or a new view model does not allocate another listener.
     */
    @Nullable
    private com.galvemex.mobileapps.userinterface.databinding.RatingactivationFragmentBindingImpl.OnClickListenerImpl mViewModelLaterButtonClickAndroidViewViewOnClickListener;
    // text change callbacks
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged activationCodeTextChanged;
    /**
     * Each callback wraps this binding with a fixed source id (activation code 4, first name 1,
     * last name 2, email 3). These ids must match the cases in _internalCallbackOnTextChanged, or
     * edits go to the wrong handler.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged firstNameTextChanged;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged lastNameTextChanged;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged emailTextChanged;
    // General
    private long mDirtyFlags = -1;
    /**
     * mapBindings walks the root view and fills an array of 28 slots, one for each indexed view
     * from 0 to 27, and uses sViewsWithIds to place the id-only views.
     */
    public RatingactivationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private RatingactivationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local field ids this binding tracks, matching cases 0
        // to 5 in onFieldChange. Each later argument is cast from its slot and passed in the order
        // the base class declares its view fields; a wrong index would hand the wrong view, or a
        // ClassCastException, to the base class.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[18]
            , (android.widget.ScrollView) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.TextView) bindings[21]
            );
        // setTag(null) clears the tags the layout used to locate each view once the view is in the
        // array. The four EditTexts instead receive a readable tag naming their field.
        this.activationActivationcodeErrorMessage.setTag(null);
        this.activationActivationcodeHint.setTag(null);
        this.activationActivationcodeTitle.setTag(null);
        this.activationActivationcodeValue.setTag("activation code");
        this.activationEmailErrorMessage.setTag(null);
        this.activationEmailHint.setTag(null);
        this.activationEmailTitle.setTag(null);
        this.activationEmailValue.setTag("email");
        this.activationFirstnameErrorMessage.setTag(null);
        this.activationFirstnameHint.setTag(null);
        this.activationFirstnameTitle.setTag(null);
        this.activationFirstnameValue.setTag("first name");
        this.activationLastnameErrorMessage.setTag(null);
        this.activationLastnameHint.setTag(null);
        this.activationLastnameTitle.setTag(null);
        this.activationLastnameValue.setTag("last name");
        // The root and slot 17 are kept in local fields because the base class holds no reference
        // to them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.ratingactivationActivate.setTag(null);
        this.ratingactivationCancel.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found again from
        // the view.
        setRootTag(root);
        // listeners
        activationCodeTextChanged = new com.galvemex.mobileapps.userinterface.generated.callback.OnTextChanged(this, 4);
        // The four callback fields are final and are created before invalidateAll, because the
        // first executeBindings pass installs them as text watchers.
        firstNameTextChanged = new com.galvemex.mobileapps.userinterface.generated.callback.OnTextChanged(this, 1);
        lastNameTextChanged = new com.galvemex.mobileapps.userinterface.generated.callback.OnTextChanged(this, 2);
        emailTextChanged = new com.galvemex.mobileapps.userinterface.generated.callback.OnTextChanged(this, 3);
        // Sets the full-rebind bit and schedules the first pass once every field is ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which onFieldChange, setViewModel and executeBindings all
        // change.
        synchronized(this) {
                // This assigns rather than ORs 0x100. Because 0x100 lies in every mask that
                // executeBindings tests, a full pass follows. It is also the only bit that
                // installs the text watchers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by onFieldChange since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts at true and drops to false for any id other than the view model's.
        boolean variableSet = true;
        // viewModel
        if (187 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationViewModel) variable);
        }
        else {
            // Returning false lets the caller tell that this layout declares no variable with that
            // id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationViewModel ViewModel) {
        // Registers the new model under local slot 5, which drops observation of the previous
        // model. Its property changes then reach onFieldChange case 5; passing null stops
        // observation.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit 0x20 lies in every compute mask but not in the watcher mask 0x100, so
            // swapping the model recomputes all item visibilities, listeners, max length, the
            // internet notice and the enabled state, but leaves the watchers alone.
            mDirtyFlags |= 0x20L;
        }
        // Tells any observer of the binding itself that its viewModel variable changed.
        notifyPropertyChanged(187);
        // Schedules executeBindings rather than running it at once, so several changes in a row
        // are merged into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 to 3 for the email, first name,
        // last name and activation code items, 4 for activateCanExecute and 5 for the view model.
        // Returning true asks for a rebind, and false means the change needs no view update.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailItem((com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationItem) object, fieldId);
            case 1 :
                return onChangeViewModelFirstNameItem((com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationItem) object, fieldId);
            case 2 :
                return onChangeViewModelLastNameItem((com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationItem) object, fieldId);
            case 3 :
                return onChangeViewModelActivationCodeItem((com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationItem) object, fieldId);
            case 4 :
                return onChangeViewModelActivateCanExecute((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailItem(com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationItem ViewModelEmailItem, int fieldId) {
        // Only fieldId 0, the whole-object change notice, dirties the email views (bit 0x1). A
        // change to one named property of the item returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameItem(com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationItem ViewModelFirstNameItem, int fieldId) {
        // Same rule as for email, with bit 0x2 limiting the next pass to the first name views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameItem(com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationItem ViewModelLastNameItem, int fieldId) {
        // Same rule, with bit 0x4 for the last name views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivationCodeItem(com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationItem ViewModelActivationCodeItem, int fieldId) {
        // Same rule, with bit 0x8 for the activation code views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivateCanExecute(androidx.databinding.ObservableBoolean ViewModelActivateCanExecute, int fieldId) {
        // A change of the ObservableBoolean sets 0x10, which lies only in mask 0x1b0, so just the
        // Activate button's enabled state is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationViewModel ViewModel, int fieldId) {
        // A whole-model notice sets 0x20, which reruns every compute block that depends on the
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // firstNameItem
        else if (fieldId == 57) {
            // Named properties narrow the work. A firstNameItem change sets 0x2 alone, so only the
            // first name block in executeBindings runs again and re-reads the item.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // lastNameItem
        else if (fieldId == 99) {
            // lastNameItem maps to 0x4, the bit the item's own handler also uses, so both paths
            // lead to the same block.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // emailItem
        else if (fieldId == 50) {
            // emailItem maps to 0x1, shared with onChangeViewModelEmailItem.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // activationCodeItem
        else if (fieldId == 2) {
            // activationCodeItem maps to 0x8, shared with onChangeViewModelActivationCodeItem.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // connectedToInternet
        else if (fieldId == 39) {
            synchronized(this) {
                    // 0x40 lies only in mask 0x160, so just the internet notice is recomputed.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // areAllInputsValid
        else if (fieldId == 11) {
            synchronized(this) {
                    // 0x80 lies only in mask 0x1b0, so the model re-reads areAllInputsValid and
                    // the Activate button's enabled state.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Other property ids of the model do not affect any bound view here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives while views are being
        // written sets bits in the cleared field and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationViewModel viewModel = mViewModel;
        // These defaults are what the views receive when a block is skipped for a null model, so
        // null gives invisible item labels and a disabled Activate button.
        int viewModelEmailItemIsTitleVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelEmailItemIsErrorVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelActivateCanExecuteGet = false;
        int viewModelEmailItemIsHintVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelActivationCodeNumberOfCharacters = 0;
        com.galvemex.mobileapps.userinterface.databinding.RatingactivationFragmentBindingImpl.OnClickListenerImpl viewModelLaterButtonClickAndroidViewViewOnClickListener = null;
        int viewModelActivationCodeItemIsHintVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelActivationCodeItemIsErrorVisibleViewVISIBLEViewINVISIBLE = 0;
        com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationItem viewModelLastNameItem = null;
        boolean viewModelAreAllInputsValid = false;
        boolean viewModelActivateCanExecuteViewEnableds = false;
        int viewModelActivationCodeItemIsTitleVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelFirstNameItemIsTitleVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelConnectedToInternet = false;
        int viewModelFirstNameItemIsErrorVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelInternetVisibility = 0;
        com.galvemex.mobileapps.userinterface.databinding.RatingactivationFragmentBindingImpl.OnClickListenerImpl1 viewModelActivateButtonClickAndroidViewViewOnClickListener = null;
        int viewModelLastNameItemIsTitleVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelFirstNameItemIsHintVisibleViewVISIBLEViewINVISIBLE = 0;
        com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationItem viewModelFirstNameItem = null;
        int viewModelLastNameItemIsErrorVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelActivateCanExecute = null;
        com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationItem viewModelActivationCodeItem = null;
        int viewModelLastNameItemIsHintVisibleViewVISIBLEViewINVISIBLE = 0;
        com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationItem viewModelEmailItem = null;

        // Bit layout: 0x1 email item, 0x2 first name, 0x4 last name, 0x8 activation code, 0x10
        // activateCanExecute, 0x20 view model, 0x40 connectedToInternet, 0x80 areAllInputsValid,
        // 0x100 full invalidation. 0x1ff is their union, so nothing is computed if none is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x121 is 0x100 | 0x20 | 0x1: a full rebind, a new model, or an email item change.
            // For example, the email handler sets 0x1, and since 0x1 & 0x121 is nonzero, this
            // block and the email apply block run while the other items are skipped.
            if ((dirtyFlags & 0x121L) != 0) {

                // read viewModel.emailItem
                if (viewModel != null) {
                    viewModelEmailItem = viewModel.getEmailItem();
                }
                // Re-registers slot 0 on every pass through here, so a replaced item object is
                // observed and the old one is dropped; a null item ends observation.
                updateRegistration(0, viewModelEmailItem);


                // Each boolean maps to VISIBLE or INVISIBLE, never GONE, so the hidden labels
                // still take up their layout space.
                if (viewModelEmailItem != null) {
                    // read viewModel.emailItem.isTitleVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelEmailItemIsTitleVisibleViewVISIBLEViewINVISIBLE = ((viewModelEmailItem.isTitleVisible()) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.emailItem.isErrorVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelEmailItemIsErrorVisibleViewVISIBLEViewINVISIBLE = ((viewModelEmailItem.isErrorVisible()) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.emailItem.isHintVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelEmailItemIsHintVisibleViewVISIBLEViewINVISIBLE = ((viewModelEmailItem.isHintVisible()) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                else {
                    // A missing item hides its title, error and hint together.
                    viewModelEmailItemIsTitleVisibleViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                    viewModelEmailItemIsErrorVisibleViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                    viewModelEmailItemIsHintVisibleViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                }
            }
            // 0x122 adds the first name bit 0x2 to the full and model bits; slot 1 tracks this
            // item.
            if ((dirtyFlags & 0x122L) != 0) {

                // read viewModel.firstNameItem
                if (viewModel != null) {
                    viewModelFirstNameItem = viewModel.getFirstNameItem();
                }
                updateRegistration(1, viewModelFirstNameItem);


                if (viewModelFirstNameItem != null) {
                    // read viewModel.firstNameItem.isErrorVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelFirstNameItemIsErrorVisibleViewVISIBLEViewINVISIBLE = ((viewModelFirstNameItem.isErrorVisible()) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.firstNameItem.isHintVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelFirstNameItemIsHintVisibleViewVISIBLEViewINVISIBLE = ((viewModelFirstNameItem.isHintVisible()) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.firstNameItem.isTitleVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelFirstNameItemIsTitleVisibleViewVISIBLEViewINVISIBLE = ((viewModelFirstNameItem.isTitleVisible()) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                else {
                    viewModelFirstNameItemIsErrorVisibleViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                    viewModelFirstNameItemIsHintVisibleViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                    viewModelFirstNameItemIsTitleVisibleViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                }
            }
            // 0x124 adds the last name bit 0x4; slot 2 tracks this item.
            if ((dirtyFlags & 0x124L) != 0) {

                // read viewModel.lastNameItem
                if (viewModel != null) {
                    viewModelLastNameItem = viewModel.getLastNameItem();
                }
                updateRegistration(2, viewModelLastNameItem);


                if (viewModelLastNameItem != null) {
                    // read viewModel.lastNameItem.isHintVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelLastNameItemIsHintVisibleViewVISIBLEViewINVISIBLE = ((viewModelLastNameItem.isHintVisible()) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.lastNameItem.isErrorVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelLastNameItemIsErrorVisibleViewVISIBLEViewINVISIBLE = ((viewModelLastNameItem.isErrorVisible()) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.lastNameItem.isTitleVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelLastNameItemIsTitleVisibleViewVISIBLEViewINVISIBLE = ((viewModelLastNameItem.isTitleVisible()) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                else {
                    viewModelLastNameItemIsHintVisibleViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                    viewModelLastNameItemIsErrorVisibleViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                    viewModelLastNameItemIsTitleVisibleViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                }
            }
            // 0x128 adds the activation code bit 0x8; slot 3 tracks this item.
            if ((dirtyFlags & 0x128L) != 0) {

                // read viewModel.activationCodeItem
                if (viewModel != null) {
                    viewModelActivationCodeItem = viewModel.getActivationCodeItem();
                }
                updateRegistration(3, viewModelActivationCodeItem);


                if (viewModelActivationCodeItem != null) {
                    // read viewModel.activationCodeItem.isTitleVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelActivationCodeItemIsTitleVisibleViewVISIBLEViewINVISIBLE = ((viewModelActivationCodeItem.isTitleVisible()) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.activationCodeItem.isHintVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelActivationCodeItemIsHintVisibleViewVISIBLEViewINVISIBLE = ((viewModelActivationCodeItem.isHintVisible()) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.activationCodeItem.isErrorVisible ? View.VISIBLE : View.INVISIBLE
                    viewModelActivationCodeItemIsErrorVisibleViewVISIBLEViewINVISIBLE = ((viewModelActivationCodeItem.isErrorVisible()) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                else {
                    viewModelActivationCodeItemIsTitleVisibleViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                    viewModelActivationCodeItemIsHintVisibleViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                    viewModelActivationCodeItemIsErrorVisibleViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                }
            }
            // 0x120 means only a full rebind or a new model. The click listeners and the max
            // length depend only on the model reference, so item changes do not touch them.
            if ((dirtyFlags & 0x120L) != 0) {
                // With a null model both listener locals stay null and the max length stays 0, so
                // the buttons lose their listeners in the apply phase.
                if (viewModel != null) {
                    // read viewModel::onLaterButtonClicked
                    viewModelLaterButtonClickAndroidViewViewOnClickListener = (((mViewModelLaterButtonClickAndroidViewViewOnClickListener == null) ? (mViewModelLaterButtonClickAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.RatingactivationFragmentBindingImpl.OnClickListenerImpl()) : mViewModelLaterButtonClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.activationCodeNumberOfCharacters
                    viewModelActivationCodeNumberOfCharacters = viewModel.getActivationCodeNumberOfCharacters();
                    // read viewModel::onActivateButtonClicked
                    viewModelActivateButtonClickAndroidViewViewOnClickListener = ((mViewModelActivateButtonClickAndroidViewViewOnClickListener == null) ? (mViewModelActivateButtonClickAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.RatingactivationFragmentBindingImpl.OnClickListenerImpl1()) : mViewModelActivateButtonClickAndroidViewViewOnClickListener).setValue(viewModel);
                }
            }


            // 0x1b0 is 0x100 | 0x80 | 0x20 | 0x10. A change of validity, of the model, or of
            // activateCanExecute all re-evaluate the enabled state.
            if ((dirtyFlags & 0x1b0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areAllInputsValid
                        viewModelAreAllInputsValid = viewModel.getAreAllInputsValid();
                    }

                if ((dirtyFlags & 0x1b0L) != 0) {
                    // Bits above 0x1ff are set only on the local copy. They record which branch of
                    // the later conditional is needed, and 0x10000 means activateCanExecute must
                    // be read.
                    if(viewModelAreAllInputsValid) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }


            // 0x160 is 0x100 | 0x40 | 0x20. The notice is inverted: connected gives INVISIBLE,
            // while offline or a null model gives VISIBLE.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectedToInternet
                        viewModelConnectedToInternet = viewModel.isConnectedToInternet();
                    }

                if ((dirtyFlags & 0x160L) != 0) {
                    // 0x4000 and 0x2000 mark the connected and offline branches on the local copy.
                    if(viewModelConnectedToInternet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isConnectedToInternet ? View.INVISIBLE : View.VISIBLE
                    viewModelInternetVisibility = ((viewModelConnectedToInternet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // Reached only when inputs were valid in this pass, so activateCanExecute is read and
        // registered only then.
        if ((dirtyFlags & 0x10000L) != 0) {


                // read viewModel.activateCanExecute
                if (viewModel != null) {
                    viewModelActivateCanExecute = viewModel.getActivateCanExecute();
                }
                // Registering under slot 4 sends later changes of the ObservableBoolean to
                // onChangeViewModelActivateCanExecute.
                updateRegistration(4, viewModelActivateCanExecute);


                // read viewModel.activateCanExecute.get()
                if (viewModelActivateCanExecute != null) {
                    // A null ObservableBoolean leaves the value false.
                    viewModelActivateCanExecuteGet = viewModelActivateCanExecute.get();
                }


                // read viewModel.activateCanExecute.get() ? true : false
                viewModelActivateCanExecuteViewEnableds = ((viewModelActivateCanExecuteGet) ? (true) : (false));
        }
        // Combines validity with activateCanExecute, and nothing else decides the enabled state.
        if ((dirtyFlags & 0x1b0L) != 0) {

                // Examples: valid true and canExecute true gives enabled; valid true and
                // canExecute false gives disabled; valid false gives disabled without canExecute
                // being read.
                viewModelActivateCanExecuteViewEnableds = viewModelAreAllInputsValid ? viewModelActivateCanExecuteViewEnableds : false;
        }
        // The apply phase writes a view only when the mask it was computed under is dirty, so each
        // local used here was assigned in this pass.
        if ((dirtyFlags & 0x128L) != 0) {

            // Error, hint and title visibility for the activation code field follow the item flags
            // read above.
            this.activationActivationcodeErrorMessage.setVisibility(viewModelActivationCodeItemIsErrorVisibleViewVISIBLEViewINVISIBLE);
            this.activationActivationcodeHint.setVisibility(viewModelActivationCodeItemIsHintVisibleViewVISIBLEViewINVISIBLE);
            this.activationActivationcodeTitle.setVisibility(viewModelActivationCodeItemIsTitleVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // Limits the activation code field to the model's character count, which is 0 when the
            // model is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.activationActivationcodeValue, viewModelActivationCodeNumberOfCharacters);
            // Setting a null listener here clears any listener from a previous model.
            this.ratingactivationActivate.setOnClickListener(viewModelActivateButtonClickAndroidViewViewOnClickListener);
            this.ratingactivationCancel.setOnClickListener(viewModelLaterButtonClickAndroidViewViewOnClickListener);
        }
        // Watchers are installed only on full invalidation. The callbacks are fixed fields that
        // read mViewModel when text changes, so a new model needs no reinstall.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only on-text-changed is hooked; before, after and inverse listeners are passed as
            // null. The same applies to all four EditTexts.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activationActivationcodeValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.activationCodeTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activationEmailValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.emailTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activationFirstnameValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.firstNameTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activationLastnameValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.lastNameTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The email views take the visibilities computed in the 0x121 block.
            this.activationEmailErrorMessage.setVisibility(viewModelEmailItemIsErrorVisibleViewVISIBLEViewINVISIBLE);
            this.activationEmailHint.setVisibility(viewModelEmailItemIsHintVisibleViewVISIBLEViewINVISIBLE);
            this.activationEmailTitle.setVisibility(viewModelEmailItemIsTitleVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // The first name views take the visibilities computed in the 0x122 block.
            this.activationFirstnameErrorMessage.setVisibility(viewModelFirstNameItemIsErrorVisibleViewVISIBLEViewINVISIBLE);
            this.activationFirstnameHint.setVisibility(viewModelFirstNameItemIsHintVisibleViewVISIBLEViewINVISIBLE);
            this.activationFirstnameTitle.setVisibility(viewModelFirstNameItemIsTitleVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            // The last name views take the visibilities computed in the 0x124 block.
            this.activationLastnameErrorMessage.setVisibility(viewModelLastNameItemIsErrorVisibleViewVISIBLEViewINVISIBLE);
            this.activationLastnameHint.setVisibility(viewModelLastNameItemIsHintVisibleViewVISIBLEViewINVISIBLE);
            this.activationLastnameTitle.setVisibility(viewModelLastNameItemIsTitleVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // Shows or hides the offline notice with the inverted connectivity value.
            this.mboundView17.setVisibility(viewModelInternetVisibility);
        }
        if ((dirtyFlags & 0x1b0L) != 0) {

            // Applies the combined result; with a null model it is false, so Activate stays
            // disabled.
            this.ratingactivationActivate.setEnabled(viewModelActivateCanExecuteViewEnableds);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
            // viewModel
            com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // sourceId is the id each OnTextChanged was given in the constructor. The text and
            // positions passed in are not forwarded to the handlers.
            switch(sourceId) {
                case 1: {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // An edit made while no model is set is dropped without error.
                    if (viewModelJavaLangObjectNull) {



                        // Source 1, the first name field.
                        viewModel.onEnteredFirstNameChanged();
                    }
                    break;
                }
                case 2: {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        // Source 2, the last name field.
                        viewModel.onEnteredLastNameChanged();
                    }
                    break;
                }
                case 3: {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        // Source 3, the email field.
                        viewModel.onEnteredEmailAddressChanged();
                    }
                    break;
                }
                case 4: {
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {



                        // Source 4, the activation code field.
                        viewModel.onEnteredActivationCodeChanged();
                    }
                    break;
                }
            }
    }
    // Listeners
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The model that clicks go to, replaced on each pass through setValue.
         */
        private com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationViewModel value) {
            this.value = value;
            // Returning null for a null model makes setOnClickListener clear the button's
            // listener, so onClick never runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the model's Activate handler.
            this.value.onActivateButtonClicked(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl1, but clicks on the Later button go to
     * onLaterButtonClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.insightsactivation.manual.RatingActivationViewModel value) {
            this.value = value;
            // Null in gives null out, which clears the Later button's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the model's Later handler.
            this.value.onLaterButtonClicked(arg0);
        }
    }
}
