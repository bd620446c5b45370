/*
 * Holds either a value or a HealthError. The helpers map values, chain several results and convert
 * a kotlin.Result by turning its exception into a HealthError.
 */
package com.galvemex.health.common

import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.extensions.toHealthError

sealed class Result<T> {
    data class Success<T>(val result: T) : Result<T>()
    data class Failure<T>(val error: HealthError) : Result<T>()

    /**
     * Casts without checking, so it throws ClassCastException on a Failure; check isSuccess first.
     */
    internal val success: Success<T>
        get() = this as Success<T>

    internal val successOrNull: Success<T>?
        get() = this as? Success<T>

    internal val asFailure: Failure<T>?
        get() = this as? Failure<T>
}

internal val <T> Result<T>.isSuccess get() = successOrNull != null
internal val <T> Result<T>.isFailure get() = asFailure != null


internal fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> {
    return when (this) {
        is Result.Success -> Result.Success(transform(result))
        is Result.Failure -> Result.Failure(error)
    }
}

/**
 * Must only be called on a Failure, because on a Success it throws IllegalStateException; the same
 * error is kept under a new type parameter.
 */
internal fun <T, R> Result<T>.mapAsFailure(): Result.Failure<R> =
    Result.Failure(asFailure?.error ?: throw IllegalStateException())


internal inline fun <T1, R> ifSuccess(result1: Result<T1>, then: (result1: T1) -> Result<R>): Result<R> {
    val success1 = result1.successOrNull ?: return result1.mapAsFailure()
    return then(success1.result)
}

/**
 * result1 is checked first, so when both fail the first error is returned and then is never
 * called.
 */
internal inline fun <T1, T2, R> ifSuccess(
    result1: Result<T1>, result2: Result<T2>, then: (result1: T1, result2: T2) -> Result<R>
): Result<R> {
    val success1 = result1.successOrNull ?: return result1.mapAsFailure()
    val success2 = result2.successOrNull ?: return result2.mapAsFailure()
    return then(success1.result, success2.result)
}

/**
 * A success becomes Success(value), and a thrown exception becomes a Failure holding its
 * HealthError conversion.
 */
internal fun <T> kotlin.Result<T>.toCompResult(): Result<T> {
    return exceptionOrNull().let { error ->
        if (error == null) Result.Success(getOrThrow()) else Result.Failure(error.toHealthError())
    }
}
