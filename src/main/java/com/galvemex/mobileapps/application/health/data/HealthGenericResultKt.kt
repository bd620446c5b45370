@file:JvmName("HealthGenericResultKt")

package com.galvemex.mobileapps.application.health.data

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
