package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * Wearing time feature. Exposes a read method for retrieving the data
 * for a set of devices.
 */
interface WearingTimeDeviceFeature : DeviceFeature {
    /**
     * Reads the latest wearing time information
     *
     * @param result Callback that is raised with the result of the operation
     */
    @Throws(SMException::class)
    fun read(result: (AsyncResult<Map<PairedDevice, WearingTime>, SMError>) -> Unit)
}
