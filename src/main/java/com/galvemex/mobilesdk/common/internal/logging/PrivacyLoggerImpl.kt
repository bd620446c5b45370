/*
 * Joins the parts with single spaces, each rendered through LogMessage.toString so PII parts
 * appear masked, then hands one string to logger.
 */
package com.galvemex.mobilesdk.common.internal.logging

import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity

class PrivacyLoggerImpl(val logger: Logger) : PrivacyLogger {
    override fun logMessage(severity: MessageSeverity, source: String, vararg message: LogMessage) {
        logger.logMessage(
            severity,
            source,
            message.joinToString(" ")
        )
    }
}
