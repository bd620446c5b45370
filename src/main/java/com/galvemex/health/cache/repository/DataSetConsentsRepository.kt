package com.galvemex.health.cache.repository

import com.galvemex.health.db.cache.dao.DataSetConsentDao
import com.galvemex.health.db.cache.entity.DataSetConsentEntity

/**
 * Stores which consent schema ids applied to a data set, one row per schema id.
 */
internal class DataSetConsentsRepository(private val dataSetConsentDao: DataSetConsentDao) {

    /**
     * Saves the given list of consents.
     *
     * @param dataSetId The unique identifier of the data set to which the [schemaIds] belong.
     * @param schemaIds The list of schema IDs.
     */
    suspend fun saveDataSetConsents(dataSetId: Long, schemaIds: List<String>) {
        // Duplicate schema ids are not removed here, and an empty list inserts nothing.
        val consentEntities = schemaIds.map {
            DataSetConsentEntity.create(dataSetId, it)
        }

        dataSetConsentDao.insertSuspend(consentEntities)
    }
}
