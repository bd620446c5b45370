package com.galvemex.health.component.service.sync

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.analyticslogging.HealthAnalyticsLogging
import com.galvemex.health.component.service.sync.state.LastSyncDatesProvider
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.SyncProgressStateManager
import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.utils.observable.Observable

/**
 * Combines syncing with progress state, last sync dates and analytics logging.
 */
interface DataSyncService : SyncProgressStateManager, LastSyncDatesProvider, HealthAnalyticsLogging {
    /**
     * Syncs selected devices.
     *
     * @param maxRequestSize The maximum number of log entry ranges ("since" - currentSeqNumber)
     *   that are sent to the device in one request.
     *   If no number is specified, the max request size will be set to 25.
     * @param completion Provides a result for each synced device.
     */
    fun sync(maxRequestSize: Int = 25, completion: (Map<DeviceInfo, Result<HealthLogs>>) -> Unit)

    /**
     * Observers are notified of changes made through setSyncEnabledState.
     */
    val syncEnabledState: Observable<SyncEnabledState>

    /**
     * The new state is published through getSyncEnabledState.
     */
    fun setSyncEnabledState(state: SyncEnabledState)

    /**
     * Provides observer for changes in reported available metrics by devices that have had a successful sync
     */
    val devicesLatestAvailableMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>>

    /**
     * Provides observer for the features supported by devices that have had a successful sync
     */
    val devicesSupportedMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>>
}
