/*
 * Defines a logging contract that takes LogMessage parts, so privacy masking happens when the
 * parts are rendered. Each severity helper forwards its parts unchanged to logMessage with a fixed
 * MessageSeverity, so implementers only override logMessage.
 */
package com.galvemex.mobilesdk.common.internal.logging

import com.galvemex.mobilesdk.requiredinterface.MessageSeverity

interface PrivacyLogger {
    fun logMessage(severity: MessageSeverity, source: String, vararg message: LogMessage)

    fun verbose(source: String, vararg message: LogMessage) {
        // The spread operator passes the array on as separate varargs, not as one element.
        logMessage(MessageSeverity.VERBOSE, source, *message)
    }

    fun debug(source: String, vararg message: LogMessage) {
        logMessage(MessageSeverity.DEBUG, source, *message)
    }

    fun info(source: String, vararg message: LogMessage) {
        logMessage(MessageSeverity.INFO, source, *message)
    }

    fun warning(source: String, vararg message: LogMessage) {
        logMessage(MessageSeverity.WARNING, source, *message)
    }

    fun error(source: String, vararg message: LogMessage) {
        logMessage(MessageSeverity.ERROR, source, *message)
    }
}
