/*
 * Adapts the SDK's analytics logger to the monitoring library's logger interface and forwards each
 * payload unchanged to the wrapped logger.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.nativemonitoring.requiredinterface.AnalyticsLogger

@MobileCoreInternalApi
internal class MonitoringAnalyticsLoggerImpl(
    private val analyticsLogger: com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger,
): AnalyticsLogger {
    override fun logPayload(payload: String) {
        analyticsLogger.logPayload(payload = payload)
    }
}
