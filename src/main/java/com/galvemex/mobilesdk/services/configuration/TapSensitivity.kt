package com.galvemex.mobilesdk.services.configuration

/**
 * The tap sensitivity describes how sensitive the instruments are to taps.
 */
enum class TapSensitivity {
    /**
     * The instruments have a lower sensitivity to taps compared to [MEDIUM] tap sensitivity.
     */
    LOW,

    /**
     * The instruments have a sensitivity to taps between [LOW] and [HIGH] tap sensitivity.
     */
    MEDIUM,

    /**
     * The instruments have a higher sensitivity to taps compared to [MEDIUM] tap sensitivity.
     */
    HIGH
}
