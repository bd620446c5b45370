package com.galvemex.health.cache.repository

import com.galvemex.health.db.cache.dao.DataSetContextDao
import com.galvemex.health.db.cache.entity.DataSetContextEntity
import com.galvemex.health.db.cache.toDomain
import com.galvemex.health.model.cache.DataSetContext

internal class DataSetContextRepositoryImpl(
    private val dataSetContextDao: DataSetContextDao,
) : DataSetContextRepository {

    override suspend fun saveDataSetContext(dataSetContext: DataSetContext) {
        val entity = DataSetContextEntity.create(dataSetContext)
        // This write goes through insertOrUpdate rather than the insertSuspend used by the other
        // cache repositories.
        dataSetContextDao.insertOrUpdate(entity)
    }

    override suspend fun getDataSetContext(
        serialNumber: String,
        type: DataSetContext.Type,
    ): DataSetContext? {
        // A null DAO result stays null through the safe call, so a missing serial number and type
        // pair returns null.
        return dataSetContextDao
            .getDataSetContext(serialNumber, type)
            ?.toDomain()
    }

    override suspend fun getDeviceDataSetContext(serialNumber: String): List<DataSetContext> {
        return dataSetContextDao
            .getDeviceDataSetContext(serialNumber)
            .map { it.toDomain() }
    }

    override suspend fun getAllDeviceDataSetContexts(): List<DataSetContext> {
        return dataSetContextDao
            .getAllDeviceDataSetContext()
            .map { it.toDomain() }
    }
}
