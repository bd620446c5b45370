package com.galvemex.health.cache.repository

import com.galvemex.health.db.cache.dao.DeviceDataSetDao
import com.galvemex.health.db.cache.entity.DeviceDataSetEntity
import com.galvemex.health.db.cache.mappers.toDomain
import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.cache.DeviceDataSet
import java.time.Instant

@PublishedApi
internal class DeviceDataSetRepositoryImpl(
    private val deviceDataSetDao: DeviceDataSetDao
) : DeviceDataSetRepository {
    /**
     * Builds the entity with DeviceDataSetEntity.create and returns the DAO's Long result
     * unchanged.
     */
    override suspend fun saveDataSet(deviceDataSet: DeviceDataSet): Long {
        return deviceDataSetDao.insertSuspend(
            DeviceDataSetEntity.create(deviceDataSet = deviceDataSet)
        )
    }

    override suspend fun readDeviceDataSets(serialNumber: String, lastCapturedAt: Instant?): List<DeviceDataSet> {
        return if (lastCapturedAt != null) {
            deviceDataSetDao.readDataSets(
                serialNumber = serialNumber,
                lastCapturedAt = lastCapturedAt
            )
        } else {
            deviceDataSetDao.readDataSets(serialNumber = serialNumber)
        }.map { it.toDomain() }
    }

    override suspend fun removeDataSetsEarlier(capturedAt: Instant) {
        deviceDataSetDao.removeDataSetsEarlier(capturedAt = capturedAt)
    }

    /**
     * Works like the single-argument overload but is scoped to one serial number through a
     * separate DAO query.
     */
    override suspend fun removeDataSetsEarlier(device: String, capturedAt: Instant) {
        deviceDataSetDao.removeDeviceDataSetsEarlier(
            serialNumber = device,
            capturedAt = capturedAt,
        )
    }

    /**
     * From LastSeqNumbers, the charging last sequence number is forwarded along with the serial
     * number and fitting date.
     */
    override suspend fun removeDataSetsBySeqNumbers(device: String, fittingDate: Instant, seqNumbers: LastSeqNumbers) {
        deviceDataSetDao.removeDataSetsBySeqNumbers(
            serialNumber = device,
            fittingDate = fittingDate,
            chargingSeqNumber = seqNumbers.chargingLastSeqNumber,
        )
    }

    override suspend fun clearAllData() {
        deviceDataSetDao.removeAllData()
    }
}
