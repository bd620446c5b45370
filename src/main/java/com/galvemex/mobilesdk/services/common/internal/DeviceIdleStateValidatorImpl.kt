/*
 * Rejects an operation while the firmware update service reports any device in a non-IDLE update
 * state. The service is read through a weak reference, and the check passes without error when
 * that reference or its target is null.
 */
package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateService
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateState

import java.lang.ref.WeakReference

internal class DeviceIdleStateValidatorImpl(private val logger: Logger) : DeviceIdleStateValidator {

    @Throws(SMException::class)
    override fun validateFirmwareUpdateIsIdleOrThrow(firmwareUpdateServiceRef: WeakReference<FirmwareUpdateService>?) {
        (firmwareUpdateServiceRef?.get())?.let {
            // Only the values of the per-device state map are inspected, and the first value that
            // is not IDLE ends the check with an exception.
            for (deviceState in it.updateState.value.values) {
                if (deviceState != FirmwareUpdateState.IDLE) {
                    val message = "Devices in use by Firmware service and not in IDLE state."
                    logger.logMessage(MessageSeverity.ERROR, TAG, message)
                    // The message is logged at ERROR level first, and the caller receives the same
                    // text inside an InvalidArgument SMException.
                    throw SMException(
                        SMError.InvalidArgument(
                            reason =
                            InvalidArgumentReason.DeviceNotInFirmwareUpdateStateIdle(message)
                        )
                    )
                }
            }
        }
    }
}
