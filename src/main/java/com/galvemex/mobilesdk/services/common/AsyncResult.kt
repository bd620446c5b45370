package com.galvemex.mobilesdk.services.common

/**
 * Either represents an async result or an error.
 * @param T Type of the async result
 * @param E Type of the error
 */
public sealed class AsyncResult<T, E> {
    /** Data class representing a successful async operation */
    public data class Success<T, E>(val result: T) : AsyncResult<T, E>()

    /** Data class representing a failed async operation */
    public data class Failure<T, E>(val error: E) : AsyncResult<T, E>()
}
