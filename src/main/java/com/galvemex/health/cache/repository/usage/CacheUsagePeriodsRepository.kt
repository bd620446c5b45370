/*
 * Defines the storage contract for cached usage-period records. One call files four kinds of
 * period records under a data set id. The other reads a sequence-number range for a device serial
 * number and fitting date.
 */
package com.galvemex.health.cache.repository.usage

import com.galvemex.health.model.cache.SeqNumbersRange
import com.galvemex.health.model.device.HCUsagePeriodExerciseMinutes
import com.galvemex.health.model.device.HCUsagePeriodsDoubleTapStats
import com.galvemex.health.model.device.HCUsagePeriodsTime
import com.galvemex.health.model.device.HCUsagePeriodsTimeOfBoot
import java.time.Instant

internal interface CacheUsagePeriodsRepository {
    suspend fun saveUsagePeriods(
        dataSetId: Long,
        usagePeriodTime: List<HCUsagePeriodsTime>,
        usagePeriodsTimeOfBoot: List<HCUsagePeriodsTimeOfBoot>,
        usagePeriodDoubleTapStats: List<HCUsagePeriodsDoubleTapStats>,
        usagePeriodExerciseMinutes: List<HCUsagePeriodExerciseMinutes>,
    )

    /**
     * Both keys are handed on unchanged to the range lookup.
     */
    suspend fun getCacheSeqNumbersRange(serialNumber: String, fittingDate: Instant): SeqNumbersRange
}
