/*
 * Declares the suspending cache operations for interval logging times, which are written under a
 * data set id.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.cache.SeqNumbersRange
import com.galvemex.health.model.device.HCIntervalLoggingTime
import java.time.Instant

internal interface CacheIntervalRepository {
    suspend fun saveIntervals(
        dataSetId: Long,
        usageTimes: List<HCIntervalLoggingTime>,
    )
    /**
     * Reads back the cached sequence number range for one device, looked up by serial number and
     * fitting date.
     */
    suspend fun getCacheSeqNumbersRange(
        serialNumber: String,
        fittingDate: Instant,
    ): SeqNumbersRange
}
