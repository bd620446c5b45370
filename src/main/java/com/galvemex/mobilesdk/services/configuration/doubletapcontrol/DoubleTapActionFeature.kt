package com.galvemex.mobilesdk.services.configuration.doubletapcontrol

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.MonitoringSideDependentFeature
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction

/**
 * Per-device double tap configuration; both states and the inherited feature state are keyed by
 * paired device, so a device with no matching paired entry never appears in either map.
 */
interface DoubleTapActionFeature : MonitoringSideDependentFeature {

    /**
     * Observable property, containing the latest double tap actions keyed by the mapped devices.
     */
    val states: Observable<Map<PairedDevice, DoubleTapAction>>

    /**
     * Updates the double tap action of a given paired device.
     *
     * @param device paired device to update double tap action
     * @param action double tap action to update
     */
    fun update(device: PairedDevice, action: DoubleTapAction, result: (AsyncResult<Unit, SMError>) -> Unit)
}
