/*
 * Holds one live heart-rate reading per device variation as a Room row. Because deviceVariationId
 * is the primary key, there is at most one row for each device variation.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.log.HeartRate
import java.time.Instant

@Entity(tableName = LiveHeartRateEntity.TABLE_NAME)
data class LiveHeartRateEntity(
    @ColumnInfo(name = COLUMN_HEART_RATE) val heartRate: Int,
    @ColumnInfo(name = COLUMN_QUALITY_FACTOR) val qualityFactor: Int,
    @PrimaryKey @ColumnInfo(name = COLUMN_DEVICE_VARIANT_ID) val deviceVariationId: Long,
    @ColumnInfo(name = COLUMN_TIME) val time: Instant,
) {

    companion object {

        /**
         * Copies only the heart rate and quality factor from HeartRate; the timestamp comes from
         * the caller, not from the reading.
         */
        fun create(
            deviceVariationId: Long,
            heartRate: HeartRate,
            time: Instant
        ): LiveHeartRateEntity {
            return LiveHeartRateEntity(
                heartRate = heartRate.heartRate,
                qualityFactor = heartRate.qualityFactor,
                deviceVariationId = deviceVariationId,
                time = time,
            )
        }

        const val TABLE_NAME = "live_heart_rate"

        const val COLUMN_HEART_RATE = "heart_rate"
        const val COLUMN_QUALITY_FACTOR = "quality_factor"
        /**
         * Uses the same device_id column name as the heart_rate table, holding the device
         * variation id.
         */
        const val COLUMN_DEVICE_VARIANT_ID = "device_id"
        const val COLUMN_TIME = "time"
    }
}
