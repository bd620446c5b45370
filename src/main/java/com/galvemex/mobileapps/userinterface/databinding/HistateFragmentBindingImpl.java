/*
 * Binds a screen with a query button, a spinner and two expandable left and right sections to one
 * HIStateViewModel, which is watched as local field 0. Each view model property change lands in
 * onFieldChange and sets one low bit in mDirtyFlags; bit 0x80 stands for everything. requestRebind
 * later leads to executeBindings, which takes and clears those bits, reads only the view model
 * values they select, and writes the results into the views and into two included
 * HistateItemBinding children. A section's expanded flag picks its chevron and label, and its item
 * shows only while expanded with a non-null capture. Clicks go through small reusable listener
 * holders that forward to the view model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public class HistateFragmentBindingImpl extends HistateFragmentBinding {

    /**
     * Describes where the two histate_item layouts sit among the 12 binding slots of this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Both copies of histate_item go inside the view in slot 1 and fill binding slots 10 and
        // 11, which the constructor casts to HistateItemBinding.
        sIncludes.setIncludes(1, 
            new String[] {"histate_item", "histate_item"},
            new int[] {10, 11},
            new int[] {R.layout.histate_item,
                R.layout.histate_item});
        // No view is looked up by id alone, so mapBindings fills only tagged views and the two
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container view in slot 1 that holds both included item layouts.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Query button; executeBindings sets its enabled state and its click listener.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Left section header; its clicks go to onLeftHeaderClicked, and mboundView4 and mboundView5
     * hold its label and chevron.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Right section header; its clicks go to onRightHeaderClicked, and mboundView7 and mboundView8
     * hold its label and chevron.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Spinner that is VISIBLE while a query is active and INVISIBLE otherwise.
     */
    @NonNull
    private final com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl mboundView9;
    /**
     * Included item binding from binding slot 10; it receives hiStateLeft.
     */
    @Nullable
    private final com.galvemex.mobileapps.userinterface.databinding.HistateItemBinding mboundView11;
    /**
     * Included item binding from binding slot 11; it receives hiStateRight.
     */
    @Nullable
    private final com.galvemex.mobileapps.userinterface.databinding.HistateItemBinding mboundView12;
    // listeners
    private OnClickListenerImpl mViewModelOnLeftHeaderClickedAndroidViewViewOnClickListener;
    /**
     * Each listener holder is created on the first bind with a non-null view model and then
     * reused; later binds only swap its view model reference.
     */
    private OnClickListenerImpl1 mViewModelOnRightHeaderClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnQueryButtonClickedAndroidViewViewOnClickListener;

    public HistateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated views into a 12-entry array indexed by binding slot, and
        // the private constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HistateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model that setViewModel
        // registers.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.galvemex.mobileapps.userinterface.databinding.HistateItemBinding) bindings[10];
        // Registers the included item binding as a child of this binding, so the two are bound
        // together.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.galvemex.mobileapps.userinterface.databinding.HistateItemBinding) bindings[11];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind; this replaces the all-ones starting value of mDirtyFlags
        // with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask in executeBindings, so the next pass recomputes
                // and writes every bound value.
                mDirtyFlags = 0x80L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        // The bind runs later through executeBindings, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or either included binding has work of
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 156 is the only variable id this binding accepts. Any other id leaves the views
        // untouched and returns false, so the caller can tell it was not handled.
        if (156 == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.HIStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.HIStateViewModel ViewModel) {
        // Registers the new view model as observed field 0, in place of any earlier one, so its
        // property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new view model refreshes every view and listener. A
            // null view model gives the defaults: no listeners, collapsed chevrons and labels,
            // both items GONE, button disabled and spinner INVISIBLE.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its view model variable changed.
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included item bindings get the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other field id returns false and
        // sets no bits.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.HIStateViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view model property id to one dirty bit and returns true to ask for a rebind; unknown
     * ids return false and leave the flags as they are. For example, leftVisible sets 0x8, which
     * matches only masks 0x99 and 0x89 below, so just the left chevron, label and item visibility
     * are rewritten.
     */
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.HIStateViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // queryActive
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // queryCanExecute
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // leftVisible
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // hiStateLeft
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // rightVisible
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // hiStateRight
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a property change during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at the values used for a null view model; only the branches chosen by
        // dirty bits overwrite them.
        int viewModelIsQueryActiveViewVisibleViewInvisible = 0;
        boolean viewModelIsQueryActive = false;
        boolean viewModelIsLeftVisible = false;
        com.galvemex.mobileapps.application.HIStateCapture viewModelHiStateLeft = null;
        boolean viewModelQueryCanExecute = false;
        android.graphics.drawable.Drawable viewModelShowLeftChevronAndroidDrawableAllExpand = null;
        boolean viewModelIsRightVisible = false;
        java.lang.String viewModelShowLeftValueLeftVieLeftclickToExpand = null;
        java.lang.String viewModelShowRightValueRightVieRightclickToExpand = null;
        android.graphics.drawable.Drawable viewModelShowRightChevronAndroidDrawableAllExpand = null;
        com.galvemex.mobileapps.application.HIStateCapture viewModelHiStateRight = null;
        android.view.View.OnClickListener viewModelOnLeftHeaderClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnRightHeaderClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnQueryButtonClickedAndroidViewViewOnClickListener = null;
        boolean viewModelIsQueryActiveBooleanFalseBooleanTrue = false;
        boolean viewModelHiStateLeftNotNull = false;
        boolean viewModelHiStateRightNotNull = false;
        boolean viewModelIsShowLeftBooleanFalseBooleanTrue = false;
        boolean viewModelIsShowRightBooleanFalseBooleanTrue = false;
        boolean viewModelQueryEnabled = false;
        int viewModelIsShowRightViewVisibleViewGone = 0;
        int viewModelIsShowLeftViewVisibleViewGone = 0;
        com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.HIStateViewModel viewModel = mViewModel;

        // Only bits 0x1 to 0x80 are ever stored in mDirtyFlags; bits above 0x80 are set below in
        // the local copy to record which way a choice went.
        if ((dirtyFlags & 0xffL) != 0) {


            // Listeners are rebuilt only for a new view model or a full invalidate (0x81), since
            // no single property change affects them.
            if ((dirtyFlags & 0x81L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onLeftHeaderClicked(View)
                    viewModelOnLeftHeaderClickedAndroidViewViewOnClickListener = (((mViewModelOnLeftHeaderClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnLeftHeaderClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnLeftHeaderClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.onRightHeaderClicked(View)
                    viewModelOnRightHeaderClickedAndroidViewViewOnClickListener = (((mViewModelOnRightHeaderClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnRightHeaderClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnRightHeaderClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.onQueryButtonClicked(View)
                    viewModelOnQueryButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnQueryButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnQueryButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnQueryButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // Mask 0x87 covers the view model, queryActive and queryCanExecute, because the
            // button's enabled state depends on all three.
            if ((dirtyFlags & 0x87L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isQueryActive
                    viewModelIsQueryActive = viewModel.isQueryActive();
                }
            if((dirtyFlags & 0x83L) != 0) {
                if(viewModelIsQueryActive) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read !viewModel.isQueryActive
                viewModelIsQueryActiveBooleanFalseBooleanTrue = !viewModelIsQueryActive;
            // Bit 0x200000 is set only when no query is active; the later read of queryCanExecute
            // is gated on it, so that value is not read while a query runs.
            if((dirtyFlags & 0x87L) != 0) {
                if(viewModelIsQueryActiveBooleanFalseBooleanTrue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // Mask 0x83 leaves out queryCanExecute, which does not affect the spinner; INVISIBLE
            // keeps the spinner's space in the layout while it is hidden.
            if((dirtyFlags & 0x83L) != 0) {

                    // read viewModel.isQueryActive ? View.VISIBLE : View.INVISIBLE
                    viewModelIsQueryActiveViewVisibleViewInvisible = ((viewModelIsQueryActive) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            }
            // Mask 0x91 re-reads hiStateLeft when it changes (0x10), so the left item gets the new
            // capture.
            if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hiStateLeft
                    viewModelHiStateLeft = viewModel.getHiStateLeft();
                }
            }
        // Mask 0x99 includes hiStateLeft (0x10) as well as leftVisible (0x8), because the left
        // item's visibility depends on both.
        if((dirtyFlags & 0x99L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLeftVisible
                    viewModelIsLeftVisible = viewModel.isLeftVisible();
                }
            if((dirtyFlags & 0x99L) != 0) {
                if(viewModelIsLeftVisible) {
                        // Bit 0x200 marks the left section as expanded; the later null check on
                        // hiStateLeft runs only with this bit set.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Mask 0x89 leaves out hiStateLeft, so a new capture does not reload the left chevron
            // or label.
            if((dirtyFlags & 0x89L) != 0) {
                if(viewModelIsLeftVisible) {
                        dirtyFlags |= 0x22000L;
                }
                else {
                        dirtyFlags |= 0x11000L;
                }
            }
            if((dirtyFlags & 0x89L) != 0) {
                if(viewModelIsLeftVisible) {

                        // read context.getDrawable(R.drawable.all_expand_less)
                        viewModelShowLeftChevronAndroidDrawableAllExpand = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.all_expand_less);
                }
                else {

                        // read context.getDrawable(R.drawable.all_expand_more)
                        viewModelShowLeftChevronAndroidDrawableAllExpand = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.all_expand_more);
                }

                // read viewModel.isLeftVisible ? "Left" : "Left (click to expand)"
                viewModelShowLeftValueLeftVieLeftclickToExpand = viewModelIsLeftVisible ? "Left" : "Left (click to expand)";
            }
        }
        // Mask 0xe1 covers rightVisible (0x20) and hiStateRight (0x40), matching 0x99 on the left
        // side.
        if((dirtyFlags & 0xe1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRightVisible
                    viewModelIsRightVisible = viewModel.isRightVisible();
                }
            if((dirtyFlags & 0xa1L) != 0) {
                if(viewModelIsRightVisible) {
                        dirtyFlags |= 0x800800L;
                }
                else {
                        dirtyFlags |= 0x400400L;
                }
            }
            if((dirtyFlags & 0xe1L) != 0) {
                if(viewModelIsRightVisible) {
                        // Bit 0x2000000 marks the right section as expanded and gates the null
                        // check on hiStateRight below.
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // Mask 0xa1 leaves out hiStateRight, so only an expand or collapse reloads the right
            // chevron and label.
            if((dirtyFlags & 0xa1L) != 0) {

                // read viewModel.isRightVisible ? "Right" : "Right (click to expand)"
                viewModelShowRightValueRightVieRightclickToExpand = viewModelIsRightVisible ? "Right" : "Right (click to expand)";
                if(viewModelIsRightVisible) {

                        // read context.getDrawable(R.drawable.all_expand_less)
                        viewModelShowRightChevronAndroidDrawableAllExpand = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.all_expand_less);
                }
                else {

                        // read context.getDrawable(R.drawable.all_expand_more)
                        viewModelShowRightChevronAndroidDrawableAllExpand = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.all_expand_more);
                }
            }
        }
        // Mask 0xc1 re-reads hiStateRight when it changes (0x40), so the right item gets the new
        // capture.
        if((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hiStateRight
                    viewModelHiStateRight = viewModel.getHiStateRight();
                }
        }
        }
        // the hearing instrument states are only checked while their section is expanded
        if ((dirtyFlags & 0x200L) != 0) {

                // The capture is read again here because an expand alone sets 0x8, which is
                // outside mask 0x91, so hiStateLeft may not have been read above.
                if (viewModel != null) {
                    // read viewModel.hiStateLeft
                    viewModelHiStateLeft = viewModel.getHiStateLeft();
                }

                // read viewModel.hiStateLeft != null
                viewModelHiStateLeftNotNull = (viewModelHiStateLeft) != (null);
        }
        if ((dirtyFlags & 0x2000000L) != 0) {

                // Same reason as on the left: rightVisible alone sets 0x20, outside mask 0xc1, so
                // hiStateRight may not have been read yet.
                if (viewModel != null) {
                    // read viewModel.hiStateRight
                    viewModelHiStateRight = viewModel.getHiStateRight();
                }

                // read viewModel.hiStateRight != null
                viewModelHiStateRightNotNull = (viewModelHiStateRight) != (null);
        }
        if ((dirtyFlags & 0x200000L) != 0) {

                // Reached only when no query is active, through bit 0x200000; otherwise
                // viewModelQueryCanExecute stays false.
                if (viewModel != null) {
                    // read viewModel.queryCanExecute
                    viewModelQueryCanExecute = viewModel.getQueryCanExecute();
                }
        }
        // The left item shows only when the section is expanded and its capture is non-null; for
        // example, expanded with a null capture still gives GONE.
        if ((dirtyFlags & 0x99L) != 0) {

                // read viewModel.isLeftVisible ? viewModel.hiStateLeft != null : false
                viewModelIsShowLeftBooleanFalseBooleanTrue = ((viewModelIsLeftVisible) ? (viewModelHiStateLeftNotNull) : (false));
            if((dirtyFlags & 0x99L) != 0) {
                if(viewModelIsShowLeftBooleanFalseBooleanTrue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read isShowLeft ? View.VISIBLE : View.GONE
                viewModelIsShowLeftViewVisibleViewGone = ((viewModelIsShowLeftBooleanFalseBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, while a query is active the button is disabled whatever queryCanExecute
        // says; with no query active it follows queryCanExecute.
        if ((dirtyFlags & 0x87L) != 0) {

                // read !viewModel.isQueryActive ? viewModel.queryCanExecute : false
                viewModelQueryEnabled = ((viewModelIsQueryActiveBooleanFalseBooleanTrue) ? (viewModelQueryCanExecute) : (false));
        }
        // The right item follows the same rule as the left one: it is VISIBLE only when expanded
        // with a non-null capture.
        if ((dirtyFlags & 0xe1L) != 0) {

                // read viewModel.isRightVisible ? viewModel.hiStateRight != null : false
                viewModelIsShowRightBooleanFalseBooleanTrue = ((viewModelIsRightVisible) ? (viewModelHiStateRightNotNull) : (false));
            if((dirtyFlags & 0xe1L) != 0) {
                if(viewModelIsShowRightBooleanFalseBooleanTrue) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

                // read isShowRight ? View.VISIBLE : View.GONE
                viewModelIsShowRightViewVisibleViewGone = ((viewModelIsShowRightBooleanFalseBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The item binding receives the capture, possibly null, whenever hiStateLeft or the view
        // model changes.
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView11.setHistate(viewModelHiStateLeft);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView12.setHistate(viewModelHiStateRight);
        }
        // Written whenever queryActive, queryCanExecute or the view model changes.
        if ((dirtyFlags & 0x87L) != 0) {

            this.mboundView2.setEnabled(viewModelQueryEnabled);
        }
        // With a null view model all three listeners are null, so the button and both headers lose
        // their click handlers.
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView2.setOnClickListener(viewModelOnQueryButtonClickedAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelOnLeftHeaderClickedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnRightHeaderClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The right chevron and label are written together because both depend only on
            // rightVisible.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, viewModelShowRightChevronAndroidDrawableAllExpand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelShowRightValueRightVieRightclickToExpand);
        }
        if ((dirtyFlags & 0x99L) != 0) {

            // Visibility is set on the included layout's root, so the whole left item is shown or
            // hidden.
            this.mboundView11.getRoot().setVisibility(viewModelIsShowLeftViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, viewModelShowLeftChevronAndroidDrawableAllExpand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelShowLeftValueLeftVieLeftclickToExpand);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            this.mboundView12.getRoot().setVisibility(viewModelIsShowRightViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The spinner follows queryActive alone.
            this.mboundView9.setVisibility(viewModelIsQueryActiveViewVisibleViewInvisible);
        }
        // Runs the included bindings' pending work now, so their views show the captures set
        // earlier in this pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model that clicks are forwarded to; it is replaced each time listeners are rebuilt.
         */
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.HIStateViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.HIStateViewModel value) {
            this.value = value;
            // Returns null for a null view model so no listener is set; executeBindings calls this
            // only with a non-null view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here, because the holder reaches a view only after setValue
            // received a non-null view model.
            this.value.onLeftHeaderClicked(view); 
        }
    }
    /**
     * Same holder pattern, forwarding clicks to onRightHeaderClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.HIStateViewModel value;
        public OnClickListenerImpl1 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.HIStateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRightHeaderClicked(view); 
        }
    }
    /**
     * Same holder pattern, forwarding clicks to onQueryButtonClicked on the query button.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.HIStateViewModel value;
        public OnClickListenerImpl2 setValue(com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.HIStateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onQueryButtonClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
