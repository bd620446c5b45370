package com.galvemex.health.component.service.sync

import com.galvemex.health.MetricType
import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.CurrentIntervalMeasurements
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.storage.reader.DataStorage
import java.time.Instant
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Collects data received during a sync, keyed per device, and writes it to the database in one
 * pass when the sync finishes. Each stash call for a device replaces that device's earlier value
 * rather than merging with it.
 */
internal class SynchronizedDataKeeper(
    private val dataStorage: DataStorage,
    private val transactionExecutor: TransactionExecutor,
) {

    /**
     * A mapping of deviceInfo, bootCycles *
     */
    private val bootCyclesStash: MutableMap<DeviceInfo, List<BootCycle>> = mutableMapOf()

    /**
     * A mapping of deviceInfo, healthRecords
     * */
    private val healthRecordsStash: MutableMap<DeviceInfo, HealthLogs> = mutableMapOf()

    /**
     * A mapping of deviceInfo, syncDate *
     */
    private val lastSyncDatesStash: MutableMap<DeviceInfo, Instant> = mutableMapOf()

    /**
     * A mapping from deviceInfo to LastSeqNumbers. A newer value for the same device replaces the older one, so the
     * latest LastSeqNumbers stashed are the ones written to the database.
     */
    private val lastSeqNumbersStash: MutableMap<DeviceInfo, LastSeqNumbers> = mutableMapOf()

    /**
     * A mapping from deviceInfo to IntervalMeasurement. Note: currentIntervalMeasurementsStash won't ever contain null values.
     * It is not emptied when the stashed data is stored.
     */
    private val currentIntervalMeasurementsStash: MutableMap<DeviceInfo, CurrentIntervalMeasurements> = mutableMapOf()

    /**
     * Use to ensure the contents are not modified while storing all the data
     */
    private val keeperMutex = Mutex()

    /**
     * Save the given records in the synchronized data keeper.
     * This data will be stored in the database once the sync process is finished.
     *
     * @param deviceInfo the device the [records] belong to
     * @param records health logs to be stored
     */
    suspend fun stash(deviceInfo: DeviceInfo, records: HealthLogs) {
        // A second call for the same device drops the earlier logs, so only the last stashed logs
        // are stored.
        keeperMutex.withLock { healthRecordsStash[deviceInfo] = records }
    }

    /**
     * Save the given boot cycles in the synchronized data keeper.
     * This data will be stored in the database once the sync process is finished.
     *
     * @param deviceInfo the device the [bootCycles] belong to
     * @param bootCycles boot cycles to be stored
     */
    suspend fun stash(deviceInfo: DeviceInfo, bootCycles: List<BootCycle>) {
        keeperMutex.withLock {
            // replace the stashed boot cycles, even if bootCycles is empty
            bootCyclesStash[deviceInfo] = bootCycles
        }
    }

    /**
     * Save the given last sync date in the synchronized data keeper.
     * This data will be stored in the database once the sync process is finished.
     *
     * @param deviceInfo which the [lastSyncDate] is for
     * @param lastSyncDate date of the last sync
     */
    suspend fun stash(deviceInfo: DeviceInfo, lastSyncDate: Instant) {
        keeperMutex.withLock { lastSyncDatesStash[deviceInfo] = lastSyncDate }
    }

    /**
     * Save the given interval measurements in the synchronized data keeper
     * This data will be stored in the database once the sync process is finished.
     *
     * @param deviceInfo is the device for which the [currentIntervalMeasurements] is for
     * @param currentIntervalMeasurements which should overwrite the old values
     */
    suspend fun stash(deviceInfo: DeviceInfo, currentIntervalMeasurements: CurrentIntervalMeasurements) {
        keeperMutex.withLock { currentIntervalMeasurementsStash[deviceInfo] = currentIntervalMeasurements }
    }

    /**
     * Save the given last seq numbers in the synchronized data keeper.
     * This data will be stored in the database once the sync process is finished.
     *
     * @param deviceInfo which the [lastSeqNumbers] is for
     * @param lastSeqNumbers to be stored
     */
    suspend fun stash(deviceInfo: DeviceInfo, lastSeqNumbers: LastSeqNumbers) {
        keeperMutex.withLock { lastSeqNumbersStash[deviceInfo] = lastSeqNumbers }
    }


    /**
     * Store all stashed contents into [dataStorage]
     *
     * */
    suspend fun store() {
        // The lock is held for the whole write, so stash calls made meanwhile wait and land in the
        // stash only after it has been cleared.
        keeperMutex.withLock {
            // All saves and deletes run in one transaction, so a sync is persisted as a whole
            // together with its sequence numbers and sync date.
            transactionExecutor.executeSuspend {
                // Store all data currently stashed
                bootCyclesStash.forEach { (deviceInfo, cycles) -> dataStorage.saveBootCyclesOfDevice(deviceInfo, cycles) }
                // For each device, its stored usage time is first deleted for the boot cycles that
                // the new logs cover. Saving afterwards then replaces those values instead of
                // adding a second copy.
                healthRecordsStash.forEach { (deviceInfo, logs) ->
                    val deviceBootCycleUsageTimeIds = (logs.usagePeriodLogs?.usageTime?.items ?: emptyList())
                        .mapNotNull { measurement -> if (measurement.context.deviceInfo == deviceInfo) measurement.context.interval?.bootCycleId else null }

                    // Only boot cycle ids from measurements whose context names this same device
                    // are used. If there is no usage time, an empty id list is passed.
                    dataStorage.deleteBootCycleMeasurementsOfType(
                        deviceBootCycleUsageTimeIds,
                        MetricType.USAGE_TIME,
                        deviceInfo.serialNumber
                    )

                    // Entries absent from the logs are passed as null; saveHealthRecords receives
                    // every metric each time.
                    dataStorage.saveHealthRecords(logs.usagePeriodLogs?.usageTime)
                    dataStorage.saveHealthRecords(logs.intervalLogs?.stepCount)
                    dataStorage.saveHealthRecords(logs.intervalLogs?.distance)
                    dataStorage.saveHealthRecords(logs.intervalLogs?.streamingTime)
                    dataStorage.saveHealthRecords(logs.intervalLogs?.ambientTime)
                    dataStorage.saveHealthRecords(logs.intervalLogs?.activityLevelTime)
                    dataStorage.saveHealthRecords(logs.intervalLogs?.energy)
                    dataStorage.saveHealthRecords(logs.heartRateLog)
                }
                lastSyncDatesStash.forEach { (deviceInfo, date) -> dataStorage.saveSyncDate(deviceInfo, date) }
                // Sequence numbers are saved by serial number, not by the whole DeviceInfo.
                lastSeqNumbersStash.forEach { (deviceInfo, lastSeqNum) -> dataStorage.saveSyncedSeqNo(deviceInfo.serialNumber, lastSeqNum) }
                // This stash survives store(), so every store deletes and rewrites the latest
                // measurements of every device seen so far, not only those stashed since the last
                // store.
                currentIntervalMeasurementsStash.forEach { (deviceInfo, measurements) ->
                    dataStorage.deleteCurrentIntervalMeasurements(deviceInfo.serialNumber)
                    dataStorage.saveCurrentIntervalMeasurements(
                        deviceInfo.serialNumber,
                        measurements
                    )
                }

                // This is reached only if every save above returned without throwing. Otherwise
                // the stashes stay filled and a later store() writes them again.
                clear()
            }
        }
    }

    /**
     * Get the boot cycles synchronized but not yet stored into the database.
     *
     * @return The boot cycles if available, else `null`.
     * */
    fun getSynchronizedBootCycles(deviceInfo: DeviceInfo) = bootCyclesStash[deviceInfo]

    /**
     * Get the health records synchronized but not yet stored into the database.
     * @return The health records; throws [NoSuchElementException] if none are available.
     * */
    fun getSynchronizedHealthRecords(deviceInfo: DeviceInfo) = healthRecordsStash.getValue(deviceInfo)

    /**
     * Get the last sync date synchronized but not yet stored into the database.
     * @return The last sync date if available, else `null`.
     * */
    fun getSynchronizedLastSyncDate(deviceInfo: DeviceInfo) = lastSyncDatesStash[deviceInfo]

    /**
     * Get the last seq numbers synchronized but not yet stored into the database.
     * @return The last seq numbers if available, else `null`.
     * */
    fun getSynchronizedLastSeqNumbers(deviceInfo: DeviceInfo) = lastSeqNumbersStash[deviceInfo]

    /**
     * Get the latest stashed interval measurements.
     * @return The interval measurements if available, else `null`.
     * */
    fun getCurrentIntervalMeasurement(deviceInfo: DeviceInfo) = currentIntervalMeasurementsStash[deviceInfo]

    /**
     * The current interval measurements are deliberately left out. getCurrentIntervalMeasurement
     * keeps returning the last value after a store, while the other getters return null, or throw
     * in the case of health records.
     */
    private fun clear() {
        bootCyclesStash.clear()
        healthRecordsStash.clear()
        lastSyncDatesStash.clear()
        lastSeqNumbersStash.clear()
    }
}
