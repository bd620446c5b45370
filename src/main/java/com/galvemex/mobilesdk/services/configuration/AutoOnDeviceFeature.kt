package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * An accessory feature for controlling the HI feature "AutoOn".
 */
interface AutoOnDeviceFeature : DeviceFeature {
    /**
     * Subscribe to state updates of auto on feature
     */
    val states: Observable<Map<PairedDevice, AutoOnState>>

    /**
     * Enable if the HI should power on automatically.
     *
     * Use [states] to get the current state.
     */
    @Throws(SMException::class)
    fun enable(result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Disable that the HI should power on automatically.
     *
     * Use [states] to get the current state.
     */
    @Throws(SMException::class)
    fun disable(result: (AsyncResult<Unit, SMError>) -> Unit)
}
