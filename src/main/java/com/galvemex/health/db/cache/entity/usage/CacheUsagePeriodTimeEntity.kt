/*
 * Stores each usage period from the device as a Room row under a cached device data set. Each row
 * holds the period's boot cycle id, start time, duration and sequence number. create builds these
 * rows and leaves the key for the database to assign. The companion also holds the SQL that finds
 * the lowest and highest sequence numbers cached for one device serial number and fitting date.
 * This shows which range of periods is already stored for that fitting.
 */
package com.galvemex.health.db.cache.entity.usage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.model.device.HCUsagePeriodsTime

/**
 * Deleting a data set cascades to its period rows, and the index keeps that lookup and the query's
 * join on device_data_set_id off a full table scan.
 */
@Entity(
    tableName = CacheUsagePeriodTimeEntity.TABLE_NAME,
    foreignKeys = [
        ForeignKey(
            entity = DeviceDataSetEntity::class,
            parentColumns = arrayOf(DeviceDataSetEntity.COLUMN_ID),
            childColumns = arrayOf(CacheUsagePeriodTimeEntity.COLUMN_DEVICE_DATA_SET_ID),
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = [CacheUsagePeriodTimeEntity.COLUMN_DEVICE_DATA_SET_ID])]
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
        /** The query behind the DAO's getSeqNumbersRange (also the SQL of its checked-in _Impl). */
        const val SEQ_NUMBER_SQL_QUERY = """
            SELECT      MIN(sequence_number) AS oldest_seq_number, MAX(sequence_number) AS newest_seq_number 
            FROM        cache_usage_period_time
            INNER JOIN  cache_device_data_sets 
            ON          cache_usage_period_time.device_data_set_id = cache_device_data_sets.cache_data_set_id
            INNER JOIN  cache_device_descriptions 
            ON          cache_usage_period_time.device_data_set_id = cache_device_descriptions.device_data_set_id
            WHERE       cache_device_descriptions.serial_number = :serialNumber
            AND         cache_device_data_sets.fitting_date = :fittingDate
        """

        /**
         * The query spells out this table name and the sequence_number column literally instead of
         * using these constants, so renaming either also means editing the query.
         */
        const val TABLE_NAME = "cache_usage_period_time"

        private const val COLUMN_ID = "cache_usage_period_time_id"
        private const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"

        private const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"

        private const val COLUMN_START_TIME = "start_time"
        private const val COLUMN_DURATION = "duration"

        private const val COLUMN_SEQUENCE_NUMBER = "sequence_number"
        /**
         * bootCycleId stays a Long while startTime and duration stay Int, all copied without
         * conversion; id 0 lets Room assign the key on insert.
         */
        internal fun create(dataSetId : Long, usagePeriodTime : HCUsagePeriodsTime) : CacheUsagePeriodTimeEntity {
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
