/*
 * Adapts the interval-context DAO to the repository interface. Saving builds an entity from the
 * model and hands it to the DAO's insertOrIgnoreSuspend. Reads map each stored entity back to the
 * model and are filtered by device serial, and optionally also by boot cycle.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.CurrentIntervalContextDao
import com.galvemex.health.db.entity.CurrentIntervalContextEntity
import com.galvemex.health.db.mappers.toCurrentIntervalContext
import com.galvemex.health.model.CurrentIntervalContext

internal class CurrentIntervalContextRepositoryImpl(
    private val currentIntervalContextDao: CurrentIntervalContextDao,
) : CurrentIntervalContextRepository {

    override suspend fun saveIntervalContext(context: CurrentIntervalContext) {
        // Only the serial, interval id and logging type reach the entity factory here.
        val entity = CurrentIntervalContextEntity.create(
            context.deviceSerial,
            context.intervalId,
            context.loggingType,
        )

        currentIntervalContextDao.insertOrIgnoreSuspend(entity)
    }

    override suspend fun getIntervalContexts(deviceSerial: String): List<CurrentIntervalContext> {
        return currentIntervalContextDao.getIntervalContexts(deviceSerial).map { it.toCurrentIntervalContext() }
    }

    /**
     * Both the boot cycle id and the device serial narrow this query.
     */
    override suspend fun getIntervalContextsByBootCycleId(bootCycleId: Long, deviceSerial: String): List<CurrentIntervalContext> {
        return currentIntervalContextDao.getIntervalContextsByBootCycleId(bootCycleId, deviceSerial).map { it.toCurrentIntervalContext() }
    }

    /**
     * Deletion is keyed on the serial alone, with no boot-cycle filter.
     */
    override suspend fun deleteIntervalContexts(deviceSerial: String) {
        currentIntervalContextDao.delete(deviceSerial)
    }
}
