package com.galvemex.remotesupport.manager.liveswitch.configuration

/**
 * A result class for handling operation outcomes
 */
sealed class Result<out T> {
    /**
     * Wraps a successful value; T is covariant, so Success<Foo> is usable as Result<Any>.
     */
    data class Success<T>(val value: T) : Result<T>()
    /**
     * Both fields are optional, so an error may carry neither an HTTP-style code nor a body.
     */
    data class GenericError(val code: Int? = null, val error: ErrorResponse? = null) : Result<Nothing>()
}
