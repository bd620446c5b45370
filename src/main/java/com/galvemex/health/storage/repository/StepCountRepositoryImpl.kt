/*
 * Stores and reads step counts through StepCountDao. Request-based reads choose a query from the
 * time bounds and device set, and boot-cycle reads exclude given intervals. Rows are mapped with
 * toLogItem, and each count is saved against the interval id it belongs to.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.StepCountDao
import com.galvemex.health.db.entity.StepCountEntity
import com.galvemex.health.db.mappers.toLogItem
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.utils.getInstant

internal class StepCountRepositoryImpl(
    private val stepCountDao: StepCountDao
) : StepCountRepository {
    override suspend fun getStepCount(request: HealthDataRequest): HealthLog<StepCount> {
        val stepCountItems = when {
            // Bounded ranges are handled first, with or without a device filter. Unbound ranges
            // fall through to the device-only query when devices are listed, otherwise to the
            // unfiltered query. The device set is handed to the DAO as is.
            !request.isUnboundTimeRange -> when {
                request.devices.isEmpty() -> stepCountDao.getStepCount(
                    from = request.start.getInstant(),
                    till = request.end.getInstant()
                )

                else -> stepCountDao.getStepCount(
                    from = request.start.getInstant(),
                    till = request.end.getInstant(),
                    devices = request.devices
                )
            }
            request.devices.isNotEmpty() -> stepCountDao.getStepCount(devices = request.devices)
            else -> stepCountDao.getStepCount()
        }.map { it.toLogItem() }

        return HealthLog(items = stepCountItems)
    }

    override suspend fun getStepCount(
        bootCycleId: Long,
        ofDevice: String,
        intervalsToIgnoreIds: List<Long>
    ): List<HealthLog.Item<StepCount>> {
        // The boot cycle, device and excluded interval ids go straight to the DAO query. The rows
        // come back as a plain list of log items, not wrapped in a HealthLog.
        return stepCountDao.getSepCount(
            ofBootCycle = bootCycleId,
            ofDevice = ofDevice,
            intervalsToIgnoreIds = intervalsToIgnoreIds
        ).map { it.toLogItem() }
    }

    /**
     * The count and its interval id are combined into one StepCountEntity, which is then inserted.
     */
    override suspend fun saveStepCount(stepCount: StepCount, intervalId: Long) {
        StepCountEntity
            .create(
                stepCount = stepCount,
                intervalId = intervalId
            )
            .also { stepCountDao.insertOrIgnoreSuspend(it) }
    }

    override suspend fun deleteStepCountByIntervalIds(intervalIds: List<Long>) {
        stepCountDao.deleteByIntervalIds(intervalIds = intervalIds)
    }

}
