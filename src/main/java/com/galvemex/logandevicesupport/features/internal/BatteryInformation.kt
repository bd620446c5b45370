package com.galvemex.logandevicesupport.features.internal

/**
 * Contains battery and power information about a LDSDevice.
 */
data class BatteryInformation(

    /**
     * Returns a boolean indicating if the device is currently charging.
     */
    val isCharging: Boolean = false,

    /**
     * Returns the current charging level.
     */
    val percentage: Int = 0,

    /**
     * Overall battery power state.
     */
    val batteryState: BatteryState = BatteryState.UNDEFINED,

    /**
     * Returns the actual capacity of the battery.
     */
    val actualCapacity: Int = 0,

    /**
     * Returns the total number of full charge cycles of the battery of the connected LDSDevice.
     */
    val fullChargeCycles: Long = 0,

    /**
     * Returns the total number of partial charge cycles of the battery of the connected LDSDevice.
     */
    val partialCycles: Long = 0,
)
