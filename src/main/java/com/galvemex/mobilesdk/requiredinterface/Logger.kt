package com.galvemex.mobilesdk.requiredinterface

/**
 * Only logMessage and logData have to be implemented; the severity helpers all forward to
 * logMessage.
 */
interface Logger {

    /**
     * Logging function that shall support concatenation into a single string parameter. The logger shall be silent if nothing is passed
     * as parameter.
     * It might make sense to prepend the date and time in your implementation of this method so the message becomes more descriptive
     * @param severity Message severity of the log message
     * @param source of the log message (will help to filter later)
     * @param message Log message to be logged
     */
    fun logMessage(
        severity: MessageSeverity,
        source: String,
        message: String
    )

    /**
     * Logging function that can be used for Logs that contain sensitive information.
     *
     * @param severity MessageSeverity of the log message
     * @param source ... of the log message (will help to filter later)
     * @param data LogData array to be logged
     */
    fun logData(severity: MessageSeverity, source: String, data: Array<LogData>)

    /**
     * Convenience functions forwarding to [logMessage] with the matching severity.
     */
    fun verbose(tag: String, text: String) = logMessage(MessageSeverity.VERBOSE, tag, text)
    /**
     * DefaultAuthToken logs all of its messages through this helper, at DEBUG severity.
     */
    fun debug(tag: String, text: String) = logMessage(MessageSeverity.DEBUG, tag, text)
    fun info(tag: String, text: String) = logMessage(MessageSeverity.INFO, tag, text)
    fun warning(tag: String, text: String) = logMessage(MessageSeverity.WARNING, tag, text)
    fun error(tag: String, text: String) = logMessage(MessageSeverity.ERROR, tag, text)
}
