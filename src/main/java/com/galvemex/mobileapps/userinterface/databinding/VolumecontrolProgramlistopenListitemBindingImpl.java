/*
 * Keeps one program-list row in step with a ProgramListDisplayItemViewModel. setViewModel and
 * onChangeViewModel record which model properties changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, re-reads only the
 * affected properties and writes only the matching views. Selection drives the icon tint, the
 * custom-name color and the indicator's visibility, programNameModified drives the visibility of
 * the original name, and row clicks reach the model through a reused OnClickListenerImpl.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel;

public class VolumecontrolProgramlistopenListitemBindingImpl extends VolumecontrolProgramlistopenListitemBinding  {

    /**
     * Both stay null: the row has no included layouts and no id-only views beyond the six bound
     * ones.
     */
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
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.ImageView programIcon;
    @NonNull
    private final android.widget.TextView customNameText;
    @NonNull
    private final android.widget.TextView originalNameText;
    @NonNull
    private final android.widget.ImageView selectedIndicator;
    // variables
    @Nullable
    private OnClickListenerImpl mOnClickListener;
    /**
     * Bits 0x1 to 0x20 mark the whole model or one property as changed, 0x40 means invalidate
     * everything, and every read or write of this field is guarded by synchronized(this).
     */
    private long mDirtyFlags;

    public VolumecontrolProgramlistopenListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's six bound views into indices 0 to 5, which the private
        // constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VolumecontrolProgramlistopenListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, holds the view model and is used by updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1
            );
        this.mDirtyFlags = -1L;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured into its field.
        this.rootLayout.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.programIcon = (android.widget.ImageView) bindings[2];
        this.programIcon.setTag(null);
        this.customNameText = (android.widget.TextView) bindings[3];
        this.customNameText.setTag(null);
        this.originalNameText = (android.widget.TextView) bindings[4];
        this.originalNameText.setTag(null);
        this.selectedIndicator = (android.widget.ImageView) bindings[5];
        this.selectedIndicator.setTag(null);
        setRootTag(root);
        // This makes the first binding pass write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask executeBindings tests (0x41 to 0x7f), so all sections run;
                // for example 0x40 & 0x43 = 0x40, which is nonzero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a change has been recorded but not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (187 == variableId) {
            setViewModel((ProgramListDisplayItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProgramListDisplayItemViewModel ViewModel) {
        // Moves observation in slot 0 from the previous model to the new one, so its property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every section mask, so a new model causes every value to be read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and no rebind happens.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProgramListDisplayItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProgramListDisplayItemViewModel ViewModel, int fieldId) {
        // fieldId 0 means every property changed, so it maps to the whole-model bit; each other id
        // sets one property bit, and returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // programIcon
        else if (fieldId == 137) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // selectedProgram
        else if (fieldId == 168) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // customProgramName
        else if (fieldId == 45) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // originalProgramName
        else if (fieldId == 132) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // programNameModified
        else if (fieldId == 139) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Property ids this layout does not use are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: icon 0, null texts and false flags, which
        // gives unselected colors and GONE for both the indicator and the original name.
        int viewModelProgramIcon = 0;
        int viewModelIsSelectedProgramProgramNameColorRootError = 0;
        boolean viewModelProgramNameModified = false;
        int viewModelIsSelectedProgramViewLayer = 0;
        java.lang.String viewModelCustomProgramName = null;
        boolean viewModelIsSelectedProgram = false;
        com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel viewModel = mViewModel;
        int viewModelIsSelectedProgramProgramIconViewMTintRootError = 0;
        java.lang.String viewModelOriginalProgramName = null;
        android.view.View.OnClickListener viewModelOnProgramListItemClickedAndroidViewViewViewmViewModelQualifierSymbol = null;
        int viewModelProgramNameModifiedViewOriginalNameTextVMVi = 0;

        // 0x7f covers all six property bits plus 0x40; with no bits set, nothing is read or
        // written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask joins 0x40, the whole-model bit 0x1 and one property bit; for example,
            // 0x43 covers invalidate-all, the model and programIcon.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.programIcon
                        viewModelProgramIcon = viewModel.getProgramIcon();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.originalProgramName
                        viewModelOriginalProgramName = viewModel.getOriginalProgramName();
                    }
            }
            // One boolean yields three values. If selected is true, the icon tint and name color
            // use the selected resources and the indicator is VISIBLE; if false, the not-selected
            // colors are used and the indicator is GONE.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedProgram
                        viewModelIsSelectedProgram = viewModel.isSelectedProgram();
                    }
                if((dirtyFlags & 0x45L) != 0) {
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


                    // read viewModel.selectedProgram ? @color/programListSelectedProgramIcon : @color/programListNotSelectedProgramIcon
                    viewModelIsSelectedProgramProgramIconViewMTintRootError = ((viewModelIsSelectedProgram) ? (getColorFromResource(programIcon, R.color.programListSelectedProgramIcon)) : (getColorFromResource(programIcon, R.color.programListNotSelectedProgramIcon)));
                    // read viewModel.selectedProgram ? View.VISIBLE : View.GONE
                    viewModelIsSelectedProgramViewLayer = ((viewModelIsSelectedProgram) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.selectedProgram ? @color/programListSelectedProgramName : @color/programListNotSelectedProgramName
                    viewModelIsSelectedProgramProgramNameColorRootError = ((viewModelIsSelectedProgram) ? (getColorFromResource(customNameText, R.color.programListSelectedProgramName)) : (getColorFromResource(customNameText, R.color.programListNotSelectedProgramName)));
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.customProgramName
                        viewModelCustomProgramName = viewModel.getCustomProgramName();
                    }
            }
            // If programNameModified is true, originalNameText becomes VISIBLE; otherwise it is
            // GONE.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.programNameModified
                        viewModelProgramNameModified = viewModel.isProgramNameModified();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelProgramNameModified) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.programNameModified ? View.VISIBLE : View.GONE
                    viewModelProgramNameModifiedViewOriginalNameTextVMVi = ((viewModelProgramNameModified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The listener object is created once and reused; setValue returns null for a null
            // model, so the row's click listener is then removed.
            if ((dirtyFlags & 0x41L) != 0) {


                    // read (viewModel) -> viewModel.onProgramListItemClicked
                    viewModelOnProgramListItemClickedAndroidViewViewViewmViewModelQualifierSymbol = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(viewModel));
            }
        }
        // Views are written outside the lock, after every value has been computed, and each write
        // uses the same mask as its read.
        if ((dirtyFlags & 0x41L) != 0) {

            this.itemLayout.setOnClickListener(viewModelOnProgramListItemClickedAndroidViewViewViewmViewModelQualifierSymbol);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The icon resource id, which is 0 when there is no model, is handed to the static
            // setImageViewResource on PairingDiscoveryHelpViewModel.
            com.galvemex.mobileapps.userinterface.pairingworkflow.PairingDiscoveryHelpViewModel.setImageViewResource(this.programIcon, viewModelProgramIcon);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // setImageTintList needs API 21, so older builds skip only the tint; the name color
            // and indicator are still updated.
            if (getBuildSdkInt() >= 21) {
                this.programIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsSelectedProgramProgramIconViewMTintRootError));
            }
            this.customNameText.setTextColor(viewModelIsSelectedProgramProgramNameColorRootError);
            this.selectedIndicator.setVisibility(viewModelIsSelectedProgramViewLayer);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Shows the custom name; it stays null when there is no model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customNameText, viewModelCustomProgramName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalNameText, viewModelOriginalProgramName);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.originalNameText.setVisibility(viewModelProgramNameModifiedViewOriginalNameTextVMVi);
        }
    }
    /**
     * Holds the current model, and onClick forwards the clicked view to its
     * onProgramListItemClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ProgramListDisplayItemViewModel value;
        public OnClickListenerImpl setValue(ProgramListDisplayItemViewModel value) {
            this.value = value;
            // A null model gives a null listener, so executeBindings removes the click listener
            // instead of installing one that has no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onProgramListItemClicked(arg0); 
        }
    }
}
// flag mapping
//   bitflag 0x00000001 (0x1) viewModel
//   bitflag 0x00000002 (0x2) viewModelProgramIcon
//   bitflag 0x00000004 (0x4) viewModelIsSelectedProgram
//   bitflag 0x00000008 (0x8) viewModelCustomProgramName
//   bitflag 0x00000010 (0x10) viewModelOriginalProgramName
//   bitflag 0x00000020 (0x20) viewModelProgramNameModified
// -flag mapping
