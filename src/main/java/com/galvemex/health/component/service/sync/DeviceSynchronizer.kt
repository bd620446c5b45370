/*
 * Turns the raw data sets that a health device has not yet had processed into reconstructed boot
 * cycles, usage, interval and heart rate logs, plus a current-interval measurement.
 * DeviceSynchronizer reads the unprocessed data through DeviceDataManager and derives boot cycle
 * candidates from it. It then reconstructs the boot cycles between the last stored cycle and the
 * current one, and extracts the logs. Everything is handed to a SynchronizedDataKeeper before the
 * raw data is marked processed. Last come the per-metric cache states and the sync time. The
 * top-level extensions do the per-data-set extraction, merge the results with plus, and pick
 * interval items per boot cycle.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.MetricType
import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.cache.DeviceDataManager.OperationType
import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.DistanceCorrector
import com.galvemex.health.component.exception.ConsentIsNotGrantedException
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.device.model.LiveValuesResult
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.exception.toFailureResult
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.features.internal.HealthFeature
import com.galvemex.health.features.internal.HealthGroupedFeatures
import com.galvemex.health.log.HealthLogCacheStateManager
import com.galvemex.health.log.extension.executeOrNullIf
import com.galvemex.health.log.mappers.CurrentIntervalMapper
import com.galvemex.health.log.mappers.CurrentIntervalMappingRequest
import com.galvemex.health.logger.logD
import com.galvemex.health.model.CurrentIntervalContext
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.HealthLogCacheState
import com.galvemex.health.model.Source
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.cache.describe
import com.galvemex.health.model.log.CurrentIntervalMeasurements
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.model.log.IntervalLogs
import com.galvemex.health.model.log.UsagePeriodLogs
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.time.BootCycleCandidate
import com.galvemex.health.time.TimeReconstructor
import com.galvemex.health.time.TimeReconstructorImpl
import com.galvemex.health.time.filterBefore
import com.galvemex.health.time.filterBy
import com.galvemex.health.utils.DistanceCorrectionUtils
import com.galvemex.health.utils.datetime.Interval

import java.time.Instant
import com.galvemex.health.log.mappers.IntervalLoggingMapper
import com.galvemex.health.log.mappers.UsageTimeMapper
import com.galvemex.health.log.mappers.extractHeartRateHealthLog
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.deviceInfo
import com.galvemex.health.model.cache.filterLogsOf
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.model.log.plus

/**
 * Holds no state of its own between calls; every sync reads what it needs from the storage and
 * device managers. The distance corrector defaults to one built on the same dataStorage, so both
 * read the same stored data.
 */
internal class DeviceSynchronizer(
    internal val dataStorage: DataStorage,
    private val deviceDataManager: DeviceDataManager,
    private val logCacheStateManager: HealthLogCacheStateManager,
    private val supportedFeaturesHandler: SupportedFeaturesHandler,
    private val timeReconstructor: TimeReconstructor = TimeReconstructorImpl(),
    private val distanceCorrector: DistanceCorrector = DistanceCorrector(dataStorage),
) {
    /**
     * Syncs one enabled device: reads up to requestSize unprocessed data sets and stashes the boot
     * cycles, logs and current interval derived from them. It then marks the sets processed and
     * records cache states. The result holds the new logs, HealthLogs.EMPTY when nothing was
     * pending, or a Failure for the three mapped exception types.
     */
    suspend fun syncDataOfEnabledDevice(
        deviceInfo: DeviceInfo,
        synchronizedDataKeeper: SynchronizedDataKeeper,
        requestSize: Int,
    ): Result<HealthLogs> {
        return try {
            val deviceId = deviceInfo.serialNumber

            // readUnprocessedData takes the SYNCING operation type; the same type is passed to
            // setDataAsProcessed further down.
            val rawHealthData = deviceDataManager
                .readUnprocessedData(deviceId, OperationType.SYNCING, requestSize)

            logD("DeviceSynchronizer", "Processing data for SYNC operation:\n" + rawHealthData.describe())

            // With no raw sets there are no candidates and no interval logs, but the live values
            // and the device's current boot cycle are still read, so the current interval keeps
            // moving between syncs.
            if (rawHealthData.isEmpty()) {
                // Without raw health data, the current boot cycle and the current interval are still refreshed
                val extCurrentBootCycle = deviceDataManager.readCurrentBootCycle(deviceId)
                // No candidates are passed here, so the find inside processCurrentBootCycle yields
                // null and the cycle is built or updated from device state alone.
                val currentBootCycleReconstructed = processCurrentBootCycle(extCurrentBootCycle)

                // Null interval logs make every *SyncedIntervals helper return an empty list, so
                // only stored items are set against the live values.
                processCurrentInterval(null, currentBootCycleReconstructed, deviceInfo)
                    .let { currentMeasurement ->
                        synchronizedDataKeeper.stash(deviceInfo, listOf(currentBootCycleReconstructed))
                        synchronizedDataKeeper.stash(deviceInfo, currentMeasurement)
                    }

                updateDeviceSyncData(
                    deviceInfo,
                    supportedFeaturesHandler.getSupportedFeatures(deviceInfo),
                    synchronizedDataKeeper,
                )
                // This return sits inside the try, so a communication or consent failure on this
                // short path is still turned into a Failure.
                return Result.Success(HealthLogs.EMPTY)
            }

            // Derive the boot cycle candidates from the raw data
            val bootCycleCandidates = ChargingPeriodsHelper.createBootCycleCandidates(rawHealthData)
            // Taken from the data set with the latest readAt. A non-empty list is guaranteed here,
            // so the IllegalStateException thrown for an empty list cannot occur on this path.
            val currentBootCycle = rawHealthData.currentBootCycle
            // Here the candidates are passed, so a candidate with the current cycle's id, if
            // present, is merged into it.
            val processedCurrentBootCycle = processCurrentBootCycle(currentBootCycle, bootCycleCandidates)
            // Passing the current id keeps a last stored cycle that is already the current one
            // from being overwritten by a candidate.
            val previousBootCycle = getLastKnownBootCycle(
                deviceId,
                bootCycleCandidates,
                processedCurrentBootCycle.id,
            )

            // Reconstruct all boot cycles
            val processedBootCycles = processBootCycles(
                processedCurrentBootCycle,
                previousBootCycle,
                bootCycleCandidates,
            )
            // The flat list is used both for the id lookup map and for the interval and heart rate
            // extraction below, so all three extractions see the same set of cycles.
            val bootCycles = processedBootCycles.toList()

            // Extract usage, interval and heart rate logs from the raw data
            val selectedHealthData = rawHealthData.retrieveUsageTime(
                bootCycles.associateBy { it.id },
                processedBootCycles.filtered.map { it.id },
            )
            // Distance correction is decided per data set inside retrieveIntervalLogging, using
            // each set's own product key.
            val intervalsHealthData = rawHealthData.retrieveIntervalLogging(bootCycles, distanceCorrector)
            val heartRateHealthData = rawHealthData.retrieveHeartRateLogs(bootCycles)

            // The freshly extracted interval logs are passed in so intervals synced now but not
            // stored yet are counted as already logged.
            val processedCurrentInterval = processCurrentInterval(intervalsHealthData, processedCurrentBootCycle, deviceInfo)

            val usageTimes = UsagePeriodLogs(selectedHealthData)

            // Boot cycles are stashed before updateDeviceSyncData runs, because its fallback for
            // the last sync date reads the keeper's synchronized boot cycles.
            synchronizedDataKeeper.stash(deviceInfo, bootCycles)
            val healthLogs = HealthLogs(usageTimes, intervalsHealthData, heartRateHealthData)
            synchronizedDataKeeper.stash(deviceInfo, healthLogs)
            synchronizedDataKeeper.stash(deviceInfo, processedCurrentInterval)

            // The raw sets are marked processed only after every extraction and stash succeeded;
            // an exception anywhere above skips this call and leaves them unmarked.
            deviceDataManager.setDataAsProcessed(
                deviceId,
                OperationType.SYNCING,
                rawHealthData,
                false,
            )

            updateDeviceSyncData(
                deviceInfo,
                supportedFeaturesHandler.getSupportedFeatures(deviceInfo),
                synchronizedDataKeeper,
            )

            // The logs stashed above: a store() that another coroutine on this dispatcher runs
            // meanwhile (enabling sync, a device connecting) writes and clears the stash.
            Result.Success(healthLogs)
        } catch (ex: Exception) {
            // Only these three types become Failure results; anything else is rethrown. That
            // includes coroutine cancellation, whose exception type is an IllegalStateException.
            when (ex) {
                is ConsentIsNotGrantedException -> Result.Failure(
                    HealthError.DataSyncFailure(HealthError.DataSyncFailureReason.SyncDisabled),
                )
                is DeviceCommunicationException -> ex.toFailureResult()
                is UnsupportedOperationException -> Result.Failure(
                    HealthError.InvalidRequest(HealthError.InvalidRequestReason.Unsupported),
                )
                else -> throw ex
            }
        }
    }

    /**
     * Merges the device-reported state of the current boot cycle with what storage already holds.
     * An unknown id is created fresh with now as reference, and a stored one is updated. In both
     * cases a candidate with the same id, if any, is applied. The now default is taken at each
     * call.
     */
    @Throws(DeviceCommunicationException::class)
    private fun processCurrentBootCycle(
        extCurrentBootCycle: ExtBootCycleState,
        candidates: List<BootCycleCandidate> = emptyList(),
        now: Instant = Instant.now(),
    ): BootCycle {
        val bootCycleCandidate = candidates.find { it.id == extCurrentBootCycle.id }

        val existingBootCycle = dataStorage.getBootCycle(extCurrentBootCycle.id)
        return if (existingBootCycle == null) {
            BootCycleUtils.createCurrentBootCycle(extCurrentBootCycle, bootCycleCandidate, now)
        } else {
            BootCycleUtils.updateCurrentBootCycle(existingBootCycle, extCurrentBootCycle, bootCycleCandidate)
        }
    }

    /**
     * Returns the stored last boot cycle of the device, refreshed from a matching candidate when
     * it is not the current one. Example: stored last id 5, current id 6, candidate 5 present →
     * updateBootCycle's result, or the stored cycle if that returns null. With stored last id 6
     * the cycle is returned untouched. With nothing stored the result is null.
     */
    private fun getLastKnownBootCycle(
        ofDevice: String,
        candidates: List<BootCycleCandidate>,
        currentBootCycleId: Long,
    ): BootCycle? {
        val lastBootCycle = dataStorage.getLastKnownBootCycle(ofDevice) ?: return null

        // Update device provided extended boot cycle data from processed candidates
        if (lastBootCycle.id != currentBootCycleId) {
            candidates.find { it.id == lastBootCycle.id }?.let {
                return BootCycleUtils.updateBootCycle(lastBootCycle, it) ?: lastBootCycle
            }
        }

        // Note: until the first incoming item from the device, the lastKnownBootCycle
        // is the same as the current one - so don't update it and return safely
        return lastBootCycle
    }

    /**
     * Chooses the candidates that fall between the previous and the current boot cycle and
     * reconstructs their times. Candidates split off by filterBefore are reported as skipped next
     * to the result. Because remaining is cleared in the copy, relevantCandidates.remaining is
     * always empty, and the last BootCycleResult argument equals skippedCandidates.
     */
    private fun processBootCycles(
        currentBootCycle: BootCycle,
        previousBootCycle: BootCycle?,
        bootCycleCandidates: List<BootCycleCandidate>,
    ): BootCycleResult {
        val (closedCandidates, skippedCandidates) = bootCycleCandidates.filterBefore(previousBootCycle?.id)
        val relevantCandidates = closedCandidates.filterBy(
            currentBootCycle.id,
            previousBootCycle?.id,
        ).copy(remaining = emptyList())

        // Instant.now() is read here separately from the now used for the current cycle, so the
        // two reference times can differ slightly.
        val result = timeReconstructor.reconstructBootCycles(
            currentBootCycle,
            previousBootCycle,
            relevantCandidates.filtered,
            Instant.now(),
        )

        return BootCycleResult(
            currentBootCycle,
            previousBootCycle,
            result,
            skippedCandidates + relevantCandidates.remaining,
        )
    }

    /**
     * Skips all pending data of the device instead of processing it: the skipped sets yield only
     * the current boot cycle, which is stashed. The read is then marked processed with true and
     * the cache states and sync time are recorded. No logs are produced. It uses the same
     * exception mapping as the enabled path.
     */
    suspend fun syncSeqNumbersAndSetAsCurrent(
        deviceInfo: DeviceInfo,
        synchronizedDataKeeper: SynchronizedDataKeeper,
    ): Result<Unit> = try {
        val deviceId = deviceInfo.serialNumber

        val readData = deviceDataManager.skipUnprocessedData(deviceId, OperationType.SYNCING)
        // No candidates are available from skipped data, so the current cycle relies on device
        // state and storage only.
        val processedCurrentBootCycle = processCurrentBootCycle(readData.currentBootCycle)
        synchronizedDataKeeper.stash(deviceInfo, listOf(processedCurrentBootCycle))

        deviceDataManager.setDataAsProcessed(deviceId, OperationType.SYNCING, listOf(readData), true)
        updateDeviceSyncData(deviceInfo, supportedFeaturesHandler.getSupportedFeatures(deviceInfo), synchronizedDataKeeper)

        Result.Success(Unit)
    } catch (ex: Exception) {
        when (ex) {
            is ConsentIsNotGrantedException -> Result.Failure(
                HealthError.DataSyncFailure(HealthError.DataSyncFailureReason.SyncDisabled),
            )
            is DeviceCommunicationException -> ex.toFailureResult()
            is UnsupportedOperationException -> Result.Failure(
                HealthError.InvalidRequest(HealthError.InvalidRequestReason.Unsupported),
            )
            else -> throw ex
        }
    }

    /**
     * For a disabled device the pending data is skipped. A success is reported as
     * HealthLogs.EMPTY, and a Failure passes through unchanged through map.
     */
    suspend fun syncDataOfDisabledDevice(
        deviceInfo: DeviceInfo,
        synchronizedDataKeeper: SynchronizedDataKeeper,
    ): Result<HealthLogs> {
        val result =
            syncSeqNumbersAndSetAsCurrent(deviceInfo, synchronizedDataKeeper)

        return result.map { HealthLogs.EMPTY }
    }

    /**
     * Records a cache state per supported metric for the period since the last sync and stashes the sync time
     */
    @Suppress("SpreadOperator", "NestedBlockDepth", "LoopWithTooManyJumpStatements")
    private suspend fun updateDeviceSyncData(
        device: DeviceInfo,
        fetchGroups: Set<HealthGroupedFeatures>,
        synchronizedDataKeeper: SynchronizedDataKeeper,
    ) {
        // Cache states are keyed by serial number, the same id used for every read in this class.
        val deviceId = device.serialNumber
        // Service features are left out and features without a metric type are dropped. flatMap
        // keeps a metric type once for each group that lists it, so such a type gets one cache
        // state per group.
        val metricTypes = fetchGroups.flatMap { data ->
            data.features
                .filterNot { HealthFeature.serviceFeatures.contains(it) }
                .mapNotNull { healthFeature -> healthFeature.toMetricType() }
        }

        // Prefers the stored last sync date of this device. Otherwise it uses the earliest end
        // among the boot cycles stashed in the keeper, for example ends 10:00 and 12:00 give
        // 10:00.
        val lastSyncDate = dataStorage.getDevicesLastSyncDate(setOf(deviceId)).firstOrNull()?.second
            ?: synchronizedDataKeeper.getSynchronizedBootCycles(device)?.minByOrNull { it.reconstructedTime.end }?.reconstructedTime?.end
        // One instant serves as the end of every cache state interval and as the stashed sync
        // time, so they match exactly.
        val nowDate = Instant.now()
        // With neither a stored date nor stashed boot cycles, no cache state is recorded, but the
        // sync time below is still stashed.
        if (lastSyncDate != null) {
            for (metricType in metricTypes) {
                val cacheState = HealthLogCacheState.create(
                    deviceId,
                    Source.DEVICE,
                    metricType,
                    Interval(lastSyncDate, nowDate),
                )
                logCacheStateManager.addHealthLogCacheState(cacheState)
            }
        }
        synchronizedDataKeeper.stash(device, nowDate)
    }

    /**
     * Reads the live values of the device's supported live features, corrects distance when the
     * product needs it and builds the current-interval measurements. Heart rate is excluded from
     * the live read, so it never has a current-interval item.
     */
    private suspend fun processCurrentInterval(
        intervalLogs: IntervalLogs?,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
    ): CurrentIntervalMeasurements {
        // Read live values
        val metricTypes = supportedFeaturesHandler.getLiveFeatures(deviceInfo.serialNumber)
            .filter { it != HealthFeatureLive.HEART_RATE }
            .map { it.toMetricType() }

        // Only the filtered metric types are requested; the same list later decides which
        // measurements are built.
        val result = deviceDataManager
            .readLiveValues(
                deviceInfo.serialNumber,
                metricTypes,
            )

        // Correct distance if necessary
        val productKey = deviceDataManager.getHCHealthDevice(deviceInfo.serialNumber).productKey
        // The same needsCorrection check as in retrieveIntervalLogging, so live and logged
        // distances are corrected alike for the same product key.
        val correctedCurrentInterval = if (distanceCorrector.needsCorrection(productKey)) {
            DistanceCorrectionUtils.correctDistanceLogs(result, distanceCorrector)
        } else {
            result
        }

        // Build current interval contribution
        return buildCurrentIntervalMeasurements(intervalLogs, currentBootCycle, deviceInfo, correctedCurrentInterval, metricTypes)
    }

    /**
     * Builds one current-interval item per supported metric, with the current boot cycle as
     * context. Each item gets the live values and the items of this boot cycle already logged,
     * stored or synced now. Metrics missing from supportedMetricTypes are gated off through
     * executeOrNullIf.
     */
    private suspend fun buildCurrentIntervalMeasurements(
        intervalLogs: IntervalLogs?,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        liveValues: LiveValuesResult,
        supportedMetricTypes: List<MetricType>,
    ): CurrentIntervalMeasurements {
        val bootCycleId = currentBootCycle.id
        val deviceId = deviceInfo.serialNumber

        val mappingRequest = CurrentIntervalMappingRequest(
            currentBootCycle,
            liveValues,
            deviceInfo,
        )

        // Only contexts with INTERVAL logging type give ids; these go to every getHealthLogItems
        // call below.
        val contexts = dataStorage.getCurrentIntervalContexts(deviceId)
        val measuredIntervalIds = contexts
            .filter { it.loggingType == CurrentIntervalContext.LoggingType.INTERVAL }
            .map { it.intervalId }

        val stepCount = executeOrNullIf(supportedMetricTypes.contains(MetricType.STEP_COUNT)) {
            stepCountItem(deviceId, bootCycleId, measuredIntervalIds, mappingRequest, intervalLogs)
        }
        val distance = executeOrNullIf(supportedMetricTypes.contains(MetricType.DISTANCE)) {
            distanceItem(deviceId, bootCycleId, measuredIntervalIds, mappingRequest, intervalLogs)
        }
        val energy = executeOrNullIf(supportedMetricTypes.contains(MetricType.ENERGY)) {
            energyItem(deviceId, bootCycleId, measuredIntervalIds, mappingRequest, intervalLogs)
        }
        val activityLevelTime = executeOrNullIf(supportedMetricTypes.contains(MetricType.ACTIVITY_LEVEL_TIME)) {
            activityLevelTimeItem(deviceId, bootCycleId, measuredIntervalIds, mappingRequest, intervalLogs)
        }
        val ambientTime = executeOrNullIf(supportedMetricTypes.contains(MetricType.AMBIENT_TIME)) {
            ambientTimeItem(deviceId, bootCycleId, measuredIntervalIds, mappingRequest, intervalLogs)
        }
        val streamingTime = executeOrNullIf(supportedMetricTypes.contains(MetricType.STREAMING_TIME)) {
            streamingTimeItem(deviceId, bootCycleId, measuredIntervalIds, mappingRequest, intervalLogs)
        }

        // The constructor takes the current boot cycle plus one value per metric, in this fixed
        // order.
        return CurrentIntervalMeasurements(
            currentBootCycle,
            stepCount,
            distance,
            energy,
            activityLevelTime,
            ambientTime,
            streamingTime,
        )
    }

    // The current interval of each metric is the live value less what the boot cycle already
    // logged: the stored items (without the current-interval ones) and the intervals synced now.
    private suspend fun stepCountItem(
        deviceId: String,
        bootCycleId: Long,
        measuredIntervalIds: List<Long>,
        request: CurrentIntervalMappingRequest,
        intervalLogs: IntervalLogs?,
    ) = CurrentIntervalMapper.extractCurrentStepCountItem(
        request,
        dataStorage.getHealthLogItems<StepCount>(MetricType.STEP_COUNT, deviceId, bootCycleId, measuredIntervalIds) +
            intervalLogs.stepCountSyncedIntervals(bootCycleId),
    )

    /**
     * Same pattern as stepCountItem. The plus joins stored items and this sync's interval items
     * into one list. Intervals from the running sync are not in dataStorage yet, so without them
     * they would be counted again in the current interval.
     */
    private suspend fun distanceItem(
        deviceId: String,
        bootCycleId: Long,
        measuredIntervalIds: List<Long>,
        request: CurrentIntervalMappingRequest,
        intervalLogs: IntervalLogs?,
    ) = CurrentIntervalMapper.extractCurrentDistanceItem(
        request,
        dataStorage.getHealthLogItems<Distance>(MetricType.DISTANCE, deviceId, bootCycleId, measuredIntervalIds) +
            intervalLogs.distanceSyncedIntervals(bootCycleId),
    )

    private suspend fun energyItem(
        deviceId: String,
        bootCycleId: Long,
        measuredIntervalIds: List<Long>,
        request: CurrentIntervalMappingRequest,
        intervalLogs: IntervalLogs?,
    ) = CurrentIntervalMapper.extractCurrentEnergyItem(
        request,
        dataStorage.getHealthLogItems<Energy>(MetricType.ENERGY, deviceId, bootCycleId, measuredIntervalIds) +
            intervalLogs.energySyncedIntervals(bootCycleId),
    )

    private suspend fun activityLevelTimeItem(
        deviceId: String,
        bootCycleId: Long,
        measuredIntervalIds: List<Long>,
        request: CurrentIntervalMappingRequest,
        intervalLogs: IntervalLogs?,
    ) = CurrentIntervalMapper.extractCurrentActivityLevelTimeItem(
        request,
        dataStorage.getHealthLogItems<ActivityLevelTime>(MetricType.ACTIVITY_LEVEL_TIME, deviceId, bootCycleId, measuredIntervalIds) +
            intervalLogs.activityLevelTimeSyncedIntervals(bootCycleId),
    )

    private suspend fun ambientTimeItem(
        deviceId: String,
        bootCycleId: Long,
        measuredIntervalIds: List<Long>,
        request: CurrentIntervalMappingRequest,
        intervalLogs: IntervalLogs?,
    ) = CurrentIntervalMapper.extractCurrentAmbientTimeItem(
        request,
        dataStorage.getHealthLogItems<AmbientTime>(MetricType.AMBIENT_TIME, deviceId, bootCycleId, measuredIntervalIds) +
            intervalLogs.ambientTimeSyncedIntervals(bootCycleId),
    )

    private suspend fun streamingTimeItem(
        deviceId: String,
        bootCycleId: Long,
        measuredIntervalIds: List<Long>,
        request: CurrentIntervalMappingRequest,
        intervalLogs: IntervalLogs?,
    ) = CurrentIntervalMapper.extractCurrentStreamingTimeItem(
        request,
        dataStorage.getHealthLogItems<StreamingTime>(MetricType.STREAMING_TIME, deviceId, bootCycleId, measuredIntervalIds) +
            intervalLogs.streamingTimeSyncedIntervals(bootCycleId),
    )
}

private const val TAG = "DeviceSynchronizer"

/**
 * Current boot cycle of the most recently synced device
 */
internal val List<DeviceDataSet>.currentBootCycle: ExtBootCycleState
    get() = this.maxByOrNull { it.readAt }?.currentBootCycle ?: throw IllegalStateException()

/**
 * Extract and reduce the device wear-ing times
 */
internal fun List<DeviceDataSet>.retrieveUsageTime(
    bootCycles: Map<Long, BootCycle>,
    bootCyclesToFilter: List<Long>
): HealthLog<WearingTime> =
    if (any { it.chargingData.isNotEmpty() }) {
        // Each data set is mapped on its own and the results are merged with plus; reduce cannot
        // fail here because any() being true implies a non-empty list.
        this.map { it.extractUsageTimeWithFiltering(bootCycles, bootCyclesToFilter) }
            .reduce { acc, next -> acc + next }
    } else {
        // Returned when no set carries charging data, even if the sets hold other data.
        HealthLog.empty()
    }

/**
 * Extract and reduce the [IntervalLogs]
 */
internal fun List<DeviceDataSet>.retrieveIntervalLogging(
    bootCycles: List<BootCycle>, distanceCorrector: DistanceCorrector
): IntervalLogs =
    if (any { !it.intervalLoggingData.isEmpty }) {
        // The correction decision uses each data set's own product key, so sets from different
        // products in one list are each corrected by their own rule.
        this.map { deviceDataSet ->
            with(IntervalLoggingMapper) { deviceDataSet.extractIntervalLogs(bootCycles) }.let { logs ->
                if (distanceCorrector.needsCorrection(deviceDataSet.cacheDevice.productKey)) {
                    DistanceCorrectionUtils.correctDistanceLogs(logs, distanceCorrector)
                } else {
                    logs
                }
            }
        }.reduce { acc, next -> acc + next }
    } else {
        // Used when every set's interval logging data is empty; processCurrentInterval then only
        // subtracts stored items.
        IntervalLogs.EMPTY
    }

/**
 * Extract and reduce the [HeartRate] [HealthLog]
 */
internal fun List<DeviceDataSet>.retrieveHeartRateLogs(bootCycles: List<BootCycle>): HealthLog<HeartRate> =
    if (any { !it.heartRateLogsData.isEmpty }) {
        // Each set maps its heart rate logs against the full boot cycle list; the per-set logs are
        // merged with plus.
        this.map { deviceDataSet ->
            deviceDataSet.extractHeartRateHealthLog(bootCycles)
        }.reduce { acc, next -> acc + next }
    } else {
        // Returned when every set's heart rate data is empty.
        HealthLog.empty()
    }

/**
 * The charging data is passed through filterLogsOf with the given ids before UsageTimeMapper turns
 * it into wearing time against the boot cycle map.
 */
internal fun DeviceDataSet.extractUsageTimeWithFiltering(
    bootCycles: Map<Long, BootCycle>,
    bootCyclesToFilter: List<Long>
): HealthLog<WearingTime> =
    UsageTimeMapper.extractUsageTime(deviceInfo, bootCycles, chargingData.filterLogsOf(bootCyclesToFilter))

/**
 * Returns all step count interval items from the provided IntervalLogs of the given boot cycle ID
 */
internal fun IntervalLogs?.stepCountSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<StepCount>> =
    this?.stepCount?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Returns all distance interval items from the provided IntervalLogs of the given boot cycle ID
 */
internal fun IntervalLogs?.distanceSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<Distance>> =
    this?.distance?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Returns all energy interval items from the provided IntervalLogs of the given boot cycle ID
 */
internal fun IntervalLogs?.energySyncedIntervals(bootCycleId: Long): List<HealthLog.Item<Energy>> =
    this?.energy?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Returns all activity level time interval items from the provided IntervalLogs of the given boot cycle ID
 */
internal fun IntervalLogs?.activityLevelTimeSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<ActivityLevelTime>> =
    this?.activityLevelTime?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Returns all ambient time interval items from the provided IntervalLogs of the given boot cycle ID
 */
internal fun IntervalLogs?.ambientTimeSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<AmbientTime>> =
    this?.ambientTime?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Returns all streaming time interval items from the provided IntervalLogs of the given boot cycle ID
 */
internal fun IntervalLogs?.streamingTimeSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<StreamingTime>> =
    this?.streamingTime?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Keeps the items whose interval context has the given boot cycle id; for example, with items of
 * cycles 4, 5 and 5 and bootCycleId 5, the two cycle-5 items are returned in their original order.
 */
private fun <T : HealthValue<T>> HealthLog<T>.itemsByBootCycleId(bootCycleId: Long): List<HealthLog.Item<T>> =
    this.items.filter { it.context.interval.bootCycleId == bootCycleId }
