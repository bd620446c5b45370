/*
 * Connects a NotificationViewModelBase to the views of the fx_dialogfragment layout. The views are
 * found once at construction; after that the binding watches the view model for property changes
 * and copies its strings, visibility flags and click handlers onto the views. setViewModel,
 * onChangeViewModel and invalidateAll record changes as bits in mDirtyFlags, and each change is
 * followed by a rebind request. executeBindings later takes and clears those bits and updates only
 * the views whose bits are set. Three small listener classes forward clicks to the current view
 * model and are reused across rebinds.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class FxDialogfragmentBindingImpl extends FxDialogfragmentBinding {

    /**
     * This layout has no included layouts, so mapBindings resolves every view from this layout
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of the video view, the player controls and the body scroll view to
     * slots 13, 14 and 15 of the bindings array. The remaining slots are filled by mapBindings
     * without this id lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 13);
        sViewsWithIds.put(R.id.controls, 14);
        sViewsWithIds.put(R.id.bodyScrollView, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Private views are named by their slot in the bindings array. For example, mboundView11 is
     * slot 11, the button whose text and click handler are bound to the action.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;
    /**
     * These listener fields are created on first need in executeBindings. On later passes they are
     * retargeted with setValue instead of being recreated.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelOnActionButtonClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelOnVideoPlaceholderClickedAndroidViewViewOnClickListener;

    /**
     * Finds all 16 views under the root in one mapBindings pass and hands the resulting array to
     * the private constructor.
     */
    public FxDialogfragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed up is the number of observed local fields, which here is only the view model,
     * registered as field 0 in setViewModel. Array slots are cast to fixed view types, so the
     * layout must keep these slot positions and types.
     */
    private FxDialogfragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[15]
            , (com.google.android.exoplayer2.ui.StyledPlayerControlView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared on every view that receives bound values, here and for the public
        // fields below. The id-mapped views at slots 13 to 15 keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.notificationAnimationView.setTag(null);
        this.notificationImageView.setTag(null);
        this.notificationText.setTag(null);
        this.top.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // Schedules the first full pass. Until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. Bit 0x20 is included in every
                // mask tested in executeBindings, so the next pass refreshes all views. The other
                // bits are 0x1 for a replaced view model, 0x2 title, 0x4 body, 0x8 buttonText and
                // 0x10 displaySecondaryClose.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work. The field starts with all bits set, so
            // even a fresh instance reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 156, the view model, is handled. Any other id leaves the binding
        // untouched and returns false.
        boolean variableSet = true;
        // 156: viewModel
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase ViewModel) {
        // Moves the change observer from the previous view model to the new one at local field 0,
        // so the new model's property changes arrive in onFieldChange. A null argument leaves
        // nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings, so a new view model refreshes every
            // bound view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, then requests a
        // rebind.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase ViewModel, int fieldId) {
        // Field id 0 sets the same bit as a replaced view model, so every view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
            // title
            synchronized(this) {
                    // Each named property sets its own bit, and returning true marks the change as
                    // handled. For example, a title change sets 0x2; that bit matches only the
                    // 0x23 mask, so only mboundView9's text is rewritten.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // body
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // buttonText
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // displaySecondaryClose
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to any other property are ignored, including the visibility flags and listeners.
        // Those are refreshed only when bit 0x1 or 0x20 is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives while the views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonText = null;
        int videoPlaceholderBackgroundVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBody = null;
        java.lang.String viewModelTitle = null;
        int viewModelDisplaySecondaryCloseViewVISIBLEViewGONE = 0;
        // Reading the field once means the whole pass works with a single instance, even if the
        // field changes meanwhile.
        com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase viewModel = mViewModel;
        int ViewModelLottieVisibleViewVISIBLEViewGONE = 0;
        int ViewModelImageViewVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelVideoPlaceholderBackgroundVisible = false;
        int ViewModelVideoVisibleViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnActionButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnVideoPlaceholderClickedAndroidViewViewOnClickListener = null;
        int ViewModelImageCoverVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelLottieVisible = false;
        boolean viewModelDisplaySecondaryClose = false;
        boolean viewModelImageViewVisible = false;
        boolean viewModelVideoVisible = false;
        boolean viewModelImageCoverVisible = false;

        // 0x3f covers all six change bits. Nothing is read from the view model unless at least one
        // of them is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {
                    // With no view model, every boolean stays false and every listener stays null.
                    // The lottie, image, video and image cover views, and the secondary close
                    // button when its bits are set, become GONE, and the click listeners are
                    // removed. The placeholder background becomes VISIBLE, because it is the
                    // inverse of video visibility.
                    if (viewModel != null) {
                        // read viewModel.isLottieVisible
                        viewModelLottieVisible = viewModel.isLottieVisible();
                        // read viewModel.isImageViewVisible
                        viewModelImageViewVisible = viewModel.isImageViewVisible();
                        // read viewModel.isVideoVisible
                        viewModelVideoVisible = viewModel.isVideoVisible();
                        // Created once and kept in the field, so later passes reuse the same
                        // object.
                        if (mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener == null) {
                            mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue points the cached listener at the current view model and
                        // returns it, and that returned value is later assigned to the views.
                        viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        if (mViewModelOnActionButtonClickedAndroidViewViewOnClickListener == null) {
                            mViewModelOnActionButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelOnActionButtonClickedAndroidViewViewOnClickListener = mViewModelOnActionButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel.isImageCoverVisible
                        viewModelImageCoverVisible = viewModel.isImageCoverVisible();
                        if (mViewModelOnVideoPlaceholderClickedAndroidViewViewOnClickListener == null) {
                            mViewModelOnVideoPlaceholderClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        viewModelOnVideoPlaceholderClickedAndroidViewViewOnClickListener = mViewModelOnVideoPlaceholderClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
                if((dirtyFlags & 0x21L) != 0) {
                    if(viewModelLottieVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(viewModelImageViewVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(viewModelVideoVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(viewModelImageCoverVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                        ViewModelLottieVisibleViewVISIBLEViewGONE = ((viewModelLottieVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        ViewModelImageViewVisibleViewVISIBLEViewGONE = ((viewModelImageViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        ViewModelVideoVisibleViewVISIBLEViewGONE = ((viewModelVideoVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        ViewModelImageCoverVisibleViewVISIBLEViewGONE = ((viewModelImageCoverVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // The placeholder background is the inverse of the video: when the video
                        // is visible the placeholder is GONE, and the reverse.
                        viewModelVideoPlaceholderBackgroundVisible = !viewModelVideoVisible;
                if((dirtyFlags & 0x21L) != 0) {
                    if(viewModelVideoPlaceholderBackgroundVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                        videoPlaceholderBackgroundVisibleViewVISIBLEViewGONE = ((viewModelVideoPlaceholderBackgroundVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x29 matches a buttonText change, a new view model or a full refresh. The same
            // pattern holds for body with 0x25, title with 0x23 and displaySecondaryClose with
            // 0x31.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
            }

            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.body
                        viewModelBody = viewModel.getBody();
                    }
            }

            if ((dirtyFlags & 0x23L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }

            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.displaySecondaryClose
                        viewModelDisplaySecondaryClose = viewModel.getDisplaySecondaryClose();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelDisplaySecondaryClose) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                        viewModelDisplaySecondaryCloseViewVISIBLEViewGONE = ((viewModelDisplaySecondaryClose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Visibility and click handlers are written only for a full refresh or a new view model.
        if ((dirtyFlags & 0x21L) != 0) {


            this.mboundView1.setVisibility(ViewModelVideoVisibleViewVISIBLEViewGONE);
            this.mboundView11.setOnClickListener(viewModelOnActionButtonClickedAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
            // The close listener is shared by four views: mboundView12, mboundView2, mboundView5
            // and top. A tap on any of them calls onCloseButtonClicked.
            this.mboundView2.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
            this.mboundView3.setVisibility(videoPlaceholderBackgroundVisibleViewVISIBLEViewGONE);
            this.mboundView5.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
            this.mboundView8.setVisibility(ViewModelImageCoverVisibleViewVISIBLEViewGONE);
            // mboundView8 both shows the image cover and forwards its taps to
            // onVideoPlaceholderClicked.
            this.mboundView8.setOnClickListener(viewModelOnVideoPlaceholderClickedAndroidViewViewOnClickListener);
            this.notificationAnimationView.setVisibility(ViewModelLottieVisibleViewVISIBLEViewGONE);
            this.notificationImageView.setVisibility(ViewModelImageViewVisibleViewVISIBLEViewGONE);
            this.top.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelButtonText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView12.setVisibility(viewModelDisplaySecondaryCloseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationText, viewModelBody);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model the click is forwarded to. setValue replaces it on each pass that has a
         * view model.
         */
        private com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the click listener
            // instead of attaching one that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the view model stored by the most recent setValue, passing the clicked view.
            this.value.onCloseButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Follows the same pattern as OnClickListenerImpl but forwards to
            // onActionButtonClicked. It is set only on mboundView11.
            this.value.onActionButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase value;
        public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onVideoPlaceholderClicked. It is set only on mboundView8.
            this.value.onVideoPlaceholderClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
