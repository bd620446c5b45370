/*
 * When invoked as a plain function, it reports an Unsupported InvalidRequest failure to the
 * optional callback and does nothing else.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

/** Rejects removing an optional app program as unsupported. */
internal class RemoveOptionalAppProgramAction(
    private val result: ((AsyncResult<Unit, SMError>) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // A null callback makes the call a no-op.
        result?.invoke(
            AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported()))
        )
    }
}
