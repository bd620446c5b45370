/*
 * Binds the tutorial screen's views to a TutorialViewModel: the constructor finds the views,
 * setViewModel stores the model and registers for its property changes, and executeBindings copies
 * model state into the views. Each change only sets bits in mDirtyFlags and requests a rebind, and
 * the next executeBindings pass refreshes just the views whose bits are set. The close, previous
 * and next buttons forward clicks to the model through three reusable listener objects. The static
 * inflate and bind methods are the ways to get an instance, and bind checks the root view's tag
 * first.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.tutorial.TutorialViewModel;
import com.galvemex.mobileapps.userinterface.common.tutorial.TutorialViewPager;

public class TutorialFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the three views that have ids but no binding tag to slots 5 to 7 of the bindings array,
     * and the constructor reads them back at those indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tutorial_viewpager, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.buttons, 7);
    }

    @NonNull
    public final LinearLayout buttons;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageButton closeButton;
    @NonNull
    private final Button previousButton;
    @NonNull
    private final Button nextButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final TutorialViewPager tutorialViewpager;
    /**
     * These listener objects are created the first time executeBindings needs them and are then
     * reused, each pointed at the current model through setValue.
     */
    private OnClickListenerImpl2 mNextClickListener;
    private OnClickListenerImpl1 mPreviousClickListener;
    private OnClickListenerImpl mCloseClickListener;
    @Nullable
    private TutorialViewModel mViewModel;

    /**
     * Bit 0x1 marks a replaced model, 0x2 and 0x4 mark changes reported with field ids 52 and 54,
     * and 0x8 marks a full invalidation. Starting at -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;

    public TutorialFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 4 come from the layout's binding tags and slots 5 to 7 from sViewsWithIds, so
        // each cast below must match the view at its index.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.buttons = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Once its view has been found, the binding tag on each tagged view is cleared.
        this.rootLayout.setTag(null);
        this.closeButton = (ImageButton) bindings[2];
        this.closeButton.setTag(null);
        this.previousButton = (Button) bindings[3];
        this.previousButton.setTag(null);
        this.nextButton = (Button) bindings[4];
        this.nextButton.setTag(null);
        this.tabLayout = (TabLayout) bindings[6];
        this.top = (RelativeLayout) bindings[1];
        this.top.setTag(null);
        this.tutorialViewpager = (TutorialViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x8 alone is enough, because every mask tested in executeBindings includes
            // 0x8, so the next pass refreshes all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 136 is the id of the viewModel variable
        if (136 == variableId) {
            setViewModel((TutorialViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TutorialViewModel viewModel) {
        // Registering under local id 0 routes the model's property notifications to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that the viewModel variable changed, and
        // requestRebind schedules the executeBindings pass that applies bit 0x1.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Nullable
    public TutorialViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TutorialViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TutorialViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as replacing the model, so every view is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so bits set by a change that arrives
        // during this pass are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TutorialViewModel viewModel = mViewModel;
        OnClickListenerImpl2 viewModelOnNextButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnPreviousButtonClickedAndroidViewViewOnClickListener = null;
        int viewModelGetIsFirstScreenViewINVISIBLEViewVISIBLE = 0;
        OnClickListenerImpl viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = null;
        boolean viewModelGetIsFirstScreen = false;
        String viewModelGetIsLastScreenNextButtonAllCloseNextButtonAllNext = null;
        boolean viewModelGetIsLastScreen = false;

        // For example, if only field 54 changed, dirtyFlags is 0x4: the masks 0x9 and 0xb miss it,
        // and 0xd matches, so only isLastScreen is read and only the next button's text is set.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                // With a null model, the three listener locals stay null, so the calls below
                // remove click handling from all four views.
                if (viewModel != null) {
                    // read viewModel::onCloseButtonClicked
                    viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = (((mCloseClickListener == null) ? (mCloseClickListener = new OnClickListenerImpl()) : mCloseClickListener).setValue(viewModel));
                    // read viewModel::onPreviousButtonClicked
                    viewModelOnPreviousButtonClickedAndroidViewViewOnClickListener = (((mPreviousClickListener == null) ? (mPreviousClickListener = new OnClickListenerImpl1()) : mPreviousClickListener).setValue(viewModel));
                    // read viewModel::onNextButtonClicked
                    viewModelOnNextButtonClickedAndroidViewViewOnClickListener = (((mNextClickListener == null) ? (mNextClickListener = new OnClickListenerImpl2()) : mNextClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFirstScreen
                    viewModelGetIsFirstScreen = viewModel.getIsFirstScreen();
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModelGetIsFirstScreen) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // the previous button is hidden on the first screen
                viewModelGetIsFirstScreenViewINVISIBLEViewVISIBLE = ((viewModelGetIsFirstScreen) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLastScreen
                    viewModelGetIsLastScreen = viewModel.getIsLastScreen();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelGetIsLastScreen) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // the next button turns into a close button on the last screen
                viewModelGetIsLastScreenNextButtonAllCloseNextButtonAllNext = ((viewModelGetIsLastScreen) ? (this.nextButton.getResources().getString(R.string.all_close)) : (this.nextButton.getResources().getString(R.string.all_next)));
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.closeButton.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
            this.previousButton.setOnClickListener(viewModelOnPreviousButtonClickedAndroidViewViewOnClickListener);
            this.nextButton.setOnClickListener(viewModelOnNextButtonClickedAndroidViewViewOnClickListener);
            // The top layout gets the same listener as the close button, so a tap on it also
            // reaches onCloseButtonClicked.
            this.top.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.previousButton.setVisibility(viewModelGetIsFirstScreenViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nextButton, viewModelGetIsLastScreenNextButtonAllCloseNextButtonAllNext);
        }
    }
    @NonNull
    public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TutorialFragmentBinding>inflate(inflater, R.layout.tutorial_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TutorialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag and build the
        // binding.
        return bind(inflater.inflate(R.layout.tutorial_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static TutorialFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TutorialFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout is accepted, and any other view raises a
        // RuntimeException with that tag in the message.
        if (!"layout/tutorial_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TutorialFragmentBinding(bindingComponent, view);
    }
    /**
     * Each listener holds one model and forwards onClick to one of its methods. setValue returns
     * null for a null model, so the view then gets no listener at all.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TutorialViewModel value;
        public OnClickListenerImpl setValue(TutorialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCloseButtonClicked(view); 
        }
    }
    /**
     * Forwards clicks to onNextButtonClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private TutorialViewModel value;
        public OnClickListenerImpl2 setValue(TutorialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onNextButtonClicked(view); 
        }
    }
    /**
     * Forwards clicks to onPreviousButtonClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private TutorialViewModel value;
        public OnClickListenerImpl1 setValue(TutorialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPreviousButtonClicked(view); 
        }
    }
}
