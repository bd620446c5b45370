/*
 * Defines a Room table row that caches one heart-rate sample from the device, linked to a device
 * data set. Each row carries the sample's boot cycle id, start time, quality factor, measurement
 * mode and sequence number. The companion's create function turns an HCHeartRate into an unsaved
 * row. Its SQL constant finds the range of sequence numbers already cached for one device and
 * fitting.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.device.HCHeartRate

@Entity(tableName = CacheHeartRateEntity.TABLE_NAME)
internal data class CacheHeartRateEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "cache_heart_rate_id")
    val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,
    @ColumnInfo(name = COLUMN_BOOT_CYCLE_ID)
    val bootCycleId: Long,
    @ColumnInfo(name = COLUMN_START_TIME)
    val startTime: Int,
    @ColumnInfo(name = COLUMN_HEART_RATE)
    val heartRate: Int,
    @ColumnInfo(name = COLUMN_QUALITY_FACTOR)
    val qualityFactor: Int,
    @ColumnInfo(name = COLUMN_MEASUREMENT_MODE)
    val measurementMode: HCHeartRate.MeasurementMode,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int
) {
    /**
     * The query joins each heart-rate row to its data set and to the device description with the
     * same data set id. It keeps only rows whose serial number and fitting date match the
     * parameters, then returns the smallest and largest sequence_number. If no rows match, SQL
     * still returns one row with both values null.
     */
    companion object {
        /** The query behind the DAO's getSeqNumbersRange (also the SQL of its checked-in _Impl). */
        const val HEART_RATE_SQL_QUERY = """
            SELECT      MIN(sequence_number) AS oldest_seq_number, MAX(sequence_number) AS newest_seq_number 
            FROM        cache_heart_rate
            INNER JOIN  cache_device_data_sets 
            ON          cache_heart_rate.device_data_set_id = cache_device_data_sets.cache_data_set_id
            INNER JOIN  cache_device_descriptions 
            ON          cache_heart_rate.device_data_set_id = cache_device_descriptions.device_data_set_id
            WHERE       cache_device_descriptions.serial_number = :serialNumber
            AND         cache_device_data_sets.fitting_date = :fittingDate
        """

        const val TABLE_NAME = "cache_heart_rate"
        const val COLUMN_ID = TABLE_NAME + "_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        const val COLUMN_START_TIME = "start_time"
        const val COLUMN_HEART_RATE = "heart_rate"
        const val COLUMN_QUALITY_FACTOR = "quality_factor"
        const val COLUMN_MEASUREMENT_MODE = "measurement_mode"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * Sets id to 0 so that Room's autoGenerate assigns the key on insert. Every other field is
         * copied one to one from the model.
         */
        fun create(dataSetId: Long, hcHeartRate: HCHeartRate): CacheHeartRateEntity {
            return CacheHeartRateEntity(
                id = 0L,
                deviceDataSetId = dataSetId,
                bootCycleId = hcHeartRate.bootCycleId,
                startTime = hcHeartRate.startTime,
                heartRate = hcHeartRate.heartRate,
                qualityFactor = hcHeartRate.qualityFactor,
                measurementMode = hcHeartRate.measurementMode,
                seqNumber = hcHeartRate.seqNo
            )
        }
    }
}
