package com.galvemex.health.db.cache.entity.intervallogging

import com.galvemex.health.model.device.HCHeartRate

/**
 * Cached row for one heart-rate sample, tied to a device data set and to the boot cycle in which
 * it was recorded.
 */
internal data class CacheHeartRateEntity(
    val id: Long,
    val deviceDataSetId: Long,
    val bootCycleId: Long,
    val startTime: Int,
    val heartRate: Int,
    val qualityFactor: Int,
    val measurementMode: HCHeartRate.MeasurementMode,
    val seqNumber: Int
) {
    companion object {
        const val TABLE_NAME = "cache_heart_rate"
        /**
         * Derived from the table name, giving "cache_heart_rate_id", so the id column name differs
         * per table while the foreign-key column stays shared.
         */
        const val COLUMN_ID = TABLE_NAME + "_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_BOOT_CYCLE_ID = "boot_cycle_id"
        const val COLUMN_START_TIME = "start_time"
        const val COLUMN_HEART_RATE = "heart_rate"
        const val COLUMN_QUALITY_FACTOR = "quality_factor"
        const val COLUMN_MEASUREMENT_MODE = "measurement_mode"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        /**
         * Copies the device sample field for field into an unsaved row with id 0L; the measurement
         * mode is kept as the enum type, not as a raw number.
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
