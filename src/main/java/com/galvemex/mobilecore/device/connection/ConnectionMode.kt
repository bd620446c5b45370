package com.galvemex.mobilecore.device.connection

/**
 * Connection Mode
 */
public enum class ConnectionMode {
    /**
     * Standard mode
     */
    STANDARD,

    /**
     * High Throughput Mode
     */
    HIGH_THROUGHPUT,

    /**
     * Background mode
     */
    BACKGROUND
}
