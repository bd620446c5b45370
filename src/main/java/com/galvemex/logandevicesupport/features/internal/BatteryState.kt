package com.galvemex.logandevicesupport.features.internal

/**
 * Represent the current battery state.
 */
enum class BatteryState(
    val value : Short
) {

    /**
     * Battery is fine.
     */
    NORMAL(0),

    /**
     * Battery is running out of power.
     */
    WARNING(1),

    /**
     * End of life
     */
    EOL(2),

    /**
     * LDSDevice is operating at fitting margin level
     */
    FITTING_MARGIN_LEVEL(3),

    /**
     * Battery is initializing
     */
    INITIALIZING(4),

    /**
     * Battery state is undefined
     */
    UNDEFINED(255)
}
