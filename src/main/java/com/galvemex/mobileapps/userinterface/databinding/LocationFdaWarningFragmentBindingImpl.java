/*
 * Connects the location FDA warning layout to a LocationFdaWarningViewModel. The constructor finds
 * the views through mapBindings, setViewModel stores and observes the view model, and
 * executeBindings wires the two card clicks to it. Changes are tracked as bits in mDirtyFlags
 * under a lock on this: 0x1 marks a new or changed view model and 0x2 a full invalidation.
 * executeBindings takes and clears the bits before applying them. Each click goes through a cached
 * listener object that forwards to onILiveInUsClicked or onIDoNotLiveInUsClicked on the view model
 * set at the last binding pass.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.introduction.LocationFdaWarningViewModel;

public class LocationFdaWarningFragmentBindingImpl extends LocationFdaWarningFragmentBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 12 of the array mapBindings fills; slots 0 to 2 hold the
        // root and the two clickable views, which are found by their binding tags instead of by
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_fda_dialog_card_view, 3);
        sViewsWithIds.put(R.id.location_fda_image, 4);
        sViewsWithIds.put(R.id.location_fda_title_textview, 5);
        sViewsWithIds.put(R.id.location_fda_description_textview, 6);
        sViewsWithIds.put(R.id.location_fda_live_us_cardview, 7);
        sViewsWithIds.put(R.id.location_fda_live_us_textview, 8);
        sViewsWithIds.put(R.id.location_fda_live_us_icon, 9);
        sViewsWithIds.put(R.id.location_fda_not_live_us_cardview, 10);
        sViewsWithIds.put(R.id.location_fda_not_live_us_textview, 11);
        sViewsWithIds.put(R.id.location_fda_not_live_us_icon, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private OnClickListenerImpl liveUsClickListener;
    /**
     * Both listeners are created on first use in executeBindings and then reused, with only their
     * view model swapped through setValue.
     */
    private OnClickListenerImpl1 doNotLiveUsClickListener;

    public LocationFdaWarningFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one more than the highest index used, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LocationFdaWarningFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots; slot 0 is the view model, registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings matched these views by.
        this.locationFdaLiveUs.setTag(null);
        this.locationFdaNotLiveUs.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 0x2, so the first binding pass applies every
        // binding even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 falls inside the 0x3 mask that executeBindings
                // tests, so every binding is rebuilt anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one that executeBindings does not test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 156 is handled; any other id leaves the binding untouched and returns
        // false.
        if (156 == variableId) {
            setViewModel((LocationFdaWarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LocationFdaWarningViewModel ViewModel) {
        // Registers the new view model in observed slot 0 so its changes reach onFieldChange;
        // passing null stops observing the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own listeners that variable 156 changed, then schedules a binding
        // pass.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LocationFdaWarningViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LocationFdaWarningViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties may have changed; other single-property changes are
        // ignored because no binding here reads one.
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
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnILiveInUsClickedAndroidViewViewOnClickListener = null;
        com.galvemex.mobileapps.userinterface.introduction.LocationFdaWarningViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnIDoNotLiveInUsClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both listener locals stay null, so the cards below have
                // their click listeners removed.
                if (viewModel != null) {
                    // read viewModel::onILiveInUsClicked
                    viewModelOnILiveInUsClickedAndroidViewViewOnClickListener = (((liveUsClickListener == null) ? (liveUsClickListener = new OnClickListenerImpl()) : liveUsClickListener).setValue(viewModel));
                    // read viewModel::onIDoNotLiveInUsClicked
                    viewModelOnIDoNotLiveInUsClickedAndroidViewViewOnClickListener = (((doNotLiveUsClickListener == null) ? (doNotLiveUsClickListener = new OnClickListenerImpl1()) : doNotLiveUsClickListener).setValue(viewModel));
                }
        }
        // Example: a setViewModel call after an earlier pass leaves flags at 0x1; 0x1 & 0x3 is
        // nonzero, so both cards receive listeners that hold the new view model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.locationFdaLiveUs.setOnClickListener(viewModelOnILiveInUsClickedAndroidViewViewOnClickListener);
            this.locationFdaNotLiveUs.setOnClickListener(viewModelOnIDoNotLiveInUsClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LocationFdaWarningViewModel value;
        public OnClickListenerImpl setValue(LocationFdaWarningViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller sets no listener instead of one
            // that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value was set by setValue before this listener was handed to a view.
            this.value.onILiveInUsClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LocationFdaWarningViewModel value;
        public OnClickListenerImpl1 setValue(LocationFdaWarningViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIDoNotLiveInUsClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
