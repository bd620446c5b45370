/*
 * Declares the suspend operations of a per-device health data cache. It stores and reads device
 * data sets, data set contexts keyed by serial number and type, sequence numbers for a fitting
 * date, and last read charging periods, and offers three kinds of cleanup.
 */
package com.galvemex.health.cache

import com.galvemex.health.model.cache.CacheSeqNumbers
import com.galvemex.health.model.cache.DataSetContext
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.device.HCChargingPeriod
import java.time.Instant

internal interface DataCache {

    suspend fun readDeviceData(serialNumber: String, lastCaptureDate: Instant?): List<DeviceDataSet>

    suspend fun readCacheSeqNumbers(serialNumber: String, fittingDate: Instant): CacheSeqNumbers

    suspend fun readAllDeviceDataSetContexts(): List<DataSetContext>

    suspend fun writeDataSetContext(dataSetContext: DataSetContext)

    suspend fun readDataSetContext(
        serialNumber: String,
        type: DataSetContext.Type
    ): DataSetContext?

    suspend fun writeDeviceData(deviceDataSets: List<DeviceDataSet>)

    suspend fun cleanProcessedDataFor(
        device: String,
        operationTypeConsents: Set<DeviceDataManager.OperationType>
    )

    /**
     * The default is evaluated on each call, so a caller can pass a fixed instant to pin the
     * expiry reference.
     */
    suspend fun cleanExpiredDataOfAllDevices(now: Instant = Instant.now())

    suspend fun cleanAllData()

    suspend fun writeLastReadChargingPeriod(dataSetContext: DataSetContext, chargingPeriod: HCChargingPeriod)

    /**
     * DataCacheManagerImpl treats the first element as the reference period and throws if the list
     * is empty.
     */
    suspend fun readLastReadChargingPeriod(serialNumber: String): List<HCChargingPeriod>
}
