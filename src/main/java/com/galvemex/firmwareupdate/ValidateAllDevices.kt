/*
 * Checks the devices before an update: it stops on a flagged trial device, works out and saves
 * each device's update state, and fails if any state is unknown.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.model.UpdateState

internal suspend fun FirmwareUpdateComponentImpl.validateAllDevices() {
    analyticsLoggerService.logOutsideFirmwareUpdateIfNeeded(devices)

    // Any trial entry whose flag is true stops validation; the isNotEmpty guard only skips an
    // empty loop.
    val trialDevices = runTrialDeviceCheck().getOrThrow()
    if (trialDevices.isNotEmpty()) {
        trialDevices.forEach { (_, result) ->
            if (result)
                throw FirmwareUpdateError.Generic("validateDevices not available for trialDevices", emptyList())
        }
    }

    // Sorting by crosIdentification fixes the order in which devices are read and their states
    // saved.
    val result = devices
        .sortedBy { it.descriptor.crosIdentification }
        .associateSerialNumberWith { device ->
            val status = updateStateStorage.getState(device.serialNumber)
            val isDeviceOperational = deviceInformationReader.isDeviceOperational(device).getOrThrow()
            // The country code is read only from devices reported as operational.
            if (isDeviceOperational) {
                readAndSetCountryCode(device)
            }
            mapUpdateState(status, isDeviceOperational, device)
        }.also {
            it.entries.forEach { (identifier, updateState) ->
                // persist the freshly mapped states
                updateStateStorage.saveState(identifier, updateState)
            }
        }
    // Only the first unknown entry is reported, and by then every state has already been saved.
    result.entries.firstOrNull { it.value == UpdateState.UNKNOWN }?.let {
        throw FirmwareUpdateError.DeviceBricked(
            message = "Device is in unknown state",
            serialNumber = it.key
        )
    }
}
