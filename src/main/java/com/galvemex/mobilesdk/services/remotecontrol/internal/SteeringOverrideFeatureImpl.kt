/*
 * Provides a steering override feature that cannot be used. Its state starts at NONE, it starts
 * unavailable, and set ignores the requested state and reports an Unsupported invalid-request
 * error. Nothing in this class changes state or available after construction.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideFeature
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideState

internal class SteeringOverrideFeatureImpl(val handler: Handler, val logger: Logger) :
    SteeringOverrideFeature {
    override val state: Observable<SteeringOverrideState> =
        Observable(SteeringOverrideState.NONE, handler, logger)
    override val available: Observable<Boolean> = Observable(false, handler, logger)

    override fun set(
        steeringOverrideState: SteeringOverrideState,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        // The failure is delivered synchronously on the caller's thread, before set returns, and
        // is not posted through handler.
        result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported())))
    }
}
