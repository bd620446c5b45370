/*
 * Declares, internally, how heart rate samples are cached under a data set id and how the sequence
 * number range stored for a device and fitting date is queried.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.cache.SeqNumbersRange
import com.galvemex.health.model.device.HCHeartRate
import java.time.Instant

internal interface CacheHeartRateRepository {
    suspend fun saveHeartRates(dataSetId: Long, heartRateList: List<HCHeartRate>)

    suspend fun getCacheSeqNumbersRange(serialNumber: String, fittingDate: Instant): SeqNumbersRange
}
