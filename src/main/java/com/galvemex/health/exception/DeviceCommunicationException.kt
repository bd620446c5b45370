/*
 * Wraps a failure to communicate with a device as an exception that puts the serial number in its
 * message and keeps the HealthError as a field. Any Throwable can be converted into it for a given
 * device, and the exception can then become a Result.Failure that carries only that error.
 */
package com.galvemex.health.exception

import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.common.Result
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.extensions.toHealthError

class DeviceCommunicationException(serialNumber: String, val healthError: HealthError) : Exception(buildExceptionMessage(serialNumber, healthError))

internal fun Throwable.toDeviceCommunicationException(device: HCHealthDevice): DeviceCommunicationException {
    return DeviceCommunicationException(device.serialNumber, this.toHealthError())
}

/**
 * The serial number is not passed on; the failure holds only the HealthError.
 */
fun <T> DeviceCommunicationException.toFailureResult(): Result.Failure<T> {
    return Result.Failure(healthError)
}

/**
 * Helper function to build the exception message
 */
internal fun buildExceptionMessage(serialNumber: String, reason: HealthError): String {
    return "An error occurred while communication with a device: $serialNumber. Reason: $reason"
}
