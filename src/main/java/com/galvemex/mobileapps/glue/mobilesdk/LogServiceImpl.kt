/*
 * Routes the SDK's Logger calls to the app's PlatformLogger. Each level method prefixes the source
 * in parentheses; for example, source "Net" and message "ok" become "(Net) ok". The severity-based
 * entry points dispatch to those methods. verbose is not overridden here, so VERBOSE branches use
 * Logger's own implementation.
 */
package com.galvemex.mobileapps.glue.mobilesdk

import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobilesdk.requiredinterface.LogData
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity

class LogServiceImpl(
    private val platformLogger: PlatformLogger
) : Logger {

    override fun error(source: String, message: String) {
        platformLogger.log(LogLevel.ERROR, "($source) $message")
    }

    override fun warning(source: String, message: String) {
        platformLogger.log(LogLevel.WARNING, "($source) $message")
    }

    override fun info(source: String, message: String) {
        platformLogger.log(LogLevel.INFO, "($source) $message")
    }

    override fun logData(severity: MessageSeverity, source: String, data: Array<LogData>) {
        // Entries are joined as "key: value", each later entry on a new tab-indented line. For
        // example, [a=1, b=2] gives "a: 1\n\tb: 2", logged as "(src) a: 1\n\tb: 2"; an empty array
        // yields an empty message.
        val message = data.joinToString(separator = "\n\t") { "${it.key}: ${it.value}" }

        // Each severity maps to its matching level method, so DEBUG ends up as LogLevel.DEBUGGING
        // through debug.
        when (severity) {
            MessageSeverity.VERBOSE -> verbose(source, message)
            MessageSeverity.DEBUG -> debug(source, message)
            MessageSeverity.INFO -> info(source, message)
            MessageSeverity.WARNING -> warning(source, message)
            MessageSeverity.ERROR -> error(source, message)
        }
    }

    override fun logMessage(severity: MessageSeverity, source: String, message: String) {
        when (severity) {
            MessageSeverity.VERBOSE -> verbose(source, message)
            MessageSeverity.DEBUG -> debug(source, message)
            MessageSeverity.INFO -> info(source, message)
            MessageSeverity.WARNING -> warning(source, message)
            MessageSeverity.ERROR -> error(source, message)
        }
    }

    override fun debug(source: String, message: String) {
        platformLogger.log(LogLevel.DEBUGGING, "($source) $message")
    }
}
