/*
 * Fills three TextViews with a label plus a value from a DeveloperAnalyticsViewModel and wires a
 * button to its reset handler. setViewModel registers the model in slot 0 and sets bit 0x1.
 * Property changes arrive in onChangeViewModel, which sets one bit each for project id, session
 * UUID and tracking id, and invalidateAll sets 0x10. executeBindings snapshots the mask and
 * rebuilds only the texts whose bits, or the model or full bits, are set, then writes those views.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvemex.mobileapps.userinterface.R;

public class DeveloperAnalyticsFragmentBindingImpl extends DeveloperAnalyticsFragmentBinding  {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
            sIncludes = null;
            sViewsWithIds = null;
        }

                
            // views
    @NonNull
        private final android.widget.LinearLayout boundView0;
        /**
         * mboundView1 to mboundView3 show the project id, session UUID and tracking id.
         * mboundView4 receives the reset listener.
         */
        @NonNull
                                            private final android.widget.TextView mboundView1;
                            @NonNull
                                            private final android.widget.TextView mboundView2;
                            @NonNull
                                            private final android.widget.TextView mboundView3;
                            @NonNull
                                            private final android.widget.Button mboundView4;
    
            // listeners
            @Nullable
            private OnClickListenerImpl mViewModelOnResetButtonClickedAndroidViewViewOnClickListener;
    
        /**
         * Uses five bits as listed in the flag map at the end. The mask starts as all ones and the
         * constructor reduces it to 0x10.
         */
        private long mDirtyFlags = 0xffffffffffffffffL;
    
        public DeveloperAnalyticsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // Five tagged views are expected: index 0 is the LinearLayout root, then the three
            // TextViews and the Button.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
        }
        private DeveloperAnalyticsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // One observable slot holds the model.
            super(bindingComponent, root, 1
                );
            this.boundView0 = (android.widget.LinearLayout) bindings[0];
            this.boundView0.setTag(null);
            this.mboundView1 = (android.widget.TextView) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView2 = (android.widget.TextView) bindings[2];
            this.mboundView2.setTag(null);
            this.mboundView3 = (android.widget.TextView) bindings[3];
            this.mboundView3.setTag(null);
            this.mboundView4 = (android.widget.Button) bindings[4];
            this.mboundView4.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x10 is the full-pass bit, and each mask in executeBindings includes it.
                    mDirtyFlags = 0x10L;
            }
            requestRebind();
        }
        
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                return mDirtyFlags != 0;
            }
        }
    
                        @Override
                    public boolean setVariable(int variableId, @Nullable Object variable)  {
                            boolean variableSet = true;
                            // Only id 156 is a known variable. Other ids return false without side
                            // effects.
                            if (156 == variableId) {
                                setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel) variable);
                        }
                        else {
                            variableSet = false;
                        }
                        return variableSet;
                    }
        
                public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel ViewModel) {
                        // Registers before storing, so property changes on the new model reach
                        // onFieldChange.
                        updateRegistration(0, ViewModel);
                            this.mViewModel = ViewModel;
                                synchronized(this) {
                                    mDirtyFlags |= 0x1L;
                                }
                                    // Notifies observers of this binding about variable 156, then
                                    // schedules a pass.
                                    notifyPropertyChanged(156);
                    super.requestRebind();
                    }

            /**
             * @return is any bound entity is dirty
             */
            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                switch (localFieldId) {
                        case 0 :
                            // Slot 0 is the model, and other slots report no change.
                            return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel) object, fieldId);
                }
                return false;
            }
        private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel viewModel, int fieldId) {
                    // Maps field ids to bits as in the flag map: 0 to 0x1, 118 to 0x2 (projectId),
                    // 134 to 0x4 (sessionUuid) and 152 to 0x8 (trackingId). An unknown id returns
                    // false, so no rebind follows.
                    switch (fieldId) {
                            case 0 :
                            {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                            }
                            case 118 :
                            {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                            }
                            case 134 :
                            {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                            }
                            case 152 :
                            {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                            }
                    }
                    return false;

            }



        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                // Takes a snapshot and clears the mask under the lock, so changes during the pass
                // set new bits and are not lost.
                mDirtyFlags = 0;
            }
            
            // viewModel.getSessionUuid()
            java.lang.String viewModelGetSessionUuid = null;
            // Each formatted string stays null unless its mask matches, and the write below uses
            // the same mask, so an unmatched view is left alone.
            java.lang.String mboundView2TextMlsDeveloperMenuAnalyticsSessionUuid6213345Mboundview2Gettext = null;
            // viewModel.getTrackingId()
            java.lang.String viewModelGetTrackingId = null;
            java.lang.String mboundView3TextMlsDeveloperMenuAnalyticsTrackingId1061237703Mboundview3Gettext = null;
            // viewModel.getProjectId()
            java.lang.String viewModelGetProjectId = null;
            java.lang.String mboundView1TextMlsDeveloperMenuAnalyticsProjectId287458513Mboundview1Gettext = null;
            // Stays null unless the model is present and bit 0x1 or 0x10 is set.
            OnClickListenerImpl viewModelOnResetButtonClickedAndroidViewViewOnClickListener = null;
            // viewModel
            com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel viewModel = mViewModel;

            // 0x1f is all five bits. Each inner mask is one field bit plus 0x1 and 0x10, so a new
            // model or a full pass refreshes all texts, while one property change refreshes one
            // text.
            if ((dirtyFlags & 0x1fL) != 0) {
                // For example, field id 152 leaves the snapshot at 0x8. 0x8 & 0x19 = 0x8, so only
                // the tracking id text is rebuilt, because 0x8 & 0x13, 0x8 & 0x15 and 0x8 & 0x11
                // are all zero.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // With a null model the value stays null, and String.format prints the
                        // literal text null after the label.
                        viewModelGetTrackingId = viewModel.getTrackingId();
                    }
                    // label text followed by the value
                    mboundView3TextMlsDeveloperMenuAnalyticsTrackingId1061237703Mboundview3Gettext = java.lang.String.format("%s %s", mboundView3.getResources().getString(R.string.developermenu_analytics_tracking_id), viewModelGetTrackingId);
                }
                // The listener is created once and re-pointed at the current model. A null model
                // leaves the local null.
                if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                    if (mViewModelOnResetButtonClickedAndroidViewViewOnClickListener == null) {
                        mViewModelOnResetButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnResetButtonClickedAndroidViewViewOnClickListener = mViewModelOnResetButtonClickedAndroidViewViewOnClickListener.setValue(viewModel);
                }
                // Bits 0x2, 0x1 or 0x10 rebuild the project id text.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        viewModelGetProjectId = viewModel.getProjectId();
                    }
                    // Looks up the label from the view's own resources each time this runs.
                    mboundView1TextMlsDeveloperMenuAnalyticsProjectId287458513Mboundview1Gettext = java.lang.String.format("%s %s", mboundView1.getResources().getString(R.string.developermenu_analytics_project_id), viewModelGetProjectId);
                }
                // Bits 0x4, 0x1 or 0x10 rebuild the session UUID text.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        viewModelGetSessionUuid = viewModel.getSessionUuid();
                    }
                    mboundView2TextMlsDeveloperMenuAnalyticsSessionUuid6213345Mboundview2Gettext = java.lang.String.format("%s %s", mboundView2.getResources().getString(R.string.developermenu_analytics_session_uuid), viewModelGetSessionUuid);
                }
            }
            // Writes each TextView under the same mask that rebuilt its text.
            if ((dirtyFlags & 0x13L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, mboundView1TextMlsDeveloperMenuAnalyticsProjectId287458513Mboundview1Gettext);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, mboundView2TextMlsDeveloperMenuAnalyticsSessionUuid6213345Mboundview2Gettext);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, mboundView3TextMlsDeveloperMenuAnalyticsTrackingId1061237703Mboundview3Gettext);
            }
            // With a null model, the reset button's click listener is removed.
            if ((dirtyFlags & 0x11L) != 0) {
        this.mboundView4.setOnClickListener(viewModelOnResetButtonClickedAndroidViewViewOnClickListener);
            }
        }
        // Listener Stub Implementations
            public static class OnClickListenerImpl implements android.view.View.OnClickListener {
                /**
                 * Set only through setValue with a non-null model from executeBindings.
                 */
                private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel value;
                public void onClick(android.view.View arg0) {
                    // Passes the clicked view to onResetButtonClicked.
                    value.onResetButtonClicked(arg0);
                }
                public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsViewModel value) {
                    this.value = value;
                    // Returns null for a null model, so no listener without a target is attached.
                    return value == null ? null : this;
                }
            }
        // dirty flag
        /* flag mapping
            flag 0 (0x1L): viewModel
            flag 1 (0x2L): viewModel.projectId
            flag 2 (0x4L): viewModel.sessionUuid
            flag 3 (0x8L): viewModel.trackingId
            flag 4 (0x10L): null
        flag mapping end*/
        
}
