/*
 * Declares a feature that reads one paired device's FittingId, delivering it or an SMError through
 * the callback.
 */
package com.galvemex.mobilesdk.services.remotecontrol

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.Feature
import com.galvemex.mobilesdk.services.common.PairedDevice

interface FittingIdFeature : Feature {
    fun read(device: PairedDevice, result: (AsyncResult<FittingId, SMError>) -> Unit)
}
