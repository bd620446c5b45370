package com.galvemex.health.cache.repository

import com.galvemex.health.model.cache.DataSetContext

/**
 * Repository responsible for storing and obtaining the data set contexts.
 */
interface DataSetContextRepository {

    /**
     * Saves data set context to the storage.
     *
     * @param dataSetContext Data set context to save.
     */
    suspend fun saveDataSetContext(dataSetContext: DataSetContext)

    /**
     * Retrieves context of the data set, identified by the [serialNumber]
     * with type [type] from database.
     *
     * @param serialNumber Serial number of the device which the data set comes from.
     * @param type Determines if we want to get context for the Sync or Log data set.
     *
     * @return Context of the data set, identified by the [serialNumber] with type [type].
     */
    suspend fun getDataSetContext(
        serialNumber: String,
        type: DataSetContext.Type,
    ): DataSetContext?

    /**
     * Retrieves list of data set context, samples of which come from device identified by the [serialNumber].
     *
     * @param serialNumber Serial number of the device which the data set comes from.
     *
     * @return List of data set contexts, samples of which comes from device identified by the [serialNumber].
     */
    suspend fun getDeviceDataSetContext(
        serialNumber: String,
    ): List<DataSetContext>

    /**
     * Retrieves a list of all data set context stored in the database.
     *
     * @return List of all data set contexts.
     */
    suspend fun getAllDeviceDataSetContexts(): List<DataSetContext>
}
