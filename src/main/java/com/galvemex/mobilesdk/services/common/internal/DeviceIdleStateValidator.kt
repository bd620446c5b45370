package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.firmwareupdate.FirmwareUpdateService

import java.lang.ref.WeakReference

/**
 * Validates the state of connected devices.
 */
interface DeviceIdleStateValidator {
    /**
     * Ensures all devices known to the firmware service are in an IDLE state.
     * Throws if any device's state is other than FirmwareUpdateState.IDLE.
     * @param service the firmware service.
     */
    @Throws(SMException::class)
    fun validateFirmwareUpdateIsIdleOrThrow(firmwareUpdateServiceRef: WeakReference<FirmwareUpdateService>?)
}
