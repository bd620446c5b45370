/*
 * Detects whether a device's rolling log buffers were reset after a refit and, if so, clears the
 * stored read start position so readout starts over. The fitting date read from the device is
 * compared with the one held in AnalyticsDeviceLogReadoutStateStorage, and any new date is stored
 * along the way. Only a changed date, or a device that does not support the fitting id, leads to
 * the per-log checks. Each log is checked first by sequence-number range, then by comparing the
 * stored newest item UUID with the item read from the device.
 */
package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.extensions.hdContextId
import com.galvemex.nativemonitoring.common.internal.extensions.newestItemUUID
import com.galvemex.nativemonitoring.common.internal.extensions.toArraySAMReadRequest
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.requiredinterface.Logger
import java.time.Instant

internal class DeviceBufferResetHelper(
    private val logger: Logger,
    private val logReadoutStateStorage: AnalyticsDeviceLogReadoutStateStorage,
) {
    /**
     * A failed fitting-date read is rethrown by getOrThrow, so no log is checked and nothing is
     * reset in that case.
     */
    suspend fun handleLogsBufferResetIfNeeded(
        device: MonitoringDevice,
        logStateMap: Map<DeviceObjectId, RollingLogState>,
    ) {
        if (!verifyFittingDateUpdated(device)) {
            logger.info(TAG, "Device ${device.hdContextId} has not been refitted. Skipping buffer reset.")
            return
        }

        logger.info(TAG, "Device ${device.hdContextId} has been refitted. Starting buffer reset check.")

        logStateMap.forEach { (logId, logState) ->
            verifyBufferReset(device, logId, logState)
        }
    }

    // Devices without a fitting id are always treated as refitted.
    private suspend fun verifyFittingDateUpdated(device: MonitoringDevice): Boolean =
        if (!device.areObjectsSupported(DeviceObjectId.FITTING_ID)) true
        else isRefitted(device).getOrThrow()

    private suspend fun verifyBufferReset(
        device: MonitoringDevice,
        deviceObjectId: DeviceObjectId,
        rollingLogState: RollingLogState
    ) {
        // The sequence-number check runs first, and the UUID check, which costs a device read, is
        // evaluated only when it returns false. Either match clears the same stored position.
        when {
            verifyBufferResetWithLogSequenceNumbers(device, deviceObjectId, rollingLogState) -> {
                resetReadStartSequenceNumber(device, deviceObjectId)
                logger.info(TAG, "Device ${device.hdContextId} buffer has been reset after sequence numbers check.")
            }
            verifyBufferResetWithNewestLogItemData(device, deviceObjectId, rollingLogState) -> {
                resetReadStartSequenceNumber(device, deviceObjectId)
                logger.info(TAG, "Device ${device.hdContextId} buffer has been reset after newest item data comparison check.")
            }
        }
    }

    private suspend fun isRefitted(device: MonitoringDevice): Result<Boolean> =
        device.readFittingDate().map { deviceFittingDate -> resolveIsRefitted(device, deviceFittingDate) }

    /**
     * On the first sighting of a device (no stored date) the date is recorded and false is
     * returned. Later, a differing date is stored and reported once, so a second call with that
     * same date returns false.
     */
    private fun resolveIsRefitted(device: MonitoringDevice, deviceFittingDate: Instant): Boolean {
        val storedFittingDate = readStoredFittingDate(device)
        return when (storedFittingDate) {
            null -> {
                storeFittingDate(device, deviceFittingDate)
                false
            }
            else -> (storedFittingDate != deviceFittingDate).also {
                if (it) {
                    storeFittingDate(device, deviceFittingDate)
                }
            }
        }
    }

    private fun readStoredFittingDate(device: MonitoringDevice): Instant? =
        logReadoutStateStorage.getFittingDate(device)

    private fun storeFittingDate(device: MonitoringDevice, fittingDate: Instant) =
        logReadoutStateStorage.putFittingDate(device, fittingDate)


    private fun verifyBufferResetWithLogSequenceNumbers(
        device: MonitoringDevice,
        objectId: DeviceObjectId,
        rollingLogState: RollingLogState
    ): Boolean {
        // The position checked is the one just before the stored read start. Example: stored start
        // 50 gives 49.
        val readStartIdx = logReadoutStateStorage.getReadStartSequenceNumberOrDefault(device, objectId) - 1

        // True when that position lies outside the buffer's oldest..newest range. With 49, a range
        // of 10..40 means a reset, while 45..60 does not.
        return rollingLogState.newestSequenceNumber < readStartIdx || rollingLogState.oldestSequenceNumber > readStartIdx
    }

    private suspend fun verifyBufferResetWithNewestLogItemData(
        device: MonitoringDevice,
        objectId: DeviceObjectId,
        rollingLogState: RollingLogState
    ): Boolean {
        // Without a stored UUID there is nothing to compare, so this check reports no reset.
        val storedItemUUID = logReadoutStateStorage.getNewestItemUUID(device, objectId) ?: return false
        val readObjectArray = readArrayDeviceObject(device, objectId, rollingLogState)
        return  storedItemUUID != readObjectArray.newestItemUUID()
    }

    private suspend fun readArrayDeviceObject(
        device: MonitoringDevice,
        deviceObjectId: DeviceObjectId,
        rollingLogState: RollingLogState
    ): ArrayDeviceObject<*> {
        // Requests one item at start minus 1, the same position the sequence-number check uses.
        // Only the first translated request is sent.
        val readStartIdx = logReadoutStateStorage.getReadStartSequenceNumberOrDefault(device, deviceObjectId)
        return rollingLogState.translateIntoArrayDeviceObjectRequests(
            deviceObjectId,
            readStartIdx - 1,
            1
        ).first().toArraySAMReadRequest().let {
            device.readArrayDeviceObject(it).getOrThrow()
        }
    }

    private fun resetReadStartSequenceNumber(
        device: MonitoringDevice,
        deviceObjectId: DeviceObjectId
    ) {
        // Writing null removes the stored start, so the next lookup falls back to the storage
        // default. For the exception log, the blob's start is cleared as well, so both restart
        // together.
        logReadoutStateStorage.putReadStartSequenceNumber(device, deviceObjectId, null)
        if (deviceObjectId == DeviceObjectId.EXCEPTION_LOG) {
            logReadoutStateStorage.putReadStartSequenceNumber(device, DeviceObjectId.EXCEPTION_LOG_BLOB, null)
        }
    }
}
