package com.galvemex.health.model

import com.galvemex.health.model.log.HealthValue

/**
 * Wraps a one-off live value together with its optional service data.
 */
data class LiveValueInternal<T: HealthValue<T>>(
    val value: T,
    val serviceData: LiveServiceData?
)
