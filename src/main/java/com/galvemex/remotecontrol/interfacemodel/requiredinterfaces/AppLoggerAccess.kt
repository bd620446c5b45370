package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces

// Provides access to an application logger.
interface AppLoggerAccess {

    /**
     * Log a message.
     *
     * @param severity
     *  the severity of the message.
     * @param key
     *  a key to identify logging source (i.e. class or source file)
     * @param message
     *  the message to log
     */
    fun logMessage(severity: MessageSeverity, key: String, message: String)
}
