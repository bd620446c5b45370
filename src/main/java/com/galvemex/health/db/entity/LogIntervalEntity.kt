/*
 * Stores one device log interval as a Room row in log_interval. create copies the boot cycle id,
 * start time and duration from a DeviceLogItemContext.Interval, and takes the sequence number and
 * device variation id from the caller. It also turns the ReconstructedTime into an embedded
 * ReconstructedTimeEntity, whose columns live in this same table. The id defaults to 0, which
 * Room's autoGenerate treats as unset, so a key is assigned on insert.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.ReconstructedTime

/**
 * Periodic log entry model. Contains only a subset of the info available in [DeviceLogItemContext.Interval].
 */
@Entity(tableName = LogIntervalEntity.TABLE_NAME)
data class LogIntervalEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = COLUMN_BOOT_CYCLE_ID)
    val bootCycleId: Long,
    @ColumnInfo(name = COLUMN_TIME_SINCE_BOOT)
    val timeSinceBoot: Int,
    @ColumnInfo(name = COLUMN_DURATION)
    val duration: Int,
    @ColumnInfo(name = COLUMN_SEQ_NUMBER)
    val sequenceNumber: Int?,
    @Embedded
    val reconstructedTime: ReconstructedTimeEntity,
    @ColumnInfo(name = COLUMN_DEVICE_VARIANT_ID)
    val deviceVariationId: Long
) {
    companion object {
        const val TABLE_NAME = "log_interval"

        const val COLUMN_ID = "id"
        const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        const val COLUMN_TIME_SINCE_BOOT = "time_since_boot"
        const val COLUMN_DURATION = "duration"
        const val COLUMN_SEQ_NUMBER = "seq_number"
        /**
         * The stored column is named device_id even though the property is deviceVariationId, and
         * changing this string changes the table schema.
         */
        const val COLUMN_DEVICE_VARIANT_ID = "device_id"

        private const val DEFAULT_ID = 0L

        /**
         * timeSinceBoot comes from interval.startTime, and a null sequenceNumber is written as
         * NULL in seq_number.
         */
        fun create(
            id: Long = DEFAULT_ID,
            time: ReconstructedTime,
            interval: DeviceLogItemContext.Interval,
            sequenceNumber: Int?,
            deviceVariationId: Long
        ) = LogIntervalEntity(
            id = id,
            bootCycleId = interval.bootCycleId,
            timeSinceBoot = interval.startTime,
            duration = interval.duration,
            sequenceNumber = sequenceNumber,
            reconstructedTime = ReconstructedTimeEntity.create(time),
            deviceVariationId = deviceVariationId
        )
    }
}
