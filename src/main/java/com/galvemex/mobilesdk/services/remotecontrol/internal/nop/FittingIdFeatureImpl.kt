/*
 * Stands in for the fitting-id feature where it cannot be used. It reports itself unavailable, and
 * every read fails with an Unsupported invalid-request error.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal.nop

import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.remotecontrol.FittingId
import com.galvemex.mobilesdk.services.remotecontrol.FittingIdFeature

internal class FittingIdFeatureImpl(
    handler: Handler,
    logger: Logger
) : FittingIdFeature {
    override val available: Observable<Boolean> = Observable(false, handler, logger)
    override fun read(device: PairedDevice, result: (AsyncResult<FittingId, SMError>) -> Unit) {
        // The callback runs at once inside read, on the caller's thread, whatever device is
        // passed.
        result(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported("FittingId cannot be read."))))
    }

}
