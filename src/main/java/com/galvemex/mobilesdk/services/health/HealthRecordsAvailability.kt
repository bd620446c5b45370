package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.services.common.DateInterval

/**
 * HealthRecordsAvailability holds results of checking for availability of saved records from health data storage.
 */
public data class HealthRecordsAvailability(
    /**
     * The metric type for which the current `availability` object applies to.
     */
    val metric: HealthRecordsMetric,
    /**
     * The time interval within which records availability was checked.
     */
    val interval: DateInterval,
    /**
     * The connected instrument's similar metrics sync status within a given interval.
     */
    val syncStatus: SyncStatus,
    /**
     * The time intervals which have been synced.
     * All of them are contained within the given interval.
     */
    val syncedDateIntervals: List<DateInterval>,
) {
    /**
     * The instrument's record sync status within a given date interval.
     */
    public enum class SyncStatus {
        /**
         * There are instrument's records in the library application's health store for the whole given interval.
         */
        COMPLETE,

        /**
         * There are instrument's records in the library application's health store, yet not for the whole given interval.
         */
        PARTIAL,

        /**
         * Records for the connected instrument have not been synced to the library application's health store within the given interval.
         */
        NONE
    }
}
