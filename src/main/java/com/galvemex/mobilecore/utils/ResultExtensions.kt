/*
 * Wraps a value or a Throwable in a Kotlin Result.
 */
package com.galvemex.mobilecore.utils

internal fun <T> T.toSuccess() =
    Result.success(this)

internal fun <T> Throwable.toFailure() =
    Result.failure<T>(this)
