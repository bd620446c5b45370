/*
 * Builds one sync result per known device service. It first refreshes phone and ear data. Then it
 * looks up each device's stored enabled flag by serial number and picks a sync path from that
 * flag. Enabled devices are synced with the request size. Disabled devices take the disabled path,
 * and that outcome becomes their new stored flag. A device with no entry gets an internal failure.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.common.Result
import com.galvemex.health.common.isSuccess
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLogs

internal suspend fun DataSyncServiceInternalImpl.collectSyncResults(
    syncStates: List<Pair<String, Boolean>>,
    requestSize: Int,
): Map<DeviceInfo, Result<HealthLogs>> {
    deviceManager.readAndUpdatePhoneEarData()
    // mapValues keeps every DeviceInfo key and ignores the DeviceDataService value, so the result
    // has exactly one entry per service.
    return deviceServices.mapValues { (deviceInfo, _) ->
        val isSyncEnabled = syncStates.firstOrNull { (serial, _) ->
            serial == deviceInfo.serialNumber
        }?.second

        // Example: with syncStates [("A", true)], device A takes the true branch, and a device
        // with serial "B" finds no entry, gets null and lands in the else failure.
        val result = when (isSyncEnabled) {
            true -> {
                deviceSynchronizer.syncDataOfEnabledDevice(
                    deviceInfo,
                    synchronizedDataKeeper,
                    requestSize
                )
            }
            false -> {
                deviceSynchronizer.syncDataOfDisabledDevice(
                    deviceInfo,
                    synchronizedDataKeeper
                ).also {
                    val syncSuccess = it.isSuccess
                    // A disabled device whose sync succeeds is stored as enabled from then on; if
                    // it fails, it stays disabled.
                    dataStorage.setIsSyncEnabled(deviceInfo.serialNumber, syncSuccess)
                }
            }
            else -> Result.Failure(
                HealthError.InternalFailure("Unable to find sync enabled state for device: ${deviceInfo.serialNumber}")
            )
        }
        return@mapValues result
    }
}
