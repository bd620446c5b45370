/*
 * Defines the Room table for boot cycles, keyed by the cycle's own id rather than a generated one.
 * The create method combines a BootCycle model with a serial number that the caller passes in
 * separately. It also converts the model's reconstructed time through
 * ReconstructedTimeEntity.create, and @Embedded places those fields as extra columns in this same
 * table.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Embedded
import com.galvemex.health.model.bootcycle.BootCycle

@Entity(tableName = BootCycleEntity.TABLE_NAME)
data class BootCycleEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,
    @ColumnInfo(name = COLUMN_CHARGING_DURATION)
    val chargingDuration: Int,
    @ColumnInfo(name = COLUMN_DISCHARGING_DURATION)
    val dischargingDuration: Int,
    @ColumnInfo(name = COLUMN_DEVICE_SERIAL)
    val deviceSerial: String,
    @Embedded
    val reconstructedTime: ReconstructedTimeEntity
) {

    companion object {

        const val TABLE_NAME = "boot_cycle"

        const val COLUMN_ID = "id"
        const val COLUMN_CHARGING_DURATION = "charging_duration"
        const val COLUMN_DISCHARGING_DURATION = "discharging_duration"
        /**
         * The stored column name differs from the property name deviceSerial.
         */
        const val COLUMN_DEVICE_SERIAL = "device_serial_number"

        /**
         * Two cycles that share an id produce the same primary key, whatever their device serial.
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
