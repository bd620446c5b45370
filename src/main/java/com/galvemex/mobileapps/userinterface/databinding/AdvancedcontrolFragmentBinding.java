/*
 * Binds the advanced-control layout to an AdvancedControlViewModel. It finds the layout's views
 * once, listens to the view model, and writes its values into two sliders, the visibility of two
 * layers, a text view and the close click listeners. Each change is recorded as a bit in
 * mDirtyFlags by setViewModel, invalidateAll or onChangeViewModel. executeBindings later reads and
 * clears those bits and refreshes only the views whose mask matches. Every access to mDirtyFlags
 * happens under this binding's lock, so a change that arrives during a pass sets fresh bits for
 * the next pass.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvemex.mobileapps.application.DiscreteRange;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.controls.slider.HorizontalSliderControl;
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.AdvancedControlViewModel;

public class AdvancedcontrolFragmentBinding extends ViewDataBinding {
  /**
   * There are no included sub-layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These views have an id but no binding expression; the numbers are their slots in the array
    // from mapBindings, after the bound views in slots 0 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.advancedcontrol_close, 10);
    sViewsWithIds.put(R.id.shadow_view, 11);
  }
  // views
  @NonNull
  public final HorizontalSliderControl advancedcontrolBothTinnitusBar;
  @NonNull
  public final LinearLayout advancedcontrolClose;
  @NonNull
  public final HorizontalSliderControl advancedcontrolSeekbarBalanceBar;
  @NonNull
  public final View shadowView;
  @NonNull
  public final LinearLayout tinnitusLayer;
  /**
   * These bound views have no public field name and are written only by executeBindings.
   */
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final Button mboundView1;
  @NonNull
  private final LinearLayout mboundView2;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final TextView mboundView9;
  // variables
  @Nullable
  private AdvancedControlViewModel mViewModel;
  /**
   * Created lazily on the first pass that has a view model, then reused and pointed at whichever
   * view model is current.
   */
  private OnClickListenerImpl mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener;
  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with the
   * full-refresh bit.
   */
  private long mDirtyFlags = -1L;

  public AdvancedcontrolFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of observables this binding tracks; the view model is tracked under
    // local field id 0.
    super(bindingComponent, root, 1);
    // Walks the view tree under root and fills 12 slots: the tagged bound views at their own
    // index, and the two id-only views at 10 and 11.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.advancedcontrolBothTinnitusBar = (HorizontalSliderControl) bindings[7];
    // Clearing the tag removes the binding marker that mapBindings used to find this view.
    this.advancedcontrolBothTinnitusBar.setTag(null);
    this.advancedcontrolClose = (LinearLayout) bindings[10];
    this.advancedcontrolSeekbarBalanceBar = (HorizontalSliderControl) bindings[3];
    this.advancedcontrolSeekbarBalanceBar.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (Button) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    // shadowView and advancedcontrolClose are found by id and carry no binding tag, so nothing is
    // cleared on them.
    this.shadowView = (View) bindings[11];
    this.tinnitusLayer = (LinearLayout) bindings[6];
    this.tinnitusLayer.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is part of every mask in executeBindings, so the next pass rewrites every view,
        // including the three fixed strings that only this bit triggers.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit left set means a pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 136 is accepted and routed to setViewModel; any other id returns false so
    // the caller knows nothing was set.
    if (136 == variableId) {
        setViewModel((AdvancedControlViewModel) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  public void setViewModel(@Nullable AdvancedControlViewModel ViewModel) {
    // Moves the change listener from the old view model to the new one under local field id 0, so
    // later property changes arrive in onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x1 is in every mask except the fixed-text one, so a new or null view model
        // refreshes every value that comes from the view model.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(136);
    super.requestRebind();
  }
  @Nullable
  public AdvancedControlViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the view model, is registered; any other id is ignored and no rebind
    // follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AdvancedControlViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(AdvancedControlViewModel ViewModel, int fieldId) {
    // fieldId 0 sets the same bit as replacing the view model, so every view that depends on the
    // view model is refreshed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 120) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 1) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 119) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 87) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 122) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 7) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 121) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    // An unrecognised fieldId returns false, so no rebind is requested for it.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared together under the lock, so a change made during this pass
    // sets new bits and triggers another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String viewModelMediaString = null;
    boolean viewModelSetAmbientBalanceIsSupportedViewBothTinnitusBar = false;
    boolean viewModelSetTinnitusNoiserLevelBothIsAvailableBo = false;
    DiscreteRange viewModelAmbientBalanceDiscreteRange = null;
    int viewModelSetAmbientBalanceVisibility = 0;
    boolean viewModelSetTinnitusNoiserLevelBothIsSupportedViewBothTinnitusBar = false;
    DiscreteRange viewModelBothTinnitusNoiserDiscreteRange = null;
    // The view model is read once here, so the whole pass works on one object even if setViewModel
    // runs meanwhile.
    AdvancedControlViewModel viewModel = mViewModel;
    boolean viewModelSetAmbientBalanceIsAvailableView = false;
    int viewModelSetTinnitusNoiserLevelBothVisibility = 0;
    View.OnClickListener viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = null;

    // Each mask is 0x100, 0x1 and one property bit combined. For example, a mediaString change
    // sets 0x10, so only the 0x111 blocks run and only mboundView5 is rewritten.
    if ((dirtyFlags & 0x101L) != 0) {
            // With a null view model the listener stays null, so both click targets lose their
            // listener.
            if (viewModel != null) {
                // read viewModel::onCloseButtonClicked
                viewModelOnCloseButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnCloseButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }
    }
    if ((dirtyFlags & 0x141L) != 0) {
            if (viewModel != null) {
                // read viewModel.bothTinnitusNoiserDiscreteRange
                viewModelBothTinnitusNoiserDiscreteRange = viewModel.getBothTinnitusNoiserDiscreteRange();
            }
    }
    if ((dirtyFlags & 0x105L) != 0) {
            if (viewModel != null) {
                // read viewModel.ambientBalanceDiscreteRange
                viewModelAmbientBalanceDiscreteRange = viewModel.getAmbientBalanceDiscreteRange();
            }
    }
    if ((dirtyFlags & 0x181L) != 0) {
            if (viewModel != null) {
                // read viewModel.setTinnitusNoiserLevelBothIsAvailable
                viewModelSetTinnitusNoiserLevelBothIsAvailableBo = viewModel.getSetTinnitusNoiserLevelBothIsAvailable();
            }
    }
    if ((dirtyFlags & 0x111L) != 0) {
            if (viewModel != null) {
                // read viewModel.mediaString
                viewModelMediaString = viewModel.getMediaString();
            }
    }
    // The visibility is computed even when the view model is null; its false default then yields
    // View.GONE and hides the ambient balance layer.
    if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    // read viewModel.setAmbientBalanceIsSupported
                    viewModelSetAmbientBalanceIsSupportedViewBothTinnitusBar = viewModel.getSetAmbientBalanceIsSupported();
                }
            if((dirtyFlags & 0x103L) != 0) {
                if(viewModelSetAmbientBalanceIsSupportedViewBothTinnitusBar) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read viewModel.setAmbientBalanceIsSupported ? View.VISIBLE : View.GONE
                viewModelSetAmbientBalanceVisibility = ((viewModelSetAmbientBalanceIsSupportedViewBothTinnitusBar) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x109L) != 0) {
            if (viewModel != null) {
                // read viewModel.setAmbientBalanceIsAvailable
                viewModelSetAmbientBalanceIsAvailableView = viewModel.getSetAmbientBalanceIsAvailable();
            }
    }
    // As with ambient balance, a null view model or an unsupported value hides tinnitusLayer with
    // View.GONE.
    if ((dirtyFlags & 0x121L) != 0) {
            if (viewModel != null) {
                // read viewModel.setTinnitusNoiserLevelBothIsSupported
                viewModelSetTinnitusNoiserLevelBothIsSupportedViewBothTinnitusBar = viewModel.getSetTinnitusNoiserLevelBothIsSupported();
            }
            if((dirtyFlags & 0x121L) != 0) {
                if(viewModelSetTinnitusNoiserLevelBothIsSupportedViewBothTinnitusBar) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read viewModel.setTinnitusNoiserLevelBothIsSupported ? View.VISIBLE : View.GONE
                viewModelSetTinnitusNoiserLevelBothVisibility = ((viewModelSetTinnitusNoiserLevelBothIsSupportedViewBothTinnitusBar) ? (View.VISIBLE) : (View.GONE));
    }
    // Each view is written only under the same mask that read its value above, so a view whose
    // source did not change is left untouched.
    if ((dirtyFlags & 0x141L) != 0) {
        advancedcontrolBothTinnitusBar.setDiscreteRange(viewModelBothTinnitusNoiserDiscreteRange);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        advancedcontrolBothTinnitusBar.setEnabled(viewModelSetTinnitusNoiserLevelBothIsAvailableBo);
    }
    if ((dirtyFlags & 0x105L) != 0) {
        advancedcontrolSeekbarBalanceBar.setDiscreteRange(viewModelAmbientBalanceDiscreteRange);
    }
    if ((dirtyFlags & 0x109L) != 0) {
        advancedcontrolSeekbarBalanceBar.setEnabled(viewModelSetAmbientBalanceIsAvailableView);
    }
    if ((dirtyFlags & 0x101L) != 0) {
        // The root layout and the button share one listener, so a click on either one reaches
        // onCloseButtonClicked.
        this.mboundView0.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
        this.mboundView1.setOnClickListener(viewModelOnCloseButtonClickedAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x103L) != 0) {
        this.mboundView2.setVisibility(viewModelSetAmbientBalanceVisibility);
    }
    // These strings come from resources, not the view model, so they are set only on a full
    // refresh.
    if ((dirtyFlags & 0x100L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView4, mboundView4.getResources().getString(R.string.advancedcontrol_surrounding));
        TextViewBindingAdapter.setText(this.mboundView8, mboundView8.getResources().getString(R.string.advancedcontrol_zero));
        TextViewBindingAdapter.setText(this.mboundView9, mboundView9.getResources().getString(R.string.advancedcontrol_hundred));
    }
    if ((dirtyFlags & 0x111L) != 0) {
        // With a null view model this sets null text on mboundView5.
        TextViewBindingAdapter.setText(this.mboundView5, viewModelMediaString);
    }
    if ((dirtyFlags & 0x121L) != 0) {
        this.tinnitusLayer.setVisibility(viewModelSetTinnitusNoiserLevelBothVisibility);
    }
  }
  @NonNull
  public static AdvancedcontrolFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AdvancedcontrolFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with the given parent; DataBindingUtil builds the binding and checks the layout.
    return (AdvancedcontrolFragmentBinding)DataBindingUtil.<AdvancedcontrolFragmentBinding>inflate(inflater, R.layout.advancedcontrol_fragment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AdvancedcontrolFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AdvancedcontrolFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, then binds the detached view.
    return bind(inflater.inflate(R.layout.advancedcontrol_fragment, null, false), bindingComponent);
  }
  @NonNull
  public static AdvancedcontrolFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AdvancedcontrolFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry the tag this layout's binding expects; a view from any other layout
    // fails here with a RuntimeException.
    if (!"layout/advancedcontrol_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AdvancedcontrolFragmentBinding(bindingComponent, view);
  }

  /**
   * Forwards clicks to the current view model; one instance is cached on the binding and
   * retargeted on each pass.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    private AdvancedControlViewModel value;

    public OnClickListenerImpl setValue(AdvancedControlViewModel value) {
      this.value = value;
      // Returns null for a null view model, so the views get no listener instead of one that would
      // call into null.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      // This is reached only with a non-null value, because setValue hands out this listener only
      // then.
      this.value.onCloseButtonClicked(view);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.setAmbientBalanceIsSupported
      flag 2 (0x4L): viewModel.ambientBalanceDiscreteRange
      flag 3 (0x8L): viewModel.setAmbientBalanceIsAvailable
      flag 4 (0x10L): viewModel.mediaString
      flag 5 (0x20L): viewModel.setTinnitusNoiserLevelBothIsSupported
      flag 6 (0x40L): viewModel.bothTinnitusNoiserDiscreteRange
      flag 7 (0x80L): viewModel.setTinnitusNoiserLevelBothIsAvailable
      flag 8 (0x100L): null
    flag mapping end*/
}
