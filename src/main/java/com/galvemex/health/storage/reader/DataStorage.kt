/*
 * Gathers the health-log, repository, profile, device and current-interval storage contracts into
 * one internal storage surface. It adds writes for logs, live heart rate and boot cycles, bulk
 * clears, component version and legacy-record cleanup. Sync-enabled state is reachable through
 * suspend accessors, a Flow for observing it, a separate default getter and an existence check.
 * Non-suspending preference accessors are also kept, and they are marked deprecated in favour of
 * the suspend ones.
 */
package com.galvemex.health.storage.reader

import com.galvemex.health.MetricType
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.data.HealthLogReader
import com.galvemex.health.data.HealthProfileReader
import com.galvemex.health.data.HealthProfileWriter
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.storage.ClearLegacyHealthRecordsResult
import com.galvemex.health.storage.DeviceStorage
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import kotlinx.coroutines.flow.Flow

internal interface DataStorage : HealthLogReader, RepoDataReader, HealthProfileReader, HealthProfileWriter, DeviceStorage,
    CurrentIntervalMeasurementsStorage {
    public suspend fun saveHealthLog(log: HealthLog<*>)

    /**
     * Unlike saveHealthLog, this accepts a null log.
     */
    public suspend fun saveHealthRecords(records: HealthLog<*>?)
    /**
     * Takes one HeartRate per device, keyed by DeviceInfo.
     */
    public suspend fun saveLiveHeartRate(deviceHeartRateMap: Map<DeviceInfo, HeartRate>)
    public suspend fun saveBootCyclesOfDevice(device: DeviceInfo, bootCycles: List<BootCycle>)
    public suspend fun clearAllData()
    public suspend fun clearHealthLogs()

    public suspend fun isSyncEnabledStateExists(): Boolean
    public suspend fun getSyncEnabledState(): SyncEnabledState

    /**
     * ReplaceWith lets IDE quick-fixes rewrite call sites to the suspend getter.
     */
    @Deprecated(
        message = "Method is deprecated. Use getSyncEnabledState() instead.",
        replaceWith = ReplaceWith("this.getSyncEnabledState()")
    )
    public fun getPrefsSyncEnabledState(): SyncEnabledState
    public fun getSyncEnabledStateFlow(): Flow<SyncEnabledState>

    public suspend fun getDefaultSyncEnabledState(): SyncEnabledState

    @Deprecated(
        message = "Method is deprecated. Use setSyncEnabledState(state) instead.",
        replaceWith = ReplaceWith("this.setSyncEnabledState(state)")
    )
    public fun setPrefsSyncEnabledState(state: SyncEnabledState)
    public suspend fun setSyncEnabledState(state: SyncEnabledState)
    public fun removeSyncEnabledStatePref()

    public suspend fun getComponentVersion(): Int
    public suspend fun setComponentVersion(version: Int)

    /**
     * Takes a list of boot cycle ids, whereas deleteCurrentIntervalMeasurementsByType takes a
     * single one.
     */
    public suspend fun deleteBootCycleMeasurementsOfType(
        bootCycleIds: List<Long>,
        metricType: MetricType,
        deviceSerial: String,
    )

    /**
     * Reads items of one metric type for one device and boot cycle, skipping intervals whose ids
     * are in intervalsToIgnoreIds; the caller picks T to suit metricType.
     */
    public suspend fun <T : HealthValue<T>> getHealthLogItems(
        metricType: MetricType,
        ofDevice: String,
        ofBootCycle: Long,
        intervalsToIgnoreIds: List<Long>,
    ): List<HealthLog.Item<T>>

    /**
     * Returns the states keyed by Instant, limited to the given Interval.
     */
    public suspend fun getSyncEnabledStatesWithin(interval: Interval): Map<Instant, SyncEnabledState>

    /**
     * The cleared flag is stored apart from clearLegacyHealthRecords, which reports its own
     * outcome through ClearLegacyHealthRecordsResult.
     */
    public suspend fun isLegacyHealthRecordsCleared(): Boolean
    public suspend fun setLegacyHealthRecordsCleared()

    public suspend fun clearLegacyHealthRecords(): ClearLegacyHealthRecordsResult
}
