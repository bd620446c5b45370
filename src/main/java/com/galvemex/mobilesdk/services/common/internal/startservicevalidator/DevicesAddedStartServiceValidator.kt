package com.galvemex.mobilesdk.services.common.internal.startservicevalidator

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.Result

/**
 * Used to validate that no error occurred while adding devices when starting the service.
 *
 * @param hadErrorAddingDevice observable telling whether adding a device failed.
 * @param logger an instance of the required [Logger] interface.
 */
internal class DevicesAddedStartServiceValidator(
    private val hadErrorAddingDevice: Observable<Boolean>,
    private val logger: Logger
) : StartServiceValidator {

    /**
     * The value is read at the moment of the call, not subscribed to. A later failure to add a
     * device is not seen by a validation that has already run.
     */
    override fun validate(): Result<Unit, SMError> {
        logger.debug(TAG, "Validating hadErrorAddingDevice: ${hadErrorAddingDevice.value}")

        // A single failed add is enough to fail the whole start, even if other devices were added.
        if (hadErrorAddingDevice.value) {
            val errorMessage = "Unable to start service, reason: failed to add one or more devices."
            logger.error(TAG, errorMessage)
            // This is reported as an InternalError rather than an invalid argument, because the
            // caller's input was not at fault.
            return Result.Failure(SMError.InternalError(errorMessage))
        }

        return Result.Success(Unit)
    }
}
