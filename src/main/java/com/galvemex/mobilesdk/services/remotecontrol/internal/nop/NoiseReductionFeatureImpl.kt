/*
 * Stands in for noise reduction where it cannot be used. Its bounds are fixed at zero to zero, no
 * value is known and it reports itself unavailable. Both saving and previewing fail with an
 * Unsupported invalid-request error.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal.nop

import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.remotecontrol.NoiseReductionFeature

internal class NoiseReductionFeatureImpl(
    handler: Handler,
    logger: Logger
) : NoiseReductionFeature {
    override val maximum = 0.0
    override val minimum = 0.0
    /**
     * Built with null, so observers see no level at all, while the bounds above report plain
     * zeros.
     */
    override val value: Observable<Double?> = Observable(null, handler, logger)
    override val available: Observable<Boolean> = Observable(false, handler, logger)
    override fun set(value: Double, result: (AsyncResult<Unit, SMError>) -> Unit) {
        result(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported("NoiseReduction value cannot be saved."))))
    }

    /**
     * Fails the same way as set, synchronously on the caller's thread, and the requested value is
     * never checked against the bounds.
     */
    override fun preview(value: Double, result: (AsyncResult<Unit, SMError>) -> Unit) {
        result(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported("NoiseReduction preview value cannot be saved."))))
    }

}
