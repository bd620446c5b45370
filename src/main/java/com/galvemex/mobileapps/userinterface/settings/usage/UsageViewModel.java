/*
 * Feeds the usage screen with battery charge, wearing time and a monitoring toggle for the left
 * and right sides. Start checks that initializeViews ran, then registers three service observers;
 * stop unregisters them. Battery and wearing-time callbacks are posted to the main thread, copy
 * their per-side values into side collections and raise data binding change notifications. The
 * bindable getters then derive display values on demand: a percentage per side, an averaged
 * wearing time, the most recent last-visit date, and whether the monitoring option is shown and
 * checked.
 */
package com.galvemex.mobileapps.userinterface.settings.usage;

import android.databinding.Bindable;
import android.widget.CompoundButton;

import com.galvemex.mobileapps.application.BatteryState;
import com.galvemex.mobileapps.application.BatteryStateOfCharge;
import com.galvemex.mobileapps.application.BatteryStateService;
import com.galvemex.mobileapps.application.WearingTime;
import com.galvemex.mobileapps.application.WearingTimeService;
import com.galvemex.mobileapps.audiologicalcore.Side;
import com.galvemex.mobileapps.audiologicalcore.SideCollection;
import com.galvemex.mobileapps.audiologicalcore.Sides;
import com.galvemex.mobileapps.audiologicalcore.SidesExtensionsKt;
import com.galvemex.mobileapps.patientinsights.FxMonitorService;
import com.galvemex.mobileapps.platformabstraction.LogLevel;
import com.galvemex.mobileapps.platformabstraction.PlatformLogger;
import com.galvemex.mobileapps.userinterface.Application;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase;
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager;
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper;
import com.galvemex.mobileapps.userinterface.databinding.UsageFragmentBinding;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Date;

public final class UsageViewModel extends ViewModelBase {

  // region Classes

  private final class BatteryStateServiceObserver extends com.galvemex.mobileapps.application.BatteryStateServiceObserver {

    @Override
    public void onStateChanged(
      final BatteryState leftBatteryState,
      final BatteryState rightBatteryState,
      final BatteryStateOfCharge leftBatteryStateOfCharge,
      final BatteryStateOfCharge rightBatteryStateOfCharge,
      final boolean hasLeftBatteryStateOfCharge,
      final boolean hasRightBatteryStateOfCharge) {
      // The update runs through the main thread, so this observer's field writes and binding
      // notifications happen there.
      ThreadHelper.postOnMainThread(new Runnable() {
        @Override public void run() {
          // The mask is rebuilt from scratch on each update, so a side that stops reporting charge
          // drops out. For example, only the right flag true gives a mask of just RIGHT.
          hasBatteryStateOfChargeSides = Sides.NOT_SET;
          if(hasLeftBatteryStateOfCharge) {
            hasBatteryStateOfChargeSides = SidesExtensionsKt.or(hasBatteryStateOfChargeSides, Side.LEFT);
          }
          if(hasRightBatteryStateOfCharge) {
            hasBatteryStateOfChargeSides = SidesExtensionsKt.or(hasBatteryStateOfChargeSides, Side.RIGHT);
          }

          // Values are stored only for sides in the freshly built mask; see
          // updateBatteryStateOfCharge.
          updateBatteryStateOfCharge(new SideCollection<>(leftBatteryStateOfCharge, rightBatteryStateOfCharge));
        }
      });
    }
  }

  private final class WearingTimeServiceObserver extends com.galvemex.mobileapps.application.WearingTimeServiceObserver {

    @Override
    public void onStateChanged(final WearingTime leftWearingTime, final WearingTime rightWearingTime) {
      ThreadHelper.postOnMainThread(new Runnable() {
        @Override public void run() {
          // Wearing-time values are also applied on the main thread; a null side leaves its
          // previous values in place.
          updateWearingTime(new SideCollection<>(leftWearingTime, rightWearingTime));
        }
      });
    }
  }

  private final class FxMonitorServiceObserver extends com.galvemex.mobileapps.patientinsights.FxMonitorServiceObserver {
    @Override
    public void onStateChanged(boolean isEnabled, boolean isAvailable) {
      // Both flags are replaced on each callback; visibility also requires the Optima flavor, as
      // getIsEmonitoringVisible shows.
      isEmonitoringEnabled = isEnabled;
      isEmonitoringAvailable = isAvailable;

      platformLogger.log(LogLevel.VERBOSE, "UsageViewModel: Received FX:monitor isEnabled:" + String.valueOf(isEnabled));

      // data binding property ids
      notifyPropertyChanged(49);
      notifyPropertyChanged(50);
    }
  }

  // endregion

  // region Variables

  private ActivityManager activityManager;
  private BatteryStateService batteryStateService;
  private WearingTimeService wearingTimeService;
  private PlatformLogger platformLogger;
  private FxMonitorService fxMonitorService;

  /**
   * Set by initializeViews; start throws while it is still false.
   */
  private boolean areViewsInitialized = false;

  /**
   * Observers are final fields, so the same instances are registered in start and unregistered in
   * stop.
   */
  private final BatteryStateServiceObserver batteryStateServiceObserver = new BatteryStateServiceObserver();
  private final WearingTimeServiceObserver wearingTimeServiceObserver = new WearingTimeServiceObserver();
  private final FxMonitorServiceObserver fxMonitorServiceObserver = new FxMonitorServiceObserver();

  // Wearing Time
  private SideCollection<Boolean> isAvailableSideCollection = new SideCollection<>();
  /**
   * Average hours since the last logging reset, per side; it stays null until the service reports
   * that side.
   */
  private SideCollection<Double> wearingTimeDurationSideCollection = new SideCollection<>();
  /**
   * Last logging reset time per side, shown as the last visit date.
   */
  private SideCollection<Date> lastVisitDateSideCollection = new SideCollection<>();

  // eMonitoring
  private boolean isEmonitoringEnabled = false;
  private boolean isEmonitoringAvailable = false;

  // Battery State
  private final SideCollection<Byte> batteryPercentSideCollection = new SideCollection<>();
  /**
   * Mask of the sides whose last battery update carried a charge value; it starts empty, so
   * neither percentage shows.
   */
  private Sides hasBatteryStateOfChargeSides = Sides.NOT_SET;

  // endregion

  // region Initialization

  public UsageViewModel(
      ActivityManager activityManager,
      BatteryStateService batteryStateService,
      WearingTimeService wearingTimeService,
      PlatformLogger platformLogger,
      FxMonitorService fxMonitorService) {
    this.activityManager = activityManager;
    this.batteryStateService = batteryStateService;
    this.wearingTimeService = wearingTimeService;
    this.platformLogger = platformLogger;
    this.fxMonitorService = fxMonitorService;
  }

  // endregion

  // region ViewModelBase Overrides

  @Override
  public void start() {
    super.start();

    ensureViewsAreInitialized();
    registerObservers();
  }

  @Override
  public void stop() {
    super.stop();

    unregisterObservers();
  }

  // endregion

  // region Bindable Properties

  @Bindable
  public Boolean getHasLeftBatteryStateOfCharge() {
    // The left side counts only when it is in the current mask and a percentage has been stored
    // for it.
    return SidesExtensionsKt.contains(hasBatteryStateOfChargeSides, Sides.LEFT) && batteryPercentSideCollection.getSideItem(Side.LEFT) != null;
  }

  @Bindable
  public Boolean getHasRightBatteryStateOfCharge() {
    return SidesExtensionsKt.contains(hasBatteryStateOfChargeSides, Sides.RIGHT) && batteryPercentSideCollection.getSideItem(Side.RIGHT) != null;
  }

  @Bindable
  public int getLeftBatteryPercent() {
    Byte batteryPercentage = batteryPercentSideCollection.getSideItem(Side.LEFT);
    // Falls back to 0 when no value has been stored for the left side.
    return null == batteryPercentage ? 0 : (int)batteryPercentage;
  }

  @Bindable
  public int getRightBatteryPercent() {
    Byte batteryPercentage = batteryPercentSideCollection.getSideItem(Side.RIGHT);
    // Falls back to 0 when no value has been stored for the right side.
    return null == batteryPercentage ? 0 : (int)batteryPercentage;
  }

  @Bindable
  public String getWearingTimeDuration() {
    Double wearingTimeDuration = null;

    // Sides marked unavailable are skipped; a side with no availability value yet is still
    // counted.
    for (Side side : Side.values()) {
      Boolean isAvailable = isAvailableSideCollection.getSideItem(side);
      Double wearingTimeDurationForSide = wearingTimeDurationSideCollection.getSideItem(side);
      if (isAvailable == null || isAvailable) {
        if (wearingTimeDurationForSide != null) {
          // With sides at 6.0 and 8.0 hours the result is 7.0; when only one side contributes, its
          // value is used alone.
          if (wearingTimeDuration == null) {
            // First Item
            wearingTimeDuration = wearingTimeDurationForSide;
          } else {
            // Average
            wearingTimeDuration = (wearingTimeDuration + wearingTimeDurationForSide) / 2.0;
          }
        }
      }
    }

    // The pattern keeps at most one decimal, so 7.25 shows as 7.2 under the default half-even
    // rounding and 7.0 shows as 7; the result is a dash when no side contributed.
    DecimalFormat df = new DecimalFormat("#.#");
    return (wearingTimeDuration == null) ? "-" : df.format(wearingTimeDuration);
  }

  @Bindable
  public String getLastVisitDate(){
    // The label is read from the current activity's resources and is returned alone when no date
    // is known.
    String lastVisitDateString = activityManager.getCurrentActivity().getString(R.string.usage_description2);

    Date lastLoggingResetTime = null;

    for (Side side : Side.values()) {
      Date lastLoggingResetTimeForSide = lastVisitDateSideCollection.getSideItem(side);
      // Keeps the latest non-null date across the sides, so the more recent reset wins.
      if (lastLoggingResetTimeForSide != null && (lastLoggingResetTime == null || lastLoggingResetTimeForSide.after(lastLoggingResetTime))) {
        lastLoggingResetTime = lastLoggingResetTimeForSide;
      }
    }

    if (lastLoggingResetTime == null) {
      return lastVisitDateString;
    }

    // The date follows a single space, in the default locale's medium date style.
    return lastVisitDateString + " " + DateFormat.getDateInstance().format(lastLoggingResetTime);
  }

  @Bindable
  public boolean getIsEmonitoringVisible() {
    // Visible only in the Optima flavor, and only once the service has reported the feature as
    // available.
    return Application.Companion.isOptimaFlavor() && isEmonitoringAvailable;
  }

  @Bindable
  public boolean getIsEMonitoringEnabled() {
    return isEmonitoringEnabled;
  }

  // endregion

  // region Event Handlers

  public void onEnableEmonitoringCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // isPressed separates user taps from programmatic changes to the checked state, so only a real
    // tap calls the service.
    if(buttonView.isPressed()) {
      fxMonitorService.setEnabledAsync(isChecked);
    }
  }

  // endregion

  // region Public Methods

  public void initializeViews(UsageFragmentBinding fragmentBinding) {
    // Sets the flag that start checks.
    this.areViewsInitialized = true;
  }

  // endregion

  // region Helper Methods

  private void ensureViewsAreInitialized() {
    if (!this.areViewsInitialized) {
      throw new RuntimeException("initializeViews must be called before the viewModel is started");
    }
  }

  private void registerObservers() {
    // Registers all three observers; unregisterObservers removes the same instances in the same
    // order.
    batteryStateService.registerObserverAsync(batteryStateServiceObserver);
    wearingTimeService.registerObserverAsync(wearingTimeServiceObserver);
    fxMonitorService.registerObserverAsync(fxMonitorServiceObserver);
  }

  private void unregisterObservers() {
    batteryStateService.unregisterObserverAsync(batteryStateServiceObserver);
    wearingTimeService.unregisterObserverAsync(wearingTimeServiceObserver);
    fxMonitorService.unregisterObserverAsync(fxMonitorServiceObserver);
  }

  private void updateWearingTime(SideCollection<WearingTime> wearingTimeCollection) {
    // Only sides with a non-null reading are overwritten, so a missing side keeps its earlier
    // values.
    for (Side side : Side.values()) {
      WearingTime wearingTime = wearingTimeCollection.getSideItem(side);
      if (wearingTime != null) {
        isAvailableSideCollection.setSideItem(side, wearingTime.getIsAvailable());
        wearingTimeDurationSideCollection.setSideItem(side, wearingTime.getAverageHoursOfOperationSinceLastLoggingReset());
        lastVisitDateSideCollection.setSideItem(side, wearingTime.getLastLoggingResetTime());
      }
    }

    // data binding property ids
    notifyPropertyChanged(138);
    notifyPropertyChanged(75);
  }

  private void updateBatteryStateOfCharge(SideCollection<BatteryStateOfCharge> batteryStateOfChargeCollection) {
    // Iterates only the sides in the mask. A percentage stored earlier can remain for a side
    // outside it, but the has-charge getters hide that side because they also check the mask.
    for (Side side : SidesExtensionsKt.toSide(hasBatteryStateOfChargeSides)) {
      BatteryStateOfCharge batteryStateOfCharge = batteryStateOfChargeCollection.getSideItem(side);
      if (batteryStateOfCharge != null) {
        // The stored percentage is the byte value of the reading's charge level.
        batteryPercentSideCollection.setSideItem(side, batteryStateOfCharge.getBsocLevel().getValue());
      }
    }

    // Every side is notified, so a side that has left the mask is hidden as well.
    for (Side side : Side.values()) {
      // side specific data binding property ids (left, right)
      notifyPropertyChanged(side, 76, 106);
      notifyPropertyChanged(side, 30, 34);
    }
  }

  // endregion
}
