/*
 * Binds the developer insights layout to an InsightsViewModel. The end-user id travels both ways
 * between the view model and an EditText, and the two buttons forward their clicks to the view
 * model. setViewModel and change notifications from the registered view model do not touch views;
 * they only set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot
 * of those bits, clears them and updates only the views whose bits are set. The constructor must
 * end with invalidateAll so that the first pass sets initial values and installs the text watcher.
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
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel;

public class DeveloperInsightsFragmentBindingImpl extends DeveloperInsightsFragmentBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expressions to slots 4 to 7 of the bindings
        // array. The root is at 0, and the EditText and the two buttons are at 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dev_insights_activating_spinner, 4);
        sViewsWithIds.put(R.id.dev_insights_active_register_divider, 5);
        sViewsWithIds.put(R.id.dev_insights_register_notifications_label, 6);
        sViewsWithIds.put(R.id.dev_insights_registration_spinner, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnRegisterButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnActivateButtonClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener devInsightsEnduseridEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.endUserId
            String callbackArg_0 = TextViewBindingAdapter.getTextString(devInsightsEnduseridEditText);
            // Reads mViewModel once into a local so the null check and the call see the same
            // object. With no view model the edit is dropped and nothing is stored.
            InsightsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEndUserId(callbackArg_0);
            }
        }
    };

    public DeveloperInsightsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 8-slot array: the root, three tagged views and
        // the four id-listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeveloperInsightsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model is watched, at slot 0.
        // The view arguments must follow the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[7]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.devInsightsActivateButton.setTag(null);
        this.devInsightsEnduseridEditText.setTag(null);
        this.devInsightsRegisterNotificationsButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be looked up from the root later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 alone instead of OR-ing it in. That is enough because every block in
                // executeBindings tests a mask that contains 0x4 (0x7, 0x5 and 0x4), so a full
                // invalidation runs all three.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that were marked but not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 156 is the variable id this binding routes to setViewModel. Any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel ViewModel) {
        // Moves change listening from the previous view model to this one, so later notifications
        // arrive in onFieldChange with localFieldId 0. A null argument only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes executeBindings re-read endUserId and rebind both click listeners. It
            // does not set 0x4, so the text watcher is not reinstalled.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property (id 156) changed.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, so every other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel ViewModel, int fieldId) {
        // Field id 0 stands for a change to the whole object. It sets the same bit as assigning a
        // new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            // Id 52 sets only 0x2, the bit the flag mapping gives to endUserId. For example,
            // dirtyFlags 0x2 passes the 0x7 test but fails 0x5 and 0x4, so only the text is
            // refreshed and the listeners stay as they are.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property ids need no view update. Returning false means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock that every writer uses. A bit
            // set after this point therefore triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once so the whole pass works against the same object.
        com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel viewModel = mViewModel;
        java.lang.String viewModelEndUserId = null;
        OnClickListenerImpl1 viewModelOnActivateButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelOnRegisterButtonClickedAndroidViewViewOnClickListener = null;

        // Any of the three bits means endUserId must be re-read. A null view model yields null
        // text.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.endUserId
                    viewModelEndUserId = ((viewModel != null) ? viewModel.getEndUserId() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {



                // With no view model both listeners stay null, and setOnClickListener below clears
                // the buttons. The listener objects are created once and reused; only their target
                // view model is replaced.
                if (viewModel != null) {
                    // read viewModel::onActivateButtonClicked
                    viewModelOnActivateButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnActivateButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnActivateButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnActivateButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onRegisterButtonClicked
                    viewModelOnRegisterButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnRegisterButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRegisterButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnRegisterButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
            if ((dirtyFlags & 0x5L) != 0) {

                this.devInsightsActivateButton.setOnClickListener(viewModelOnActivateButtonClickedAndroidViewViewOnClickListener);
                this.devInsightsRegisterNotificationsButton.setOnClickListener(viewModelOnRegisterButtonClickedAndroidViewViewOnClickListener);
            }
            if ((dirtyFlags & 0x7L) != 0) {

                // TextViewBindingAdapter.setText leaves the field untouched when the new text
                // equals the current one. This keeps a value that the inverse listener pushed back
                // from resetting the cursor.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devInsightsEnduseridEditText, viewModelEndUserId);
            }
            if ((dirtyFlags & 0x4L) != 0) {

                // Runs only on a full invalidation (bit 0x4), so the watcher is installed once.
                // The before, on and after callbacks are null; only the inverse listener is
                // hooked, and it feeds each edit to setEndUserId.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.devInsightsEnduseridEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, devInsightsEnduseridEditTextandroidTextAttrChanged);
            }
    }
    /**
     * Forwards each click on the register button to the stored view model. setValue returns null
     * for a null view model, so the button gets no listener rather than one that would dereference
     * null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegisterButtonClicked(arg0);
        }
    }
    /**
     * Forwards clicks on the activate button to onActivateButtonClicked. As with the register
     * listener, a null view model makes setValue return null so the button is cleared.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActivateButtonClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.endUserId
        flag 2 (0x4L): null
    flag mapping end*/
}
