/*
 * Forwards each analytics payload from the firmware update component's logger interface to the
 * SDK's required-interface analytics logger, unchanged.
 */
package com.galvemex.mobilesdk.services.firmwareupdate.internal

import com.galvemex.firmwareupdate.datalogging.AnalyticsLogger

internal class FirmwareUpdateAnalyticsLoggerAdapter(
    private val analyticsLogger: com.galvemex.mobilesdk.requiredinterface.AnalyticsLogger
) : AnalyticsLogger {
    override fun logPayload(payload: String) {
        analyticsLogger.logPayload(payload)
    }
}
