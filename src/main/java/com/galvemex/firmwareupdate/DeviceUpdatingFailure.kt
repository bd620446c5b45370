/*
 * Builds the failure reported for a device that is in the middle of an update, in place of
 * checking its requirements.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState

/**
 * The Generic error gets the fixed description and this device's serial number; no origin
 * throwable is passed.
 */
private suspend fun deviceUpdatingFailure(device: FirmwareUpdateDevice) =
    ResponseResult.Failure<Map<Condition, ConditionState>, FirmwareUpdateError>(
        FirmwareUpdateError.Generic(
            failureDescription = "Device is in the middle of an update. Cannot check requirement.",
            deviceSerialNumber = device.serialNumber,
        ),
    )
