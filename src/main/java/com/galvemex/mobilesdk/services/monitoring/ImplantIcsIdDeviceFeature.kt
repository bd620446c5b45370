/*
 * Declares a device feature that reads ImplantIcsId for the given paired devices and passes the
 * callback either a per-device map or an SMError.
 */
package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

public interface ImplantIcsIdDeviceFeature : DeviceFeature {
    @Throws(SMException::class)
    public fun read(devices: Set<PairedDevice>, result: (AsyncResult<Map<PairedDevice, ImplantIcsId>, SMError>) -> Unit)
}
