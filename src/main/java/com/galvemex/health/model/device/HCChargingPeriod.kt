package com.galvemex.health.model.device

/**
 * Information about a charging period.
 */
data class HCChargingPeriod(
        /** Unique identifier to the boot cycle. */
        val bootCycleId: Long,
        /** The start time of the charging period relative to the start of the boot cycle. */
        val startTime: Int,
        /** The duration of the charging period. */
        val duration: Int,
        /** The current state. */
        val state: State,
        override val seqNo: Int
) : Sequential {

    /** Creates a charging period with an unknown sequence number (-1). */
    constructor(bootCycleId: Long, startTime: Int, duration: Int, state: State) :
            this(bootCycleId, startTime, duration, state, -1)

    /**
     * Has no UNDEFINED value, unlike HCBatteryChargingState, so a period is always either charging
     * or discharging. Periods built with the four-argument constructor carry seqNo -1, meaning the
     * sequence number is unknown.
     */
    enum class State {
        CHARGING,
        DISCHARGING
    }
}
