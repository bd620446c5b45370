/*
 * Declares how to read and change which DoubleTapAction each paired device fires: states publishes
 * a map from device to action, and update sends one action to one device, with the outcome
 * returned through a callback.
 */
package com.galvemex.mobilesdk.services.configuration

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.PairedDevice

interface DoubleTapActionDeviceFeature : DeviceFeature {
    /**
     * Updates of the locally cached states information.
     */
    val states: Observable<Map<PairedDevice, DoubleTapAction>>

    /**
     * Targets a single PairedDevice, so each instrument is set on its own; it may throw
     * SMException, and otherwise reports Unit or an SMError through result.
     */
    @Throws(SMException::class)
    fun update(device: PairedDevice, action: DoubleTapAction, result: (AsyncResult<Unit, SMError>) -> Unit)
}
