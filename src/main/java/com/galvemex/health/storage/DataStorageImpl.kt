/*
 * Persists and reads device records, health log items, sync settings and health profiles by
 * delegating to repositories built over one HealthDatabase, with TransactionExecutor wrapping
 * multi-step writes. A log write goes through saveLogItem, which dispatches on the value's runtime
 * type. Interval-based metrics first resolve an interval row id through lookupIntervalId, which
 * checks a SimpleCache created per call before asking the interval repository, so items sharing an
 * interval reuse one id. Device ids come from lookupDeviceId together with the global sync flag
 * from settings. Current-interval writes also store a CurrentIntervalContext per device serial,
 * which the delete-by-type methods later read to find interval ids.
 */
package com.galvemex.health.storage

import android.content.SharedPreferences
import com.galvemex.health.MetricType
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.isEnabled
import com.galvemex.health.db.HealthDatabase
import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.logger.logD
import com.galvemex.health.logger.logW
import com.galvemex.health.model.CurrentIntervalContext
import com.galvemex.health.model.CurrentIntervalContext.LoggingType
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.TimedHeartRate
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.CurrentIntervalMeasurements
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.profile.DatedHealthProfile
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.storage.repository.ActivityLevelTimeRepository
import com.galvemex.health.storage.repository.ActivityLevelTimeRepositoryImpl
import com.galvemex.health.storage.repository.AmbientTimeRepository
import com.galvemex.health.storage.repository.AmbientTimeRepositoryImpl
import com.galvemex.health.storage.repository.BootCycleRepository
import com.galvemex.health.storage.repository.BootCycleRepositoryImpl
import com.galvemex.health.storage.repository.CurrentIntervalContextRepository
import com.galvemex.health.storage.repository.CurrentIntervalContextRepositoryImpl
import com.galvemex.health.storage.repository.DeviceRepository
import com.galvemex.health.storage.repository.DeviceRepositoryImpl
import com.galvemex.health.storage.repository.DistanceRepository
import com.galvemex.health.storage.repository.DistanceRepositoryImpl
import com.galvemex.health.storage.repository.EnergyRepository
import com.galvemex.health.storage.repository.EnergyRepositoryImpl
import com.galvemex.health.storage.repository.HealthComponentSettingsRepository
import com.galvemex.health.storage.repository.HealthComponentSettingsRepositoryImpl
import com.galvemex.health.storage.repository.HealthLogCacheStateRepository
import com.galvemex.health.storage.repository.HealthLogCacheStateRepositoryImpl
import com.galvemex.health.storage.repository.HealthProfileRepository
import com.galvemex.health.storage.repository.HealthProfileRepositoryImpl
import com.galvemex.health.storage.repository.HeartRateRepository
import com.galvemex.health.storage.repository.HeartRateRepositoryImpl
import com.galvemex.health.storage.repository.IntervalRepository
import com.galvemex.health.storage.repository.IntervalRepositoryImpl
import com.galvemex.health.storage.repository.LiveHeartRateRepository
import com.galvemex.health.storage.repository.LiveHeartRateRepositoryImpl
import com.galvemex.health.storage.repository.StepCountRepository
import com.galvemex.health.storage.repository.StepCountRepositoryImpl
import com.galvemex.health.storage.repository.StreamingTimeRepository
import com.galvemex.health.storage.repository.StreamingTimeRepositoryImpl
import com.galvemex.health.storage.repository.UsageTimeRepository
import com.galvemex.health.storage.repository.UsageTimeRepositoryImpl
import com.galvemex.health.utils.SimpleCache
import com.galvemex.health.utils.datetime.Interval
import kotlinx.coroutines.flow.Flow
import java.time.Instant

private const val TAG: String = "DataStorageImpl"

/**
 * The implementation of [DataStorage] based on data local database. See [HealthDatabase].
 */
internal class DataStorageImpl(
    settingsPreferences: SharedPreferences,
    private val healthDatabase: HealthDatabase,
    private val transactionExecutor: TransactionExecutor,
    private val bootCycleRepository: BootCycleRepository = BootCycleRepositoryImpl(healthDatabase.bootCycleDao()),
    internal val intervalRepository: IntervalRepository = IntervalRepositoryImpl(healthDatabase.logIntervalDao()),
    private val liveHeartRateRepository: LiveHeartRateRepository = LiveHeartRateRepositoryImpl(healthDatabase.liveHeartRateDao()),
    internal val usageTimeRepository: UsageTimeRepository = UsageTimeRepositoryImpl(healthDatabase.usageTimeDao()),
    private val energyRepository: EnergyRepository = EnergyRepositoryImpl(healthDatabase.energyDao()),
    private val stepCountRepository: StepCountRepository = StepCountRepositoryImpl(healthDatabase.stepCountDao()),
    internal val heartRateRepository: HeartRateRepository = HeartRateRepositoryImpl(healthDatabase.heartRateDao()),
    private val distanceRepository: DistanceRepository = DistanceRepositoryImpl(healthDatabase.distanceDao()),
    private val streamingTimeRepository: StreamingTimeRepository = StreamingTimeRepositoryImpl(healthDatabase.streamingTimeDao()),
    private val ambientTimeRepository: AmbientTimeRepository = AmbientTimeRepositoryImpl(healthDatabase.ambientTimeDao()),
    private val activityLevelTimeRepository: ActivityLevelTimeRepository = ActivityLevelTimeRepositoryImpl(healthDatabase.activityLevelTimeDao()),
    private val deviceRepository: DeviceRepository = DeviceRepositoryImpl(healthDatabase.deviceDao(), healthDatabase.deviceVariationDao(), transactionExecutor),
    private val cacheStateRepository: HealthLogCacheStateRepository = HealthLogCacheStateRepositoryImpl(healthDatabase.healthLogCacheStateDao()),
    private val settingsRepository: HealthComponentSettingsRepository = HealthComponentSettingsRepositoryImpl(settingsPreferences, healthDatabase.syncEnabledStateDao()),
    private val profileRepository: HealthProfileRepository = HealthProfileRepositoryImpl(healthDatabase.healthProfileDao()),
    private val currentIntervalContextRepository: CurrentIntervalContextRepository
        = CurrentIntervalContextRepositoryImpl(healthDatabase.currentIntervalContextDao()),
) : DataStorage {
    // Delegates to lookupDeviceId and drops the returned id; the global sync flag read from
    // settings is passed along with the device.
    override suspend fun saveDevice(device: DeviceInfo) {
        deviceRepository.lookupDeviceId(device, isSyncEnabled())
    }

    // Overload taking only a string, which is passed unchanged to the device repository.
    override suspend fun saveDevice(with: String) {
        deviceRepository.saveDevice(with)
    }

    // The flag passed is true only when both the current and the default sync states are enabled;
    // for example, an enabled current state with a disabled default passes false.
    override suspend fun saveDevices(devices: Set<DeviceInfo>) {
        deviceRepository.saveDevices(devices, isSyncEnabled() && settingsRepository.getDefaultSyncEnabledState().isEnabled())
    }

    override suspend fun saveSyncDate(device: DeviceInfo, date: Instant) {
        deviceRepository.saveSyncDate(device, date)
    }

    // The device is resolved through lookupDeviceId first; its boot cycles are then added as a
    // single-entry map keyed by the device's serial number.
    override suspend fun saveBootCyclesOfDevice(device: DeviceInfo, bootCycles: List<BootCycle>) {
        deviceRepository.lookupDeviceId(device, isSyncEnabled())
        bootCycleRepository.addAll(mapOf(device.serialNumber to bootCycles))
    }

    override suspend fun saveSyncedSeqNo(serial: String, seqNumbers: LastSeqNumbers) {
        deviceRepository.saveSyncedSeqNo(serial, seqNumbers)
    }

    // Every item is saved inside one transactionExecutor call. The interval cache lives only for
    // this call, so interval ids are shared between items of this log but never across logs.
    override suspend fun saveHealthLog(log: HealthLog<*>) {
        logD("DataStorageImpl", "saveHealthLog:")
        val intervalsCache = SimpleCache<DeviceLogItemContext.Interval, Long>()
        transactionExecutor.executeSuspend {
            log.items.forEach { saveLogItem(it.value, it.context, intervalsCache) }
        }
        // The cache is local to this call, so clearing it only releases its entries; ids are
        // resolved again on the next save.
        intervalsCache.clear()
    }

    // A null argument saves nothing; otherwise this behaves exactly like saveHealthLog.
    override suspend fun saveHealthRecords(records: HealthLog<*>?) {
        records?.let { saveHealthLog(it) }
    }

    // Each reading is stamped with Instant.now() at save time. The LIVE branch of
    // saveHeartRateLogItem differs: it uses the context's reconstructed end time. All pairs are
    // then saved in one repository call.
    override suspend fun saveLiveHeartRate(deviceHeartRateMap: Map<DeviceInfo, HeartRate>) {
        val heartRates = deviceHeartRateMap.map {(device, heartRate) ->
            deviceRepository.lookupDeviceId(device, isSyncEnabled()) to TimedHeartRate(heartRate, Instant.now())
        }
        liveHeartRateRepository.saveLiveHeartRate(heartRates)
    }

    override fun getPrefsSyncEnabledState(): SyncEnabledState
        = settingsRepository.getPrefsSyncEnabledState()

    override fun setPrefsSyncEnabledState(state: SyncEnabledState)
        = settingsRepository.setPrefsSyncEnabledState(state)

    override fun removeSyncEnabledStatePref()
        = settingsRepository.removeSyncEnabledStatePref()

    // Flow of the sync state from the settings repository; isSyncEnabled below instead reads the
    // same repository once per call.
    override fun getSyncEnabledStateFlow(): Flow<SyncEnabledState>
        = settingsRepository.getSyncEnabledStateFlow()

    override suspend fun getSyncEnabledState(): SyncEnabledState
        = settingsRepository.getSyncEnabledState()

    override suspend fun setSyncEnabledState(state: SyncEnabledState)
        = settingsRepository.setSyncEnabledState(state)

    override suspend fun getSyncEnabledStatesWithin(interval: Interval): Map<Instant, SyncEnabledState>
        = settingsRepository.getSyncEnabledStatesWithin(interval)

    override suspend fun isSyncEnabledStateExists(): Boolean
            = settingsRepository.isSyncEnabledStateExists()

    // Cached devices and profile history are cleared before clearAllTables, all within one
    // transactionExecutor call.
    override suspend fun clearAllData() {
        transactionExecutor.executeSuspend {
            deviceRepository.clearCachedDevices()
            profileRepository.clearProfileHistory()
            healthDatabase.clearAllTables()
        }
    }

    // Only five stores are cleared here: intervals, usage time, heart rate, live heart rate and
    // cache state. Step count, distance, the other metric repositories, devices, boot cycles and
    // profiles get no delete call from this method.
    override suspend fun clearHealthLogs() {
        transactionExecutor.executeSuspend {
            intervalRepository.deleteAll()
            usageTimeRepository.deleteAll()
            heartRateRepository.deleteAll()
            liveHeartRateRepository.deleteAll()
            cacheStateRepository.deleteAll()
        }
    }

    override suspend fun isLegacyHealthRecordsCleared()
        = settingsRepository.isLegacyHealthRecordsCleared()

    override suspend fun setLegacyHealthRecordsCleared()
        = settingsRepository.setLegacyHealthRecordsCleared()

    // The three existence checks run before the transaction and outside it, and || stops at the
    // first true one; whichever check fires, all three deletes run together. Example: intervals
    // with a missing start time but no such usage or heart rate rows still yield three deletes and
    // RECORDS_CLEARED. No such rows anywhere returns RECORDS_NOT_FOUND with nothing deleted.
    override suspend fun clearLegacyHealthRecords(): ClearLegacyHealthRecordsResult {
        return if (intervalRepository.containsIntervalRecordsWithoutStartTime() ||
            usageTimeRepository.containsUsageTimeRecordsWithoutStartTime() ||
            heartRateRepository.containsHeartRateRecordsWithoutStartTime())
            transactionExecutor.executeSuspend {
                intervalRepository.deleteIntervalRecordsWithoutStartTime()
                usageTimeRepository.deleteUsageTimeRecordsWithoutStartTime()
                heartRateRepository.deleteHeartRateRecordsWithoutStartTime()
                ClearLegacyHealthRecordsResult.RECORDS_CLEARED
            }
        else
            ClearLegacyHealthRecordsResult.RECORDS_NOT_FOUND
    }

    override suspend fun getComponentVersion(): Int
        = settingsRepository.getComponentVersion()

    override suspend fun setComponentVersion(version: Int)
        = settingsRepository.setComponentVersion(version)

    // The when below has no else branch and its value is used, so every MetricType value must have
    // a branch; a new value will not compile until one is added here.
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : HealthValue<T>> getHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>> {
        logD("DataStorageImpl", "getHealthLog: type = ${request.type.name}, in interval = ${request.interval}")
        // Each branch returns one HealthLog holding all devices together; splitting by device
        // happens afterwards.
        val healthLog = when (request.type) {
            MetricType.STEP_COUNT -> stepCountRepository.getStepCount(request)
            MetricType.DISTANCE -> distanceRepository.getDistance(request)
            MetricType.STREAMING_TIME -> streamingTimeRepository.getStreamingTime(request)
            MetricType.ACTIVITY_LEVEL_TIME -> activityLevelTimeRepository.getActivityTime(request)
            // Both ambient types share the same raw ambient-time read.
            MetricType.AMBIENT_TIME, MetricType.AMBIENT_TIME_STATISTICS -> ambientTimeRepository.getRawAmbientTime(request)
            MetricType.USAGE_TIME -> usageTimeRepository.getUsageTime(request)
            MetricType.ENERGY -> energyRepository.getEnergy(request)
            // Heart rate and its stat type combine stored and live readings. sortedBy is stable,
            // so readings with equal end times keep stored before live. For example, stored
            // readings ending 10:00 and 10:10 plus a live one ending 10:05 come out as 10:00,
            // 10:05, 10:10.
            MetricType.HEART_RATE, MetricType.HEART_RATE_STAT -> {
                val heartRates = heartRateRepository.getHeartRate(request)
                val liveHeartRates = liveHeartRateRepository.getLiveHeartRate(request)
                HealthLog((heartRates.items + liveHeartRates.items).sortedBy { it.context.reconstructedTime.end })
            }
        }
        // T is not checked against request.type, and the cast is erased at runtime. groupBy keeps
        // each device's items in their existing order and orders devices by first appearance; for
        // example, items from devices A, B, A give A the first and third item and B the second.
        return (healthLog as HealthLog<T>).items.groupBy { it.context.deviceInfo }.mapValues {
            HealthLog(it.value)
        }
    }

    // Reads one boot cycle of one device for a single metric. USAGE_TIME ignores
    // intervalsToIgnoreIds. Heart rate, AMBIENT_TIME_STATISTICS and any other unlisted type throw
    // IllegalArgumentException. Argument order differs between repositories: step count, distance
    // and usage time take the boot cycle before the device, and the rest take the device first.
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : HealthValue<T>> getHealthLogItems(
        metricType: MetricType, ofDevice: String, ofBootCycle: Long, intervalsToIgnoreIds: List<Long>
    ): List<HealthLog.Item<T>> {
        return when (metricType) {
            MetricType.STEP_COUNT -> stepCountRepository.getStepCount(ofBootCycle, ofDevice, intervalsToIgnoreIds)
            MetricType.DISTANCE -> distanceRepository.getDistance(ofBootCycle, ofDevice, intervalsToIgnoreIds)
            MetricType.STREAMING_TIME -> streamingTimeRepository.getStreamingTime(ofDevice, ofBootCycle, intervalsToIgnoreIds)
            MetricType.ACTIVITY_LEVEL_TIME -> activityLevelTimeRepository.getActivityTime(ofDevice, ofBootCycle, intervalsToIgnoreIds)
            MetricType.AMBIENT_TIME -> ambientTimeRepository.getAmbientTime(ofDevice, ofBootCycle, intervalsToIgnoreIds)
            MetricType.USAGE_TIME -> usageTimeRepository.getUsageTime(ofBootCycle, ofDevice)
            MetricType.ENERGY -> energyRepository.getEnergy(ofDevice, ofBootCycle, intervalsToIgnoreIds)
            else -> throw IllegalArgumentException("Metric type ${metricType.name} is not supported for current method")
        } as List<HealthLog.Item<T>>
    }

    // Empty measurements return before anything is written, so neither an interval nor a current
    // context is stored. Every item is saved under the first item's context rather than its own.
    override suspend fun saveCurrentIntervalMeasurements(
        deviceSerial: String, currentIntervalMeasurements: CurrentIntervalMeasurements
    ) {
        val intervalsCache = SimpleCache<DeviceLogItemContext.Interval, Long>()
        val firstElementContext = currentIntervalMeasurements.items.firstOrNull()?.context
            ?: return
        // all items are expected to share the first item's context
        currentIntervalMeasurements.items.all { it.context == firstElementContext }
        // Resolving the id first fills the cache, so each saveLogItem call below reuses it without
        // a query. Each lookup still runs in its own transaction. The id is finally recorded as
        // the device's INTERVAL context.
        val intervalId = lookupIntervalId(firstElementContext, intervalsCache)
        currentIntervalMeasurements.items.forEach {
            saveLogItem(it.value, firstElementContext, intervalsCache)
        }
        saveCurrentIntervalContext(deviceSerial, intervalId, LoggingType.INTERVAL)
    }

    // Any Throwable from the save is caught and logged as a warning, so the caller never sees a
    // failure. WearingTime skips interval handling, and no current context is recorded for it.
    // Every other value gets its interval id from createOrUpdateIntervalId.
    override suspend fun <T : HealthValue<T>> saveCurrentIntervalItem(deviceSerial: String, intervalItem: HealthLog.Item<T>?) {
        try {
            logD("DataStorageImpl", "saveCurrentIntervalItem:")
            if (intervalItem == null) return // ignore item
            val intervalsCache = SimpleCache<DeviceLogItemContext.Interval, Long>()
            if (intervalItem.value is WearingTime) {
                saveLogItem(intervalItem.value, intervalItem.context, intervalsCache)
            } else {
                val intervalId = transactionExecutor.executeSuspend {
                    createOrUpdateIntervalId(intervalItem.context).also {
                        // Caching the chosen id makes saveLogItem attach the value to it instead
                        // of resolving the interval again through getOrCreateIntervalId.
                        intervalsCache.cache(intervalItem.context.interval, it)
                    }
                }
                saveLogItem(intervalItem.value, intervalItem.context, intervalsCache)
                // If saveLogItem throws, this step is skipped and the failure is only logged.
                saveCurrentIntervalContext(deviceSerial, intervalId, LoggingType.INTERVAL)
            }
        } catch (e: Throwable) {
            val itemType = intervalItem?.value?.let { it::class.simpleName } ?: "null"
            logW("DataStorageImpl", "saveCurrentIntervalItem: item type = $itemType; error: ${e.message ?: ""}")
        }
    }

    // deleteIntervalsWithNullSeqNumber takes no serial, so this call does not limit it to
    // deviceSerial; only the context deletion is scoped to the device.
    override suspend fun deleteCurrentIntervalMeasurements(deviceSerial: String) {
        intervalRepository.deleteIntervalsWithNullSeqNumber()
        currentIntervalContextRepository.deleteIntervalContexts(deviceSerial)
    }

    // Only contexts with LoggingType.INTERVAL contribute ids. When there are none, the method
    // returns before the type check, so an unsupported type is ignored instead of throwing. When
    // ids exist, USAGE_TIME and the heart rate types throw.
    override suspend fun deleteCurrentIntervalMeasurementsByType(
        bootCycleId: Long, deviceSerial: String, metricType: MetricType
    ) {
        // Contexts are looked up by both boot cycle and serial, so only that device's intervals in
        // that boot cycle are affected.
        val intervalContexts =  currentIntervalContextRepository.getIntervalContextsByBootCycleId(bootCycleId, deviceSerial)
        val intervalIds = intervalContexts.filter {
            it.loggingType == LoggingType.INTERVAL
        }.map { it.intervalId }

        if (intervalIds.isEmpty()) {
            return
        }

        when (metricType) {
            MetricType.STEP_COUNT -> stepCountRepository.deleteStepCountByIntervalIds(intervalIds)
            MetricType.DISTANCE -> distanceRepository.deleteDistanceByIntervalIds(intervalIds)
            MetricType.STREAMING_TIME -> streamingTimeRepository.deleteStreamingTimeByIntervalIds(intervalIds)
            MetricType.ACTIVITY_LEVEL_TIME -> activityLevelTimeRepository.deleteActivityTimeByIntervalIds(intervalIds)
            MetricType.AMBIENT_TIME -> ambientTimeRepository.deleteAmbientTimeByIntervalIds(intervalIds)
            MetricType.ENERGY -> energyRepository.deleteEnergyByIntervalIds(intervalIds)
            else -> throw IllegalArgumentException("Metric type ${metricType.name} is not supported for current method")
        }
    }

    // Only USAGE_TIME is accepted; every other type throws IllegalArgumentException.
    override suspend fun deleteBootCycleMeasurementsOfType(
        bootCycleIds: List<Long>, metricType: MetricType, deviceSerial: String
    ) {
        when (metricType) {
            MetricType.USAGE_TIME -> usageTimeRepository.deleteByBootCycleIds(bootCycleIds, deviceSerial)
            else -> throw IllegalArgumentException("Metric type ${metricType.name} is not supported for current method")
        }
    }

    override suspend fun getDefaultSyncEnabledState(): SyncEnabledState
        = settingsRepository.getDefaultSyncEnabledState()

    override suspend fun getCurrentIntervalContexts(deviceSerial: String): List<CurrentIntervalContext>
            = currentIntervalContextRepository.getIntervalContexts(deviceSerial)

    // Non-suspending read for a single device. The list overload below suspends and returns a map
    // keyed by the device strings.
    override fun getLastKnownBootCycle(ofDevice: String): BootCycle?
        = bootCycleRepository.getLastKnownBootCycle(ofDevice)

    override suspend fun getLastKnownBootCycle(ofDevices: List<String>): Map<String, BootCycle>
        = bootCycleRepository.getLastKnownBootCycle(ofDevices)

    override suspend fun getSyncedSeqNumbers(device: DeviceInfo): LastSeqNumbers?
        = deviceRepository.getSyncedSeqNumbers(device)

    override suspend fun saveLoggedUsageSeqNo(device: DeviceInfo, number: Int)
        = deviceRepository.saveLoggedUsageSeqNo(device, number)

    override suspend fun saveLoggedChargingSeqNo(device: DeviceInfo, number: Int)
        = deviceRepository.saveLoggedChargingSeqNo(device, number)

    override suspend fun saveLoggedIntervalSeqNo(device: DeviceInfo, number: Int)
        = deviceRepository.saveLoggedIntervalSeqNo(device, number)

    override suspend fun saveLoggedHeartRateSeqNo(device: DeviceInfo, number: Int)
        = deviceRepository.saveLoggedHeartRateSeqNo(device, number)

    override suspend fun getLoggedSeqNumbers(device: DeviceInfo): LastSeqNumbers?
        = deviceRepository.getLoggedSeqNumbers(device)

    override suspend fun getDeviceFittingTime(device: DeviceInfo): Instant?
        = deviceRepository.getDeviceFittingTime(device)

    override suspend fun updateFittingTimeAndResetSeqNum(device: DeviceInfo, fittingTime: Instant)
        = deviceRepository.updateFittingTimeAndResetSeqNum(device, fittingTime)

    override suspend fun getPhoneEarState(device: String): Boolean
        = deviceRepository.getPhoneEarState(device)

    override suspend fun getPhoneEarDevices(): List<DeviceInfo>
        = deviceRepository.getPhoneEarDevices()

    override fun getBootCycle(id: Long): BootCycle?
        = bootCycleRepository.getBootCycle(id)

    override fun getBootCycles(ids: List<Long>)
        = bootCycleRepository.getBootCycles(ids)

    override suspend fun isSyncedBefore(device: String)
        = deviceRepository.isSyncedBefore(device)

    override suspend fun getDevicesLastSyncDate(devices: Set<String>)
            = deviceRepository.getDevicesLastSyncDate(devices)

    override fun getDevicesLastSyncDateFlow(devices: Set<String>): Flow<List<Pair<String, Instant>>>
        = deviceRepository.getDevicesLastSyncDateFlow(devices)

    override suspend fun setIsSyncEnabled(device: String, isEnabled: Boolean)
        = deviceRepository.setIsSyncEnabled(device, isEnabled)

    override suspend fun setIsSyncEnabled(devices: Set<String>, isEnabled: Boolean)
            = deviceRepository.setIsSyncEnabled(devices, isEnabled)

    override suspend fun getSyncEnabledStates(devices: Set<String>)
        = deviceRepository.getSyncEnabledStates(devices)

    override suspend fun turnOffSyncForAllKnownDevices() {
        deviceRepository.setSyncDisabledForAllDevices()
    }

    // Reads the global sync state on every call, so each device lookup during a save reflects the
    // current setting.
    private suspend fun isSyncEnabled(): Boolean
        = settingsRepository.getSyncEnabledState().isEnabled()

    // Dispatches on the value's runtime type. A value of none of these types falls through the
    // when and is dropped without error. The six interval-based types resolve an interval id
    // first, while WearingTime and HeartRate resolve a device id instead.
    internal suspend fun saveLogItem(value: Any, context: DeviceLogItemContext, intervalsCache: SimpleCache<DeviceLogItemContext.Interval, Long>) {
        logD("DataStorageImpl", "saveLogItem: type = ${value::class.java}")
        when (value) {
            is StepCount -> {
                val intervalId = lookupIntervalId(context, intervalsCache)
                stepCountRepository.saveStepCount(value, intervalId)
            }

            is Distance -> {
                val intervalId = lookupIntervalId(context, intervalsCache)
                distanceRepository.saveDistance(value, intervalId)
            }

            is StreamingTime -> {
                val intervalId = lookupIntervalId(context, intervalsCache)
                streamingTimeRepository.saveStreamingTime(value, intervalId)
            }

            is ActivityLevelTime -> {
                val intervalId = lookupIntervalId(context, intervalsCache)
                activityLevelTimeRepository.saveActivityTime(value, intervalId)
            }

            is AmbientTime -> {
                val intervalId = lookupIntervalId(context, intervalsCache)
                ambientTimeRepository.saveAmbientTime(value, intervalId)
            }

            is Energy -> {
                val intervalId = lookupIntervalId(context, intervalsCache)
                energyRepository.saveEnergy(value, intervalId)
            }

            is WearingTime -> {
                // Usage time is stored by device id plus the whole context, with no interval row.
                val deviceId = deviceRepository.lookupDeviceId(context.deviceInfo, isSyncEnabled())
                usageTimeRepository.saveUsageTime(value, context, deviceId)
            }

            is HeartRate -> saveHeartRateLogItem(value, context)
        }
    }

    // The cache check and the find-or-create run in one transaction. The key is context.interval
    // alone, so contexts that differ only in other fields share an id. Example: a StepCount for
    // interval X misses the cache, creates id 42 and caches it; a Distance for X then gets 42
    // without a query.
    private suspend fun lookupIntervalId(context: DeviceLogItemContext, intervalsCache: SimpleCache<DeviceLogItemContext.Interval, Long>): Long {
        return transactionExecutor.executeSuspend {
            intervalsCache.find(context.interval)
                ?: getOrCreateIntervalId(context).also { intervalsCache.cache(context.interval, it) }
        }
    }

    // The interval repository is searched by context.interval first. The device lookup and the new
    // interval save happen only when that search returns null, because the elvis right side runs
    // only then.
    internal suspend fun getOrCreateIntervalId(context: DeviceLogItemContext): Long {
        return intervalRepository
            .getIntervalId(context.interval)
            ?: intervalRepository.saveInterval(
                interval = context.interval,
                deviceId = deviceRepository.lookupDeviceId(context.deviceInfo, isSyncEnabled()),
                seqNo = context.sequenceNumber,
                reconstructedTime = context.reconstructedTime
            )
    }

    // The device id is resolved before branching, so the lookup happens on both paths.
    private suspend fun createOrUpdateIntervalId(context: DeviceLogItemContext,): Long {
        val deviceId = deviceRepository.lookupDeviceId(context.deviceInfo, isSyncEnabled())

        // Only the first context for this boot cycle and serial is used; any further ones are
        // ignored.
        val existingIntervalContext = currentIntervalContextRepository.getIntervalContextsByBootCycleId(
            bootCycleId = context.interval.bootCycleId, deviceSerial = context.deviceInfo.serialNumber
        ).firstOrNull()

        // When a context exists, its interval row is rewritten from this context and device id,
        // and its id is returned. Otherwise every stored context for the serial is deleted, a new
        // interval row is saved, and the new row's id is returned.
        return if (existingIntervalContext != null) {
            existingIntervalContext.intervalId.also {
                // updateInterval is called with context as receiver inside the repository's with
                // scope, which brings it into reach.
                with(intervalRepository) { context.updateInterval(existingIntervalContext.intervalId, deviceId) }
            }
        } else {
            currentIntervalContextRepository.deleteIntervalContexts(context.deviceInfo.serialNumber)
            intervalRepository.saveInterval(
                interval = context.interval,
                deviceId = deviceId,
                seqNo = context.sequenceNumber,
                reconstructedTime = context.reconstructedTime
            )
        }
    }

    override fun getCurrentHealthProfile()
        = profileRepository.getCurrentHealthProfile()

    override suspend fun getCurrentHealthProfileSuspend(): DatedHealthProfile?
        = profileRepository.getCurrentHealthProfileSuspend()

    override fun getHealthProfileOn(instant: Instant)
        = profileRepository.getHealthProfileOn(instant)

    override suspend fun getHealthProfilesWithin(interval: Interval)
        = profileRepository.getHealthProfilesWithin(interval)

    override suspend fun isNotNullHealthProfileAvailable(): Boolean
        = profileRepository.isNotNullHealthProfileAvailable()

    override fun getAllProfileHistory(): List<DatedHealthProfile>
        = profileRepository.getAllProfileHistory()

    override suspend fun saveHealthProfile(profile: HealthProfile?)
        = profileRepository.saveHealthProfile(profile)

    // Clear and save run inside one transactionExecutor call, so the clear always precedes the new
    // entries.
    override suspend fun overwriteHealthProfileHistory(history: Map<Instant, HealthProfile>) {
        transactionExecutor.executeSuspend {
            profileRepository.clearProfileHistory()
            profileRepository.saveHealthProfileHistory(history)
        }
    }

    // The current profile is read before the history is cleared. With preserveCurrentProfile it is
    // saved again as the only entry; if there is no current profile, the history ends empty. These
    // steps run without a transaction.
    override suspend fun deleteProfileHistory(preserveCurrentProfile: Boolean)
        = (if (preserveCurrentProfile) getCurrentHealthProfileSuspend()?.profile else null).let {
            profileRepository.clearProfileHistory()
            if (preserveCurrentProfile && it != null)
                profileRepository.saveHealthProfile(it)
        }

    // Wraps the three values into one CurrentIntervalContext and saves it.
    private suspend fun saveCurrentIntervalContext(deviceSerial: String, intervalId: Long, loggingType: LoggingType) {
        currentIntervalContextRepository.saveIntervalContext(
            CurrentIntervalContext(
                deviceSerial = deviceSerial,
                intervalId = intervalId,
                loggingType = loggingType
            )
        )
    }

    // Both modes resolve the device id first. LIVE readings keep only the value and the context's
    // reconstructed end time, while all other modes store the full context.
    private suspend fun saveHeartRateLogItem(value: HeartRate, context: DeviceLogItemContext) {
        val deviceId = deviceRepository.lookupDeviceId(context.deviceInfo, isSyncEnabled())
        if (value.measurementMode == HeartRate.MeasurementMode.LIVE) {
            liveHeartRateRepository.saveLiveHeartRate(
                deviceId = deviceId,
                value = TimedHeartRate(
                    heartRate = value,
                    measurementTime = context.reconstructedTime.end
                )
            )
        } else {
            heartRateRepository.saveHeartRate(value, context, deviceId)
        }
    }
}
