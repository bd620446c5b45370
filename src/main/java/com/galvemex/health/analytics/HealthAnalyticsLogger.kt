/*
 * Declares a sink for named analytics events with string parameters and for raw payloads.
 */
package com.galvemex.health.analytics

interface HealthAnalyticsLogger {
    fun logEvent(event: String, params: Map<String, String>)
    fun logPayload(payload: String)
}
