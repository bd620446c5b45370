/*
 * Holds a device serial and interval id, tagged as interval or usage logging.
 */
package com.galvemex.health.model

data class CurrentIntervalContext(val deviceSerial: String, val intervalId: Long, val loggingType: LoggingType) {
    enum class LoggingType {
        INTERVAL, USAGE,
    }
}
