/*
 * Binds the tap control card: the title goes to sideTitle, the subtitle to sideConf, and clicks on
 * the inner ConstraintLayout are routed to the TapControlViewModel's onClick. The dirty bits are
 * 0x1 for the view model, 0x2 for the title, 0x4 for the subtitle and 0x8 for a full invalidation;
 * executeBindings writes each view only when its own bit or 0x8 is set. Only the view model is
 * observed, and only for whole-object changes; the title and subtitle change only through their
 * setters.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.TapControlViewModel;

public class TapControlButtonBindingImpl extends TapControlButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two guidelines and the image button have ids but no expressions, so they are located
        // by id at indexes 4, 5 and 6 and passed straight to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline_cardview, 4);
        sViewsWithIds.put(R.id.right_guideline_cardview, 5);
        sViewsWithIds.put(R.id.pairing_doverhi_select_button, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public TapControlButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the CardView root, 1 the inner ConstraintLayout, 2 sideTitle, 3
        // sideConf, and 4 to 6 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TapControlButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the view model at local slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // The inner layout is kept privately because it receives the click listener, which the
        // card root does not.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sideConf.setTag(null);
        this.sideTitle.setTag(null);
        this.tapControlCardview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask in executeBindings, so this single bit rewrites all
                // three bindings.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Three ids are accepted, each routed to its typed setter: 149 for the title, 156 for the
        // view model and 148 for the subtitle. Any other id returns false without storing
        // anything.
        if (149 == variableId) {
            setTitle((String) variable);
        }
        else if (156 == variableId) {
            setViewModel((TapControlViewModel) variable);
        }
        else if (148 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The title is not registered for change notification; only a new call to setTitle sets
        // 0x2 and updates sideTitle.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TapControlViewModel ViewModel) {
        // Moves the change listener in local slot 0 to the new view model, so whole-object
        // notifications reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // Like the title, the subtitle is applied only when this setter is called; it sets bit
        // 0x4.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TapControlViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TapControlViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the view model dirty, because the single thing
        // read from it is the onClick reference, which depends only on the object itself.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared under the lock before binding, so setters called during binding
            // schedule another pass rather than being lost.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        TapControlViewModel viewModel = mViewModel;
        String subtitle = mSubtitle;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0x9 is 0x1 | 0x8: a new view model or a full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                    // A null view model leaves the listener null, so the inner layout's listener
                    // is cleared.
                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The listener goes on the inner ConstraintLayout, not on the card root.
            this.mboundView1.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        // 0xc is 0x4 | 0x8: a new subtitle or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sideConf, subtitle);
        }
        // 0xa is 0x2 | 0x8: a new title or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sideTitle, title);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model clicks are forwarded to; it is repointed on each rebind where bit 0x1 or
         * 0x8 is set.
         */
        private TapControlViewModel value;
        /**
         * Returns null for a null view model, so the caller clears the listener instead of
         * installing one whose onClick would call a method on null.
         */
        public OnClickListenerImpl setValue(TapControlViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view, the inner ConstraintLayout, to the view model's onClick.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
