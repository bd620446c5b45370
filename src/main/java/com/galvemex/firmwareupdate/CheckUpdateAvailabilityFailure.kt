/*
 * Wraps a throwable from an update-availability check in a failed result, turning it into a
 * FirmwareUpdateError built with the receiving device.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.extensions.toFirmwareUpdateError
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.model.firmwareavailability.UpdateMetadata

/**
 * The success side is typed as UpdateMetadata, though only a Failure is ever produced.
 */
internal suspend fun FirmwareUpdateDevice.checkUpdateAvailabilityFailure(
    error: Throwable
): ResponseResult.Failure<UpdateMetadata, FirmwareUpdateError> =
    ResponseResult.Failure(error.toFirmwareUpdateError(device = this))
