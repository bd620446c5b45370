/*
 * Declares a suspending save for temperature readings under a data set id, which returns a list of
 * Long values.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCTemperature

internal interface CacheTemperatureRepository {
    suspend fun saveTemperatures(dataSetId: Long, temperatureList: List<HCTemperature>): List<Long>
}
