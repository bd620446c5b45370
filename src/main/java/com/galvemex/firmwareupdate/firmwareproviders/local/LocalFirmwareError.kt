/*
 * Defines local firmware lookup failures as a sealed hierarchy of throwable Errors, where each
 * subclass fixes its own LocalFirmwareErrorCode, and converts them into the network layer's
 * generic error result.
 */
package com.galvemex.firmwareupdate.firmwareproviders.local

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.network.ApiResponseResult

/**
 * Extends Error, so these can be thrown; the message goes to Error and is also kept in
 * errorMessage.
 */
sealed class LocalFirmwareError(val errorMessage: String, val errorCode: LocalFirmwareErrorCode) :
    Error(errorMessage) {
    class NoFirmwareFound(errorMessage: String) :
        LocalFirmwareError(errorMessage, LocalFirmwareErrorCode.NO_FIRMWARE_FOUND)

    class InfoFileMissing(errorMessage: String) :
        LocalFirmwareError(errorMessage, LocalFirmwareErrorCode.INFO_FILE_MISSING)

    class InfoFileCorrupt(errorMessage: String) :
        LocalFirmwareError(errorMessage, LocalFirmwareErrorCode.INFO_FILE_CORRUPT)

    class ImageFileMissing(errorMessage: String) :
        LocalFirmwareError(errorMessage, LocalFirmwareErrorCode.IMAGE_FILE_MISSING)

    class ImageFileCorrupt(errorMessage: String) :
        LocalFirmwareError(errorMessage, LocalFirmwareErrorCode.IMAGE_FILE_CORRUPT)

    class ProductNotFound(errorMessage: String) :
        LocalFirmwareError(errorMessage, LocalFirmwareErrorCode.PRODUCT_NOT_FOUND)

    class VersionNotFound(errorMessage: String) :
        LocalFirmwareError(errorMessage, LocalFirmwareErrorCode.VERSION_NOT_FOUND)
}

/**
 * Carries the numeric code and wraps the message in FirmwareUpdateError.Generic with an empty
 * list, so NoFirmwareFound yields code 10.
 */
fun LocalFirmwareError.toGeneralError() = ApiResponseResult.GenericError(
    code = errorCode.code,
    error = FirmwareUpdateError.Generic(errorMessage, emptyList())
)
