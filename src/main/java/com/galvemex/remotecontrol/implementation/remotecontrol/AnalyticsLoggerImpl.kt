/*
 * Forwards analytics calls to the client-supplied AnalyticsLoggerAccess: events go out under a
 * converted name with params unchanged, and payloads pass straight through.
 */
package com.galvemex.remotecontrol.implementation.remotecontrol

import com.galvemex.remotecontrol.AnalyticsLogger
import com.galvemex.remotecontrol.AnalyticsLoggingEvents
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.AnalyticsLoggerAccess

open class AnalyticsLoggerImpl(
        private val clientAnalyticsLoggerAccess: AnalyticsLoggerAccess
) : AnalyticsLogger {
    override fun logEvent(event: AnalyticsLoggingEvents, params: HashMap<String, String>) {
        // The client gets the event's toString() text in lower case, not the event object.
        clientAnalyticsLoggerAccess.logEvent(event.toString().lowercase(), params)
    }

    override fun logPayload(payload: String) {
        clientAnalyticsLoggerAccess.logPayload(payload)
    }
}
