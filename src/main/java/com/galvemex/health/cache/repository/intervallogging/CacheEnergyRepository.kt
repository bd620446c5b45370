/*
 * Declares the operation that saves interval logging energy entries under one data set id.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingEnergy

interface CacheEnergyRepository {
    suspend fun saveEnergies(dataSetId: Long, energies: List<HCIntervalLoggingEnergy>)
}
