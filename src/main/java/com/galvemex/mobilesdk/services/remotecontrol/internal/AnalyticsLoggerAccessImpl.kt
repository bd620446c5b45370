/*
 * Adapts the SDK's AnalyticsLogger to the AnalyticsLoggerAccess interface. Each event with its
 * parameters, and each payload string, is passed straight to the wrapped logger unchanged.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.AnalyticsLoggerAccess

/**
 * Implementation Details
 */
internal class AnalyticsLoggerAccessImpl(
    private val analyticsLogger: AnalyticsLogger,
) : AnalyticsLoggerAccess {

    override fun logEvent(event: String, params: Map<String, String>) {
        analyticsLogger.logEvent(event, params)
    }

    override fun logPayload(payload: String) {
        analyticsLogger.logPayload(payload)
    }
}
