/*
 * Declares sync control. Observables give the last sync date per device, progress, the enabled
 * state and the log features each device supports. Calls turn sync on or off and run a sync, and
 * syncHealthData reports a Result of HealthLogs per device through its callback.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.SyncProgressState
import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.utils.observable.Observable
import java.util.Date

internal interface HealthCompSync {
    val lastSyncDates: Observable<Map<DeviceInfo, Date>>
    val syncState: Observable<SyncProgressState>
    val syncEnabledState: Observable<SyncEnabledState>
    val devicesSupportedSyncMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>>
    val devicesSupportedSyncMetricsInLatestVersion: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>>
    fun enableSync()
    fun disableSync()
    fun syncHealthData(numberOfRecordsPerRequest: Int, result: (Map<DeviceInfo, Result<HealthLogs>>) -> Unit)
}
