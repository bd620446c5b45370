/*
 * Public holder of the minimum analytics payload size, which is 1.
 */
package com.galvemex.health.component

object HealthAnalyticsPayloadSize {
    const val min: Int = 1
}

private const val PAYLOAD_SIZE_MIN = 1
