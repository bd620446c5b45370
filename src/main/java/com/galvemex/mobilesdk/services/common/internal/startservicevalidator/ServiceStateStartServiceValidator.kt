/*
 * Allows a service start only when the observed service state is STOPPED or STOPPING; every other
 * state is treated as already starting or running and yields an invalid-request failure.
 */
package com.galvemex.mobilesdk.services.common.internal.startservicevalidator

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.Result
import com.galvemex.mobilesdk.services.common.ServiceState

/**
 * Used to validate the current service state when starting the service.
 *
 * @param serviceState is observable.
 * @param logger an instance of the required [Logger] interface.
 */
internal class ServiceStateStartServiceValidator(
    private val serviceState: Observable<ServiceState>,
    private val logger: Logger
) : StartServiceValidator {

    override fun validate(): Result<Unit, SMError> {
        logger.debug(TAG, "Validating serviceState: $serviceState")

        // STOPPING counts as startable alongside STOPPED, so a start can be requested while a stop
        // is still in progress.
        val serviceIsStoppingOrStopped = serviceState.value == ServiceState.STOPPED || serviceState.value == ServiceState.STOPPING

        logger.debug(TAG, "Validating serviceState, serviceIsStoppingOrStopped: $serviceIsStoppingOrStopped")

        if (serviceIsStoppingOrStopped) {
            return Result.Success(Unit)
        }

        val errorMessage = "Unable to start service, reason: service is already starting/running."
        logger.error(TAG, errorMessage)
        // The failure is an InvalidRequest with an InvalidState reason, separate from the argument
        // and connection errors that the other validators return.
        return Result.Failure(SMError.InvalidRequest(reason = InvalidRequestReason.InvalidState(errorMessage)))
    }
}
