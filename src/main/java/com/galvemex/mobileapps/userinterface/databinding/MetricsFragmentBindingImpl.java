/*
 * Connects a metrics screen layout to a MetricsViewModel: it holds the layout's views, watches the
 * view model for changes, and pushes its state into the views. Changes arrive through setViewModel
 * or onFieldChange, each of which marks bits in mDirtyFlags and asks for a rebind. executeBindings
 * later reads and clears those bits and updates only the views whose inputs changed. The left and
 * right sections each switch a header text, an expand icon and a list's visibility from one
 * boolean. Three reusable click listeners forward clicks on the query button and both headers to
 * the view model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

/**
 * The eight named views live in the MetricsFragmentBinding base and are filled by the base
 * constructor call below; the four views without a public name are kept here as private fields.
 */
public class MetricsFragmentBindingImpl extends MetricsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the query layout and spinner ids the fixed slots 10 and 11 in the array that
        // mapBindings fills, matching the bindings[10] and bindings[11] casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metrics_query_layout, 10);
        sViewsWithIds.put(R.id.metrics_query_spinner, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Query button; executeBindings attaches the onQueryButtonClicked listener to it.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Left expand icon, switched between the expand-less and expand-more drawables by leftVisible.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Right expand icon, driven by rightVisible in the same way.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // variables
    private com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBindingImpl.OnClickListenerImpl mViewModelOnLeftHeaderClickedAndroidViewViewOnClickListener;
    /**
     * These three listener fields start null and are created the first time executeBindings sees a
     * non-null view model; later passes reuse the same objects and only change which view model
     * they forward to.
     */
    private com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBindingImpl.OnClickListenerImpl1 mViewModelOnRightHeaderClickedAndroidViewViewOnClickListener;
    private com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBindingImpl.OnClickListenerImpl2 mViewModelOnQueryButtonClickedAndroidViewViewOnClickListener;

    public MetricsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the twelve views under root into an array indexed by slot and passes it to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MetricsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 holds the view model registered by
        // setViewModel, which onFieldChange reports as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view sits in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.metricsLeftHeader.setTag(null);
        this.metricsLeftLayout.setTag(null);
        this.metricsLeftRecyclerview.setTag(null);
        this.metricsRightHeader.setTag(null);
        this.metricsRightLayout.setTag(null);
        this.metricsRightRecyclerview.setTag(null);
        // Associates the root view with this binding, after all views have been assigned.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, using the null-model defaults
        // if no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all flag included in every mask in executeBindings (0x9, 0xb,
                // 0xd, 0xf), so this one bit refreshes every view; it replaces the earlier bits
                // instead of adding to them because it already covers them.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the catch-all 0x8, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 156 is accepted and handed to setViewModel. A value of another type
        // fails the cast with ClassCastException, while null passes through and clears the view
        // model. Any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        // 156: viewModel
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsViewModel ViewModel) {
        // Moves the observer registration for local field 0 to the new view model, so its property
        // changes reach onFieldChange and the old model's changes no longer do.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask of executeBindings, so a new view model refreshes the
            // listeners, both sections and all texts.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit and returns true so the base class schedules a
     * rebind; unknown ids return false. Example: a leftVisible change sets 0x2, which only the 0xb
     * and 0xf masks match, so the next pass redraws the left header, icon and list and skips the
     * listeners and the right section.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsViewModel ViewModel, int fieldId) {
        // 0: whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 96: viewModel.leftVisible
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 133: viewModel.rightVisible
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock, so a change that arrives while this
            // pass runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLeftHeaderAndroidStringMetricsLeftHiddenViewModelLeftHeaderAndroidStringMetricsLeftVisibleViewModelLeftIsVisibleGetResourcesGetStringR0 = null;
        java.lang.String viewModelLeftIsVisibleMetricsRightHeaderAndroidStringMetricsRightVisibleMetricsRightHeaderAndroidStringMetricsRightHidden = null;
        int viewModelRightIsVisibleViewVISIBLEViewGONE = 0;
        // Every section of this pass reads this one local copy of mViewModel.
        com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsViewModel viewModel = mViewModel;
        int viewModelLeftIsVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelLeftIsVisible = false;
        android.graphics.drawable.Drawable viewModelLeftIsVisibleMboundView4AndroidDrawableAllExpandLessMboundView4AndroidDrawableAllExpandMore = null;
        com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBindingImpl.OnClickListenerImpl viewModelOnLeftHeaderClicked = null;
        boolean viewModelRightIsVisible = false;
        android.graphics.drawable.Drawable viewModelRightIsVisibleMboundView8AndroidDrawableAllExpandLessMboundView8AndroidDrawableAllExpandMore = null;
        com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBindingImpl.OnClickListenerImpl1 viewModelOnRightHeaderClicked = null;
        com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBindingImpl.OnClickListenerImpl2 viewModelOnQueryButtonClicked = null;

        // 0xf spans all four mapping flags. This first phase only computes values into locals;
        // views are written in the apply phase after it.
        if ((dirtyFlags & 0xfL) != 0) {


            // Listeners depend only on the view model reference, so they are recomputed on 0x1 or
            // the catch-all 0x8 but not on leftVisible or rightVisible changes.
            if ((dirtyFlags & 0x9L) != 0) {

                // With a null view model all three listeners stay null, and the apply phase then
                // removes the click handlers.
                if (viewModel != null) {
                    // read viewModel::onLeftHeaderClicked
                    viewModelOnLeftHeaderClicked = (((mViewModelOnLeftHeaderClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnLeftHeaderClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBindingImpl.OnClickListenerImpl()) : mViewModelOnLeftHeaderClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onRightHeaderClicked
                    viewModelOnRightHeaderClicked = (((mViewModelOnRightHeaderClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRightHeaderClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBindingImpl.OnClickListenerImpl1()) : mViewModelOnRightHeaderClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onQueryButtonClicked
                    viewModelOnQueryButtonClicked = (((mViewModelOnQueryButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnQueryButtonClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBindingImpl.OnClickListenerImpl2()) : mViewModelOnQueryButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // Left section, mask 0xb (0x1, 0x2, 0x8). With a null view model leftVisible stays
            // false, so the list becomes GONE, the icon shows all_expand_more and the header uses
            // metrics_left_hidden.
            if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.leftVisible
                if (viewModel != null) {
                    viewModelLeftIsVisible = viewModel.isLeftVisible();
                }
            if ((dirtyFlags & 0xbL) != 0) {
                if(viewModelLeftIsVisible) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


            // read viewModel.leftVisible ? View.VISIBLE : View.GONE
            viewModelLeftIsVisibleViewVISIBLEViewGONE = ((viewModelLeftIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Expand-less shows while the list is visible and expand-more while it is
                // collapsed; the drawable is loaded through the icon's own context.
                if(viewModelLeftIsVisible) {
                    // read AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.all_expand_less)
                    viewModelLeftIsVisibleMboundView4AndroidDrawableAllExpandLessMboundView4AndroidDrawableAllExpandMore = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.all_expand_less);
                }
                else {
                    // read AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.all_expand_more)
                    viewModelLeftIsVisibleMboundView4AndroidDrawableAllExpandLessMboundView4AndroidDrawableAllExpandMore = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.all_expand_more);
                }
                // read metricsLeftHeader.getResources().getString(viewModel.leftVisible ? R.string.metrics_left_visible : R.string.metrics_left_hidden)
                viewModelLeftHeaderAndroidStringMetricsLeftHiddenViewModelLeftHeaderAndroidStringMetricsLeftVisibleViewModelLeftIsVisibleGetResourcesGetStringR0 = ((viewModelLeftIsVisible) ? (this.metricsLeftHeader.getResources().getString(R.string.metrics_left_visible)) : (this.metricsLeftHeader.getResources().getString(R.string.metrics_left_hidden)));
            }
            // Right section, mask 0xd (0x1, 0x4, 0x8), built the same way from rightVisible; the
            // right header string depends on rightVisible alone.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.rightVisible
                if (viewModel != null) {
                    viewModelRightIsVisible = viewModel.isRightVisible();
                }
            if ((dirtyFlags & 0xdL) != 0) {
                if(viewModelRightIsVisible) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


            // read viewModel.rightVisible ? View.VISIBLE : View.GONE
            viewModelRightIsVisibleViewVISIBLEViewGONE = ((viewModelRightIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if(viewModelRightIsVisible) {
                    // read AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.all_expand_less)
                    viewModelRightIsVisibleMboundView8AndroidDrawableAllExpandLessMboundView8AndroidDrawableAllExpandMore = AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.all_expand_less);
                }
                else {
                    // read AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.all_expand_more)
                    viewModelRightIsVisibleMboundView8AndroidDrawableAllExpandLessMboundView8AndroidDrawableAllExpandMore = AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.all_expand_more);
                }
                // read metricsRightHeader.getResources().getString(viewModel.rightVisible ? R.string.metrics_right_visible : R.string.metrics_right_hidden)
                viewModelLeftIsVisibleMetricsRightHeaderAndroidStringMetricsRightVisibleMetricsRightHeaderAndroidStringMetricsRightHidden = ((viewModelRightIsVisible) ? (this.metricsRightHeader.getResources().getString(R.string.metrics_right_visible)) : (this.metricsRightHeader.getResources().getString(R.string.metrics_right_hidden)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Apply phase: each block repeats the mask of the block that computed its values, so a
            // view is written only when its inputs were recomputed. Example: a rightVisible change
            // alone (0x4) matches only 0xd, leaving the listeners and the left views as they were.
            this.mboundView1.setOnClickListener(viewModelOnQueryButtonClicked);
            this.metricsLeftLayout.setOnClickListener(viewModelOnLeftHeaderClicked);
            this.metricsRightLayout.setOnClickListener(viewModelOnRightHeaderClicked);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelLeftIsVisibleMboundView4AndroidDrawableAllExpandLessMboundView4AndroidDrawableAllExpandMore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metricsLeftHeader, viewModelLeftHeaderAndroidStringMetricsLeftHiddenViewModelLeftHeaderAndroidStringMetricsLeftVisibleViewModelLeftIsVisibleGetResourcesGetStringR0);
            this.metricsLeftRecyclerview.setVisibility(viewModelLeftIsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, viewModelRightIsVisibleMboundView8AndroidDrawableAllExpandLessMboundView8AndroidDrawableAllExpandMore);
            this.metricsRightRecyclerview.setVisibility(viewModelRightIsVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metricsRightHeader, viewModelLeftIsVisibleMetricsRightHeaderAndroidStringMetricsRightVisibleMetricsRightHeaderAndroidStringMetricsRightHidden);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onLeftHeaderClicked on the view model stored by
            // setValue.
            value.onLeftHeaderClicked(arg0); 
        }

        /**
         * Stores the view model and returns this listener, or null when the model is null, so the
         * result can go straight to setOnClickListener and clear the handler in that case.
         */
        public com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBindingImpl.OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding, to onRightHeaderClicked.
            value.onRightHeaderClicked(arg0); 
        }

        /**
         * Returns null for a null view model, like the left-header listener.
         */
        public com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBindingImpl.OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards query button clicks to onQueryButtonClicked.
            value.onQueryButtonClicked(arg0); 
        }

        /**
         * Returns this listener, or null for a null view model.
         */
        public com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBindingImpl.OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.leftVisible
        flag 2 (0x4L): viewModel.rightVisible
        flag 3 (0x8L): null
    flag mapping end*/
}
