package com.galvemex.mobilesdk.services.nativemobilecore

import com.galvemex.mobilecore.loggers.MessageSeverity

/**
 * Logs every message.
 */
class MaximumLogging(enabledLevels: List<MessageSeverity> = MessageSeverity.values().toList()) :
    LoggingFilters(enabledLevels)
