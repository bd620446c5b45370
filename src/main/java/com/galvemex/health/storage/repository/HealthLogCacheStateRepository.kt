/*
 * Declares suspend operations for storing, querying and deleting health log cache states. Queries
 * filter by metric type and interval. Additions and removals come in single, batch and id-based
 * forms, and deleteAll removes every stored state.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.MetricType
import com.galvemex.health.model.HealthLogCacheState
import com.galvemex.health.model.Source
import com.galvemex.health.utils.datetime.Interval

internal interface HealthLogCacheStateRepository {

    suspend fun getHealthLogCacheStates(
        type: MetricType,
        interval: Interval,
    ): List<HealthLogCacheState>

    /**
     * Narrows the type-and-interval query to a single device serial and source.
     */
    suspend fun getHealthLogCacheStates(
        deviceSerial: String,
        type: MetricType,
        interval: Interval,
        source: Source,
    ): List<HealthLogCacheState>

    suspend fun addHealthLogCacheState(state: HealthLogCacheState)

    suspend fun addHealthLogCacheStates(states: List<HealthLogCacheState>)

    suspend fun removeHealthLogCacheState(state: HealthLogCacheState)

    suspend fun removeHealthLogCacheStateById(id: String)

    suspend fun removeHealthLogCacheStateByIds(ids: List<String>)

    suspend fun removeHealthLogCacheStates(states: List<HealthLogCacheState>)

    suspend fun deleteAll()
}
