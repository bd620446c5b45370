/*
 * Turns any throwable, or none, into a FirmwareUpdateError and tags generic errors with the serial
 * numbers of the devices involved. The single-device and Result overloads both pass their work to
 * the collection-based conversion.
 */
package com.galvemex.firmwareupdate.extensions

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice

internal fun Throwable?.toFirmwareUpdateError(
    message: String? = null,
    device: FirmwareUpdateDevice? = null,
): FirmwareUpdateError = toFirmwareUpdateError(
    message = message,
    devices = listOfNotNull(device),
)

/**
 * An existing FirmwareUpdateError is returned unchanged, and message and devices are ignored.
 * Otherwise the description uses the explicit message first, then the throwable's own message,
 * then the fallback text.
 */
internal fun Throwable?.toFirmwareUpdateError(
    message: String? = null,
    devices: Collection<FirmwareUpdateDevice>,
): FirmwareUpdateError =
    this as? FirmwareUpdateError ?: FirmwareUpdateError.Generic(
        failureDescription = message ?: this?.message ?: UNKNOWN_ERROR,
        deviceSerialNumber = devices.map { it.serialNumber },
        origin = this,
    )

internal fun <T> Result<T>.toFirmwareUpdateErrorOrNull(devices: Collection<FirmwareUpdateDevice>) =
    exceptionOrNull()?.toFirmwareUpdateError(devices = devices)

private const val UNKNOWN_ERROR = "Unexpected error"
