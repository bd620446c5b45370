/*
 * Turns one double-tap statistics record from the device model into a Room row owned by a cached
 * device data set. create copies the count, accumulated latency and sequence number from the model
 * unchanged and attaches the parent data set id. It leaves the key at zero so the database assigns
 * it. Removing the parent data set removes these rows too.
 */
package com.galvemex.health.db.cache.entity.usage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCUsagePeriodsDoubleTapStats

/**
 * The cascade and the child-column index follow the same pattern as the other usage-period tables,
 * so a data set's rows can be found and deleted without scanning the table.
 */
@Entity(
    tableName = CacheUsagePeriodDoubleTapStatsEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = arrayOf(DeviceDataSetEntity.COLUMN_ID),
            childColumns = arrayOf(CacheUsagePeriodDoubleTapStatsEntity.COLUMN_DEVICE_DATA_SET_ID),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = [CacheUsagePeriodDoubleTapStatsEntity.COLUMN_DEVICE_DATA_SET_ID])]
)
data class CacheUsagePeriodDoubleTapStatsEntity (

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,

    @ColumnInfo(name = COLUMN_COUNT)
    val count: Int,

    @ColumnInfo(name = COLUMN_ACCUMULATED_LATENCY)
    val accumulatedLatency: Long,

    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int){

    companion object{
        const val TABLE_NAME = "cache_usage_period_double_tap_stats"

        private const val COLUMN_ID = "cache_usage_period_double_tap_stats_id"
        private const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"

        private const val COLUMN_COUNT = "count"
        private const val COLUMN_ACCUMULATED_LATENCY = "accumulated_latency"

        private const val COLUMN_SEQUENCE_NUMBER = "sequence_number"
        /**
         * The only unique key is the generated id, so each insert of a created entity adds a new
         * row, even when its sequence number repeats an existing one.
         */
        fun create(dataSetId : Long, usagePeriodDoubleTapStats : HCUsagePeriodsDoubleTapStats): CacheUsagePeriodDoubleTapStatsEntity {
            return CacheUsagePeriodDoubleTapStatsEntity(
                0,
                dataSetId,
                usagePeriodDoubleTapStats.count,
                usagePeriodDoubleTapStats.accumulatedLatency,
                usagePeriodDoubleTapStats.seqNo
            )
        }
    }
}
