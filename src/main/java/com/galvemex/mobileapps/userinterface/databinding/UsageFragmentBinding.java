/*
 * Keeps the views of the usage_fragment layout in step with a UsageViewModel: wearing time, last
 * visit date, an e-monitoring switch, and left and right battery rows that each show a percent
 * text, a text color and an image. The view model arrives through setViewModel or setVariable and
 * is observed in slot 0. Each property change reported to onChangeViewModel sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, then recomputes and writes only the views whose masks match. Static inflate and bind
 * methods build the binding from the layout or from an existing view tree.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel;
import com.galvemex.mobileapps.userinterface.settings.usage.UsageViewModel;

/**
 * Holds typed references to the layout's views, the current view model and one reusable switch
 * listener. All pending-change state lives in mDirtyFlags.
 */
public class UsageFragmentBinding extends ViewDataBinding  {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps R.id.textView to binding index 10, so mapBindings places that view, found by its
        // id, in bindings[10].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final Switch mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final TextView mboundView9;
    /**
     * statisticsLeftBattery comes from bindings[8] and is driven by rightBatteryPercent.
     * statisticsRightbatteryImage comes from bindings[5] and is driven by leftBatteryPercent.
     */
    @NonNull
    public final ImageView statisticsLeftBattery;
    @NonNull
    public final ImageView statisticsRightbatteryImage;
    @NonNull
    public final TextView textView;
    // variables
    @Nullable
    private UsageViewModel mViewModel;
    // listeners
    private OnCheckedChangeListenerImpl mViewModelOnEnableEmonitoringCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    /**
     * Bits of pending work. 0x1 means the view model was replaced or changed as a whole; 0x2 to
     * 0x100 are the eight properties, in the order tested in onChangeViewModel; 0x200 is the full
     * refresh set by invalidateAll. Starting at -1 makes every bit pending until the constructor's
     * invalidateAll runs. Every access is synchronized on this.
     */
    private long mDirtyFlags = -1L;

    public UsageFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed-object slot, index 0, which setViewModel
        // registers and onFieldChange matches.
        super(bindingComponent, root, 1);
        // Eleven slots are filled, indices 0 to 10, from tagged views plus the id-mapped textView.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view has its tag cleared once it has been placed in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Switch) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.statisticsLeftBattery = (ImageView) bindings[8];
        this.statisticsLeftBattery.setTag(null);
        this.statisticsRightbatteryImage = (ImageView) bindings[5];
        this.statisticsRightbatteryImage.setTag(null);
        // textView is located by id rather than by tag, so its tag is not cleared.
        this.textView = (TextView) bindings[10];
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so the first executeBindings writes every
        // view even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This is enough because every mask tested in
                // executeBindings includes 0x200, so each view is refreshed.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x200, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 136, so callers can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 136: viewModel
        if (136 == variableId) {
            setViewModel((UsageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UsageViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model, so later property changes from it
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every update mask, so a new view model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that its viewModel variable changed.
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Nullable
    public UsageViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other id returns false and triggers
                // no rebind.
                return onChangeViewModel((UsageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its dirty bit and returns true so a rebind is scheduled. Unknown ids
     * return false. For example, fieldId 76 sets 0x40, which matches only mask 0x241, so only the
     * left percent text, its color and its image are refreshed.
     */
    private boolean onChangeViewModel(UsageViewModel ViewModel, int fieldId) {
        // 0: whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // wearingTimeDuration
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // lastVisitDate
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // isEmonitoringVisible
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // isEMonitoringEnabled
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // hasLeftBatteryStateOfCharge
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // leftBatteryPercent
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // hasRightBatteryStateOfCharge
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // rightBatteryPercent
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being written sets fresh bits and is handled on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object viewModelWearingTimeDuration = null;
        String viewModelWearingTimeDurationJavaLangStringH = null;
        // The view model is read once into a local, so every view in this pass is computed from
        // the same object.
        UsageViewModel viewModel = mViewModel;
        String viewModelRightBatteryPercentToStringJavaLangStringPercent = null;
        boolean javaLangIntegerRightBatteryPercent20JavaLangIntegerViewModelRightBatteryPercentViewModelRightBatteryPercent0 = false;
        boolean viewModelIsEMonitoringEnabled = false;
        Boolean viewModelHasRightBatteryStateOfCharge = null;
        boolean safeUnboxViewModelHasRightBatteryStateOfCharge = false;
        int viewModelIsEmonitoringVisibleViewVISIBLEViewGONE = 0;
        int viewModelLeftBatteryPercent = 0;
        int viewModelHasLeftBatteryStateOfChargeViewVISIBLEViewGONE = 0;
        int javaLangIntegerLeftBatteryPercent20JavaLangIntegerViewModelLeftBatteryPercentViewModelLeftBatteryPercent0BlackViewRed = 0;
        boolean viewModelIsEmonitoringVisible = false;
        String javaLangIntegerLeftBatteryPercentJavaLangStringPercent = null;
        int javaLangIntegerLeftBatteryPercent20JavaLangIntegerViewModelLeftBatteryPercentViewModelLeftBatteryPercent0ViewRed = 0;
        String viewModelLeftBatteryPercentToStringJavaLangStringPercent = null;
        OnCheckedChangeListenerImpl viewModelOnEnableEmonitoringCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        Boolean viewModelHasLeftBatteryStateOfCharge = null;
        boolean safeUnboxViewModelHasLeftBatteryStateOfCharge = false;
        String viewModelLastVisitDate = null;
        int viewModelRightBatteryPercent = 0;
        int viewModelHasRightBatteryStateOfChargeViewVISIBLEViewGONE = 0;
        int viewModelRightBatteryPercentViewRedJavaLangIntegerRightBatteryPercent20JavaLangIntegerViewModelRightBatteryPercentViewModelRightBatteryPercent0Int8 = 0;
        int viewModelRightBatteryPercentViewRedViewBlack87 = 0;
        boolean javaLangIntegerLeftBatteryPercent20JavaLangIntegerViewModelLeftBatteryPercentViewModelLeftBatteryPercent0Int8 = false;

        // 0x3ff covers all ten pending bits. When none is set, nothing is computed and every write
        // below is skipped as well.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x221 is full refresh, hasLeftBatteryStateOfCharge or a new view model. safeUnbox
            // turns a null Boolean, or a missing view model, into false, which hides the left row
            // with GONE.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasLeftBatteryStateOfCharge
                        viewModelHasLeftBatteryStateOfCharge = viewModel.getHasLeftBatteryStateOfCharge();
                    }
                    // read ViewDataBinding.safeUnbox(viewModel.hasLeftBatteryStateOfCharge)
                    safeUnboxViewModelHasLeftBatteryStateOfCharge = ViewDataBinding.safeUnbox(viewModelHasLeftBatteryStateOfCharge);
                // The extra bits are ORed into the local copy only. They are not written back to
                // mDirtyFlags, and no later test in this method reads them.
                if((dirtyFlags & 0x221L) != 0) {
                    if(safeUnboxViewModelHasLeftBatteryStateOfCharge) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(viewModel.hasLeftBatteryStateOfCharge) ? View.VISIBLE : View.GONE
                    viewModelHasLeftBatteryStateOfChargeViewVISIBLEViewGONE = ((safeUnboxViewModelHasLeftBatteryStateOfCharge) ? (View.VISIBLE) : (View.GONE));
            }
            // Without a view model the switch state stays false.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEMonitoringEnabled
                        viewModelIsEMonitoringEnabled = viewModel.getIsEMonitoringEnabled();
                    }
            }
            // A false or missing value sets the switch to GONE rather than INVISIBLE, so it takes
            // no space.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmonitoringVisible
                        viewModelIsEmonitoringVisible = viewModel.getIsEmonitoringVisible();
                    }
                if((dirtyFlags & 0x209L) != 0) {
                    if(viewModelIsEmonitoringVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.isEmonitoringVisible ? View.VISIBLE : View.GONE
                    viewModelIsEmonitoringVisibleViewVISIBLEViewGONE = ((viewModelIsEmonitoringVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // Formats the duration with "%sh". A duration of 12 shows "12h", and a null duration,
            // including the case with no view model, shows "nullh".
            if ((dirtyFlags & 0x203L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.wearingTimeDuration
                        viewModelWearingTimeDuration = viewModel.getWearingTimeDuration();
                    }
                    // read String.format("%sh", viewModel.wearingTimeDuration)
                    viewModelWearingTimeDurationJavaLangStringH = String.format("%sh", viewModelWearingTimeDuration);
            }
            // Same rule as the left row: a null flag or a missing view model gives GONE.
            if ((dirtyFlags & 0x281L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hasRightBatteryStateOfCharge
                        viewModelHasRightBatteryStateOfCharge = viewModel.getHasRightBatteryStateOfCharge();
                    }
                    // read ViewDataBinding.safeUnbox(viewModel.hasRightBatteryStateOfCharge)
                    safeUnboxViewModelHasRightBatteryStateOfCharge = ViewDataBinding.safeUnbox(viewModelHasRightBatteryStateOfCharge);
                if((dirtyFlags & 0x281L) != 0) {
                    if(safeUnboxViewModelHasRightBatteryStateOfCharge) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(viewModel.hasRightBatteryStateOfCharge) ? View.VISIBLE : View.GONE
                    viewModelHasRightBatteryStateOfChargeViewVISIBLEViewGONE = ((safeUnboxViewModelHasRightBatteryStateOfCharge) ? (View.VISIBLE) : (View.GONE));
            }
            // A missing view model leaves the percent at 0, which shows "0%" in red. The test is
            // strictly greater than 20, so 21 gives black87 and 20 gives red.
            if ((dirtyFlags & 0x301L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.rightBatteryPercent
                        viewModelRightBatteryPercent = viewModel.getRightBatteryPercent();
                    }


                    // read viewModel.rightBatteryPercent > 20
                    javaLangIntegerRightBatteryPercent20JavaLangIntegerViewModelRightBatteryPercentViewModelRightBatteryPercent0 = (viewModelRightBatteryPercent) > (20);
                    // read Integer.toString(viewModel.rightBatteryPercent)
                    viewModelRightBatteryPercentToStringJavaLangStringPercent = Integer.toString(viewModelRightBatteryPercent);
                // These bits stay in the local copy, like the ones set above.
                if((dirtyFlags & 0x301L) != 0) {
                    if(javaLangIntegerRightBatteryPercent20JavaLangIntegerViewModelRightBatteryPercentViewModelRightBatteryPercent0) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.rightBatteryPercent > 20 ? @color/black87 : @color/red
                    viewModelRightBatteryPercentViewRedViewBlack87 = javaLangIntegerRightBatteryPercent20JavaLangIntegerViewModelRightBatteryPercentViewModelRightBatteryPercent0 ? getColorFromResource(mboundView9, R.color.black87) : getColorFromResource(mboundView9, R.color.red);

                    // read (viewModel.rightBatteryPercent > 20 ? @color/black87 : @color/red)
                    viewModelRightBatteryPercentViewRedJavaLangIntegerRightBatteryPercent20JavaLangIntegerViewModelRightBatteryPercentViewModelRightBatteryPercent0Int8 = (javaLangIntegerRightBatteryPercent20JavaLangIntegerViewModelRightBatteryPercentViewModelRightBatteryPercent0 ? getColorFromResource(statisticsLeftBattery, R.color.black87) : getColorFromResource(statisticsLeftBattery, R.color.red));


                    // read viewModel.rightBatteryPercent + "%"
                    viewModelRightBatteryPercentToStringJavaLangStringPercent = viewModelRightBatteryPercentToStringJavaLangStringPercent + "%";
            }
            // Mirrors the right-side block. A left percent of 45 gives "45%" in black87, and 5
            // gives "5%" in red.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftBatteryPercent
                        viewModelLeftBatteryPercent = viewModel.getLeftBatteryPercent();
                    }


                    // read Integer.toString(viewModel.leftBatteryPercent)
                    javaLangIntegerLeftBatteryPercentJavaLangStringPercent = Integer.toString(viewModelLeftBatteryPercent);

                    // read viewModel.leftBatteryPercent > 20
                    javaLangIntegerLeftBatteryPercent20JavaLangIntegerViewModelLeftBatteryPercentViewModelLeftBatteryPercent0Int8 = (viewModelLeftBatteryPercent) > (20);
                if((dirtyFlags & 0x241L) != 0) {
                    if(javaLangIntegerLeftBatteryPercent20JavaLangIntegerViewModelLeftBatteryPercentViewModelLeftBatteryPercent0Int8) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.leftBatteryPercent > 20 ? @color/black87 : @color/red
                    javaLangIntegerLeftBatteryPercent20JavaLangIntegerViewModelLeftBatteryPercentViewModelLeftBatteryPercent0BlackViewRed = javaLangIntegerLeftBatteryPercent20JavaLangIntegerViewModelLeftBatteryPercentViewModelLeftBatteryPercent0Int8 ? getColorFromResource(mboundView6, R.color.black87) : getColorFromResource(mboundView6, R.color.red);

                    // read (viewModel.leftBatteryPercent > 20 ? @color/black87 : @color/red)
                    javaLangIntegerLeftBatteryPercent20JavaLangIntegerViewModelLeftBatteryPercentViewModelLeftBatteryPercent0ViewRed = (javaLangIntegerLeftBatteryPercent20JavaLangIntegerViewModelLeftBatteryPercentViewModelLeftBatteryPercent0Int8 ? getColorFromResource(statisticsRightbatteryImage, R.color.black87) : getColorFromResource(statisticsRightbatteryImage, R.color.red));
                    // read viewModel.leftBatteryPercent + "%"
                    viewModelLeftBatteryPercentToStringJavaLangStringPercent = javaLangIntegerLeftBatteryPercentJavaLangStringPercent + "%";
            }
            // One listener instance is created on first need and reused. setValue points it at the
            // current view model. With no view model the local stays null, so the switch gets no
            // listener.
            if ((dirtyFlags & 0x201L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onEnableEmonitoringCheckedChanged
                    viewModelOnEnableEmonitoringCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mViewModelOnEnableEmonitoringCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnEnableEmonitoringCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnEnableEmonitoringCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                }
            }
            // A null lastVisitDate, or a missing view model, is passed as the text unchanged.
            if ((dirtyFlags & 0x205L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.lastVisitDate
                        viewModelLastVisitDate = viewModel.getLastVisitDate();
                    }
            }
        }
        // All values are computed before any view is written. Each write uses the same mask as its
        // computation, so a view is only touched when one of its inputs changed.
        if ((dirtyFlags & 0x203L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelWearingTimeDurationJavaLangStringH);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelLastVisitDate);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            this.mboundView3.setVisibility(viewModelIsEmonitoringVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // Only one-way: the switch's own changes reach the view model through the listener
            // installed below, not through this value.
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelIsEMonitoringEnabled);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // The inverse listener is null, so toggling the switch does not write back to a bound
            // property. It only calls the view model's handler.
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, viewModelOnEnableEmonitoringCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.mboundView4.setVisibility(viewModelHasLeftBatteryStateOfChargeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // The left percent drives mboundView6 and the image held in
            // statisticsRightbatteryImage.
            TextViewBindingAdapter.setText(this.mboundView6, viewModelLeftBatteryPercentToStringJavaLangStringPercent);
            this.mboundView6.setTextColor(javaLangIntegerLeftBatteryPercent20JavaLangIntegerViewModelLeftBatteryPercentViewModelLeftBatteryPercent0BlackViewRed);
            // The image resource is chosen by the static helper from the raw percent, separately
            // from the color tint.
            HearingDeviceStatusViewModel.setSrcFromBatteryPercent(this.statisticsRightbatteryImage, viewModelLeftBatteryPercent);
            // ImageView.setImageTintList exists only from API 21, so on older devices the image
            // keeps its untinted drawable while the text color still changes.
            if(getBuildSdkInt() >= 21) {
                this.statisticsRightbatteryImage.setImageTintList(Converters.convertColorToColorStateList(javaLangIntegerLeftBatteryPercent20JavaLangIntegerViewModelLeftBatteryPercentViewModelLeftBatteryPercent0ViewRed));
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.mboundView7.setVisibility(viewModelHasRightBatteryStateOfChargeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The right percent drives mboundView9 and the image held in statisticsLeftBattery.
            TextViewBindingAdapter.setText(this.mboundView9, viewModelRightBatteryPercentToStringJavaLangStringPercent);
            this.mboundView9.setTextColor(viewModelRightBatteryPercentViewRedViewBlack87);
            HearingDeviceStatusViewModel.setSrcFromBatteryPercent(this.statisticsLeftBattery, viewModelRightBatteryPercent);
            if(getBuildSdkInt() >= 21) {
                this.statisticsLeftBattery.setImageTintList(Converters.convertColorToColorStateList(viewModelRightBatteryPercentViewRedJavaLangIntegerRightBatteryPercent20JavaLangIntegerViewModelRightBatteryPercentViewModelRightBatteryPercent0Int8));
            }
        }
    }

    @NonNull
    public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates usage_fragment through DataBindingUtil, optionally attaching it to root, and
        // returns its binding.
        return (UsageFragmentBinding)DataBindingUtil.<UsageFragmentBinding>inflate(inflater, R.layout.usage_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind, so the root tag check below still applies.
        return bind(inflater.inflate(R.layout.usage_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static UsageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UsageFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout, for example a view inflated
        // from a different layout, before any field is cast.
        if (!"layout/usage_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UsageFragmentBinding(bindingComponent, view);
    }
    /**
     * Adapts the switch's checked-change callback to the view model method. One instance is kept
     * per binding and re-targeted on each rebind that includes 0x201.
     */
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener {
        private UsageViewModel value;
        public OnCheckedChangeListenerImpl setValue(UsageViewModel value) {
            this.value = value;
            // Returns null for a null view model so the caller installs no listener. Otherwise it
            // returns this, allowing the call to be chained.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Forwards the button and new checked state to whichever view model was last set
            // through setValue.
            this.value.onEnableEmonitoringCheckedChanged(button, isChecked);
        }
    }
}
