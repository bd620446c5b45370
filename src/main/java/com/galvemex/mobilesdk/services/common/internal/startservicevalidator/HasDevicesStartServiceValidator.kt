package com.galvemex.mobilesdk.services.common.internal.startservicevalidator

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.joinBySerialNumber
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Result

/**
 * Used to validate that there are devices passed to the service when starting it.
 *
 * @param devices the set of paired devices.
 * @param logger an instance of the required [Logger] interface.
 */
internal class HasDevicesStartServiceValidator(
    private val devices: Set<PairedDevice>,
    private val logger: Logger
) : StartServiceValidator {

    /**
     * The set is captured when the validator is built, so devices added afterwards are not
     * counted.
     */
    override fun validate(): Result<Unit, SMError> {
        logger.debug(TAG, "Validating number of devices: ${devices.joinBySerialNumber()}")

        // An empty set is the only failure here. A single device, as in a monaural system, passes.
        if (devices.isEmpty()) {
            logger.error(TAG, "Unable to start service, reason: no devices passed to the service.")
            val errorMessage = "Unable to start service, reason: no devices passed to the service."
            // The error is nested as InvalidArgument, then InvalidDeviceSet, then NoDevice, so
            // callers can match the exact reason. The message is the same text that was logged.
            return Result.Failure(
                SMError.InvalidArgument(
                    InvalidArgumentReason.InvalidDeviceSet(InvalidDeviceSetReason.NoDevice(errorMessage))
                )
            )
        }

        return Result.Success(Unit)
    }
}
