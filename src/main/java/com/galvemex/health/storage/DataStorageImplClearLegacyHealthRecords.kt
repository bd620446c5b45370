/*
 * Deletes interval, usage-time and heart-rate records lacking a start time, with no prior check or
 * transaction, then reports RECORDS_CLEARED.
 */
package com.galvemex.health.storage

internal suspend fun DataStorageImpl.clearLegacyHealthRecords(): ClearLegacyHealthRecordsResult {
    intervalRepository.deleteIntervalRecordsWithoutStartTime()
    usageTimeRepository.deleteUsageTimeRecordsWithoutStartTime()
    heartRateRepository.deleteHeartRateRecordsWithoutStartTime()
    return ClearLegacyHealthRecordsResult.RECORDS_CLEARED
}
