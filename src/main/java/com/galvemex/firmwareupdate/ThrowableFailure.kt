/*
 * Wraps any throwable as a failed requirements result, converting it with toFirmwareUpdateError.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.extensions.toFirmwareUpdateError
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState

/**
 * Unlike checkRequirementsForDevices, this does not build the error inline but hands the
 * conversion to the toFirmwareUpdateError extension.
 */
private suspend fun throwableFailure(device: FirmwareUpdateDevice, throwable: Throwable) =
    ResponseResult.Failure<Map<Condition, ConditionState>, FirmwareUpdateError>(
        throwable.toFirmwareUpdateError(),
    )
