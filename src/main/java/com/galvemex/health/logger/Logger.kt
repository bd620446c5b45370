/*
 * Forwards log calls to one replaceable LogService held in a single shared slot.
 */
package com.galvemex.health.logger

object Logger : LogService {
    private var logService: LogService? = null

    override fun logMessage(severity: MessageSeverity, tag: String, message: String) {
        // Until a service is set, or after null is passed, messages are dropped.
        logService?.logMessage(severity, tag, message)
    }

    fun setLogger(logService: LogService?) {
        if (this.logService != logService) {
            this.logService = logService
        }
    }

    fun info(tag: String, message: String) = logMessage(MessageSeverity.INFO, tag, message)

    fun error(tag: String, message: String) = logMessage(MessageSeverity.ERROR, tag, message)
}
