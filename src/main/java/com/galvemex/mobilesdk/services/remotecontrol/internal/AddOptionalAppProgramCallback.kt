/*
 * Completes a request to add an optional app program by reporting a failure: an invalid request
 * with an unsupported reason.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

internal class AddOptionalAppProgramCallback(private val result: ((AsyncResult<Unit, SMError>) -> Unit)?): () -> Unit {

    override fun invoke() {
        // When the callback is null this is a no-op and the failure is dropped.
        result?.invoke(
            AsyncResult.Failure(
                error = SMError.InvalidRequest(
                    reason = InvalidRequestReason.Unsupported()
                )
            )
        )
    }
}
