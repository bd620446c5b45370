/*
 * Turns one heart-rate log item from a device into a Room row. create takes the reading values
 * from HeartRate and the timing from DeviceLogItemContext. That timing is the boot cycle id, start
 * time and duration from its interval, plus the sequence number and the reconstructed time. The
 * reconstructed time is embedded, so its columns sit in this same table. Each row also carries the
 * device variation id it belongs to.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.HeartRate

@Entity(tableName = HeartRateEntity.TABLE_NAME)
data class HeartRateEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = COLUMN_ID) val id: Long,
    @ColumnInfo(name = COLUMN_BOOT_CYCLE_ID) val bootCycleId: Long,
    @ColumnInfo(name = COLUMN_START_TIME) val startTime: Int,
    @ColumnInfo(name = COLUMN_DURATION) val duration: Int,
    @ColumnInfo(name = COLUMN_HEART_RATE) val heartRate: Int,
    @ColumnInfo(name = COLUMN_QUALITY_FACTOR) val qualityFactor: Int,
    @ColumnInfo(name = MEASUREMENT_MODE) val measurementMode: String,
    @ColumnInfo(name = SEQUENCE_NUMBER) val sequenceNumber: Int?,
    @Embedded val reconstructedTimeEntity: ReconstructedTimeEntity,
    @ColumnInfo(name = COLUMN_DEVICE_VARIANT_ID) val deviceVariationId: Long,
) {

    companion object {

        fun create(
            heartRate: HeartRate,
            context: DeviceLogItemContext,
            deviceVariationId: Long
        ): HeartRateEntity {
            return HeartRateEntity(
                id = DEFAULT_ID,
                bootCycleId = context.interval.bootCycleId,
                startTime = context.interval.startTime,
                duration = context.interval.duration,
                heartRate = heartRate.heartRate,
                qualityFactor = heartRate.qualityFactor,
                measurementMode = heartRate.measurementMode.name,
                sequenceNumber = context.sequenceNumber,
                reconstructedTimeEntity = ReconstructedTimeEntity.create(context.reconstructedTime),
                deviceVariationId = deviceVariationId,
            )
        }

        const val TABLE_NAME = "heart_rate"

        const val COLUMN_ID = "id"
        const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        const val COLUMN_START_TIME = "start_time"
        const val COLUMN_DURATION = "duration"
        const val COLUMN_HEART_RATE = "heart_rate"
        const val COLUMN_QUALITY_FACTOR = "quality_factor"
        const val COLUMN_DEVICE_VARIANT_ID = "device_id"
        const val MEASUREMENT_MODE = "measurement_mode"
        const val SEQUENCE_NUMBER = "sequence_number"

        private const val DEFAULT_ID = 0L
    }
}
