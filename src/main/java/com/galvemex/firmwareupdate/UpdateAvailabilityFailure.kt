/*
 * Wraps an update-availability error as a failed response whose success type is UpdateMetadata.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.model.firmwareavailability.UpdateMetadata

/**
 * This has the same shape as the requirement failures but is typed for the availability lookup, so
 * it cannot go into the per-serial requirements map.
 */
private suspend fun updateAvailabilityFailure(device: FirmwareUpdateDevice, updateAvailabilityError: FirmwareUpdateError) =
    ResponseResult.Failure<UpdateMetadata, FirmwareUpdateError>(updateAvailabilityError)
