package com.galvemex.health.time

import java.time.Instant

/**
 * Wrapper data class to report boot cycles with all necessary information to reconstruct the boot
 * cycle time stamps. Boot cycle identifiers and their durations can be used to derive the start times
 * for each boot cycle.
 * @param id a unique identifier for each boot cycle
 * @param chargingTime the time (s) the boot cycle was being charged
 * @param dischargingTime the time (s) the boot cycle was discharging
 */
sealed interface BootCycleCandidate {
    /**
     * Boot cycle ids are expected to be unique; the reconstructor keys its maps by id, so a
     * duplicate id makes one entry replace another.
     */
    val id: Long
    val chargingTime: Int
    val dischargingTime: Int

    /**
     * The approximate start time for this boot cycle is derived from the boot cycle durations. The other
     * boot cycles that provide an exact start time are needed to determine where this boot cycle start time is
     * located within its range.
     */
    data class Approximate(
        override val id: Long,
        override val chargingTime: Int,
        override val dischargingTime: Int
    ) : BootCycleCandidate

    /**
     * The exact start time for this boot cycle is known.
     */
    data class Exact(
        override val id: Long,
        override val chargingTime: Int,
        override val dischargingTime: Int,
        val startTime: Instant
    ) : BootCycleCandidate

    /**
     * Total length in seconds. For example, charging 120 plus discharging 3480 gives 3600. The Int
     * sum can overflow for very large values.
     */
    val duration: Int
        get() = chargingTime + dischargingTime
}
