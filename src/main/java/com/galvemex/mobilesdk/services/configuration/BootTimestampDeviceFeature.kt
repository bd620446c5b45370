package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature

/**
 * An accessory feature for sending the current time to the HIs.
 */
interface BootTimestampDeviceFeature : DeviceFeature {
    /**
     * Writes the current time to the device.
     */
    @Throws(SMException::class)
    fun write(result: (AsyncResult<Unit, SMError>) -> Unit)
}
