/*
 * Forwards app log messages to the client-supplied AppLoggerAccess, converting severity through
 * its deglued property and passing key and message unchanged.
 */
package com.galvemex.remotecontrol.implementation.remotecontrol

import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.MessageSeverity
import com.galvemex.remotecontrol.glue.helper.deglued
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.AppLoggerAccess

class AppLoggerImpl(private val clientAppLoggerAccess: AppLoggerAccess) : AppLogger {
    override fun logMessage(severity: MessageSeverity, key: String, message: String) {
        clientAppLoggerAccess.logMessage(severity.deglued, key, message)
    }
}
