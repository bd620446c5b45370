package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.component.service.sync.HealthError

/**
 * Interface to be implemented by health comp API
 */
@InternalGalvemexAPI
interface HealthCompAnalytics {
    /**
     * Log data to analytics logger
     *
     * @param payloadSize Size of the payload
     * @param requestSize Size of the request
     * @param error A callback receiving a [HealthError], or null if none occurred.
     */
    fun logDataToAnalyticsLogger(
        payloadSize: Int, requestSize: Int, error: (HealthError?) -> Unit
    )
}
