/*
 * Connects the turn-on-location screen's layout to a LocationViewModel, so that the back image
 * button and the action button get click listeners that forward to the view model. A call to
 * setViewModel, or a change notification from the view model, sets a dirty bit and asks for a
 * rebind. executeBindings later reads and clears those bits under the instance lock, then pushes
 * the listeners to the buttons. The constructor maps the layout's views into a six-slot array,
 * keeps the buttons and root in private fields, and starts with a full invalidation so the first
 * pass binds everything.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel;

public class TurnOnLocationFragmentBindingImpl extends TurnOnLocationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding-array slots 3 to 5 for the toolbar, the frame and the animation
     * view; slots 0 to 2 (root and the two buttons) are not in this map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.onboarding_toolbar, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.pairing_turnonlocation_animation_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    private OnClickListenerImpl mViewModelOnPreviousButtonClickAndroidViewViewOnClickListener;
    /**
     * Both listener objects are cached in these fields and re-pointed at each new view model
     * instead of being recreated on every rebind.
     */
    private OnClickListenerImpl1 mViewModelOnTurnOnLocationServicesButtonClickAndroidViewViewOnClickListener;

    public TurnOnLocationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: indices 0 to 5 cover the root, both buttons and the three
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TurnOnLocationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model, at local id 0, is
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            );
        // Each bound view's tag is cleared once the view has been picked up from the array.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets both listeners even before any
        // view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone means a full refresh, and because
                // executeBindings tests 0x3 it triggers the same work as a view model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id handled by setViewModel is accepted; any other id returns false so the
        // caller knows the variable does not belong to this layout.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel ViewModel) {
        // Registering at local field 0 makes notifications from this view model arrive in
        // onFieldChange with local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the property change to observers of this binding, then schedules a rebind rather
        // than binding at once.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registered field, so any other id falls through and
                // returns false.
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed and sets the same bit as setViewModel;
        // other ids return false because nothing bound here reads a single property.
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
            // Copying and clearing the flags under the lock lets a change that arrives during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnPreviousButtonClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnTurnOnLocationServicesButtonClickAndroidViewViewOnClickListener = null;

        // 0x3 covers a new view model (0x1) and a full invalidation (0x2); with a null view model
        // both locals stay null, so the buttons lose their listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                // reuse the cached click listeners, bound to the current view model
                if (viewModel != null) {
                    if (mViewModelOnPreviousButtonClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnPreviousButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached instance itself for a non-null view model, so
                    // the same listener object stays on the view across view model swaps.
                    viewModelOnPreviousButtonClickAndroidViewViewOnClickListener = mViewModelOnPreviousButtonClickAndroidViewViewOnClickListener.setValue(viewModel);
                    if (mViewModelOnTurnOnLocationServicesButtonClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnTurnOnLocationServicesButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnTurnOnLocationServicesButtonClickAndroidViewViewOnClickListener = mViewModelOnTurnOnLocationServicesButtonClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image button leads to onPreviousButtonClick and the plain button to
            // onTurnOnLocationServicesButtonClick, through the listener classes below.
            this.mboundView1.setOnClickListener(viewModelOnPreviousButtonClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelOnTurnOnLocationServicesButtonClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model that clicks are forwarded to; replaced on each rebind that sees bit 0x1
         * or 0x2.
         */
        private LocationViewModel value;
        public OnClickListenerImpl setValue(LocationViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the view's listener in
            // the same step.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onPreviousButtonClick(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private LocationViewModel value;
        public OnClickListenerImpl1 setValue(LocationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onTurnOnLocationServicesButtonClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
