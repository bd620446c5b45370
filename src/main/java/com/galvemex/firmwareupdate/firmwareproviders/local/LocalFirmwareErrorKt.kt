@file:JvmName("LocalFirmwareErrorKt")

package com.galvemex.firmwareupdate.firmwareproviders.local

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.network.ApiResponseResult

/**
 * Keeps the numeric code and message but passes an empty list as the second
 * FirmwareUpdateError.Generic argument.
 */
fun LocalFirmwareError.toGeneralError() = ApiResponseResult.GenericError(
    code = errorCode.code,
    error = FirmwareUpdateError.Generic(errorMessage, emptyList())
)
