/*
 * Declares the usage-time storage operations that UsageTimeRepositoryImpl carries out, returning
 * WearingTime data either as a HealthLog for a request or as a list of items for one boot cycle
 * and device.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.WearingTime

internal interface UsageTimeRepository {

    suspend fun containsUsageTimeRecordsWithoutStartTime(): Boolean

    suspend fun deleteUsageTimeRecordsWithoutStartTime()

    suspend fun getUsageTime(ofBootCycleId: Long, ofDevice: String): List<HealthLog.Item<WearingTime>>

    suspend fun getUsageTime(request: HealthDataRequest): HealthLog<WearingTime>

    /**
     * The implementation stores deviceId in the entity's deviceVariationId field.
     */
    suspend fun saveUsageTime(wearingTime: WearingTime, context: DeviceLogItemContext, deviceId: Long)
    suspend fun deleteAll()
    suspend fun deleteByBootCycleIds(ofBootCycleIds: List<Long>, deviceSerial: String)

}
