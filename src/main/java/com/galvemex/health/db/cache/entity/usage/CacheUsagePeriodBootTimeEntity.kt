/*
 * Turns one boot-time record from the device model into a Room row that belongs to a cached device
 * data set. The companion's create copies the boot time and sequence number unchanged and leaves
 * the key at zero for the database to fill.
 */
package com.galvemex.health.db.cache.entity.usage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCUsagePeriodsTimeOfBoot

/**
 * Deleting a parent data set row deletes its boot-time rows through the cascade, and the index on
 * the child column lets that lookup avoid a full table scan.
 */
@Entity(
    tableName = CacheUsagePeriodBootTimeEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = arrayOf(DeviceDataSetEntity.COLUMN_ID),
            childColumns = arrayOf(CacheUsagePeriodBootTimeEntity.COLUMN_DEVICE_DATA_SET_ID),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = [CacheUsagePeriodBootTimeEntity.COLUMN_DEVICE_DATA_SET_ID])]
)
data class CacheUsagePeriodBootTimeEntity(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,

    @ColumnInfo(name = COLUMN_BOOT_TIME)
    val bootTime: Long,

    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int


){

    companion object{
        const val TABLE_NAME = "cache_usage_period_boot_time"
        private const val COLUMN_ID = "cache_usage_period_boot_time_id"
        private const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"

        /**
         * The column name differs from the property bootTime, so raw SQL against this table must
         * use this name.
         */
        private const val COLUMN_BOOT_TIME = "time"

        private const val COLUMN_SEQUENCE_NUMBER = "sequence_number"


        /**
         * Passing 0 as id makes Room treat the key as unset on insert, so the database assigns a
         * new one; dataSetId should name an existing data set row.
         */
        internal fun create(dataSetId : Long,usagePeriodBootTime : HCUsagePeriodsTimeOfBoot): CacheUsagePeriodBootTimeEntity{
            return CacheUsagePeriodBootTimeEntity(
                0,
                dataSetId,
                usagePeriodBootTime.unixTimeOfBoot,
                usagePeriodBootTime.seqNo
            )
        }
    }
}
