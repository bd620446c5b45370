/*
 * Reads a device's current data and brackets the read with started and finished progress stages.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.UpdateProgressManager
import com.galvemex.firmwareupdate.model.UpdateStage
import com.galvemex.firmwareupdate.preparation.model.DeviceData

internal suspend fun FirmwareUpdateComponentImpl.readDeviceDataWithProgress(
    updateProgressManager: UpdateProgressManager,
    device: FirmwareUpdateDevice
): DeviceData {
    updateProgressManager.updateStage(device, UpdateStage.READ_STARTED)
    // READ_FINISHED is reported before getOrThrow, so it is sent even when the read failed and the
    // error is then thrown.
    return deviceInformationReader
        .readCurrentDeviceData(device)
        .also { updateProgressManager.updateStage(device, UpdateStage.READ_FINISHED) }
        .getOrThrow()
}
