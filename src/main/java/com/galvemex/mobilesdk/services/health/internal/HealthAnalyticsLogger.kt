/*
 * Adapts the SDK's AnalyticsLogger to the health component's logger interface, forwarding events
 * with their parameters and raw payloads directly, without changing them.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger

/**
 * Bridging between the component's analytics logger and the SDK's implementation
 */
internal class HealthAnalyticsLogger(private val sdkLogger: AnalyticsLogger) :
    com.galvemex.health.analytics.HealthAnalyticsLogger {
    override fun logEvent(event: String, params: Map<String, String>) {
        sdkLogger.logEvent(event, params)
    }

    override fun logPayload(payload: String) {
        sdkLogger.logPayload(payload)
    }
}
