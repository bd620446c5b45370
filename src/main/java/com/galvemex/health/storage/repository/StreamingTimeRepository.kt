/*
 * Declares streaming-time storage: saving one value per interval id or a map keyed by Long ids,
 * reading by HealthDataRequest or by device and boot cycle minus excluded intervals, and deleting
 * by interval ids.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.StreamingTime

internal interface StreamingTimeRepository {
    suspend fun saveStreamingTime(streamingTime: StreamingTime, intervalId: Long)
    suspend fun saveStreamingTime(streamingTime: Map<Long, StreamingTime>)
    suspend fun getStreamingTime(request: HealthDataRequest): HealthLog<StreamingTime>
    suspend fun getStreamingTime(ofDevice: String, bootCycleId: Long, intervalsToIgnoreIds: List<Long>): List<HealthLog.Item<StreamingTime>>
    suspend fun deleteStreamingTimeByIntervalIds(intervalIds: List<Long>)
}
