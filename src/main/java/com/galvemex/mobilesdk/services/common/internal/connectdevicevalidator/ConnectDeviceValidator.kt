package com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.Result

/**
 * Implementations take the devices at construction; validate returns Success(Unit) when connecting
 * is allowed, otherwise a Failure with an SMError.
 */
internal interface ConnectDeviceValidator {

    /**
     * Validates whether it is allowed to connect to the given set of devices.
     */
    fun validate(): Result<Unit, SMError>
}
