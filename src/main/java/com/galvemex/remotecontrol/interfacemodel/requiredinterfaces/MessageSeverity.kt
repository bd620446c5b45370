package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces

// Message severity for the application logger.
enum class MessageSeverity {
    /**
     * Declared from least to most severe; ordinal comparisons depend on this order.
     */
    VERBOSE,
    DEBUG,
    INFO,
    WARNING,
    ERROR,
}
