/*
 * Stores and reads live heart-rate samples through LiveHeartRateDao. Reads pick one of four DAO
 * queries from the request's time bounds and device set, then map each row with toLogItem and wrap
 * the result in a HealthLog. Writes build LiveHeartRateEntity rows from TimedHeartRate values,
 * singly or as a batch.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.LiveHeartRateDao
import com.galvemex.health.db.entity.LiveHeartRateEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.TimedHeartRate
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.utils.getInstant

internal class LiveHeartRateRepositoryImpl(
    private val liveHeartRateDao: LiveHeartRateDao
) : LiveHeartRateRepository {

    override suspend fun getLiveHeartRate(request: HealthDataRequest): HealthLog<HeartRate> {
        val liveHeartRaitItems = when {
            // This branch takes every request that lacks at least one filter, and the inner when
            // finds which filter is present. A bounded range with no devices uses the time-only
            // query, an unbound range with devices uses the device-only query, and neither filter
            // returns all records. Only a bounded range with devices reaches the combined query
            // below.
            request.isUnboundTimeRange || request.devices.isEmpty() -> when {
                !request.isUnboundTimeRange -> liveHeartRateDao.getLiveHeartRateRecords(
                    from = request.start.getInstant(),
                    till = request.end.getInstant()
                )

                request.devices.isNotEmpty() -> liveHeartRateDao.getLiveHeartRateRecords(
                    devices = request.devices.toList()
                )

                else -> liveHeartRateDao.getLiveHeartRateRecords()
            }
            else -> liveHeartRateDao.getLiveHeartRateRecords(
                from = request.start.getInstant(),
                till = request.end.getInstant(),
                devices = request.devices.toList()
            )
        }.map { it.toLogItem() }

        return HealthLog(items = liveHeartRaitItems)
    }

    /**
     * The deviceId is stored as the entity's deviceVariationId, and the sample's heart rate and
     * measurement time are copied across unchanged.
     */
    override suspend fun saveLiveHeartRate(deviceId: Long, value: TimedHeartRate) {
        LiveHeartRateEntity.create(
            deviceVariationId = deviceId,
            heartRate = value.heartRate,
            time = value.measurementTime
        ).also {
            liveHeartRateDao.insertOrIgnoreSuspend(it)
        }
    }

    /**
     * Each pair's first value becomes the deviceVariationId and its second supplies heart rate and
     * time. All entities go to the DAO in one call, not one call per pair.
     */
    override suspend fun saveLiveHeartRate(heartRateData: List<Pair<Long, TimedHeartRate>>) {
        val entities = heartRateData.map {
            LiveHeartRateEntity.create(
                deviceVariationId = it.first,
                heartRate = it.second.heartRate,
                time = it.second.measurementTime
            )
        }
        liveHeartRateDao.insertOrIgnoreSuspend(entities)
    }

    override suspend fun deleteAll() {
        liveHeartRateDao.deleteAll()
    }
}
