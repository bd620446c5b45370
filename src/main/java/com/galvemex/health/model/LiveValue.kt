/*
 * Wraps live health values and drops failed per-device results.
 */
package com.galvemex.health.model

import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.common.Result

/**
 * Wraps a one-off live value.
 */
data class LiveValue<T: HealthValue<T>>(
    val value: T
)

/**
 * Keeps only devices whose result gives a non-null successOrNull, paired with that success.
 */
internal fun <T: HealthValue<T>> Map<DeviceInfo, Result<LiveValue<T>>>.filterFailure(): Map<DeviceInfo, Result.Success<LiveValue<T>>> {
    return entries.mapNotNull { entry ->
        val key = entry.key
        val value = entry.value.successOrNull

        value?.let { key to it }
    }.toMap()
}
