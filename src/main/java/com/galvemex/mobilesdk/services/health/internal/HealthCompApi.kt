package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.component.service.sync.HealthError

/**
 * Combines every health component capability in one interface, so a single implementation serves
 * sync, profile, statistics, live values, logs and analytics.
 */
@InternalGalvemexAPI
internal interface HealthCompApi : HealthCompSync, HealthCompProfile, HealthCompStatistics,
    HealthCompLiveValues, HealthCompLogs, HealthCompAnalytics {
    /**
     * Delete all health data on the device and in the server
     *
     * @param result A callback for receiving completion of deletion and [HealthError]
     */
    fun deleteAllData(result: (HealthError?) -> Unit)
}
