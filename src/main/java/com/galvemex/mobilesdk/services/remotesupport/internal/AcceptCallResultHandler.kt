/*
 * Maps a call-related result onto the service's errorCallback. A success is reported as an
 * InvalidRequest error with InvalidState carrying the stored message. A failure passes its own
 * error through unchanged.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult

/**
 * The instance of [RemoteSupportServiceImpl] should be the service which accepted
 * the remote support call
 */
internal class AcceptCallResultHandler(
    private val service: RemoteSupportServiceImpl,
    private val message: String
) :
    (AsyncResult<Unit, SMError>) -> Unit {
    override fun invoke(result: AsyncResult<Unit, SMError>) {
        // Both branches do nothing when the service has no errorCallback set.
        when (result) {
            is AsyncResult.Success -> service.errorCallback?.invoke(
                SMError.InvalidRequest(
                    InvalidRequestReason.InvalidState(
                        message
                    )
                )
            )
            is AsyncResult.Failure -> service.errorCallback?.invoke(result.error)
        }
    }
}
