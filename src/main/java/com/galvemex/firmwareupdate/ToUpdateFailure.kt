/*
 * Wraps an error that is already a FirmwareUpdateError in a failed result with no success value.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.helpers.ResponseResult

internal suspend fun toUpdateFailure(e: FirmwareUpdateError): ResponseResult<Unit, FirmwareUpdateError> =
    ResponseResult.Failure(e)
