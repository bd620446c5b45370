/*
 * Logging sink whose five level helpers each forward to logMessage with the matching severity, so
 * implementers only supply logMessage and logData.
 */
package com.galvemex.logandevicesupport.requiredInterface

interface Logger {

    fun verbose(source: String, message: String) {
        logMessage(MessageSeverity.VERBOSE, source, message)
    }

    fun debug(source: String, message: String) {
        logMessage(MessageSeverity.DEBUG, source, message)
    }

    fun info(source: String, message: String) {
        logMessage(MessageSeverity.INFO, source, message)
    }

    fun warning(source: String, message: String) {
        logMessage(MessageSeverity.WARNING, source, message)
    }

    fun error(source: String, message: String) {
        logMessage(MessageSeverity.ERROR, source, message)
    }

    /**
     * Structured counterpart of logMessage that takes an array of LogData entries instead of text
     * and has no default body.
     */
    fun logData(
        severity: MessageSeverity,
        source: String,
        data: Array<LogData>
    )

    fun logMessage(severity: MessageSeverity, source: String, message: String)
}
