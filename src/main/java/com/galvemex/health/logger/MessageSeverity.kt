package com.galvemex.health.logger

/**
 * Severity level of a log message.
 */
enum class MessageSeverity {
    /**
     * Declared from least to most severe, so ordinal comparisons follow severity.
     */
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
}
