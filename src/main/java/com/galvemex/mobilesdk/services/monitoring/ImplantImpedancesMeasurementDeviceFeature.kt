/*
 * Declares a device feature that measures implant impedances on the given devices, returning an
 * array of IntArray rows for each device.
 */
package com.galvemex.mobilesdk.services.monitoring

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

public interface ImplantImpedancesMeasurementDeviceFeature : DeviceFeature {
    @Throws(SMException::class)
    public fun measure(devices: Set<PairedDevice>, result: (AsyncResult<Map<PairedDevice, Array<IntArray>>, SMError>) -> Unit)
    /**
     * Takes no device set, so cancelling is not tied to the devices given to measure.
     */
    @Throws(SMException::class)
    public fun cancel(result: (AsyncResult<Unit, SMError>) -> Unit)
}
