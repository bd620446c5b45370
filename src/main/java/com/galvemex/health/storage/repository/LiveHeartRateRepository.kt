/*
 * Declares storage for live heart-rate readings: saving one reading or a batch of (device ID,
 * timed reading) pairs, reading them back as a HealthLog for a request, and clearing everything.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.TimedHeartRate
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate

internal interface LiveHeartRateRepository {
    suspend fun saveLiveHeartRate(deviceId: Long, value: TimedHeartRate)
    suspend fun saveLiveHeartRate(heartRateData: List<Pair<Long, TimedHeartRate>>)
    suspend fun getLiveHeartRate(request: HealthDataRequest): HealthLog<HeartRate>
    suspend fun deleteAll()
}
