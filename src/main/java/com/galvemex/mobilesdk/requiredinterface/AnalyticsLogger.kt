/*
 * Receives named analytics events with nullable string parameters, and raw payload strings.
 */
package com.galvemex.mobilesdk.requiredinterface

interface AnalyticsLogger {
    fun logEvent(
        event: String,
        params: Map<String, String?>,
    )

    fun logPayload(payload: String)
}
