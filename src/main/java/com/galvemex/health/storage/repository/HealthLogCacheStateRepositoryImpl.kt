/*
 * Reads and writes HealthLogCacheState records through HealthLogCacheStateDao. Reads split the
 * Interval into its start and end for the DAO and map each returned entity back to a model. Writes
 * and deletes turn models into entities with HealthLogCacheStateEntity.create. Single-item methods
 * wrap the item in a one-element list and call the list version, so each operation reaches the DAO
 * through one path.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.MetricType
import com.galvemex.health.db.dao.HealthLogCacheStateDao
import com.galvemex.health.db.entity.HealthLogCacheStateEntity
import com.galvemex.health.db.mappers.toHealthLogCacheState
import com.galvemex.health.model.HealthLogCacheState
import com.galvemex.health.model.Source
import com.galvemex.health.utils.datetime.Interval

internal class HealthLogCacheStateRepositoryImpl(
    private val healthLogCacheStateDao: HealthLogCacheStateDao,
) : HealthLogCacheStateRepository {

    /**
     * Narrow query that filters on device serial and source as well as metric type and the
     * interval bounds.
     */
    override suspend fun getHealthLogCacheStates(
        deviceSerial: String,
        type: MetricType,
        interval: Interval,
        source: Source,
    ): List<HealthLogCacheState> {
        val start = interval.start
        val end = interval.end
        return healthLogCacheStateDao.findLogCacheStates(deviceSerial, type, source, start, end)
            .map {
                it.toHealthLogCacheState()
            }
    }

    /**
     * Unlike the overload above, this filters only on type and interval, so it returns matching
     * states for every device and source.
     */
    override suspend fun getHealthLogCacheStates(
        type: MetricType,
        interval: Interval,
    ): List<HealthLogCacheState> {
        val start = interval.start
        val end = interval.end
        return healthLogCacheStateDao.findLogCacheStates(type, start, end)
            .map {
                it.toHealthLogCacheState()
            }
    }

    override suspend fun addHealthLogCacheState(state: HealthLogCacheState) {
        addHealthLogCacheStates(listOf(state))
    }

    override suspend fun addHealthLogCacheStates(states: List<HealthLogCacheState>) {
        // Every model is converted to an entity and the whole batch goes to the DAO in a single
        // call; an empty list is passed on as an empty batch.
        healthLogCacheStateDao.insertOrIgnoreSuspend(states.map {
            HealthLogCacheStateEntity.create(it)
        })
    }

    override suspend fun removeHealthLogCacheState(state: HealthLogCacheState) {
        removeHealthLogCacheStates(listOf(state))
    }

    override suspend fun removeHealthLogCacheStates(states: List<HealthLogCacheState>) {
        // Deletion hands the DAO entities rebuilt from the models rather than ids; use
        // removeHealthLogCacheStateByIds when only the ids are known.
        healthLogCacheStateDao.delete(states.map {
            HealthLogCacheStateEntity.create(it)
        })
    }

    override suspend fun removeHealthLogCacheStateById(id: String) {
        removeHealthLogCacheStateByIds(listOf(id))
    }

    override suspend fun removeHealthLogCacheStateByIds(ids: List<String>) {
        healthLogCacheStateDao.deleteHealthLogCacheStateEntityByIds(ids)
    }

    /**
     * Clears all cache states through the DAO, whatever their device, type or source.
     */
    override suspend fun deleteAll() {
        healthLogCacheStateDao.deleteAll()
    }
}
