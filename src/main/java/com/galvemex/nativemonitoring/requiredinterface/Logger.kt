/*
 * Logging contract where implementers supply only logMessage; the five severity helpers are
 * default methods that forward to it with the matching MessageSeverity.
 */
package com.galvemex.nativemonitoring.requiredinterface

interface Logger {
    fun verbose(source: String, message: String) = logMessage(MessageSeverity.VERBOSE, source, message)
    fun debug(source: String, message: String) = logMessage(MessageSeverity.DEBUG, source, message)
    fun info(source: String, message: String) = logMessage(MessageSeverity.INFO, source, message)
    fun warning(source: String, message: String) = logMessage(MessageSeverity.WARNING, source, message)
    fun error(source: String, message: String) = logMessage(MessageSeverity.ERROR, source, message)
    /**
     * The only abstract method, so overriding it captures every helper call whatever its severity.
     */
    fun logMessage(severity: MessageSeverity, source: String, message: String)
}
