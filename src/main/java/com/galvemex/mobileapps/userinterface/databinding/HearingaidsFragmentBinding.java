/*
 * Binds the hearing-aids settings layout to a HearingAidsViewModel: it holds eight views from the
 * inflated layout, sends five button clicks to the model, and shows or hides two
 * button-and-separator pairs based on two boolean properties of the model. Every change only sets
 * bits in the shared dirtyFlags word under a lock and asks for a rebind, whether it comes as a new
 * model from setViewModel, a property notice through onFieldChange, or a call to invalidateAll.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The static inflate and bind methods build an instance from a layout or from a view that is
 * already inflated.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.hearingaids.HearingAidsViewModel;

public class HearingaidsFragmentBinding extends ViewDataBinding  {
    /**
     * Both are passed to mapBindings as null, because the layout has no included layouts and no
     * extra views that are found by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button myProgramsButton;
    @NonNull
    private final android.widget.Button autoOnButton;
    @NonNull
    private final android.view.View autoOnSeparator;
    @NonNull
    private final android.widget.Button bandButton;
    @NonNull
    private final android.view.View bandSeparator;
    @NonNull
    private final android.widget.Button myDevicesButton;
    @NonNull
    private final android.widget.Button usageButton;
    // variables
    @Nullable
    private HearingAidsViewModel viewModel;
    /**
     * One reusable listener per button, created the first time a non-null model is bound and
     * pointed at each later model, so a rebind does not allocate new listeners.
     */
    private com.galvemex.mobileapps.userinterface.databinding.HearingaidsFragmentBinding.OnClickListenerImpl usageButtonClickListener;
    private com.galvemex.mobileapps.userinterface.databinding.HearingaidsFragmentBinding.OnClickListenerImpl1 bandButtonClickListener;
    private com.galvemex.mobileapps.userinterface.databinding.HearingaidsFragmentBinding.OnClickListenerImpl2 myProgramsClickListener;
    private com.galvemex.mobileapps.userinterface.databinding.HearingaidsFragmentBinding.OnClickListenerImpl3 autoOnButtonClickListener;
    private com.galvemex.mobileapps.userinterface.databinding.HearingaidsFragmentBinding.OnClickListenerImpl4 myDevicesClickListener;

    /**
     * Bit set of pending work, read and written only while holding this object's lock;
     * invalidateAll in the constructor replaces this starting value.
     */
    private long dirtyFlags = -1;
    public HearingaidsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, which setViewModel fills as slot 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Eight view slots, indices 0 to 7, which match the casts below one for one.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myProgramsButton = (android.widget.Button) bindings[1];
        this.myProgramsButton.setTag(null);
        this.autoOnButton = (android.widget.Button) bindings[2];
        this.autoOnButton.setTag(null);
        this.autoOnSeparator = (android.view.View) bindings[3];
        this.autoOnSeparator.setTag(null);
        this.bandButton = (android.widget.Button) bindings[4];
        this.bandButton.setTag(null);
        this.bandSeparator = (android.view.View) bindings[5];
        this.bandSeparator.setTag(null);
        this.myDevicesButton = (android.widget.Button) bindings[6];
        this.myDevicesButton.setTag(null);
        this.usageButton = (android.widget.Button) bindings[7];
        this.usageButton.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding again from the
        // view.
        setRootTag(root);
        // Forces a first full pass before any model is set; with no model the buttons get no
        // listeners and both pairs are set to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than ORing it in; that bit is part of every mask in
                // executeBindings (0x9, 0xb, 0xd, 0xf), so the next pass redoes the listeners and
                // both visibilities.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the property bits set only by
            // onFieldChange.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 136 is accepted, the same id that setViewModel announces; for any other id
        // nothing is stored, and false tells the caller that this binding has no such variable.
        if (136 == variableId) {
            setViewModel((HearingAidsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HearingAidsViewModel viewModel) {
        // Moves observation slot 0 from the old model to the new one, or drops it for null, so
        // onFieldChange hears property changes only from the current model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes all five listeners and both
            // visibilities.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Nullable
    public HearingAidsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, so any other id returns false; a true result means a
        // flag was dirtied and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HearingAidsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model into a dirty bit: 0 sets 0x1, 28 sets 0x2 and 27 sets
     * 0x4. For example, a notice with id 27 sets 0x4, which only the 0xd mask in executeBindings
     * tests, so only the band button and its separator are updated. Unknown ids return false and
     * leave the flags unchanged.
     */
    private boolean onChangeViewModel(HearingAidsViewModel ViewModel, int fieldId) {
        // 0: whole view model, 28: hasAutoOnOutOfCharger, 27: hasAdaptiveBluetooth
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HearingAidsViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasAdaptiveBluetooth = false;
        com.galvemex.mobileapps.userinterface.databinding.HearingaidsFragmentBinding.OnClickListenerImpl viewModelOnUsageButtonClickedAndroidViewViewJavaLangObjectNullCheck = null;
        com.galvemex.mobileapps.userinterface.databinding.HearingaidsFragmentBinding.OnClickListenerImpl3 viewModelOnAutoOnButtonClickedAndroidViewViewJavaLangObjectNullCheck = null;
        com.galvemex.mobileapps.userinterface.databinding.HearingaidsFragmentBinding.OnClickListenerImpl1 androidxDatabindingViewDataBindingNullCheckViewModelOnBandButtonClickedAndroidViewViewJavaLangObject = null;
        com.galvemex.mobileapps.userinterface.databinding.HearingaidsFragmentBinding.OnClickListenerImpl4 androidxDatabindingViewDataBindingNullCheckViewModelOnMyDevicesClickedAndroidViewViewJavaLangObject = null;
        int autoOnButtonVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasAutoOnOutOfCharger = false;
        com.galvemex.mobileapps.userinterface.databinding.HearingaidsFragmentBinding.OnClickListenerImpl2 viewModelOnMyProgramsClickedAndroidViewViewJavaLangObjectNullCheck = null;
        int bandButtonVisibility = 0;


        // 0xf covers the four input bits. When none is set, no value is read, and every later
        // block is skipped too, because each of their masks lies within 0xf.
        if ((dirtyFlags & 0xfL) != 0) {


            // Listeners depend only on which model is bound (0x1) or on a full refresh (0x8), not
            // on its properties. With a null model the locals stay null, so the later
            // setOnClickListener calls clear the buttons' listeners.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read (viewModel::onUsageButtonClicked)::setValue
                        viewModelOnUsageButtonClickedAndroidViewViewJavaLangObjectNullCheck = (((usageButtonClickListener == null) ? (usageButtonClickListener = new OnClickListenerImpl()) : usageButtonClickListener).setValue(viewModel));
                        // read (viewModel::onBandButtonClicked)::setValue
                        androidxDatabindingViewDataBindingNullCheckViewModelOnBandButtonClickedAndroidViewViewJavaLangObject = (((bandButtonClickListener == null) ? (bandButtonClickListener = new OnClickListenerImpl1()) : bandButtonClickListener).setValue(viewModel));
                        // read (viewModel::onMyProgramsClicked)::setValue
                        viewModelOnMyProgramsClickedAndroidViewViewJavaLangObjectNullCheck = (((myProgramsClickListener == null) ? (myProgramsClickListener = new OnClickListenerImpl2()) : myProgramsClickListener).setValue(viewModel));
                        // read (viewModel::onAutoOnButtonClicked)::setValue
                        viewModelOnAutoOnButtonClickedAndroidViewViewJavaLangObjectNullCheck = (((autoOnButtonClickListener == null) ? (autoOnButtonClickListener = new OnClickListenerImpl3()) : autoOnButtonClickListener).setValue(viewModel));
                        // read (viewModel::onMyDevicesClicked)::setValue
                        androidxDatabindingViewDataBindingNullCheckViewModelOnMyDevicesClickedAndroidViewViewJavaLangObject = (((myDevicesClickListener == null) ? (myDevicesClickListener = new OnClickListenerImpl4()) : myDevicesClickListener).setValue(viewModel));
                    }
            }
            // 0xd means model, hasAdaptiveBluetooth (0x4) or full refresh. A null model leaves the
            // boolean false, so the band pair becomes GONE and takes no layout space, rather than
            // becoming INVISIBLE.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasAdaptiveBluetooth
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasAdaptiveBluetooth = viewModel.getHasAdaptiveBluetooth();
                    }
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelHasAdaptiveBluetooth) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                        // read viewModel.hasAdaptiveBluetooth ? View.VISIBLE : View.GONE
                        bandButtonVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasAdaptiveBluetooth) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xb means model, hasAutoOnOutOfCharger (0x2) or full refresh, with the same null
            // rule as above; flags of 0x2 alone pass here (0x2 & 0xb = 0x2) but skip the band
            // block (0x2 & 0xd = 0).
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasAutoOnOutOfCharger
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasAutoOnOutOfCharger = viewModel.getHasAutoOnOutOfCharger();
                    }
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelHasAutoOnOutOfCharger) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                        // read viewModel.hasAutoOnOutOfCharger ? View.VISIBLE : View.GONE
                        autoOnButtonVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasAutoOnOutOfCharger) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Same mask as the block that computes the listeners, so each button gets its listener
        // exactly when that value was just worked out, even if it has not changed.
        if ((dirtyFlags & 0x9L) != 0) {

            this.myProgramsButton.setOnClickListener(viewModelOnMyProgramsClickedAndroidViewViewJavaLangObjectNullCheck);
            this.autoOnButton.setOnClickListener(viewModelOnAutoOnButtonClickedAndroidViewViewJavaLangObjectNullCheck);
            this.bandButton.setOnClickListener(androidxDatabindingViewDataBindingNullCheckViewModelOnBandButtonClickedAndroidViewViewJavaLangObject);
            this.myDevicesButton.setOnClickListener(androidxDatabindingViewDataBindingNullCheckViewModelOnMyDevicesClickedAndroidViewViewJavaLangObject);
            this.usageButton.setOnClickListener(viewModelOnUsageButtonClickedAndroidViewViewJavaLangObjectNullCheck);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The separator takes the button's visibility, so hiding the button also hides its
            // separator.
            this.autoOnButton.setVisibility(autoOnButtonVisibility);
            this.autoOnSeparator.setVisibility(autoOnButtonVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.bandButton.setVisibility(bandButtonVisibility);
            this.bandSeparator.setVisibility(bandButtonVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HearingAidsViewModel value;
        /**
         * Stores the model and returns this only when the model is non-null. onClick calls
         * straight through value, so a listener is only handed out while it points at a model, and
         * a null result lets the caller clear the button's listener.
         */
        public OnClickListenerImpl setValue(HearingAidsViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the model that was bound most recently; every rebind with
            // a new model changes this target through setValue.
            this.value.onUsageButtonClicked(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private HearingAidsViewModel value;
        /**
         * Same rule as the usage listener: non-null model in, this out; null in, null out.
         */
        public OnClickListenerImpl1 setValue(HearingAidsViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBandButtonClicked(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private HearingAidsViewModel value;
        /**
         * Same null rule as the other listeners; the my-programs button is the one that uses this
         * listener.
         */
        public OnClickListenerImpl2 setValue(HearingAidsViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onMyProgramsClicked(view); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private HearingAidsViewModel value;
        /**
         * Same null rule; the my-devices button gets this listener in executeBindings.
         */
        public OnClickListenerImpl4 setValue(HearingAidsViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onMyDevicesClicked(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private HearingAidsViewModel value;
        /**
         * Same null rule; the auto-on button gets this listener, and it stays clickable even when
         * the button is hidden, since visibility and listener are set separately.
         */
        public OnClickListenerImpl3 setValue(HearingAidsViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAutoOnButtonClicked(view); 
        }
    }
    @NonNull
    public static HearingaidsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil.inflate inflates hearingaids_fragment into
        // root, attaching it only when attachToRoot is true, and returns its binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HearingaidsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HearingaidsFragmentBinding>inflate(inflater, R.layout.hearingaids_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HearingaidsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HearingaidsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the root tag is checked before the
        // constructor maps the views.
        return bind(inflater.inflate(R.layout.hearingaids_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static HearingaidsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HearingaidsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string exactly; a view from another layout, or
        // one with no tag, throws instead of being cast into the wrong view slots.
        if (!"layout/hearingaids_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HearingaidsFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.hasAutoOnOutOfCharger
        flag 2 (0x4L): viewModel.hasAdaptiveBluetooth
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.hasAutoOnOutOfCharger ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.hasAutoOnOutOfCharger ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.hasAdaptiveBluetooth ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.hasAdaptiveBluetooth ? View.VISIBLE : View.GONE
    flag mapping end*/
}
