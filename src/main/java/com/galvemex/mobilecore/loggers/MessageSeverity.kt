/*
 * Severities handed to DebugLogger, one for each LoggingLevel of the same name.
 */
package com.galvemex.mobilecore.loggers

enum class MessageSeverity {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
