/*
 * Sealed either-type: Success carries a T value and Failure carries an E error.
 */
package com.galvemex.mobilesdk.services.common

sealed class Result<T, E> {
    data class Success<T, E>(val result: T) : Result<T, E>()
    data class Failure<T, E>(val error: E) : Result<T, E>()
}
