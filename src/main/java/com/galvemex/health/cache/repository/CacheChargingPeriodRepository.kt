package com.galvemex.health.cache.repository

import com.galvemex.health.model.cache.SeqNumbersRange
import com.galvemex.health.model.device.HCChargingPeriod
import java.time.Instant

/**
 * Cache storage for charging periods read from a device, grouped by data set id and queried per
 * device serial number.
 */
internal interface CacheChargingPeriodRepository {

    /**
     * Saves list of [chargingPeriods] to cache storage.
     *
     * @param dataSetId Id of the data set the [chargingPeriods] belong to.
     * @param chargingPeriods [List] of [HCChargingPeriod] to save.
     */
    suspend fun saveChargingPeriods(
        dataSetId: Long,
        chargingPeriods: List<HCChargingPeriod>,
    )

    /**
     * Returns the [SeqNumbersRange] of the previously stored [HCChargingPeriod]-s
     * related to specific `serialNumber`.
     *
     * @param serialNumber Serial number of the [HCChargingPeriod]s related device.
     * @param fittingDate [Instant] value indicating fitting date.
     *
     * @return Related to specific `serialNumber` [SeqNumbersRange].
     */
    suspend fun getCacheSeqNumbersRange(serialNumber: String, fittingDate: Instant): SeqNumbersRange
}
