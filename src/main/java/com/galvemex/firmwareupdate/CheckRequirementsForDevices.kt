/*
 * Runs the requirements check on the given operational devices and keys each device's outcome by
 * serial number. Each exception is converted into a FirmwareUpdateError failure, and the whole map
 * is logged before it is returned.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState

internal suspend fun FirmwareUpdateComponentImpl.checkRequirementsForDevices(
    operationalDevices: List<FirmwareUpdateDevice>
): MutableMap<String, ResponseResult<Map<Condition, ConditionState>, FirmwareUpdateError>> {
    // Gives one Result per serial number; a failed entry carries the exception that stopped that
    // device's check.
    val checkRequirementsDevicesResult = requirementsValidator.checkHiRequirements(operationalDevices)
    val map: MutableMap<String, ResponseResult<Map<Condition, ConditionState>, FirmwareUpdateError>> =
        mutableMapOf()
    checkRequirementsDevicesResult.forEach { entry ->
        val serialNumber = entry.key
        val patientDeviceResult = entry.value // ° Result<Map<Condition, ConditionState>>
        // ° Convert Throwable to FirmwareUpdateError
        val patientDeviceFirmwareUpdateErrorResult: ResponseResult<Map<Condition, ConditionState>, FirmwareUpdateError> =
            if (patientDeviceResult.exceptionOrNull() == null) {
                // The exception is null here, so getOrThrow only unwraps the value and cannot
                // throw.
                ResponseResult.Success(patientDeviceResult.getOrThrow())
            } else {
                // An exception that is already a FirmwareUpdateError passes through unchanged. Any
                // other throwable is wrapped in Generic with its message, or empty text if it has
                // none, and is kept as the origin.
                val error = patientDeviceResult.exceptionOrNull() as? FirmwareUpdateError
                    ?: FirmwareUpdateError.Generic(
                        failureDescription = patientDeviceResult.exceptionOrNull()?.message ?: "",
                        deviceSerialNumber = devices.map { it.serialNumber },
                        origin = patientDeviceResult.exceptionOrNull(),
                    )
                ResponseResult.Failure(error)
            }
        // mutableMapOf keeps insertion order, so the entries follow the validator's iteration
        // order.
        map[serialNumber] = patientDeviceFirmwareUpdateErrorResult
    }
    logger.logCheckRequirementsResult(map)
    return map
}
