/*
 * Adapts Logger onto a DebugLogger, evaluating each message block once and forwarding non-null
 * text with the same-named MessageSeverity and the fixed source MobileCore.
 */
package com.galvemex.mobilecore.loggers

private const val SOURCE = "MobileCore"

class DebugLoggerAdapter(
    private val debugLogger: DebugLogger
) : Logger {
    override fun log(level: LoggingLevel, messageBlock: () -> String?) {
        // A null from the block means nothing is logged and the DebugLogger is not called.
        messageBlock()?.let { logMessage(level, it) }
    }

    private fun logMessage(level: LoggingLevel, message: String) {
        when (level) {
            LoggingLevel.VERBOSE -> debugLogger.logMessage(MessageSeverity.VERBOSE, SOURCE, message)
            LoggingLevel.DEBUG -> debugLogger.logMessage(MessageSeverity.DEBUG, SOURCE, message)
            LoggingLevel.INFO -> debugLogger.logMessage(MessageSeverity.INFO, SOURCE, message)
            LoggingLevel.WARNING -> debugLogger.logMessage(MessageSeverity.WARNING, SOURCE, message)
            LoggingLevel.ERROR -> debugLogger.logMessage(MessageSeverity.ERROR, SOURCE, message)
        }
    }
}
