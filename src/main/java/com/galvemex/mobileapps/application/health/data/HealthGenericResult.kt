package com.galvemex.mobileapps.application.health.data

/**
 * Generic result for health data
 */
sealed interface HealthGenericResult<out T, out E> {
    /**
     * Variance differs from HasData, so a Fail fits any HealthGenericResult of T.
     */
    interface HasError<out T, E> : HealthGenericResult<T, E> {
        val failReason: E
    }

    interface HasData<T, out E> : HealthGenericResult<T, E> {
        val data: T
    }

    /**
     * Nothing as the error type lets a Success stand in for any error type.
     */
    data class Success<T>(override val data: T) : HasData<T, Nothing>
    data class Fail<E>(override val failReason: E) : HasError<Nothing, E>
}

/**
 * Get the data if data exists in the GenericResult
 */
val <T, E> HealthGenericResult<out T, out E>.data: T?
    get() {
        // A Fail, or any other type without data, yields null.
        return when (this) {
            is HealthGenericResult.HasData -> this.data
            else -> null
        }
    }
