/*
 * Builds one combined health log from the logs of the phone-ear devices, optionally cropped to
 * drop periods when sync was disabled. getCombinedCroppedHealthLog calls
 * getCombinedNotCroppedHealthLog, which asks DataCoordinator for the logs of the known phone-ear
 * serial numbers, keeps only phone-ear entries and passes them to combineHealthLog. Combining
 * merges all items into one time-ordered log keyed by a single DeviceInfo chosen by
 * defineCombinedDeviceValue, so the result never holds more than one entry.
 */
package com.galvemex.health.component.service

import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.isCropable
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.crop
import com.galvemex.health.utils.createSyncDisabledIntervals

internal class Combiner(
    private val deviceManager: DeviceManager,
    private val dataCoordinator: DataCoordinator,
) {

    suspend fun <T : HealthValue<T>> getCombinedCroppedHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>> {
        val healthLog = getCombinedNotCroppedHealthLog<T>(request)
        // Metric types that are not cropable get the merged log as it is, and the sync-state
        // lookup is skipped.
        if (!request.type.isCropable()) {
            return healthLog
        }

        // Sync-enabled states within the request interval are turned into disabled intervals, with
        // requestEnd closing a trailing disabled period, and each device log has those intervals
        // cut out.
        val syncEnabledStateLog = dataCoordinator.getSyncEnabledStatesWithin(request.interval.interval)
        val syncDisabledIntervals = createSyncDisabledIntervals(
            syncEnabledStates = syncEnabledStateLog,
            requestEnd = request.end.toInstant(),
        )

        val croppedHealthLog = mutableMapOf<DeviceInfo, HealthLog<T>>()
        healthLog.forEach { (deviceInfo, log) ->
            croppedHealthLog[deviceInfo] = log.crop(intervals = syncDisabledIntervals)
        }

        return croppedHealthLog
    }

    suspend fun <T : HealthValue<T>> getCombinedNotCroppedHealthLog(
        request: HealthDataRequest,
    ): Map<DeviceInfo, HealthLog<T>> {
        val phoneEarSerialNumbers = dataCoordinator.getPhoneEarDevices()
            .map { phoneEarDeviceInfo ->
                phoneEarDeviceInfo.serialNumber
            }
            .toSet()

        // The device filter of the request is replaced by the serial numbers of the phone-ear
        // devices that the coordinator knows; filterKeys then drops any returned entry that is not
        // a phone ear.
        val updatedRequest = request.toBuilder().devices(phoneEarSerialNumbers).build()
        val deviceLogs = dataCoordinator.getHealthLog<T>(updatedRequest)
            .filterKeys {
                it.isPhoneEar
            }

        return combineHealthLog(deviceLogs)
    }

    fun <T : HealthValue<T>> combineHealthLog(healthLog: Map<DeviceInfo, HealthLog<T>>): Map<DeviceInfo, HealthLog<T>> {
        // The result is empty only when no key can be chosen. A connected phone ear still gets an
        // entry when the input is empty, and that entry holds an empty log.
        val deviceInfo = defineCombinedDeviceValue(healthLog) ?: return mapOf()
        val logItems = healthLog.flatMap { (_, log) ->
            log.items
        }
        // sortedBy is stable, so items with equal end times keep their device order; e.g. device A
        // ending at 10:00 and 12:00 and device B ending at 11:00 merge to 10:00, 11:00, 12:00.
        val sortedLogItems = logItems.sortedBy {
            it.context.reconstructedTime.end
        }

        return mapOf(deviceInfo to HealthLog(sortedLogItems))
    }

    /**
     * Order of preference: the connected phone ear, then the phone ear whose log holds the latest
     * item, then any connected device; null only when all three are missing.
     */
    fun defineCombinedDeviceValue(healthLog: Map<DeviceInfo, HealthLog<*>>): DeviceInfo? {
        return deviceManager.connectedPhoneEar
            ?: getLogLatestPhoneEar(healthLog)
            ?: deviceManager.connectedDevice
    }

    fun getLogLatestPhoneEar(healthLog: Map<DeviceInfo, HealthLog<*>>): DeviceInfo? {
        return healthLog
            // find the latest item of each phone ear device as pairs (device, item)
            .mapNotNull { (deviceInfo, log) ->
                if (deviceInfo.isPhoneEar) {
                    // A phone ear with an empty log yields null here and is skipped, like
                    // non-phone-ear entries; on equal end times the later maxByOrNull keeps the
                    // first pair.
                    val item = log.items.maxByOrNull {
                        it.context.reconstructedTime.end
                    } ?: return@mapNotNull null
                    deviceInfo to item
                } else {
                    null
                }
            }
            // map found pairs (device, item) to the pairs (device, item end time)
            .map { (deviceInfo, item) ->
                deviceInfo to item.context.reconstructedTime.end
            }
            // find the pair with the latest end time
            .maxByOrNull {
                it.second
            }
            // return deviceInfo from the found pair (device, end time)
            ?.first
    }
}
