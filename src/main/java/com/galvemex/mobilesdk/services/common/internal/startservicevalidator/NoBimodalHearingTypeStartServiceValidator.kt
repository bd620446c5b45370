/*
 * Rejects a service start when any device in the observable's current set has the BIMODAL hearing
 * system type, and passes otherwise, including when the set is empty.
 */
package com.galvemex.mobilesdk.services.common.internal.startservicevalidator

import com.galvemex.mobilesdk.common.ConnectionFailureReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.joinBySerialNumber
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.HearingSystemType
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Result

/**
 * Used to validate that there is no bimodal hearing type when starting the service.
 *
 * @param devices the set of paired devices.
 * @param logger an instance of the required [Logger] interface.
 */
internal class NoBimodalHearingTypeStartServiceValidator(
    private val devices: Observable<Set<PairedDevice>>,
    private val logger: Logger
) : StartServiceValidator {

    override fun validate(): Result<Unit, SMError> {
        logger.debug(TAG, "Validating bimodal HearingSystemType of devices: ${devices.value.joinBySerialNumber()}")

        // Returns at the first bimodal device found, so the failure names only that device even
        // when several are bimodal.
        devices.value.forEach { device ->
            if (device.hearingSystemType == HearingSystemType.BIMODAL) {
                logger.error(TAG, "Unable to start service, reason: one or more devices have bimodal HearingSystemType.")
                // Reported as a ConnectionFailure carrying the offending device rather than as an
                // invalid-argument error.
                return Result.Failure(
                    SMError.ConnectionFailure(
                        device = device,
                        reason = ConnectionFailureReason.DeviceHearingSystemTypeCiBimodalHi()
                    )
                )
            }
        }

        // Reached only when no device matched, which an empty set also satisfies.
        logger.debug(TAG, "Devices have no bimodal HearingSystemType.")
        return Result.Success(Unit)
    }
}
