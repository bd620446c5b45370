package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * An accessory feature for reading rendezvous id which identifies the LC to which the instruments is fitted.
 */
interface RendezvousIdDeviceFeature : DeviceFeature {
    /**
     * Reads the rendezvous id from each paired device. The result maps every device to its own id
     * string, so callers should not assume all devices return the same id.
     */
    @Throws(SMException::class)
    fun read(result: (AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit)
}
