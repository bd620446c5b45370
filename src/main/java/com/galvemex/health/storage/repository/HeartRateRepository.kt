package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate

/**
 * Persists and reads heart-rate logs tied to device ids.
 */
interface HeartRateRepository {

    /**
     * The deviceIds list gives the devices the whole log is saved against.
     */
    suspend fun saveHeartRate(data: HealthLog<HeartRate>, deviceIds: List<Long>)

    suspend fun saveHeartRate(
        data: HeartRate,
        context: DeviceLogItemContext,
        deviceId: Long,
    )

    suspend fun getHeartRate(request: HealthDataRequest): HealthLog<HeartRate>

    /**
     * Check records in DB that do not have start time. See
     * [deleteHeartRateRecordsWithoutStartTime].
     */
    suspend fun containsHeartRateRecordsWithoutStartTime(): Boolean

    /**
     * Deletes records without start time.
     */
    suspend fun deleteHeartRateRecordsWithoutStartTime()

    /**
     * Removes every heart-rate record, including those with and without start time.
     */
    suspend fun deleteAll()
}
