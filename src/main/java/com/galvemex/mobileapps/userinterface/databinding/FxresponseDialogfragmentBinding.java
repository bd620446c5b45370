/*
 * Binds the fx response dialog layout to an FxResponseViewModel. The constructor maps the layout's
 * views into fields. setViewModel, and change notifications from the model, set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and pushes
 * only the affected values to the views: three visibility states, the title text, and one shared
 * click listener. The static inflate and bind methods create an instance from the layout or from
 * an existing view.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.fxresponse.FxResponseViewModel;

public class FxresponseDialogfragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These two views are found by id rather than by binding tag: the scroll view fills slot 8
        // and the notification text slot 9 of the array that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bodyScrollView, 8);
        sViewsWithIds.put(R.id.notification_text, 9);
    }

    @Nullable
    private FxResponseViewModel mViewModel;
    // views
    @NonNull
    public final ScrollView bodyScrollView;
    @NonNull
    public final LottieAnimationView notificationAnimationView;
    @NonNull
    public final ImageView notificationImageView;
    @NonNull
    public final TextView notificationText;
    @NonNull
    public final ProgressBar progressLoader;
    /**
     * The views held privately here have no public field and are reached only from
     * executeBindings, in slots 0, 2, 6 and 7.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageButton mboundView2;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final Button mboundView7;
    @NonNull
    public final RelativeLayout top;
    // listeners
    private OnClickListenerImpl mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;
    // number of changes and states
    private long mDirtyFlags = -1;

    public FxresponseDialogfragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, local field id 0, which setViewModel and
        // onFieldChange use for the view model.
        super(bindingComponent, root, 1);
        // There are ten slots, 0 to 9. Each cast below must match the view type at that slot in
        // the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bodyScrollView = (ScrollView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags of views located by tag are cleared once they are mapped. bodyScrollView and
        // notificationText, found by id, keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.notificationAnimationView = (LottieAnimationView) bindings[4];
        this.notificationAnimationView.setTag(null);
        this.notificationImageView = (ImageView) bindings[5];
        this.notificationImageView.setTag(null);
        this.notificationText = (TextView) bindings[9];
        this.progressLoader = (ProgressBar) bindings[3];
        this.progressLoader.setTag(null);
        this.top = (RelativeLayout) bindings[1];
        this.top.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the views reflect the model on the first pass; mDirtyFlags
        // began at -1 and is replaced here by 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means everything is stale. It falls inside both the 0x5 and 0x7 masks in
            // executeBindings, so every view is updated.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means executeBindings still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model variable id is accepted. Any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        if (136 == variableId) {
            setViewModel((FxResponseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FxResponseViewModel ViewModel) {
        // Moves the property-change listener from the previous model to this one, so its changes
        // reach onFieldChange under local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 marks the model itself as replaced, which refreshes listeners, visibilities
            // and title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Nullable
    public FxResponseViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; changes from anything else return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FxResponseViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(FxResponseViewModel ViewModel, int fieldId) {
        // 0: all properties changed, 131: title changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                // Bit 0x2 refreshes only the title. For example, with mDirtyFlags 0x2 the 0x7 test
                // in executeBindings passes and the title is read, while the 0x5 test fails, so
                // visibilities and listeners are left as they were.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while bindings
        // run sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLottieVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitle = null;
        int viewModelIsImageViewVisibleViewVISIBLEViewGONE = 0;
        FxResponseViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = (OnClickListenerImpl) null;
        boolean viewModelIsLottieVisible = false;
        boolean viewModelIsLoading = false;
        boolean viewModelIsImageViewVisible = false;

        // 0x7 covers any of: model replaced (0x1), title changed (0x2) or full invalidate (0x4).
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 leaves out the title-only bit, so model-wide values are recomputed only when the
            // model was replaced or everything is stale.
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null model the three booleans stay false, so all three indicators become
                // GONE. The listener also stays null, which removes click handling.
                if (viewModel != null) {
                    // read viewModel.isLottieVisible()
                    viewModelIsLottieVisible = viewModel.isLottieVisible();

                    // One listener instance is created on first use and reused across rebinds;
                    // setValue points it at the current model.
                    if (mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                    // read viewModel.isImageViewVisible()
                    viewModelIsImageViewVisible = viewModel.isImageViewVisible();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelIsLottieVisible) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelIsLoading) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModelIsImageViewVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.isLottieVisible() ? View.VISIBLE : View.GONE
                viewModelIsLottieVisibleViewVISIBLEViewGONE = viewModelIsLottieVisible ? View.VISIBLE : View.GONE;
                // read viewModel.isLoading() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = viewModelIsLoading ? View.VISIBLE : View.GONE;
                // read viewModel.isImageViewVisible() ? View.VISIBLE : View.GONE
                viewModelIsImageViewVisibleViewVISIBLEViewGONE = viewModelIsImageViewVisible ? View.VISIBLE : View.GONE;
            }
            // The title is read whenever any bit in 0x7 is set. With a null model it stays null,
            // and the text view receives null text.
            if (viewModel != null) {
                // read viewModel.getTitle()
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same listener serves the image button, the button and the top layout, so a tap
            // on any of the three calls onCloseButtonClicked.
            this.mboundView2.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
            this.notificationAnimationView.setVisibility(viewModelIsLottieVisibleViewVISIBLEViewGONE);
            this.notificationImageView.setVisibility(viewModelIsImageViewVisibleViewVISIBLEViewGONE);
            this.progressLoader.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
            this.top.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelTitle);
        }
    }

    @NonNull
    public static FxresponseDialogfragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the four-argument overload does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FxresponseDialogfragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching to root
        // only when attachToRoot is true.
        return (FxresponseDialogfragmentBinding)DataBindingUtil.<FxresponseDialogfragmentBinding>inflate(inflater, R.layout.fxresponse_dialogfragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FxresponseDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FxresponseDialogfragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the view through bind, which checks the layout
        // tag.
        return bind(inflater.inflate(R.layout.fxresponse_dialogfragment, null, false), bindingComponent);
    }

    @NonNull
    public static FxresponseDialogfragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FxresponseDialogfragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout fails here with a
        // clear message instead of with a bad cast in the constructor.
        if (!"layout/fxresponse_dialogfragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FxresponseDialogfragmentBinding(bindingComponent, view);
    }

    /**
     * Keeps the model so the listener can be reused. setValue returns null for a null model, so
     * views get no listener rather than one holding no model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private FxResponseViewModel value;

        public OnClickListenerImpl setValue(FxResponseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model's onCloseButtonClicked.
            this.value.onCloseButtonClicked(view);
        }
    }
}
