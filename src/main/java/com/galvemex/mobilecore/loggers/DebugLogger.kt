package com.galvemex.mobilecore.loggers

/**
 * Receives log messages tagged with a severity and a source string.
 */
interface DebugLogger {

    fun logMessage(severity: MessageSeverity, source: String, message: String)
}
