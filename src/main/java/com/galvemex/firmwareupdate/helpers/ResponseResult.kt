package com.galvemex.firmwareupdate.helpers

/**
 * Used internally as an extended Result type for container of responses which can either succeed
 * with the result of type T or fail with an error of type E.
 */
sealed class ResponseResult<T, E: Error> {
    data class Success<T, E: Error>(val result: T): ResponseResult<T, E>()
    data class Failure<T, E: Error>(val error: E): ResponseResult<T, E>()

    /**
     * Exactly one of isSuccess and isFailure is true, since the class is sealed to Success and
     * Failure.
     */
    internal val isSuccess: Boolean
        get() = when (this) {
            is Success -> {
                true
            }
            is Failure -> {
                false
            }
        }

    internal val isFailure: Boolean
        get() = when(this) {
            is Success -> {
                false
            }
            is Failure -> {
                true
            }
        }

    /**
     * A Failure keeps its error and the mapping function is never called.
     */
    internal fun <R> map(mappingFunction: (T) -> R): ResponseResult<R, E> {
        return when (this) {
            is Success -> {
                Success(mappingFunction(result))
            }
            is Failure -> {
                Failure(error)
            }
        }
    }

    /**
     * Rethrows the stored error itself, which works because E is bounded by Error, a Throwable.
     */
    internal fun getOrThrow(): T  {
        return when (this) {
            is Success -> {
                result
            }
            is Failure -> {
                throw error
            }
        }
    }

    /**
     * Drops the error, so a Failure and a Success holding null both give null.
     */
    internal fun getOrNull(): T? {
        return when (this) {
            is Success -> {
                result
            }
            is Failure -> {
                null
            }
        }
    }
}
