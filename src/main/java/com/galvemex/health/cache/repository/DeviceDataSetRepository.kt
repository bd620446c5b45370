package com.galvemex.health.cache.repository

import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.cache.DeviceDataSet
import java.time.Instant

/**
 * Repository responsible for creating, storing and obtaining the device data sets as well as clearing the
 * data after certain periods of time.
 */
internal interface DeviceDataSetRepository {

    /**
     * Retrieves the [DeviceDataSet]s of a device from the storage.
     *
     * @param serialNumber Serial number of the [DeviceDataSet]s related device.
     * @param lastCapturedAt Fetched [DeviceDataSet]s from storage which `captured_at` is greater
     * than [lastCapturedAt] [Instant] value.
     *
     * @return Related to specific `serialNumber` List of [DeviceDataSet]s,
     * which retrieved from storage.
     */
    suspend fun readDeviceDataSets(serialNumber: String, lastCapturedAt: Instant?): List<DeviceDataSet>

    /**
     * Save a [DeviceDataSet] to the storage.
     *
     * @param deviceDataSet [DeviceDataSet] to save.
     * @return id of stored data set
     */
    suspend fun saveDataSet(deviceDataSet: DeviceDataSet): Long

    /**
     * Removes data sets of the device selected by the given [seqNumbers].
     *
     * @param device The serial number of the device we want to remove data sets for.
     * @param fittingDate [Instant] value indicating fitting date.
     * @param seqNumbers contains the last received seq numbers.
     */
    suspend fun removeDataSetsBySeqNumbers(
        device: String,
        fittingDate: Instant,
        seqNumbers: LastSeqNumbers,
    )

    /**
     * Finds data sets that were captured before [capturedAt] time and removes them.
     *
     * @param device The serial number of the device we want to delete stored data for.
     * @param capturedAt Time before which the data should be deleted.
     */
    suspend fun removeDataSetsEarlier(device: String, capturedAt: Instant)

    /**
     * Finds data sets that were captured before [capturedAt] time and removes them.
     *
     * @param capturedAt Time before which the data should be deleted.
     */
    suspend fun removeDataSetsEarlier(capturedAt: Instant)

    /**
     * Removes all saved data.
     */
    suspend fun clearAllData()
}
