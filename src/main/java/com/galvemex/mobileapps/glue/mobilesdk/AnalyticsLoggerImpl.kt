/*
 * Bridges the SDK's analytics logging to the app's analytics logger. Each event is also echoed to
 * the platform log at VERBOSE, and payloads go only to that log.
 */
package com.galvemex.mobileapps.glue.mobilesdk

import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger

class AnalyticsLoggerImpl(
    private val analyticsLogger: com.galvemex.mobileapps.analytics.AnalyticsLogger,
    private val platformLogger: PlatformLogger,
) : AnalyticsLogger {

    override fun logEvent(event: String, params: Map<String, String?>) {
        platformLogger.log(LogLevel.VERBOSE, "$event: $params")

        val eventParams = analyticsLogger.makeEventBuilder()
        // Each map entry becomes a string parameter on one builder, null values included. For
        // example, {"screen": "home"} adds Parameter("screen") = "home" before the single logEvent
        // call.
        params.entries.forEach {
            eventParams.withString(
                com.galvemex.mobileapps.analytics.impl.Parameter(
                    it.key
                ), it.value
            )
        }
        analyticsLogger.logEvent(com.galvemex.mobileapps.analytics.impl.Event(event), eventParams)
    }

    override fun logPayload(payload: String) {
        platformLogger.log(LogLevel.VERBOSE, payload)
    }
}
