/*
 * Binds one open program-list row to a ProgramListOpenItemViewModel, covering the row's click
 * area, icon, two name texts and selection marker. Setting the view model, or a change to one of
 * its observed properties, sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, reads only the properties whose bits are set, and
 * pushes the values into the views. One reused click listener forwards clicks to the view model,
 * and the static inflate and bind methods create instances.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListOpenItemViewModel;

public class VolumecontrolProgramlistopenListitemBinding extends ViewDataBinding {
    /**
     * Null because the row has no included layouts; passed to mapBindings in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no bound view needs an id lookup; every view is reached by its index in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The row's click target; receives the listener built from the view model.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Program icon; its resource and its tint colour are both bound.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shows the custom program name, coloured by selection state.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the original program name, visible only while the name is marked modified.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Marker image, VISIBLE only for the selected program and GONE otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // variables
    @Nullable
    private ProgramListOpenItemViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnProgramClickedAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VolumecontrolProgramlistopenListitemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed objects, here only the view model at local field id 0.
        super(bindingComponent, root, 1);
        // Six views are mapped, indices 0 to 5, matching the six bound fields assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag served only to locate it in mapBindings; clearing it leaves the tag free
        // for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Links this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces a first full pass before any model is set; with a null model the texts are null,
        // both optional views are GONE, the icon id is 0 and the not-selected colours apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x40, which every mask tested in executeBindings
                // contains, so the next pass refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending; executeBindings resets the flags to 0
            // when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the viewModel id, so a caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 136: viewModel
        if (136 == variableId) {
            setViewModel((ProgramListOpenItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProgramListOpenItemViewModel ViewModel) {
        // Moves the change registration at local field 0 to the new model, so later property
        // changes on it reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model refreshes all
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Nullable
    public ProgramListOpenItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object; changes reported for anything else return
        // false and set no bits.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProgramListOpenItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to dirty bits: all properties 0x1, programIcon 0x2, isSelectedProgram 0x4,
     * customProgramName 0x8, originalProgramName 0x10, isProgramNameModified 0x20; true asks the
     * base class to schedule a rebind, and an unknown id returns false.
     */
    private boolean onChangeViewModel(ProgramListOpenItemViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 98: programIcon
        if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 73: isSelectedProgram
        if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 21: customProgramName
        if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 96: originalProgramName
        if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 64: isProgramNameModified
        if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock means a change arriving during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply whenever the model is null: false, 0 or null.
        boolean viewModelIsSelectedProgram = false;
        int viewModelProgramIcon = 0;
        java.lang.String viewModelCustomProgramName = null;
        boolean viewModelIsProgramNameModified = false;
        java.lang.String viewModelOriginalProgramName = null;
        int viewModelIsSelectedProgramViewVISIBLEViewGONE = 0;
        int viewModelIsSelectedProgramProgramListSelectedProgramIconProgramListNotSelectedProgramIcon = 0;
        int viewModelIsProgramNameModifiedViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewModelOnProgramClickedAndroidViewViewOnClickListener = null;
        ProgramListOpenItemViewModel viewModel = mViewModel;
        int viewModelIsSelectedProgramProgramListSelectedProgramNameProgramListNotSelectedProgramName = 0;

        // 0x7f covers every bit set from outside, 0x1 through 0x40; each block below tests a
        // narrower mask built from 0x1, 0x40 and at most one property bit.
        if ((dirtyFlags & 0x7fL) != 0) {

            // The listener depends only on the model object, so only a new model or a full
            // invalidate rebuilds it.
            if ((dirtyFlags & 0x41L) != 0) {
                if (viewModel != null) {
                    // read ViewModel::onProgramClicked
                    viewModelOnProgramClickedAndroidViewViewOnClickListener = (((mViewModelOnProgramClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnProgramClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnProgramClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // Mask 0x49 is 0x1 | 0x8 | 0x40: a new model, a customProgramName change or a full
            // invalidate.
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read ViewModel::customProgramName
                    viewModelCustomProgramName = viewModel.getCustomProgramName();
                }
            }
            // Example: a change to isProgramNameModified alone yields 0x20, and 0x20 & 0x61 is
            // nonzero, so this block and the matching visibility update run while the other blocks
            // are skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read ViewModel::isProgramNameModified
                    viewModelIsProgramNameModified = viewModel.getIsProgramNameModified();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsProgramNameModified) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read ViewModel::isProgramNameModified ? View.VISIBLE : View.GONE
                    viewModelIsProgramNameModifiedViewVISIBLEViewGONE = ((viewModelIsProgramNameModified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x43 adds the programIcon bit 0x2 to 0x1 and 0x40.
            if ((dirtyFlags & 0x43L) != 0) {
                if (viewModel != null) {
                    // read ViewModel::programIcon
                    viewModelProgramIcon = viewModel.getProgramIcon();
                }
            }
            // Mask 0x51 adds the originalProgramName bit 0x10.
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read ViewModel::originalProgramName
                    viewModelOriginalProgramName = viewModel.getOriginalProgramName();
                }
            }
            // One selection flag drives three outputs at once: the icon tint, the custom-name text
            // colour and the marker visibility.
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read ViewModel::isSelectedProgram
                    viewModelIsSelectedProgram = viewModel.getIsSelectedProgram();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if(viewModelIsSelectedProgram) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read ViewModel::isSelectedProgram ? @color/programListSelectedProgramIcon : @color/programListNotSelectedProgramIcon
                    viewModelIsSelectedProgramProgramListSelectedProgramIconProgramListNotSelectedProgramIcon = ((viewModelIsSelectedProgram) ? (getColorFromResource(mboundView2, R.color.programListSelectedProgramIcon)) : (getColorFromResource(mboundView2, R.color.programListNotSelectedProgramIcon)));
                    // read ViewModel::isSelectedProgram ? View.VISIBLE : View.GONE
                    viewModelIsSelectedProgramViewVISIBLEViewGONE = ((viewModelIsSelectedProgram) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel::isSelectedProgram ? @color/programListSelectedProgramName : @color/programListNotSelectedProgramName
                    viewModelIsSelectedProgramProgramListSelectedProgramNameProgramListNotSelectedProgramName = ((viewModelIsSelectedProgram) ? (getColorFromResource(mboundView3, R.color.programListSelectedProgramName)) : (getColorFromResource(mboundView3, R.color.programListNotSelectedProgramName)));
            }
        }

        if ((dirtyFlags & 0x41L) != 0) {
            // The listener is null when the model is null, which removes any earlier click
            // listener from the row.
            this.mboundView1.setOnClickListener(viewModelOnProgramClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Passes the icon resource id to that helper; with a null model the id is 0.
            PairingDiscoveryHelpViewModel.setImageViewResource(this.mboundView2, viewModelProgramIcon);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // setImageTintList exists only from API 21, so older devices keep the icon untinted
            // while the text colour and marker still update.
            if (getBuildSdkInt() >= 21) {
                this.mboundView2.setImageTintList(Converters.convertColorToColorStateList(viewModelIsSelectedProgramProgramListSelectedProgramIconProgramListNotSelectedProgramIcon));
            }
            this.mboundView3.setTextColor(viewModelIsSelectedProgramProgramListSelectedProgramNameProgramListNotSelectedProgramName);
            this.mboundView5.setVisibility(viewModelIsSelectedProgramViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCustomProgramName);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelOriginalProgramName);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // GONE rather than INVISIBLE, so the hidden original-name text takes no space in the
            // row.
            this.mboundView4.setVisibility(viewModelIsProgramNameModifiedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks go to; each rebind overwrites it, so the listener object is
         * allocated once and then reused.
         */
        private com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListOpenItemViewModel value;
        public OnClickListenerImpl setValue(com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListOpenItemViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller sets no listener instead of one whose
            // value is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because setValue hands this listener out only after storing a
            // non-null model.
            this.value.onProgramClicked(arg0); 
        }
    }
    @NonNull
    public static VolumecontrolProgramlistopenListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VolumecontrolProgramlistopenListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating against root supplies layout params from that parent, and attachToRoot decides
        // whether the row is added to it.
        return android.databinding.DataBindingUtil.<VolumecontrolProgramlistopenListitemBinding>inflate(inflater, R.layout.volumecontrol_programlistopen_listitem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VolumecontrolProgramlistopenListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VolumecontrolProgramlistopenListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, and then
        // binds it.
        return bind(inflater.inflate(R.layout.volumecontrol_programlistopen_listitem, null, false), bindingComponent);
    }
    @NonNull
    public static VolumecontrolProgramlistopenListitemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VolumecontrolProgramlistopenListitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not mark this layout, such as a view from another layout,
        // before the constructor's casts could fail.
        if (!"layout/volumecontrol_programlistopen_listitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VolumecontrolProgramlistopenListitemBinding(bindingComponent, view);
    }
}
