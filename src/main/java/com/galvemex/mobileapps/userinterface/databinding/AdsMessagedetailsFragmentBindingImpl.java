/*
 * Binds a MessageDetailsViewModel to the message details fragment's views. A bit mask records
 * which view-model properties have changed, and each rebind reads only those properties and pushes
 * them into text, colour, visibility and click-listener setters. setViewModel and
 * onChangeViewModel set bits in mDirtyFlags under the object's lock. executeBindings takes and
 * clears the mask in one step, computes every value it needs, and then applies them. Each test
 * mask includes bit 0x1 (new or wholly changed view model) and bit 0x4000 (invalidateAll), so
 * either of those refreshes every view.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.asyncds.messagedetails.MessageDetailsViewModel;

public class AdsMessagedetailsFragmentBindingImpl extends AdsMessagedetailsFragmentBinding   {

    /**
     * No included layouts, so mapBindings only has to find views within this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 16–37 of the bindings array; these views carry no binding expression
     * and are located by id, while slots 0–15 are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ads_messageDetails_scrollable_content, 16);
        sViewsWithIds.put(R.id.ads_messageDetails_title_bottom_barrier, 17);
        sViewsWithIds.put(R.id.ads_messageDetails_creationDate_label, 18);
        sViewsWithIds.put(R.id.ads_messageDetails_creationDateTime_scrollView, 19);
        sViewsWithIds.put(R.id.date_layout, 20);
        sViewsWithIds.put(R.id.imageView2, 21);
        sViewsWithIds.put(R.id.time_layout, 22);
        sViewsWithIds.put(R.id.imageView, 23);
        sViewsWithIds.put(R.id.ads_messageDetails_applicationDate_label, 24);
        sViewsWithIds.put(R.id.date_layout_applied, 25);
        sViewsWithIds.put(R.id.imageView2_applied, 26);
        sViewsWithIds.put(R.id.time_layout_applied, 27);
        sViewsWithIds.put(R.id.imageView_applied, 28);
        sViewsWithIds.put(R.id.ads_messageDetails_applied_details_barrier, 29);
        sViewsWithIds.put(R.id.ads_messageDetails_notes_label, 30);
        sViewsWithIds.put(R.id.ads_messageDetails_currentlyApplied, 31);
        sViewsWithIds.put(R.id.ads_messageDetails_currentlyApplied_label_icon, 32);
        sViewsWithIds.put(R.id.ads_messageDetails_currentlyApplied_label, 33);
        sViewsWithIds.put(R.id.ads_messageDetails_notes_lowerLimit_barrier, 34);
        sViewsWithIds.put(R.id.ads_messageDetails_bottom_guideLine, 35);
        sViewsWithIds.put(R.id.ads_messageDetails_start_guideLine, 36);
        sViewsWithIds.put(R.id.ads_messageDetails_end_guideLine, 37);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Content container, shown only while messageDetailsLoading is false; mboundView15 is its
     * spinner counterpart, shown only while loading.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Group whose visibility follows hasComments.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView11;
    /**
     * Shown only when the state equals APPLIED, always opposite to the apply button.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    @NonNull
    private final com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl mboundView15;
    // listeners
    private OnClickListenerImpl mApplyButtonClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces it with 0x4000; bits 0–14 follow the flag mapping at the end of the
     * class.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 38-element array, which covers slots 0–37 from
     * the tags and from sViewsWithIds.
     */
    public AdsMessagedetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The views are passed to the superclass in the order its constructor declares them; the local
     * field count of 1 is the single observable slot 0 used by updateRegistration and
     * onFieldChange.
     */
    private AdsMessagedetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[29]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.HorizontalScrollView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.Barrier) bindings[34]
            , (com.galvemex.mobileapps.userinterface.common.controls.BottomFadingScrollView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            );
        // Clears the binding tags from the views found by tag, since they are now held in fields.
        this.adsMessageDetailsApplicationDateTimePending.setTag(null);
        this.adsMessageDetailsApplicationDateTimeScrollView.setTag(null);
        this.adsMessageDetailsApplyButton.setTag(null);
        this.adsMessageDetailsCardview.setTag(null);
        this.adsMessageDetailsCreationDate.setTag(null);
        this.adsMessageDetailsCreationDateApplied.setTag(null);
        this.adsMessageDetailsCreationTime.setTag(null);
        this.adsMessageDetailsCreationTimeApplied.setTag(null);
        this.adsMessageDetailsNotes.setTag(null);
        this.adsMessageDetailsText.setTag(null);
        this.adsMessageDetailsTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.Group) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[15];
        this.mboundView15.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first pass to apply every property, even with no view model: text becomes
        // null, colours 0, and visibilities are computed from false.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the mask, because 0x4000 alone is in every test mask and makes any
     * older bits redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Any set bit, property or full-invalidate, means a pass is still owed; there are no included
     * bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 156, the viewModel variable, is accepted; any other id returns false so the
     * caller knows this layout has no such variable. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (156 == variableId) {
            setViewModel((MessageDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageDetailsViewModel ViewModel) {
        // Moves observation in slot 0 to the new object, so property changes from the previous
        // view model no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches every mask in executeBindings, so a new view model rereads all
            // properties.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Slot 0, the view model, is the only observable registered, so every other slot returns false
     * and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MessageDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit and returns true to request a rebind; an unknown id
     * returns false. Field id 0 means the whole object changed and sets 0x1, refreshing
     * everything. Example: a title change arrives as 149, sets 0x4, and executeBindings then
     * rereads only the title because 0x4 falls only in mask 0x4005.
     */
    private boolean onChangeViewModel(MessageDetailsViewModel ViewModel, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // messageDetailsLoading
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // title
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // appliedBackgroundColor
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // appliedTextColor
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // appliedText
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // creationDate
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // creationTime
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // hasBeenApplied
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // applicationDate
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // applicationTime
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // hasComments
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // comments
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // state
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model is null; when a property's bit is not set they
        // go unused, because each setter below is guarded by the same mask as its read.
        java.lang.String viewModelCreationDate = null;
        int viewModelAppliedTextColor = 0;
        int viewModelHasCommentsViewVISIBLEViewGONE = 0;
        int viewModelStateAppliedViewVISIBLEViewGONE = 0;
        MessageDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelCreationTime = null;
        int viewModelAppliedBackgroundColor = 0;
        boolean viewModelStateApplied = false;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelApplicationDate = null;
        int viewModelMessageDetailsLoadingViewGONEViewVISIBLE = 0;
        boolean viewModelHasBeenApplied = false;
        int viewModelHasBeenAppliedViewGONEViewVISIBLE = 0;
        java.lang.String viewModelComments = null;
        int viewModelAppliedText = 0;
        java.lang.String viewModelApplicationTime = null;
        int viewModelMessageDetailsLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelMessageDetailsLoading = false;
        int viewModelHasBeenAppliedViewVISIBLEViewGONE = 0;
        int viewModelStateAppliedViewGONEViewVISIBLE = 0;
        boolean viewModelHasComments = false;
        OnClickListenerImpl viewModelOnApplyButtonClickedListener = null;

        // 0x7fff covers bits 0–14, so all reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask is the property's bit plus 0x1 and 0x4000; for example 0x4021 = 0x4000 |
            // 0x20 | 0x1 for appliedText.
            if ((dirtyFlags & 0x4021L) != 0) {
                // read viewModel.appliedText
                viewModelAppliedText = ((viewModel != null) ? viewModel.getAppliedText() : 0);
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                // read viewModel.applicationDate
                viewModelApplicationDate = ((viewModel != null) ? viewModel.getApplicationDate() : null);
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                // read viewModel.appliedTextColor
                viewModelAppliedTextColor = ((viewModel != null) ? viewModel.getAppliedTextColor() : 0);
            }
            // hasComments stays false when there is no view model, which hides the comments group.
            if ((dirtyFlags & 0x4801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasComments
                        viewModelHasComments = viewModel.getHasComments();
                    }
                if((dirtyFlags & 0x4801L) != 0) {
                    if(viewModelHasComments) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read viewModel.hasComments ? View.VISIBLE : View.GONE
                viewModelHasCommentsViewVISIBLEViewGONE = ((viewModelHasComments) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            // State is compared by reference with APPLIED; a null view model gives a null state
            // and so false, which shows the apply button and hides the applied container.
            if ((dirtyFlags & 0x6001L) != 0) {
                // read viewModel.state == com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState.APPLIED
                viewModelStateApplied = (((viewModel != null) ? viewModel.getState() : null) == com.galvemex.mobileapps.userinterface.requiredinterface.FittingSessionState.APPLIED);
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelStateApplied) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read viewModel.state == APPLIED ? View.VISIBLE : View.GONE
                viewModelStateAppliedViewVISIBLEViewGONE = ((viewModelStateApplied) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read viewModel.state == APPLIED ? View.GONE : View.VISIBLE
                viewModelStateAppliedViewGONEViewVISIBLE = ((viewModelStateApplied) ? android.view.View.GONE : android.view.View.VISIBLE);
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                // read viewModel.appliedBackgroundColor
                viewModelAppliedBackgroundColor = ((viewModel != null) ? viewModel.getAppliedBackgroundColor() : 0);
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                // read viewModel.title
                viewModelTitle = ((viewModel != null) ? viewModel.getTitle() : null);
            }
            // The two results are complementary, so exactly one of the pending text and the
            // applied date/time scroll view is visible.
            if ((dirtyFlags & 0x4101L) != 0) {
                // read viewModel.hasBeenApplied
                viewModelHasBeenApplied = ((viewModel != null) ? viewModel.getHasBeenApplied() : false);
                if((dirtyFlags & 0x4101L) != 0) {
                    if(viewModelHasBeenApplied) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // read viewModel.hasBeenApplied ? View.VISIBLE : View.GONE
                viewModelHasBeenAppliedViewVISIBLEViewGONE = ((viewModelHasBeenApplied) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read viewModel.hasBeenApplied ? View.GONE : View.VISIBLE
                viewModelHasBeenAppliedViewGONEViewVISIBLE = ((viewModelHasBeenApplied) ? android.view.View.GONE : android.view.View.VISIBLE);
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                // read viewModel.creationTime
                viewModelCreationTime = ((viewModel != null) ? viewModel.getCreationTime() : null);
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                // read viewModel.creationDate
                viewModelCreationDate = ((viewModel != null) ? viewModel.getCreationDate() : null);
            }
            // One listener instance is reused across passes and repointed at the current view
            // model; with no view model the local stays null, which clears the button's listener
            // below.
            if ((dirtyFlags & 0x4001L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onApplyButtonClicked
                    viewModelOnApplyButtonClickedListener = (((mApplyButtonClickListener == null) ? (mApplyButtonClickListener = new OnClickListenerImpl()) : mApplyButtonClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x4401L) != 0) {
                // read viewModel.applicationTime
                viewModelApplicationTime = ((viewModel != null) ? viewModel.getApplicationTime() : null);
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                // read viewModel.comments
                viewModelComments = ((viewModel != null) ? viewModel.getComments() : null);
            }
            // Both results come from one flag, so the spinner and the content container are never
            // visible at the same time.
            if ((dirtyFlags & 0x4003L) != 0) {
                // read viewModel.messageDetailsLoading
                viewModelMessageDetailsLoading = ((viewModel != null) ? viewModel.getMessageDetailsLoading() : false);
                if((dirtyFlags & 0x4003L) != 0) {
                    if(viewModelMessageDetailsLoading) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // read viewModel.messageDetailsLoading ? View.GONE : View.VISIBLE
                viewModelMessageDetailsLoadingViewGONEViewVISIBLE = ((viewModelMessageDetailsLoading) ? android.view.View.GONE : android.view.View.VISIBLE);
                // read viewModel.messageDetailsLoading ? View.VISIBLE : View.GONE
                viewModelMessageDetailsLoadingViewVISIBLEViewGONE = ((viewModelMessageDetailsLoading) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }

        if ((dirtyFlags & 0x4001L) != 0) {

            // Assigning null here removes any earlier listener, so a cleared view model no longer
            // receives clicks.
            this.adsMessageDetailsApplyButton.setOnClickListener(viewModelOnApplyButtonClickedListener);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            // The colour int from the view model is used as is; the default 0 applies when there
            // is no view model.
            this.adsMessageDetailsCardview.setCardBackgroundColor(viewModelAppliedBackgroundColor);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            // creationDate and creationTime each have their own bit, so either can update without
            // touching the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageDetailsCreationDate, viewModelCreationDate);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            // The applied date and time use applicationDate and applicationTime, not the creation
            // values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageDetailsCreationDateApplied, viewModelApplicationDate);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageDetailsCreationTime, viewModelCreationTime);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageDetailsCreationTimeApplied, viewModelApplicationTime);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageDetailsNotes, viewModelComments);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            // Colour and text resource for the same TextView use separate bits, 0x10 and 0x20.
            this.adsMessageDetailsText.setTextColor(viewModelAppliedTextColor);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            // appliedText is an int and is handed to this static helper on another class, not to
            // setText.
            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setTextViewResource(this.adsMessageDetailsText, viewModelAppliedText);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsMessageDetailsTitle, viewModelTitle);
        }
        // Both views share the state mask, so they switch together and always show opposite
        // visibilities.
        if ((dirtyFlags & 0x6001L) != 0) {

            this.adsMessageDetailsApplyButton.setVisibility(viewModelStateAppliedViewGONEViewVISIBLE);
            this.mboundView13.setVisibility(viewModelStateAppliedViewVISIBLEViewGONE);
        }
        // The same loading flag drives both calls, in opposite senses.
        if ((dirtyFlags & 0x4003L) != 0) {

            this.mboundView1.setVisibility(viewModelMessageDetailsLoadingViewGONEViewVISIBLE);
            this.mboundView15.setVisibility(viewModelMessageDetailsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            this.mboundView11.setVisibility(viewModelHasCommentsViewVISIBLEViewGONE);
        }
        // The pending text and the applied date/time scroll view swap visibility on
        // hasBeenApplied.
        if ((dirtyFlags & 0x4101L) != 0) {

            this.adsMessageDetailsApplicationDateTimePending.setVisibility(viewModelHasBeenAppliedViewGONEViewVISIBLE);
            this.adsMessageDetailsApplicationDateTimeScrollView.setVisibility(viewModelHasBeenAppliedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on each binding pass that
         * reads the listener.
         */
        private MessageDetailsViewModel value;
        /**
         * Returns null for a null view model, so a caller that installs the result clears the
         * click listener instead of installing one with no target.
         */
        public OnClickListenerImpl setValue(MessageDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the view model's handler.
            this.value.onApplyButtonClicked(view);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.messageDetailsLoading
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.appliedBackgroundColor
        flag 4 (0x10L): viewModel.appliedTextColor
        flag 5 (0x20L): viewModel.appliedText
        flag 6 (0x40L): viewModel.creationDate
        flag 7 (0x80L): viewModel.creationTime
        flag 8 (0x100L): viewModel.hasBeenApplied
        flag 9 (0x200L): viewModel.applicationDate
        flag 10 (0x400L): viewModel.applicationTime
        flag 11 (0x800L): viewModel.hasComments
        flag 12 (0x1000L): viewModel.comments
        flag 13 (0x2000L): viewModel.state
        flag 14 (0x4000L): null
    flag mapping end*/
}
