/*
 * Binds one metrics list row to a MetricItemViewModel: tag, type and data texts, an expand icon,
 * and a click handler on the row. setViewModel and onFieldChange only mark bits in mDirtyFlags and
 * request a rebind. executeBindings then reads and clears those bits, recomputes the values whose
 * masks match, and writes only the matching views. Rows without detailed info hide the icon and
 * are not clickable; otherwise the icon reflects whether the row is expanded, and clicks go to the
 * view model's onLayoutClicked.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public class MetricsListitemBindingImpl extends MetricsListitemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither table is used: there are no included layouts, and none of the five slots is
        // assigned by view id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private com.galvemex.mobileapps.userinterface.databinding.MetricsListitemBindingImpl.OnClickListenerImpl mViewModelOnLayoutClickedAndroidViewViewOnClickListener;

    public MetricsListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0 and the four named views, placed by index in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MetricsListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: data is slot 4, icon 1, tag 3 and type 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.metricsitemData.setTag(null);
        this.metricsitemExpandicon.setTag(null);
        this.metricsitemTag.setTag(null);
        this.metricsitemType.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, with null-model defaults if
        // no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit present in every mask below (0x21, 0x23, 0x25, 0x29,
                // 0x31), so it alone refreshes every view.
                mDirtyFlags = 0x20L;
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
        // Only variable id 156 is accepted; a wrong type fails the cast, null clears the model,
        // and other ids return false.
        boolean variableSet = true;
        // 156: viewModel
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricItemViewModel ViewModel) {
        // Moves the local field 0 observer registration to the new model so its property changes
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 appears in every mask, so a new model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the row view model, is registered; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised id sets one bit and returns true so a rebind is scheduled. Example: a
     * metricType change sets 0x8, which only mask 0x29 matches, so only the type text is
     * rewritten. metricTag has no bit of its own.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricItemViewModel ViewModel, int fieldId) {
        // 0: whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 62: viewModel.hasDetailedInfo
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 80: viewModel.isExpanded
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 104: viewModel.metricType
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 103: viewModel.metricData
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change during this pass triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsExpanded = false;
        int viewModelHasDetailedInfoViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelMetricType = null;
        com.galvemex.mobileapps.userinterface.databinding.MetricsListitemBindingImpl.OnClickListenerImpl viewModelOnLayoutClicked = null;
        com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricItemViewModel viewModel = mViewModel;
        android.text.Spanned viewModelMetricData = null;
        java.lang.String viewModelMetricTag = null;
        android.graphics.drawable.Drawable viewModelIsExpandedMetricsitemExpandiconAndroidDrawableAllExpandLessMetricsitemExpandiconAndroidDrawableAllExpandMore = null;
        boolean viewModelHasDetailedInfo = false;

        // Mask 0x23 groups the listener with hasDetailedInfo because one adapter call below uses
        // both. With a null model both stay at their defaults, so the icon is INVISIBLE and the
        // row gets a null listener.
        if ((dirtyFlags & 0x23L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onLayoutClicked
                    viewModelOnLayoutClicked = (((mViewModelOnLayoutClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnLayoutClickedAndroidViewViewOnClickListener = new com.galvemex.mobileapps.userinterface.databinding.MetricsListitemBindingImpl.OnClickListenerImpl()) : mViewModelOnLayoutClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.hasDetailedInfo
                    viewModelHasDetailedInfo = viewModel.getHasDetailedInfo();
                }
            if ((dirtyFlags & 0x23L) != 0) {
                if(viewModelHasDetailedInfo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read viewModel.hasDetailedInfo ? View.VISIBLE : View.INVISIBLE
                viewModelHasDetailedInfoViewVISIBLEViewINVISIBLE = ((viewModelHasDetailedInfo) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Mask 0x25: the drawable depends on isExpanded alone. A true value gives all_expand_less;
        // false or a null model gives all_expand_more.
        if ((dirtyFlags & 0x25L) != 0) {


                // read viewModel.isExpanded
                if (viewModel != null) {
                    viewModelIsExpanded = viewModel.getIsExpanded();
                }
            if ((dirtyFlags & 0x25L) != 0) {
                if(viewModelIsExpanded) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                if(viewModelIsExpanded) {
                    // read AppCompatResources.getDrawable(metricsitemExpandicon.getContext(), R.drawable.all_expand_less)
                    viewModelIsExpandedMetricsitemExpandiconAndroidDrawableAllExpandLessMetricsitemExpandiconAndroidDrawableAllExpandMore = AppCompatResources.getDrawable(metricsitemExpandicon.getContext(), R.drawable.all_expand_less);
                }
                else {
                    // read AppCompatResources.getDrawable(metricsitemExpandicon.getContext(), R.drawable.all_expand_more)
                    viewModelIsExpandedMetricsitemExpandiconAndroidDrawableAllExpandLessMetricsitemExpandiconAndroidDrawableAllExpandMore = AppCompatResources.getDrawable(metricsitemExpandicon.getContext(), R.drawable.all_expand_more);
                }
        }

        if ((dirtyFlags & 0x29L) != 0) {


                if (viewModel != null) {
                    // read viewModel.metricType
                    viewModelMetricType = viewModel.getMetricType();
                }
        }
        // metricData is a Spanned, so its styling reaches the TextView along with the text.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.metricData
                    viewModelMetricData = viewModel.getMetricData();
                }
        }
        // Mask 0x21: with no property bit of its own, the tag text is re-read only on a new model,
        // a whole-model notification with id 0, or invalidateAll.
        if ((dirtyFlags & 0x21L) != 0) {


                if (viewModel != null) {
                    // read viewModel.metricTag
                    viewModelMetricTag = viewModel.getMetricTag();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {

            // setOnClick sets the listener and makes the row clickable only when hasDetailedInfo
            // is true, so rows without details ignore taps even though a listener is attached.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, viewModelOnLayoutClicked, viewModelHasDetailedInfo);
            this.metricsitemExpandicon.setVisibility(viewModelHasDetailedInfoViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metricsitemData, viewModelMetricData);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.metricsitemExpandicon, viewModelIsExpandedMetricsitemExpandiconAndroidDrawableAllExpandLessMetricsitemExpandiconAndroidDrawableAllExpandMore);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metricsitemTag, viewModelMetricTag);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.metricsitemType, viewModelMetricType);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricItemViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onLayoutClicked on the model stored by setValue.
            value.onLayoutClicked(arg0); 
        }

        /**
         * Returns null for a null model so the row's click handler is cleared; otherwise returns
         * this reused listener.
         */
        public com.galvemex.mobileapps.userinterface.databinding.MetricsListitemBindingImpl.OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.hasDetailedInfo
        flag 2 (0x4L): viewModel.isExpanded
        flag 3 (0x8L): viewModel.metricType
        flag 4 (0x10L): viewModel.metricData
        flag 5 (0x20L): null
    flag mapping end*/
}
