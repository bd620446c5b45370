package com.galvemex.health.model

import com.galvemex.health.model.log.HealthValue

/**
 * Wraps a one-off live value.
 */
data class LiveValue<T: HealthValue<T>>(
    val value: T
)
