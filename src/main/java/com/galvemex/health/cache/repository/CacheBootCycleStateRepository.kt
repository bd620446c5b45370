package com.galvemex.health.cache.repository

import com.galvemex.health.device.model.ExtBootCycleState

/**
 * Stores boot cycle states tied to a data set, so the data set must be saved first to obtain its
 * id.
 */
interface CacheBootCycleStateRepository {

    /**
     * Saves a [bootCycleState] to the storage.
     *
     * @param dataSetId The unique identifier of the associated data set.
     * @param bootCycleState The [ExtBootCycleState] to save.
     */
    suspend fun saveBootCycleState(dataSetId: Long, bootCycleState: ExtBootCycleState)
}
