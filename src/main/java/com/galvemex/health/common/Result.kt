package com.galvemex.health.common

import com.galvemex.health.component.service.sync.HealthError

sealed class Result<T> {
    data class Success<T>(val result: T) : Result<T>()
    data class Failure<T>(val error: HealthError) : Result<T>()

    /**
     * Throws ClassCastException on a Failure, so check isSuccess first.
     */
    internal val success: Success<T>
        get() = this as Success<T>

    internal val successOrNull: Success<T>?
        get() = this as? Success<T>

    /**
     * Null for a Success, so callers can branch without a cast.
     */
    internal val asFailure: Failure<T>?
        get() = this as? Failure<T>
}
