package com.galvemex.health.model.bootcycle

import com.galvemex.health.model.log.ReconstructedTime

/**
 * Charging and discharging information of a single bootcycle.
 */
data class BootCycle(
    /**
     * Identifier of the bootcycle.
     */
    val id: Long,

    /**
     * Time information of the bootcycle.
     */
    val reconstructedTime: ReconstructedTime,

    /**
     * Charging duration.
     */
    val chargingDuration: Int,

    /**
     * Discharging duration.
     */
    val dischargingDuration: Int,
) {

    /**
     * Total bootcycle duration.
     */
    val totalDuration: Int
        get() = chargingDuration + dischargingDuration
}
