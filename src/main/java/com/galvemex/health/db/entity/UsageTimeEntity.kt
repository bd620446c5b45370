/*
 * Builds a usage_time row from a WearingTime duration and the DeviceLogItemContext it was logged
 * in. Each row is also linked to a device variation id. The columns of ReconstructedTimeEntity are
 * flattened into this same table through @Embedded.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.WearingTime

@Entity(tableName = UsageTimeEntity.TABLE_NAME)
data class UsageTimeEntity(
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
    val deviceVariationId: Long,
) {

    companion object {

        const val TABLE_NAME = "usage_time"

        /**
         * Because autoGenerate is on, an id of 0 makes Room assign a new id on insert.
         */
        private const val DEFAULT_ID = 0L

        const val COLUMN_ID = "id"
        const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        const val COLUMN_TIME_SINCE_BOOT = "time_since_boot"
        const val COLUMN_DURATION = "duration"
        const val COLUMN_SEQ_NUMBER = "seq_number"
        /**
         * The property is deviceVariationId, but the column is named device_id, so queries must
         * use this constant rather than the property name.
         */
        const val COLUMN_DEVICE_VARIANT_ID = "device_id"

        fun create(
            wearingTime: WearingTime,
            context: DeviceLogItemContext,
            deviceVariationId: Long
        ): UsageTimeEntity {
            // timeSinceBoot is taken from the interval's startTime, and duration from
            // wearingTime.time. Both are Int, so the positional order must match the constructor.
            return UsageTimeEntity(
                DEFAULT_ID,
                context.interval.bootCycleId,
                context.interval.startTime,
                wearingTime.time,
                context.sequenceNumber,
                ReconstructedTimeEntity.create(context.reconstructedTime),
                deviceVariationId
            )
        }
    }
}
