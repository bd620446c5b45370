package com.galvemex.health.component

object HealthAnalyticsPayloadSize {
    /**
     * Lowest allowed payload size, public for callers.
     */
    const val min: Int = 1
}
