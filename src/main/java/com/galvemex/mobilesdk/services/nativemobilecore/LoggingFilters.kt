package com.galvemex.mobilesdk.services.nativemobilecore

import com.galvemex.mobilecore.loggers.MessageSeverity

/**
 * Defines the logging filters for a logger.
 */
sealed class LoggingFilters(val enabledLevels: List<MessageSeverity>) {

}
