/*
 * Binds the insights-not-enabled layout to an AdsInsightsNotEnabledViewModel so that clicks on the
 * activate button call its onActivateButtonClicked. The constructor maps five slots from the view
 * tree, passes the button, texts and image to the superclass, keeps the root ScrollView, and then
 * requests a full rebind. Changes are recorded as bits in mDirtyFlags (0x1 for the view model, 0x2
 * for a full invalidation). executeBindings clears those bits under the lock before reusing a
 * single OnClickListenerImpl for the button.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class AdsInsightsNotEnabledFragmentBindingImpl extends AdsInsightsNotEnabledFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views fill slots 2 to 4, and slots 0 and 1 are the root ScrollView and the
        // activate button.
        sViewsWithIds.put(R.id.ads_insights_imageView, 2);
        sViewsWithIds.put(R.id.ads_insights_title, 3);
        sViewsWithIds.put(R.id.ads_insights_description, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    // listeners
    @Nullable
    private OnClickListenerImpl activateButtonClickListener;

    public AdsInsightsNotEnabledFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match the highest index read, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdsInsightsNotEnabledFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for the view model. Slot 1 is the button, 4
        // the description, 2 the image and 3 the title.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the two tag-located views, the button and the root, have their tags reset after
        // mapping.
        this.adsInsightsActivateButton.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // With bit 0x2 set, the first pass runs even if setViewModel is never called and installs
        // a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment drops a pending 0x1, but 0x2 alone still triggers the
                // listener update.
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
        // Id 156 is routed to setViewModel, and every other id reports false.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledViewModel ViewModel) {
        // Slot 0 now observes the new view model, and passing null clears the observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable 156 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledViewModel ViewModel, int fieldId) {
        // Only the whole-object notification (fieldId 0) marks the binding dirty; other field ids
        // are ignored.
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
            dirtyFlags = mDirtyFlags;
            // Resetting the flags while holding the lock lets a concurrent change set a new bit
            // that the next pass will handle.
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnActivateButtonClickedAndroidViewViewOnClickListener = null;
        // For example, with flags of 0x1 and a non-null vm, the shared listener is pointed at vm
        // and installed. With vm null, the button gets a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onActivateButtonClicked
                    viewModelOnActivateButtonClickedAndroidViewViewOnClickListener = ((activateButtonClickListener == null) ? (activateButtonClickListener = new OnClickListenerImpl()) : activateButtonClickListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.adsInsightsActivateButton.setOnClickListener(viewModelOnActivateButtonClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.asyncds.insights.AdsInsightsNotEnabledViewModel value) {
            this.value = value;
            // A null view model yields null, so no listener that would dereference null gets
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the view model that setValue stored most recently.
            this.value.onActivateButtonClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
