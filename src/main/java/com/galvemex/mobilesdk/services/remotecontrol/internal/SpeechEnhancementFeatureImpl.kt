/*
 * Provides a speech enhancement feature that cannot be used. It starts unavailable with a null
 * value, and each set or preview call fails with an Unsupported invalid-request error. Its minimum
 * and maximum are fixed at 0.0 and 100.0, whatever value is passed.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.remotecontrol.SpeechEnhancementFeature

internal class SpeechEnhancementFeatureImpl(val handler: Handler, val logger: Logger) :
    SpeechEnhancementFeature {
    override val minimum: Double = 0.0
    override val maximum: Double = 100.0
    override val value: Observable<Double?> = Observable<Double?>(null, handler, logger)
    override val available = Observable<Boolean>(false, handler, logger)

    /**
     * The callback runs synchronously on the caller's thread, without going through handler, so
     * the failure arrives before set returns.
     */
    override fun set(value: Double, result: (AsyncResult<Unit, SMError>) -> Unit) {
        result(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported())))
    }

    override fun preview(value: Double, result: (AsyncResult<Unit, SMError>) -> Unit) {
        result(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported())))
    }
}
