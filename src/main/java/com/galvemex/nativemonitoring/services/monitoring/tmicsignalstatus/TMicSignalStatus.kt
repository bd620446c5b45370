package com.galvemex.nativemonitoring.services.monitoring.tmicsignalstatus

/**
 * Represents T-Mic signal status on hearing device.
 */
enum class TMicSignalStatus {
    /**
     * Status unknown.
     */
    UNKNOWN,

    /**
     * Signal not available.
     */
    UNAVAILABLE,

    /**
     * Signal available.
     */
    AVAILABLE,
}
