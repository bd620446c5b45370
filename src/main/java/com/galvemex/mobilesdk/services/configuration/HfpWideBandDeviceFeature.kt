package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * An accessory feature for reading/writing hfp wideband audio-related information.
 */
interface HfpWideBandDeviceFeature : DeviceFeature {
    /**
     * Subscribe to status updates of the HFP wide band feature.
     *
     * Should call the [enable]/[disable] API at the point the state is NOT_STARTED.
     */
    val states: Observable<Map<PairedDevice, HfpWideBandState>>

    /**
     * Enable HFP wide band.
     */
    @Throws(SMException::class)
    fun enable(result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Disable HFP wide band.
     */
    @Throws(SMException::class)
    fun disable(result: (AsyncResult<Unit, SMError>) -> Unit)
}
