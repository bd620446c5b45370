package com.galvemex.health.db.cache.entity.usage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.model.device.HCUsagePeriodsTime

/**
 * A row has two parents, a device data set and a boot cycle; deleting either one deletes the row.
 * Both child columns are indexed so each cascade can find its rows.
 */
@Entity(
    tableName = CacheUsagePeriodTimeEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = CacheDeviceDataSetEntity::class,
            parentColumns = arrayOf(CacheDeviceDataSetEntity.COLUMN_ID),
            childColumns = arrayOf(CacheUsagePeriodTimeEntity.COLUMN_DEVICE_DATA_SET_ID),
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = CacheUsagePeriodBootCycleEntity::class,
            parentColumns = arrayOf(CacheUsagePeriodBootCycleEntity.COLUMN_ID),
            childColumns = arrayOf(CacheUsagePeriodTimeEntity.COLUMN_BOOT_CYCLE_ID),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = [CacheUsagePeriodTimeEntity.COLUMN_DEVICE_DATA_SET_ID], name = "device_data_dataset_index"),
        Index(value = [CacheUsagePeriodTimeEntity.COLUMN_BOOT_CYCLE_ID],name = "usage_period_time_boot_cycle_id_index")]
)
data class CacheUsagePeriodTimeEntity (

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,

    @ColumnInfo(name = COLUMN_BOOT_CYCLE_ID)

    val bootCycleId: Long,
    @ColumnInfo(name = COLUMN_START_TIME)
    val startTime: Int,
    @ColumnInfo(name = COLUMN_DURATION)
    val duration: Int,

    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int,







    ){

    companion object{
        const val TABLE_NAME = "cache_usage_period_time"

        private const val COLUMN_ID = "cache_usage_period_time_id"
        private const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"

        private const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"

        private const val COLUMN_START_TIME = "start_time"
        private const val COLUMN_DURATION = "duration"

        private const val COLUMN_SEQUENCE_NUMBER = "sequence_number"
        /**
         * bootCycleId is taken from the model as is, so it must already match an existing boot
         * cycle row's id or the insert fails the foreign key check. The id 0 lets Room assign the
         * key.
         */
        fun create(dataSetId : Long, usagePeriodTime : HCUsagePeriodsTime) : CacheUsagePeriodTimeEntity {
            return CacheUsagePeriodTimeEntity(
                0,
                dataSetId,
                usagePeriodTime.bootCycleId,
                usagePeriodTime.startTime,
                usagePeriodTime.duration,
                usagePeriodTime.seqNo
            )
        }
    }
}
