/*
 * Backs a usage settings screen with data-binding properties for per-side battery charge, average
 * wearing time, last visit date and FX:monitor state. Three inner observers receive service
 * callbacks, post them to the main thread, store the values in per-side SideCollection caches or
 * flags, and call notifyPropertyChanged so bound views re-read the getters. The getters derive
 * display values from those caches on every read. initializeViews must run before start, which
 * throws otherwise, and registerObservers and unregisterObservers attach and detach the same
 * observer instances.
 */
package com.galvemex.mobileapps.userinterface.settings.usage

import androidx.databinding.Bindable
import com.galvemex.audiologicalcore.Side
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.audiologicalcore.contains
import com.galvemex.audiologicalcore.or
import com.galvemex.audiologicalcore.toSide
import com.galvemex.audiologicalcore.toSides
import com.galvemex.mobileapps.application.BatteryState
import com.galvemex.mobileapps.application.BatteryStateOfCharge
import com.galvemex.mobileapps.application.BatteryStateService
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.WearingTime
import com.galvemex.mobileapps.application.WearingTimeService
import com.galvemex.mobileapps.patientinsights.FxMonitorService
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Date

open class UsageViewModelBase internal constructor(
    private val activityManager: ActivityManager,
    private val batteryStateService: BatteryStateService,
    private val wearingTimeService: WearingTimeService,
    private val platformLogger: PlatformLogger,
    private val fxMonitorService: FxMonitorService,
    connectionService: ConnectionService
) : SharedSettingsViewModel(activityManager, connectionService) {

    /**
     * Held as fields so unregisterObservers passes the very instances that registerObservers
     * added.
     */
    private val batteryStateServiceObserver = BatteryStateServiceObserver()
    private val wearingTimeServiceObserver = WearingTimeServiceObserver()
    private val fxMonitorServiceObserver = FxMonitorServiceObserver()

    /**
     * Per-side caches written on the main thread by the observer callbacks and read by the
     * bindable getters; a side keeps its last value when a later callback reports null for it.
     */
    private val isAvailableSideCollection = SideCollection<Boolean>()
    private val wearingTimeDurationSideCollection = SideCollection<Double>()
    private val lastVisitDateSideCollection = SideCollection<Date>()
    private val batteryPercentSideCollection = SideCollection<Byte>()
    /**
     * Sides whose charge was non-null in the latest battery callback; rebuilt from NOT_SET on each
     * callback, unlike batteryPercentSideCollection, which keeps stale values.
     */
    private var hasBatteryStateOfChargeSides = Sides.NOT_SET
    @get:Bindable
    var isEMonitoringEnabled = false
        private set
    private var isEmonitoringAvailable = false
    /**
     * Set by initializeViews and checked by start.
     */
    private var areViewsInitialized = false

    /**
     * True only if the latest callback reported a left charge and a percent is cached for that
     * side; the flag check is needed because the cached percent survives a callback that drops the
     * side.
     */
    @get:Bindable
    val hasLeftBatteryStateOfCharge: Boolean?
        get() = hasBatteryStateOfChargeSides.contains(Side.LEFT.toSides()) && batteryPercentSideCollection.getSideItem(Side.LEFT) != null

    @get:Bindable
    val hasRightBatteryStateOfCharge: Boolean?
        get() = hasBatteryStateOfChargeSides.contains(Side.RIGHT.toSides()) && batteryPercentSideCollection.getSideItem(Side.RIGHT) != null

    /**
     * Falls back to 0 when nothing is cached, so a real 0 percent can be told apart from no data
     * only through hasLeftBatteryStateOfCharge.
     */
    @get:Bindable
    val leftBatteryPercent: Int
        get() {
            val sideItem = batteryPercentSideCollection.getSideItem(Side.LEFT)
            return sideItem?.toInt() ?: 0
        }

    @get:Bindable
    val rightBatteryPercent: Int
        get() {
            val sideItem = batteryPercentSideCollection.getSideItem(Side.RIGHT)
            return sideItem?.toInt() ?: 0
        }

    @get:Bindable
    val wearingTimeDuration: String
        get() {

            // Combines available sides in Side.values() order: LEFT 8.0 gives 8.0, then RIGHT 6.0
            // gives (6.0 + 8.0) / 2 = 7.0, which "#.#" formats as "7"; if RIGHT's isAvailable is
            // false the result stays "8", and with no durations at all it is "-".
            var sum: Double? = null
            for (side in Side.values()) {
                // A side without availability information is treated as available
                val isAvailable = isAvailableSideCollection.getSideItem(side)
                val duration = wearingTimeDurationSideCollection.getSideItem(side)
                if ((isAvailable == null || isAvailable) && duration != null) {
                    sum = if (sum == null) duration else (duration + sum) / 2
                }
            }
            val decimalFormat = DecimalFormat("#.#")
            return if (sum == null) "-" else decimalFormat.format(sum)
        }

    @get:Bindable
    val lastVisitDate: String
        get() {
            var description = activityManager.getCurrentActivity().getString(R.string.usage_description2)
            var date: Date? = null
            // Keeps the latest date across sides; with none cached, the description is returned
            // without a date.
            for (side in Side.values()) {
                lastVisitDateSideCollection.getSideItem(side)?.let {
                    if (date == null || it.after(date)) {
                        date = it
                    }
                }
            }
            // The date is formatted with the default locale's default date style.
            return date?.let { date ->
                "$description ${DateFormat.getDateInstance().format(date)}"
            } ?: description
        }

    /**
     * Needs both the build flavor check and the availability from the last FX:monitor callback.
     */
    @get:Bindable
    val isEMonitoringVisible: Boolean
        get() = Application.isOptimaFlavor() && isEmonitoringAvailable

    override fun start() {
        super.start()
        // Runs after super.start(), so a missing initializeViews call surfaces as an exception
        // only once the base start has run.
        ensureViewsAreInitialized()
    }

    override fun registerObservers() {
        // Registration is asynchronous, so callbacks may arrive later; each observer moves its
        // work onto the main thread.
        batteryStateService.registerObserverAsync(batteryStateServiceObserver)
        wearingTimeService.registerObserverAsync(wearingTimeServiceObserver)
        fxMonitorService.registerObserverAsync(fxMonitorServiceObserver)
    }

    override fun unregisterObservers() {
        batteryStateService.unregisterObserverAsync(batteryStateServiceObserver)
        wearingTimeService.unregisterObserverAsync(wearingTimeServiceObserver)
        fxMonitorService.unregisterObserverAsync(fxMonitorServiceObserver)
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    /**
     * Only sides with a non-null WearingTime are overwritten; a null side keeps its previous
     * availability, duration and date.
     */
    private fun updateWearingTime(wearingTimeSideCollection: SideCollection<WearingTime?>) {
        for (side in Side.values()) {
            wearingTimeSideCollection.getSideItem(side)?.let { wearingTime ->
                isAvailableSideCollection.setSideItem(side, wearingTime.isAvailable)
                wearingTimeDurationSideCollection.setSideItem(side, wearingTime.averageHoursOfOperationSinceLastLoggingReset)
                lastVisitDateSideCollection.setSideItem(side, wearingTime.lastLoggingResetTime)
            }
        }
        // Generated data binding property ids
        notifyPropertyChanged(157)
        notifyPropertyChanged(87)
    }

    private fun updateBatteryStateOfCharge(sideCollection: SideCollection<BatteryStateOfCharge?>) {
        // Notifications fire for every side, even one whose charge is null and whose cached
        // percent was left unchanged, so its flag-based getters refresh.
        for (side in Side.values()) {
            sideCollection.getSideItem(side)?.let {
                batteryPercentSideCollection.setSideItem(
                    side,
                    it.bsocLevel.value
                )
            }
            // Generated data binding property ids for the left and right side
            notifyPropertyChanged(side, 88, 125)
            notifyPropertyChanged(side, 63, 67)
        }
    }

    /**
     * Open so subclasses can extend it; an override that skips super leaves the flag false and
     * start throws.
     */
    open fun initializeViews() {
        areViewsInitialized = true
    }

    private inner class BatteryStateServiceObserver : com.galvemex.mobileapps.application.BatteryStateServiceObserver() {

        override fun onStateChanged(
            leftBatteryState: BatteryState?,
            rightBatteryState: BatteryState?,
            leftBatteryStateOfCharge: BatteryStateOfCharge?,
            rightBatteryStateOfCharge: BatteryStateOfCharge?
        ) {
            // The flag rebuild and the cache update run in one posted block, so the flag and the
            // percents change together on the main thread.
            ThreadHelper.postOnMainThread {
                hasBatteryStateOfChargeSides = Sides.NOT_SET
                if (leftBatteryStateOfCharge != null) {
                    hasBatteryStateOfChargeSides = hasBatteryStateOfChargeSides.or(Side.LEFT)
                }
                if (rightBatteryStateOfCharge != null) {
                    hasBatteryStateOfChargeSides = hasBatteryStateOfChargeSides.or(Side.RIGHT)
                }

                updateBatteryStateOfCharge(
                    SideCollection(
                        leftBatteryStateOfCharge,
                        rightBatteryStateOfCharge
                    )
                )

            }
        }
    }

    private inner class WearingTimeServiceObserver : com.galvemex.mobileapps.application.WearingTimeServiceObserver() {
        override fun onStateChanged(left: WearingTime?, right: WearingTime?) {
            ThreadHelper.postOnMainThread { updateWearingTime(SideCollection(left, right)) }
        }
    }

    private inner class FxMonitorServiceObserver : com.galvemex.mobileapps.patientinsights.FxMonitorServiceObserver() {
        override fun onStateChanged(isEnabled: Boolean, isAvailable: Boolean) {
            ThreadHelper.postOnMainThread {
                // These feed isEMonitoringEnabled directly and isEMonitoringVisible through
                // isEmonitoringAvailable; only isEnabled is logged.
                isEMonitoringEnabled = isEnabled
                isEmonitoringAvailable = isAvailable

                platformLogger.log(
                    LogLevel.VERBOSE, "UsageViewModelBase: Received FX:monitor isEnabled:" + isEnabled
                )
                // Generated data binding property ids for the enabled and visible properties
                notifyPropertyChanged(49)
                notifyPropertyChanged(50)
            }
        }
    }
}
