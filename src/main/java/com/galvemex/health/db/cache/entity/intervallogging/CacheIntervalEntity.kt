/*
 * Defines a Room table row, stored in cache_usage_time, that caches one interval-logging time
 * record under a device data set id. Each row holds a boot cycle id, start time, duration and
 * sequence number. The create function turns an HCIntervalLoggingTime into an unsaved row. The SQL
 * constant reports the cached sequence-number range for one device and fitting.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.device.HCIntervalLoggingTime

@Entity(tableName = CacheIntervalEntity.TABLE_NAME)
internal data class CacheIntervalEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "cache_usage_time_id")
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
    val seqNumber: Int
) {

    /**
     * The query has the same shape as the heart-rate one but reads cache_usage_time. Rows are
     * matched on serial number and fitting date through both joins. MIN and MAX give
     * oldest_seq_number and newest_seq_number, and both are null when nothing matches.
     */
    companion object {
        /** The query behind the DAO's getSeqNumbersRange (also the SQL of its checked-in _Impl). */
        const val SEQ_NUMBER_SQL_QUERY = """
            SELECT      MIN(sequence_number) AS oldest_seq_number, MAX(sequence_number) AS newest_seq_number 
            FROM        cache_usage_time
            INNER JOIN  cache_device_data_sets 
            ON          cache_usage_time.device_data_set_id = cache_device_data_sets.cache_data_set_id
            INNER JOIN  cache_device_descriptions 
            ON          cache_usage_time.device_data_set_id = cache_device_descriptions.device_data_set_id
            WHERE       cache_device_descriptions.serial_number = :serialNumber
            AND         cache_device_data_sets.fitting_date = :fittingDate
        """


        const val TABLE_NAME = "cache_usage_time"
        const val COLUMN_ID = TABLE_NAME + "_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        const val COLUMN_START_TIME = "start_time"
        const val COLUMN_DURATION = "duration"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        fun create(dataSetId: Long, usageTime: HCIntervalLoggingTime): CacheIntervalEntity {
            return CacheIntervalEntity(
                id = 0L,
                deviceDataSetId = dataSetId,
                bootCycleId = usageTime.bootCycleId,
                startTime = usageTime.startTime,
                duration = usageTime.duration,
                seqNumber = usageTime.seqNo
            )
        }
    }
}
