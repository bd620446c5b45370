/*
 * Forwards each message from the native monitoring Logger to the SDK logger, changing nothing
 * except the severity, which toMessageSeverity converts to the SDK's type.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.requiredinterface.MessageSeverity

internal class MonitoringLoggerImpl(
    private val logger: com.galvemex.mobilesdk.requiredinterface.Logger,
) : Logger {
    override fun logMessage(severity: MessageSeverity, source: String, message: String) {
        logger.logMessage(
            severity.toMessageSeverity(),
            source,
            message
        )
    }
}
