package com.galvemex.firmwareupdate.requirements.battery

/**
 * Battery info for each HI peripheral.
 * Rechargeable or non-rechargeable.
 */
public sealed interface HiBatteryInfo {

    public data class Rechargeable(val level: Int) : HiBatteryInfo

    public data class NonRechargeable(val state: State) : HiBatteryInfo

    /**
     * The value is internal, so callers outside the module use only the enum constants.
     */
    public enum class State(internal val value: Int) {
        INITIALIZING(0), NORMAL(1), WARNING(2)
    }
}
