/*
 * Keeps a per-device map of battery remaining-usage-time readings up to date by polling on a fixed
 * period while the monitoring service runs. The constructor subscribes to service-state and
 * device-state changes. A device-state change, or a new interval from setReadingInterval, restarts
 * a Timer only when every device is RUNNING and some running device lacks a cached reading. Each
 * timer tick registers a result callback on the delegate and asks Monitoring for a read. Results
 * rebuild the private cache and publish a copy to remainingUsageTime. Stopping the service or
 * calling dispose cancels the timer, and stopping also clears both the cache and the published
 * value.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.deviceSupportsFeature
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.monitoring.BatteryRemainingUsageTime
import com.galvemex.mobilesdk.services.monitoring.BatteryRemainingUsageTimeDeviceFeature
import com.galvemex.monitoring.MOFeature

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * @suppress
 */
internal class BatteryRemainingUsageTimeDeviceFeatureImpl(
    private val devices: Set<@JvmSuppressWildcards PairedDevice>,
    private val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
    private val monitoring: Monitoring,
    private val service: MonitoringServiceImpl,
) : BaseDeviceFeatureImpl(MOFeature.BATTERY_REMAINING_USAGE_TIME, service, service.devicesFeaturesState), BatteryRemainingUsageTimeDeviceFeature {

    /**
     * Non-null while polling is scheduled; result handling checks it to drop readings that arrive
     * after a stop.
     */
    private var timer: Timer? = null
    /**
     * Polling period in milliseconds, as passed to Timer.schedule; 30000 (30 s) is both the
     * default and the smallest value setReadingInterval accepts.
     */
    private var readingInterval: Long = 30000
    /**
     * Latest non-null reading per device; besides feeding the observable, its keys tell
     * shouldTriggerBatteryRemainingUsageTimeReading which running devices still lack a reading.
     */
    private val _remainingUsageTime: MutableMap<PairedDevice, BatteryRemainingUsageTime> = mutableMapOf()
    override val remainingUsageTime: Observable<Map<PairedDevice, BatteryRemainingUsageTime>> =
        Observable(mapOf(), handler, logger)
    private var serviceStatesObserverToken: ObserverToken? = null
    private var deviceStatesObserverToken: ObserverToken? = null

    /**
     * Subscriptions start at construction and stay until dispose unregisters them.
     */
    init {
        this.serviceStatesObserverToken = this.service.serviceState.register(::handleServiceStatesEvents)
        this.deviceStatesObserverToken = this.service.deviceStates.register(::handleDeviceStatesEvents)
    }

    override fun setReadingInterval(interval: Long, result: (AsyncResult<Unit, SMError>) -> Unit) {
        this.service.throwIfDisposed()

        // Validation happens on the first device that supports the feature, so one supported
        // device is enough to accept the call; if none does, the loop falls through to the
        // Unsupported failure.
        handler.asyncCond {
            for (device in devices) {
                if (!supportsBatteryRemainingUsageTime(device)) {
                    continue
                }
                // Values below 30000 ms are rejected with OutOfRange and leave the current
                // interval unchanged, e.g. 10000 fails while 60000 is stored.
                if (interval < 30000) {
                    val reason = "Not supported action, reason interval $interval is out of range"
                    result?.invoke(AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.OutOfRange(reason))))
                    return@asyncCond
                }

                this.readingInterval = interval
                // Clearing the cache makes the next check see no readings, so if all devices are
                // RUNNING the timer is cancelled and rescheduled with the new period; otherwise
                // the new period applies at the next start.
                if (service.serviceState.value != ServiceState.STOPPED) {
                    _remainingUsageTime.clear()
                    checkDeviceStatesAndStartMonitoring(service.deviceStates.value)
                }
                result?.invoke(AsyncResult.Success(Unit))
                return@asyncCond
            }
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported("Not supported action, reason BatteryRemainingUsageTime feature is not supported"))))
        }
    }

    /**
     * Only STOPPED is acted on; publishing an empty map lets observers drop stale readings.
     */
    private fun handleServiceStatesEvents(serviceState: ServiceState) {
        if (serviceState == ServiceState.STOPPED) {
            logger.debug(this.TAG, "Stop BatteryRemainingUsageTime monitoring")

            disposeTimer()
            _remainingUsageTime.clear()
            remainingUsageTime.value = mapOf()
        }
    }

    private fun handleDeviceStatesEvents(deviceStates: Map<PairedDevice, DeviceState>) {
        if (service.serviceState.value == ServiceState.STOPPED) {
            return
        }
        checkDeviceStatesAndStartMonitoring(deviceStates)
    }

    private fun checkDeviceStatesAndStartMonitoring(deviceStates: Map<PairedDevice, DeviceState>) {
        // Cancelling first makes the fresh schedule use the current readingInterval, since
        // startBatteryRemainingUsageTimeMonitoring does nothing while a timer exists.
        if (shouldTriggerBatteryRemainingUsageTimeReading(deviceStates)) {
            disposeTimer()
            startBatteryRemainingUsageTimeMonitoring()
        }
    }

    private fun shouldTriggerBatteryRemainingUsageTimeReading(deviceStates: Map<PairedDevice, DeviceState>): Boolean {
        // Restart readings when all devices are running and at least one device has no BatteryRemainingUsageTime reading
        return if (deviceStates.values.all { it == DeviceState.RUNNING }) {
            // Example: states {A: RUNNING, B: RUNNING} with cache {A} returns true because B has
            // no reading; any device not RUNNING gives false; an empty state map passes the all
            // check and gives true when the cache is empty.
            if (_remainingUsageTime.isEmpty()) {
                // Start monitoring because there are devices running and none of them have BatteryRemainingUsageTime
                // reading started yet.
                true
            } else {
                deviceStates
                    .filter { it.value == DeviceState.RUNNING }
                    .all { _remainingUsageTime.containsKey(it.key) }
                    .not()
            }
        } else {
            false
        }
    }

    private fun startBatteryRemainingUsageTimeMonitoring() {
        for (device in devices) {
            if (!supportsBatteryRemainingUsageTime(device)) {
                continue
            }

            // At most one timer runs; the support check ahead of it means nothing is scheduled
            // when no device supports the feature.
            if (this.timer != null) {
                return
            }

            logger.debug(this.TAG, "startBatteryRemainingUsageTimeMonitoring")

            // Set a task that triggers reading regularly
            val timer = Timer()
            this.timer = timer
            // Initial delay 0 triggers a read immediately, then one every readingInterval ms on
            // the Timer's own thread.
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        this@BatteryRemainingUsageTimeDeviceFeatureImpl.readBatteryRemainingUsageTime()
                    }
                }, 0, this.readingInterval,
            )
            return
        }
        logger.debug(this.TAG, "BatteryRemainingUsageTime feature is not supported")
    }

    private fun readBatteryRemainingUsageTime() {
        handler.asyncCond {
            // A read already in flight on the delegate makes this tick skip rather than stack
            // requests.
            if (monitoringDelegate.get()?.isReadingBatteryRemainingUsageTime() == true) {
                return@asyncCond
            }

            // The callback is registered before the request is sent; if the delegate reference has
            // been cleared, no callback is added although the read is still requested.
            monitoringDelegate.get()?.addReadBatteryRemainingUsageTimeResultCallback { handleBatteryRemainingUsageTimeReadResults(it) }

            logger.debug(this.TAG, "readBatteryRemainingUsageTime request")
            monitoring.readBatteryRemainingUsageTime()
        }
    }

    private fun handleBatteryRemainingUsageTimeReadResults(
        result: AsyncResult<Map<PairedDevice, BatteryRemainingUsageTime?>, SMError>,
    ) {
        handler.asyncCond {
            // A null timer means monitoring was stopped or disposed, so late results must not
            // repopulate the cache.
            if (timer == null) {
                return@asyncCond
            }

            logger.debug(this.TAG, "handleBatteryRemainingUsageTimeReadResults: $result")
            when (result) {
                is AsyncResult.Success -> {
                    // Example: a result {A: t, B: null} leaves the cache as {A: t} and publishes
                    // that; B's missing entry lets a later device-state event restart polling.
                    _remainingUsageTime.clear()
                    for ((device, batteryRemainingUsageTime) in result.result) {
                        batteryRemainingUsageTime?.let {
                            _remainingUsageTime[device] = it
                        }
                    }
                    // Publishes a copy so later changes to the mutable cache do not alter the
                    // emitted map.
                    remainingUsageTime.value = _remainingUsageTime.toMap()
                }

                is AsyncResult.Failure -> {
                    // On failure the cache is emptied but the published value keeps its last
                    // contents; the empty cache makes the next device-state check restart polling.
                    _remainingUsageTime.clear()
                    logger.error(this.TAG, "Error reading batteryRemainingUsageTime, reason: ${result.error.description}")
                }
            }
        }
    }

    private fun supportsBatteryRemainingUsageTime(device: PairedDevice): Boolean =
        service.devicesFeaturesState.value.deviceSupportsFeature(device, MOFeature.BATTERY_REMAINING_USAGE_TIME)

    override fun dispose() {
        super.dispose()

        // Tokens are nulled after unregistering so a second dispose does not unregister them
        // again.
        serviceStatesObserverToken?.unregister()
        serviceStatesObserverToken = null

        deviceStatesObserverToken?.unregister()
        deviceStatesObserverToken = null
        disposeTimer()
    }

    private fun disposeTimer() {
        timer?.cancel()
        timer = null
    }
}
