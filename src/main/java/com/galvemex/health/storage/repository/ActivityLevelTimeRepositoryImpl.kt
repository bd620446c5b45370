/*
 * Implements ActivityLevelTimeRepository by delegating each call to ActivityLevelTimeDao. Read
 * results are mapped from entities to log items with toLogItem. The request-based read chooses one
 * of four DAO queries from two things: whether the time range is unbound and whether devices are
 * listed. Saves build entities with ActivityLevelTimeEntity.create before inserting them.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.ActivityLevelTimeDao
import com.galvemex.health.db.entity.ActivityLevelTimeEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.db.select.ActivityTimeSelect
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.utils.getInstant

internal class ActivityLevelTimeRepositoryImpl(
    private val activityLevelTimeDao: ActivityLevelTimeDao,
) : ActivityLevelTimeRepository {

    override suspend fun getActivityTime(request: HealthDataRequest): HealthLog<ActivityLevelTime> {
        // An unbound range ignores start and end. With devices [A] it uses the device-only query,
        // and with no devices it uses the no-argument query. A bound range with no devices filters
        // by time only; otherwise it filters by both time and devices.
        val activityTimeList = when {
            request.isUnboundTimeRange -> {
                if (request.devices.isNotEmpty()) {
                    activityLevelTimeDao.getActivityTime(devices = request.devices)
                } else {
                    activityLevelTimeDao.getActivityTime()
                }
            }
            request.devices.isEmpty() -> activityLevelTimeDao.getActivityTime(request.start.getInstant(), request.end.getInstant())
            else -> activityLevelTimeDao.getActivityTime(request.start.getInstant(), request.end.getInstant(), request.devices)
        }
        // map keeps the DAO's order, so items appear in the log as the query returned them.
        return HealthLog(activityTimeList.map { it.toLogItem() })
    }

    override suspend fun getActivityTime(
        ofDevice: String,
        bootCycleId: Long,
        intervalsToIgnoreIds: List<Long>,
    ): List<HealthLog.Item<ActivityLevelTime>> {
        // The DAO takes bootCycleId before the device serial, the reverse of this method's
        // parameter order.
        return activityLevelTimeDao.getActivityTime(bootCycleId, ofDevice, intervalsToIgnoreIds).map { it.toLogItem() }
    }

    override suspend fun saveActivityTime(activityTime: ActivityLevelTime, intervalId: Long) {
        activityLevelTimeDao.insertOrIgnoreSuspend(ActivityLevelTimeEntity.create(activityTime, intervalId))
    }

    override suspend fun saveActivityTime(activityLevelTime: Map<Long, ActivityLevelTime>) {
        // Each entry becomes one entity, with the key as interval id and the value as the
        // ActivityLevelTime; an empty map passes an empty list to the DAO.
        val entities = activityLevelTime.map {
            val activityLevelTimeEntity = it.value
            val intervalId = it.key
            ActivityLevelTimeEntity.create(activityLevelTimeEntity, intervalId)
        }
        activityLevelTimeDao.insertOrIgnoreSuspend(entities)
    }

    override suspend fun deleteActivityTimeByIntervalIds(intervalIds: List<Long>) {
        // These are the same interval ids used when saving.
        activityLevelTimeDao.deleteByIntervalIds(intervalIds)
    }
}
