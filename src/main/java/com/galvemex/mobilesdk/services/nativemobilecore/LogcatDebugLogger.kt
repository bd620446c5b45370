/*
 * Writes core log messages to Android's Log: each message is first checked against the enabled
 * levels of the given LoggingFilters, then sent to the Log method that matches its severity.
 */
package com.galvemex.mobilesdk.services.nativemobilecore

import android.util.Log
import com.galvemex.mobilecore.loggers.DebugLogger
import com.galvemex.mobilecore.loggers.MessageSeverity

/**
 * Logs messages using Android's Log.* methods.
 */
class LogcatDebugLogger(private val filters: LoggingFilters) : DebugLogger {

    private fun isLevelAllowed(severity: MessageSeverity): Boolean {
        return filters.enabledLevels.contains(severity)
    }

    override fun logMessage(severity: MessageSeverity, source: String, message: String) {
        if (!isLevelAllowed(severity)) return
        // map log levels to correct Android methods
        when (severity) {
            // Only these five severities reach Log; any other severity is dropped by the empty
            // else branch, even if it is enabled in the filters.
            MessageSeverity.VERBOSE -> Log.v(source, message)
            MessageSeverity.DEBUG -> Log.d(source, message)
            MessageSeverity.INFO -> Log.i(source, message)
            MessageSeverity.WARNING -> Log.w(source, message)
            MessageSeverity.ERROR -> Log.e(source, message)
            else -> {}
        }
    }
}
