/*
 * Implements the monitoring analytics logger as a no-op that discards every payload.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.nativemonitoring.requiredinterface.AnalyticsLogger

@MobileCoreInternalApi
internal class MonitoringAnalyticsLogger: AnalyticsLogger {
    override fun logPayload(payload: String) = Unit
}
