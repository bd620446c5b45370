/*
 * Reads and writes heart-rate records through the DAO, converting between HeartRate model values
 * and HeartRateEntity rows. getHeartRate picks one of four DAO queries from the request's time
 * bound and device set, maps each row with toLogItem and wraps the list in a HealthLog. Both save
 * paths build entities with HeartRateEntity.create and use insert-or-ignore.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.HeartRateDao
import com.galvemex.health.db.entity.HeartRateEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.utils.getInstant

internal class HeartRateRepositoryImpl(
    private val heartRateDao: HeartRateDao
) : HeartRateRepository {

    override suspend fun getHeartRate(request: HealthDataRequest): HealthLog<HeartRate> {
        // The outer test is true when at most one filter applies: a bounded range with no devices
        // queries by time only, an unbounded range with devices queries by device only, and
        // neither queries everything. Only a bounded range with devices reaches the combined query
        // below.
        return if (request.isUnboundTimeRange || request.devices.isEmpty()) {
            if (!request.isUnboundTimeRange) {
                heartRateDao.getHeartRateRecords(
                    from = request.start.getInstant(),
                    till = request.end.getInstant()
                )
            } else if (request.devices.isNotEmpty()) {
                heartRateDao.getHeartRateRecords(
                    devices = request.devices.toList()
                )
            } else {
                heartRateDao.getHeartRateRecords()
            }
        } else {
            heartRateDao.getHeartRateRecords(
                from = request.start.getInstant(),
                till = request.end.getInstant(),
                devices = request.devices.toList()
            )
        }.map {
            it.toLogItem()
        }.let {
            HealthLog(it)
        }
    }

    override suspend fun saveHeartRate(data: HeartRate, context: DeviceLogItemContext, deviceId: Long) {
        heartRateDao.insertOrIgnoreSuspend(HeartRateEntity.create(data, context, deviceId))
    }

    override suspend fun saveHeartRate(data: HealthLog<HeartRate>, deviceIds: List<Long>) {
        // Items and device IDs are paired by position, so deviceIds needs at least as many entries
        // as data.items or the index lookup throws; item 2, for example, is stored under
        // deviceIds[2].
        val records = data.items.mapIndexed { idx, it ->
            HeartRateEntity.create(it.value, it.context, deviceIds[idx])
        }
        heartRateDao.insertOrIgnoreSuspend(records)
    }

    override suspend fun containsHeartRateRecordsWithoutStartTime(): Boolean =
        heartRateDao.getNumberOfRecordsWithoutStartTime() != 0

    override suspend fun deleteHeartRateRecordsWithoutStartTime() =
        heartRateDao.deleteRecordsWithoutStartTime()

    override suspend fun deleteAll() = heartRateDao.deleteAll()
}
