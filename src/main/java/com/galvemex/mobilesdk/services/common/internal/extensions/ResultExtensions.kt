/*
 * Bridges Kotlin Result and AsyncResult. On failure, only MonitoringError causes get a specific
 * SMError; everything else becomes an internal error.
 */
package com.galvemex.mobilesdk.services.common.internal.extensions

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.toSMError
import com.galvemex.nativemonitoring.common.MonitoringError

internal fun <T> T.toSuccess(): Result<T> = Result.success(this)
internal fun <T> Throwable.toFailure(): Result<T> = Result.failure(this)

/**
 * Success applies `transform` to the value. Failure discards the value type and converts the
 * exception through toSMError.
 */
internal fun <T, E> Result<T>.toAsyncResult(transform: (T) -> E): AsyncResult<E, SMError> {
    return if (isSuccess) {
        transform.invoke(getOrThrow()).toAsyncSuccess()
    } else {
        toSMError().toAsyncFailure()
    }
}

internal fun <T> Result<T>.toSMError(): SMError {
    // A non-MonitoringError exception falls through to InternalError, as does a successful Result,
    // since exceptionOrNull is then null; the message embeds the Result's string form.
    return exceptionOrNull()?.let { (it as? MonitoringError)?.toSMError() }
            ?: SMError.InternalError("Unknown MonitoringError: $this")
}

internal fun <T, E> E.toAsyncFailure(): AsyncResult.Failure<T, E> = AsyncResult.Failure(this)
internal fun <T, E> T.toAsyncSuccess(): AsyncResult.Success<T, E> = AsyncResult.Success(this)
