package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

/**
 * An accessory feature for controlling the HIs' tap sensitivity.
 */
interface TapSensitivityDeviceFeature : DeviceFeature {
    /**
     * Updates of the locally cached states information.
     */
    val states: Observable<Map<PairedDevice, TapSensitivity>>

    /**
     * Update the tap sensitivity for the specified HI.
     */
    @Throws(SMException::class)
    fun update(
        device: PairedDevice,
        sensitivity: TapSensitivity,
        result: (AsyncResult<Unit, SMError>) -> Unit
    )
}
