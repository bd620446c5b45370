/*
 * Reads and writes ambient-time records through AmbientTimeDao. Database rows become log items via
 * toLogItem, and entities are built with AmbientTimeEntity.create. Raw reads go through
 * readAmbientTimeData, which picks a DAO query from the request's time range and device list.
 * Writes pair each AmbientTime with the interval id it belongs to, and deletes also work by
 * interval id.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.AmbientTimeDao
import com.galvemex.health.db.entity.AmbientTimeEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.db.select.AmbientTimeBaseSelect
import com.galvemex.health.db.select.AmbientTimeSelect
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.RawAmbientTime
import com.galvemex.health.utils.getInstant

internal class AmbientTimeRepositoryImpl(
    private val ambientTimeDao: AmbientTimeDao
) : AmbientTimeRepository {

    override suspend fun getRawAmbientTime(request: HealthDataRequest): HealthLog<RawAmbientTime> {
        // Each selected row becomes one log item, kept in the order the DAO returns them; an empty
        // result yields an empty HealthLog.
        val items = readAmbientTimeData(request).map { it.toLogItem() }
        return HealthLog(items)
    }

    override suspend fun getAmbientTime(
        ofDevice: String,
        bootCycleId: Long,
        intervalsToIgnoreIds: List<Long>
    ): List<HealthLog.Item<AmbientTime>> {
        // The DAO receives the boot cycle id, then the device, then the interval ids, which is not
        // the same order as this method's parameters.
        return ambientTimeDao.getAmbientTime(bootCycleId, ofDevice, intervalsToIgnoreIds)
            .map { it.toLogItem() }
    }

    override suspend fun saveAmbientTime(ambientTime: AmbientTime, intervalId: Long) {
        ambientTimeDao.insertOrIgnoreSuspend(obj = AmbientTimeEntity.create(ambientTime, intervalId))
    }

    override suspend fun saveAmbientTime(ambientTime: Map<Long, AmbientTime>) {
        // Each map key is the interval id for its value. All entities are built first and handed
        // to the DAO in a single batch call, so an empty map produces an empty list.
        val entities = ambientTime.map { (intervalId, ambientTime) ->
            AmbientTimeEntity.create(ambientTime, intervalId)
        }
        ambientTimeDao.insertOrIgnoreSuspend(entities)
    }

    override suspend fun deleteAmbientTimeByIntervalIds(intervalIds: List<Long>) {
        ambientTimeDao.deleteByIntervalIds(intervalIds)
    }

    /**
     * Chooses one of four DAO queries. An unbound time range skips start and end entirely, and an
     * empty device list uses an overload without devices. For example, a bounded request with
     * devices ["A"] reaches the last branch, with from and till taken from start and end via
     * getInstant.
     */
    private suspend fun readAmbientTimeData(request: HealthDataRequest): List<AmbientTimeSelect> {
        if (request.isUnboundTimeRange) {
            return if (request.devices.isEmpty()) {
                ambientTimeDao.getAmbientTime()
            } else {
                ambientTimeDao.getAmbientTime(request.devices)
            }
        }

        return if (request.devices.isEmpty()) {
            ambientTimeDao.getAmbientTime(
                from = request.start.getInstant(),
                till = request.end.getInstant()
            )
        } else {
            ambientTimeDao.getAmbientTime(
                from = request.start.getInstant(),
                till = request.end.getInstant(),
                devices = request.devices,
            )
        }
    }
}
