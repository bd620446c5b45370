package com.galvemex.nativemonitoring.services.configuration.tapsensitivity

/**
 * Represents the sensitivity level for tap interactions.
 */
enum class TapSensitivity {
    /**
     * Constants are declared from least to most sensitive, so ordinal and compareTo follow
     * sensitivity level.
     */
    LOW,
    MEDIUM,
    HIGH,
}
