/*
 * Levels callers pass to Logger; DebugLoggerAdapter maps each to the same-named MessageSeverity.
 */
package com.galvemex.mobilecore.loggers

enum class LoggingLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
