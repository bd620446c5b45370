/*
 * Stands in for the noise reduction modifier where it cannot be used. Its value observable is
 * built with 0.0, its range with null and its availability with false, and setValue never changes
 * any of them.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal.nop

import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.remotecontrol.NoiseReductionModifier

internal class NoiseReductionModifierImpl(
    handler: Handler,
    logger: Logger
) : NoiseReductionModifier {
    override val value = Observable(0.0, handler, logger)
    override val range: Observable<Range<Double>?> = Observable(null, handler, logger)
    override val available = Observable(false, handler, logger)
    override fun setValue(value: Double, result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        result?.invoke(
            AsyncResult.Failure(
                SMError.InvalidRequest(
                    InvalidRequestReason.Unavailable("NoiseReduction value cannot be saved.")
                )
            )
        )
    }

}
