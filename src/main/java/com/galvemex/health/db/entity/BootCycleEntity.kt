package com.galvemex.health.db.entity

import com.galvemex.health.model.bootcycle.BootCycle

/**
 * Keeps the id of the BootCycle it comes from, unlike the interval entities, which start at zero.
 */
data class BootCycleEntity(
    val id: Long,
    val chargingDuration: Int,
    val dischargingDuration: Int,
    val deviceSerial: String,
    val reconstructedTime: ReconstructedTimeEntity
) {

    companion object {

        const val TABLE_NAME = "boot_cycle"

        const val COLUMN_ID = "id"
        const val COLUMN_CHARGING_DURATION = "charging_duration"
        const val COLUMN_DISCHARGING_DURATION = "discharging_duration"
        /**
         * Column name ends in _number although the property is deviceSerial.
         */
        const val COLUMN_DEVICE_SERIAL = "device_serial_number"

        /**
         * The serial comes from the caller, not from BootCycle. The reconstructed time is
         * converted through its own entity.
         */
        fun create(bootCycle: BootCycle, deviceSerialNumber: String): BootCycleEntity {
            return BootCycleEntity(
                id = bootCycle.id,
                chargingDuration = bootCycle.chargingDuration,
                dischargingDuration = bootCycle.dischargingDuration,
                deviceSerial = deviceSerialNumber,
                reconstructedTime = ReconstructedTimeEntity.create(bootCycle.reconstructedTime)
            )
        }
    }
}
