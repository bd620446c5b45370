/*
 * Runs analytics logging on every monitoring device at once and refuses a call that overlaps one
 * already running. The public entry point claims an atomic flag and then starts one coroutine per
 * device. Each coroutine fetches the device's consented object ids, reads their rolling log
 * states, applies a buffer reset if needed and hands each state to the helper. Errors for each
 * device become a Result, and the first failure in the set's iteration order is returned.
 */
package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.InvalidRequestReason
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.extensions.stateObjectId
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.services.analytics.AnalyticsService
import com.galvemex.nativemonitoring.services.analytics.analyticsprovider.AnalyticsPayloadSize
import com.galvemex.nativemonitoring.services.analytics.analyticsprovider.AnalyticsReadoutRequestSize
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class AnalyticsServiceImpl(
    private val devices: Set<MonitoringDevice>,
    private val logger: Logger,
    private val deviceAnalyticsHelper: AnalyticsServiceHelper,
    private val deviceBufferResetHelper: DeviceBufferResetHelper,
    private val consentedDeviceObjectIdProvider: ConsentedDeviceObjectIdProvider
) : AnalyticsService {

    /**
     * Only one logging run may be active; a concurrent caller gets OperationInProgress at once
     * instead of waiting.
     */
    private val inProgress = AtomicBoolean(false)

    override suspend fun logDataToAnalyticsLogger(
        payloadSize: AnalyticsPayloadSize,
        readoutRequestSize: AnalyticsReadoutRequestSize
    ): Result<Unit> {

        if (!inProgress.compareAndSet(false, true)) {
            return Result.failure(MonitoringError.InvalidRequest(InvalidRequestReason.OperationInProgress))
        }

        return try {
            executeLogging(payloadSize.value, readoutRequestSize.value)
        } finally {
            inProgress.set(false)
        }
    }

    private suspend fun executeLogging(
        payloadSize: Int,
        requestSize: Int
    ): Result<Unit> = coroutineScope {

        // With an empty device set this returns success; since logData turns exceptions into
        // Result, all devices are awaited before a failure is picked.
        devices
            .map { device ->
                async {
                    logData(device, requestSize, payloadSize)
                }
            }
            .awaitAll()
            .firstOrNull { it.isFailure }?.let { return@coroutineScope it }

        return@coroutineScope Result.success(Unit)
    }

    /**
     * Clamps the request size to the payload limit, so 10 and 4 give 4, while the limit itself
     * passes through unchanged.
     */
    private suspend fun logData(
        device: MonitoringDevice,
        readoutRequestSize: Int,
        maxNumberOfReadChunksInPayload: Int
    ): Result<Unit> {
        // A single readout request never exceeds the payload chunk limit
        val effectiveReadoutRequestSize = minOf(readoutRequestSize, maxNumberOfReadChunksInPayload)
        return try {
            val loggable = consentedDeviceObjectIdProvider.getSupportedAndConsentedDeviceObjectIds(device)
            val map = getRollingLogStateMap(device, loggable)
            // The reset check sees the whole state map before any entry is logged.
            deviceBufferResetHelper.handleLogsBufferResetIfNeeded(device, map)
            // An exception on one object id stops the remaining ids for this device and is
            // returned as its failure.
            for ((key, value) in map) {
                deviceAnalyticsHelper.logData(device, key, value, effectiveReadoutRequestSize, maxNumberOfReadChunksInPayload)
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    private suspend fun getRollingLogStateMap(
        device: MonitoringDevice,
        deviceObjectIds: Set<DeviceObjectId>
    ): Map<DeviceObjectId, RollingLogState>  {
        val pairs = ArrayList<Pair<DeviceObjectId, RollingLogState>>()

        for (deviceObjectId in deviceObjectIds) {
            val stateObjectId = deviceObjectId.stateObjectId
            // A failed state read skips that id, so the map can hold fewer entries than the input
            // set.
            val rollingLogState = device.readRollingLogState(stateObjectId).getOrNull()
            if (rollingLogState != null) pairs.add(deviceObjectId to rollingLogState)
        }
        return pairs.toMap()
    }
}
