/*
 * Answers for a directionality control that is never offered: available stays false, value stays
 * null, and both set and preview reply at once with an Unsupported InvalidRequest failure without
 * changing any state.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.remotecontrol.DirectionalityControlFeature

/**
 * DirectionalityControlFeature implementation.
 */
class DirectionalityControlFeatureImpl(val handler: Handler, val logger: Logger) :
    DirectionalityControlFeature {

    /**
     * Starts as null, and nothing in this class ever sets it.
     */
    override val value: Observable<Double?> =
        Observable(initialValue = null, handler = handler, logger = logger)
    override val available: Observable<Boolean> =
        Observable(handler = handler, logger = logger, initialValue = false)
    override fun set(value: Double, result: (AsyncResult<Unit, SMError>) -> Unit) {
        // Replies on the caller's thread before set returns, and the passed value is ignored.
        result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported())))
    }
    override fun preview(value: Double, result: (AsyncResult<Unit, SMError>) -> Unit) {
        result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported())))
    }
    /**
     * Minimum and maximum are both 0.0, so the range has zero width.
     */
    override val minimum: Double = 0.0
    override val maximum: Double = 0.0
}
