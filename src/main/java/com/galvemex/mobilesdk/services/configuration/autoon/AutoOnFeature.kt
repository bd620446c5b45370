package com.galvemex.mobilesdk.services.configuration.autoon

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.MonitoringSideIndependentFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * Use this servicefeature to enable or disable the autoon mode of the paired device.
 *
 */
interface AutoOnFeature : MonitoringSideIndependentFeature {

    /**
     * Enables the autoon mode.
     *
     */
    fun enable(result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * Disables the autoon mode.
     *
     */
    fun disable(result: (AsyncResult<Unit, SMError>) -> Unit)

    /**
     * The current autoon state of each paired device, keyed by device. Starts as an empty map.
     */
    val states: Observable<Map<PairedDevice, AutoOnState>>
}
