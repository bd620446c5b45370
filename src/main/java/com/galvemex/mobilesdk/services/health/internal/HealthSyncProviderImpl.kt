/*
 * Adapts a lower-level health sync component to the SDK's HealthSyncProvider. Its five observable
 * states are mirrored into SDK observables, translated to SDK types and limited to devicesToUse.
 * Enable, disable and sync requests go through the service's asyncCondCheckDisposed runner.
 * Per-device results keyed by DeviceInfo are rekeyed to PairedDevice by matching serial numbers.
 * Observers are registered during construction and are only unregistered in dispose().
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.mobilesdk.services.health.HealthRecordsMetric
import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.SyncProgressState
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.utils.observable.ObserverToken
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.health.HealthSyncData
import com.galvemex.mobilesdk.services.health.HealthSyncEnabledState
import com.galvemex.mobilesdk.services.health.HealthSyncProvider
import com.galvemex.mobilesdk.services.health.HealthSyncState
import java.util.Date

@Suppress("CyclomaticComplexMethod")
fun HealthFeatureLog.toSdkHealthRecordsMetric() = when (this) {
    HealthFeatureLog.STEP_COUNT -> HealthRecordsMetric.STEP_COUNT
    HealthFeatureLog.USAGE_TIME -> HealthRecordsMetric.USAGE_TIME
    HealthFeatureLog.DISTANCE -> HealthRecordsMetric.DISTANCE
    HealthFeatureLog.HEART_RATE -> HealthRecordsMetric.HEART_RATE
    HealthFeatureLog.ENERGY -> HealthRecordsMetric.ENERGY
    HealthFeatureLog.STREAMING_TIME -> HealthRecordsMetric.STREAMING_TIME
    HealthFeatureLog.AMBIENT_TIME -> HealthRecordsMetric.AMBIENT_TIME
    HealthFeatureLog.ACTIVITY_LEVEL_TIME -> HealthRecordsMetric.ACTIVITY_LEVEL_TIME
}

internal class HealthSyncProviderImpl(
    private val healthService: HealthServiceImpl,
    private val healthCompSync: HealthCompSync,
    private val devicesToUse: Set<PairedDevice>,
) : HealthSyncProvider {

    /**
     * Every Observable below is built with the service's own handler and logger.
     */
    private val handler = healthService.handler
    private val logger = healthService.logger

    /**
     * Starts as DISABLED and only changes when the component's syncEnabledState emits through the
     * observer registered in init.
     */
    override var syncEnabledState: Observable<HealthSyncEnabledState> =
        Observable(HealthSyncEnabledState.DISABLED, handler, logger)

    override var syncState: Observable<HealthSyncState> =
        Observable(HealthSyncState.IDLE, handler, logger)

    /**
     * Emits the date of the last sync of health data, per device.
     * Only devices listed in [devicesToUse] are emitted.
     */
    override val lastSyncDates: Observable<Map<PairedDevice, Date?>> =
        Observable(emptyMap(), handler, logger)

    /**
     * Emits a map of PairedDevice and the set of health records metrics that are supported for sync.
     * Only devices listed in [devicesToUse] are emitted.
     */
    override val devicesSupportedMetrics: Observable<Map<PairedDevice, Set<HealthRecordsMetric>>> =
        Observable(emptyMap(), handler, logger)

    /**
     * Emits a map of PairedDevice and the set of health records metrics that are supported for sync
     * in the latest version.
     * Only devices listed in [devicesToUse] are emitted.
     */
    override val devicesSupportedMetricsInLatestVersion: Observable<Map<PairedDevice, Set<HealthRecordsMetric>>> =
        Observable(emptyMap(), handler, logger)

    /**
     * Enables sync of health data.
     */
    override fun enableSync() {
        logger.debug(TAG, "Received request to enableSync())")
        // The component call is handed to asyncCondCheckDisposed, together with the message for
        // the disposed case; the second debug line is logged only if the block actually runs.
        healthService.asyncCondCheckDisposed("Exception while enableSync(), reason: service is disposed") {
            healthCompSync.enableSync()
            logger.debug(TAG, "Enabled sync")
        }
    }

    /**
     * Disables sync of health data.
     */
    override fun disableSync() {
        logger.debug(TAG, "Received request to disableSync()")
        healthService.asyncCondCheckDisposed("Exception while disableSync(), reason: service is disposed") {
            healthCompSync.disableSync()
            logger.debug(TAG, "Disabled sync")
        }
    }

    /**
     * Attempts to sync health data from [devicesToUse].
     * A Result per device is returned in the result handler.
     *
     * If the service is not running, or [numberOfRecordsPerRequest] is out of range,
     * every device gets an invalid request failure.
     *
     * @param numberOfRecordsPerRequest The number of records sent per request.
     *        The value must be in [1, 50] range.
     *
     * @param result Result handler, handling the result of attempt to sync health data from [devicesToUse].
     */
    override fun syncHealthData(
        numberOfRecordsPerRequest: Int,
        result: (Map<PairedDevice, AsyncResult<HealthSyncData, SMError>>) -> Unit
    ) {
        logger.debug(TAG, "Attempting ${HealthSyncProvider::syncHealthData.name}()")
        // The state and range checks sit inside the block, so they see the service state at
        // execution time rather than at call time. Each early return delivers one Failure per
        // device in devicesToUse, all sharing the same error instance.
        return healthService.asyncCondCheckDisposed {
            // Any service state other than RUNNING rejects the whole request before the component
            // is called.
            if (healthService.serviceState.value != ServiceState.RUNNING) {
                val msg = "Failed to ${HealthSyncProvider::syncHealthData.name}(), reason: service is not running."
                logger.warning(TAG, msg)
                val error = SMError.InvalidRequest(InvalidRequestReason.InvalidState(msg))
                return@asyncCondCheckDisposed result(
                    devicesToUse.associateWith { AsyncResult.Failure(error) }
                )
            }

            // The range is inclusive: 1 and 50 pass, while 0 and 51 produce the failure map.
            val validNumberOfRecordsRange = 1..50
            if (numberOfRecordsPerRequest !in validNumberOfRecordsRange) {
                val msg = "Failed to ${HealthSyncProvider::syncHealthData.name}(), reason: numOfRecordsPerRequest out of range: $validNumberOfRecordsRange."
                logger.warning(TAG, msg)
                // An out-of-range count is reported with the same InvalidState reason as a stopped
                // service; only the message text tells them apart.
                val error = SMError.InvalidRequest(InvalidRequestReason.InvalidState(msg))
                return@asyncCondCheckDisposed result(
                    devicesToUse.associateWith { AsyncResult.Failure(error) }
                )
            }

            // The component reports per DeviceInfo, so its map is converted back to PairedDevice
            // keys before it reaches the caller's handler.
            healthCompSync.syncHealthData(
                numberOfRecordsPerRequest = numberOfRecordsPerRequest,
                result = { result(it.toSdkHealthSyncData()) }
            )
        }
    }

    /**
     * Each token is kept so dispose() can unregister it. Setting it to null afterwards makes a
     * second dispose() call do nothing.
     */
    private var syncStateObserverToken: ObserverToken? = null
    private var syncEnabledStateObserverToken: ObserverToken? = null
    private var lastSyncDatesObserverToken: ObserverToken? = null
    private var devicesSupportedMetricsObserverToken: ObserverToken? = null
    private var devicesSupportedMetricsInLatestVersionObserverToken: ObserverToken? = null

    /**
     * The init block comes after the Observable properties, so they are already initialized if a
     * registered callback fires during construction. Each callback converts the component value
     * and writes it into the matching SDK observable.
     */
    init {
        syncStateObserverToken = healthCompSync.syncState.register({ syncState.setValue(it.toSdkSyncState()) })
        syncEnabledStateObserverToken = healthCompSync.syncEnabledState.register({ syncEnabledState.setValue(it.toSdkSyncEnabledState()) })
        lastSyncDatesObserverToken = healthCompSync.lastSyncDates.register({ lastSyncDates.setValue(it.toSdkLastSyncedDates()) })
        devicesSupportedMetricsObserverToken = healthCompSync.devicesSupportedSyncMetrics.register({ devicesSupportedMetrics.setValue(it.toSdkDeviceSupportedSyncMetrics()) })
        devicesSupportedMetricsInLatestVersionObserverToken = healthCompSync.devicesSupportedSyncMetricsInLatestVersion.register({ devicesSupportedMetricsInLatestVersion.setValue(it.toSdkDeviceSupportedSyncMetrics()) })
    }

    /**
     * Only the component subscriptions are removed. The SDK observables keep their last values,
     * and the unregister order has no dependency between tokens.
     */
    internal fun dispose() {
        lastSyncDatesObserverToken?.unregister()
        lastSyncDatesObserverToken = null

        syncStateObserverToken?.unregister()
        syncStateObserverToken = null

        syncEnabledStateObserverToken?.unregister()
        syncEnabledStateObserverToken = null

        devicesSupportedMetricsObserverToken?.unregister()
        devicesSupportedMetricsObserverToken = null

        devicesSupportedMetricsInLatestVersionObserverToken?.unregister()
        devicesSupportedMetricsInLatestVersionObserverToken = null
    }

    /**
     * For each device in devicesToUse, the first entry whose DeviceInfo has the same serial number
     * is converted through toAsyncResult. Devices with no match get null and are filtered out. For
     * example, devicesToUse {A, B} with a result for A only yields a map holding just A. Entries
     * for serials outside devicesToUse are ignored. The unchecked cast only drops the nullable
     * value type once the null entries are removed.
     */
    private fun Map<DeviceInfo, Result<HealthLogs>>.toSdkHealthSyncData(): Map<PairedDevice, AsyncResult<HealthSyncData, SMError>> {
        val result = devicesToUse.associateWith {
            filterKeys { serialNr -> serialNr.serialNumber == it.serialNumber }
                .values.firstOrNull()
                ?.toAsyncResult { it.toSdkHealthSyncData() }
        }

        @Suppress("UNCHECKED_CAST")
        return result.filter { it.value != null } as Map<PairedDevice, AsyncResult<HealthSyncData, SMError>>
    }

    /**
     * Each log group that is absent leaves its field null. The arguments are positional, so their
     * order must follow the HealthSyncData constructor.
     */
    private fun HealthLogs.toSdkHealthSyncData(): HealthSyncData =
        HealthSyncData(
            usagePeriodLogs?.usageTime?.toSdkHealthRecords(),
            heartRateLog?.toSdkHealthRecords(),
            intervalLogs?.stepCount?.toSdkHealthRecords(),
            intervalLogs?.distance?.toSdkHealthRecords(),
            intervalLogs?.ambientTime?.toSdkHealthRecords(),
            intervalLogs?.activityLevelTime?.toSdkHealthRecords(),
            intervalLogs?.energy?.toSdkHealthRecords(),
            intervalLogs?.streamingTime?.toSdkHealthRecords(),
        )

    /**
     * Unlike the sync result, every device in devicesToUse stays in the map, with a null date when
     * the component has no entry for its serial.
     */
    private fun Map<DeviceInfo, Date>.toSdkLastSyncedDates(): Map<PairedDevice, Date?> =
        devicesToUse.associateWith { filterKeys { serialNr -> serialNr.serialNumber == it.serialNumber }.values.firstOrNull() }

    /**
     * A plain one-to-one translation of the component's progress state into the SDK enum.
     */
    private fun SyncProgressState.toSdkSyncState(): HealthSyncState =
        when (this) {
            SyncProgressState.IDLE -> HealthSyncState.IDLE
            SyncProgressState.IN_PROGRESS -> HealthSyncState.IN_PROGRESS
        }

    private fun SyncEnabledState.toSdkSyncEnabledState(): HealthSyncEnabledState =
        when (this) {
            SyncEnabledState.ENABLED -> HealthSyncEnabledState.ENABLED
            SyncEnabledState.DISABLED -> HealthSyncEnabledState.DISABLED
        }

    /**
     * Keeps only entries whose serial belongs to devicesToUse and rekeys each to the first
     * PairedDevice with that serial. Devices without an entry are absent, unlike in lastSyncDates.
     * If two DeviceInfo keys share a serial, mapKeys keeps the later value. The serial list from
     * devicesToUse.map is rebuilt for every entry tested.
     */
    private fun Map<DeviceInfo, Set<HealthFeatureLog>>.toSdkDeviceSupportedSyncMetrics() =
        filterKeys { it.serialNumber in devicesToUse.map(PairedDevice::serialNumber) }
            .mapKeys { devicesToUse.first { d -> d.serialNumber == it.key.serialNumber } }
            .mapValues { it.value.map { metric -> metric.toSdkHealthRecordsMetric() }.toSet() }

}
