/*
 * Implements the location error binding. The layout's root, an image button and a button are found
 * by tag, and the toolbar and frame layout by id. On each binding pass the two buttons get click
 * handlers that forward to the current view model's previous and try-again handlers. A two-bit
 * dirty mask records a new or changed view model (0x1) and a full invalidate (0x2). Setters mark
 * bits and request a rebind, and executeBindings consumes the bits under the object lock. Nothing
 * is rebound when neither bit is set.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class LocationErrorFragmentBindingImpl extends LocationErrorFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The views found by id take slots 3 and 4, after the three tagged views in slots 0 to 2,
        // for five slots in all.
        sViewsWithIds.put(R.id.onboarding_toolbar, 3);
        sViewsWithIds.put(R.id.image_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private OnClickListenerImpl mViewModelOnPreviousButtonClickAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created lazily on the first pass that has a non-null view model and
     * then reused, with each pass repointing them at the current view model.
     */
    private OnClickListenerImpl1 mViewModelOnTryAgainButtonClickAndroidViewViewOnClickListener;

    public LocationErrorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LocationErrorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, id 0: the view model that setViewModel registers.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so that the first pass sets the buttons' click listeners,
        // which are null until a view model is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all the bits with 0x2, which the 0x3 mask in executeBindings still
                // catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so only this binding's own bits decide whether work
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 156 is the only variable routed to setViewModel. Any other id returns false without
        // changing anything.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel ViewModel) {
        // Moves observation to the new view model under local field id 0, so its whole-object
        // notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3 mask, so the next pass repoints both buttons at the new
            // view model, or removes their listeners if it is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the view model dirty. A notification
        // for a single property returns false and triggers nothing here.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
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
        // The flags are copied and reset under the lock, so bits set by a setter during the pass
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnPreviousButtonClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnTryAgainButtonClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the view model is null, both locals stay null and the listeners are cleared
                // below. For example, flags 0x1 with a null view model give 0x1 & 0x3 = 0x1, so
                // the block runs and both buttons receive null.
                if (viewModel != null) {
                    // read viewModelOnPreviousButtonClickAndroidViewViewOnClickListener = (viewModel)::onPreviousButtonClick
                    viewModelOnPreviousButtonClickAndroidViewViewOnClickListener = (((mViewModelOnPreviousButtonClickAndroidViewViewOnClickListener == null) ? (mViewModelOnPreviousButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnPreviousButtonClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModelOnTryAgainButtonClickAndroidViewViewOnClickListener = (viewModel)::onTryAgainButtonClick
                    viewModelOnTryAgainButtonClickAndroidViewViewOnClickListener = (((mViewModelOnTryAgainButtonClickAndroidViewViewOnClickListener == null) ? (mViewModelOnTryAgainButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnTryAgainButtonClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1, the image button, gets the previous-click handler, and slot 2, the button,
            // gets the try-again handler.
            this.mboundView1.setOnClickListener(viewModelOnPreviousButtonClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnTryAgainButtonClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel value) {
            this.value = value;
            // A null view model yields a null listener, which the caller hands directly to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with its view, to the previous handler of the view model last
            // given to setValue.
            this.value.onPreviousButtonClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with its view, to the try-again handler of the view model last
            // given to setValue.
            this.value.onTryAgainButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
