/*
 * Keeps a local cache of device data sets plus per-device records of how far each operation type
 * has read. A write saves each data set's header row first and then stores every child collection
 * under the id it returns. readCacheSeqNumbers combines the oldest and newest sequence numbers of
 * four data streams into one result. Processed data for a device is removed only after every
 * consented operation type has a stored context, and only up to the earliest of those contexts. A
 * separate purge drops data sets older than 30 days across all devices.
 */
package com.galvemex.health.cache

import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.health.device.dto.LastSeqNumbers
import com.galvemex.health.model.cache.CacheSeqNumbers
import com.galvemex.health.model.cache.DataSetContext
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.device.HCChargingPeriod

import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Only transactionExecutor is kept as a property; the repositories are taken out of
 * requiredInterface one by one below.
 */
internal class DataCacheImpl(
    requiredInterface: DataCacheRequiredInterface,
    private val transactionExecutor: TransactionExecutor,
) : DataCache {

    /**
     * Each repository is read from requiredInterface once, when the instance is built.
     */
    private val cacheBootCycleStateRepository = requiredInterface.cacheBootCycleStateRepository
    private val cacheChargingPeriodRepository = requiredInterface.cacheChargingPeriodRepository
    private val cacheUsagePeriodsRepository = requiredInterface.cacheUsagePeriodsRepository
    private val cacheHealthProfileRepository = requiredInterface.cacheHealthProfileRepository
    private val dataSetContextRepository = requiredInterface.dataSetContextRepository
    private val lastReadChargingPeriodRepository = requiredInterface.lastReadChargingPeriodRepository
    private val deviceDataSetRepository = requiredInterface.deviceDataSetRepository
    private val deviceDescriptionRepository = requiredInterface.deviceDescriptionRepository
    private val cacheIntervalRepository = requiredInterface.cacheIntervalRepository
    private val cacheStepCountRepository = requiredInterface.cacheStepCountRepository
    private val cacheWalkingDistanceRepository = requiredInterface.cacheWalkingDistanceRepository
    private val cacheRunningDistanceRepository = requiredInterface.cacheRunningDistanceRepository
    private val cacheStreamingTimeRepository = requiredInterface.cacheStreamingTimeRepository
    private val cacheAmbientTimeRepository = requiredInterface.cacheAmbientTimeRepository
    private val cacheActivityTimeRepository = requiredInterface.cacheActivityTimeRepository
    private val cacheEnergyRepository = requiredInterface.cacheEnergyRepository
    private val cacheHeartRateRepository = requiredInterface.cacheHeartRateRepository
    private val cacheTemperatureRepository = requiredInterface.cacheTemperatureRepository
    private val dataSetConsentRepository = requiredInterface.dataSetConsentsRepository

    override suspend fun writeDeviceData(deviceDataSets: List<DeviceDataSet>) {
        // All saves for the whole batch run inside one executeSuspend block, so an exception from
        // any repository leaves the block and ends the remaining saves.
        transactionExecutor.executeSuspend {
            deviceDataSets.forEach { deviceDataSet ->
                val dataSetId = deviceDataSetRepository.saveDataSet(deviceDataSet)
                cacheBootCycleStateRepository.saveBootCycleState(dataSetId, deviceDataSet.currentBootCycle)
                deviceDescriptionRepository.saveCacheDevice(dataSetId, deviceDataSet.cacheDevice)
                // A null health profile is skipped, so a data set can be stored without one.
                deviceDataSet.healthProfile?.let { healthProfile ->
                    cacheHealthProfileRepository.saveHealthProfile(dataSetId, healthProfile)
                }
                // The charging, usage and interval collections below are saved separately, each
                // keyed by the same dataSetId.
                cacheChargingPeriodRepository.saveChargingPeriods(dataSetId, deviceDataSet.chargingData)
                cacheUsagePeriodsRepository.saveUsagePeriods(
                    dataSetId,
                    deviceDataSet.usagePeriodsData.usagePeriodsTime,
                    deviceDataSet.usagePeriodsData.usagePeriodsTimeOfBoot,
                    deviceDataSet.usagePeriodsData.usagePeriodsDoubleTapStats,
                    deviceDataSet.usagePeriodsData.usagePeriodsExerciseMinutes,
                )
                // The interval time axis and the seven interval metrics are written by separate
                // repositories.
                cacheIntervalRepository.saveIntervals(dataSetId, deviceDataSet.intervalLoggingData.time)
                cacheStepCountRepository.saveStepCounts(dataSetId, deviceDataSet.intervalLoggingData.stepCount)
                cacheWalkingDistanceRepository.saveWalkingDistances(dataSetId, deviceDataSet.intervalLoggingData.walkingDistance)
                cacheRunningDistanceRepository.saveRunningDistances(dataSetId, deviceDataSet.intervalLoggingData.runningDistance)
                cacheStreamingTimeRepository.saveStreamingTimes(dataSetId, deviceDataSet.intervalLoggingData.streamingTime)
                cacheAmbientTimeRepository.saveAmbientTimes(dataSetId, deviceDataSet.intervalLoggingData.ambientTime)
                cacheActivityTimeRepository.saveActivityTimes(dataSetId, deviceDataSet.intervalLoggingData.activityTime)
                cacheEnergyRepository.saveEnergies(dataSetId, deviceDataSet.intervalLoggingData.energy)
                // Heart rate and temperature both come from heartRateLogsData.
                cacheHeartRateRepository.saveHeartRates(dataSetId, deviceDataSet.heartRateLogsData.heartRate)
                cacheTemperatureRepository.saveTemperatures(dataSetId, deviceDataSet.heartRateLogsData.temperature)
                dataSetConsentRepository.saveDataSetConsents(dataSetId, deviceDataSet.consentedSchemaIds)
            }
        }
    }

    /**
     * lastCaptureDate is passed through unchanged, including when it is null.
     */
    override suspend fun readDeviceData(
        serialNumber: String,
        lastCaptureDate: Instant?,
    ): List<DeviceDataSet> = deviceDataSetRepository.readDeviceDataSets(serialNumber, lastCaptureDate)

    override suspend fun readCacheSeqNumbers(
        serialNumber: String,
        fittingDate: Instant,
    ): CacheSeqNumbers {
        // Each stream is asked for its own range. For example, a charging range of oldest 5 and
        // newest 12 puts 5 into oldestSeqNumbers and 12 into newestSeqNumbers. The usage, interval
        // and heart-rate values are split the same way.
        val chargingData = cacheChargingPeriodRepository.getCacheSeqNumbersRange(serialNumber, fittingDate)
        val usage = cacheUsagePeriodsRepository.getCacheSeqNumbersRange(serialNumber, fittingDate)
        val interval = cacheIntervalRepository.getCacheSeqNumbersRange(serialNumber, fittingDate)
        val heartRate = cacheHeartRateRepository.getCacheSeqNumbersRange(serialNumber, fittingDate)
        return CacheSeqNumbers(
            oldestSeqNumbers = LastSeqNumbers(
                chargingLastSeqNumber = chargingData.oldestSeqNumber,
                usageLastSeqNumber = usage.oldestSeqNumber,
                loggingLastSeqNumber = interval.oldestSeqNumber,
                heartRateLastSeqNumber = heartRate.oldestSeqNumber,
            ),
            newestSeqNumbers = LastSeqNumbers(
                chargingLastSeqNumber = chargingData.newestSeqNumber,
                usageLastSeqNumber = usage.newestSeqNumber,
                loggingLastSeqNumber = interval.newestSeqNumber,
                heartRateLastSeqNumber = heartRate.newestSeqNumber,
            ),
        )
    }

    override suspend fun writeDataSetContext(dataSetContext: DataSetContext) {
        dataSetContextRepository.saveDataSetContext(dataSetContext)
    }

    override suspend fun readLastReadChargingPeriod(serialNumber: String): List<HCChargingPeriod> =
        lastReadChargingPeriodRepository.getLastReadChargingPeriod(serialNumber)

    override suspend fun writeLastReadChargingPeriod(
        dataSetContext: DataSetContext,
        chargingPeriod: HCChargingPeriod,
    ) {
        // Any context type other than READ throws IllegalArgumentException before anything is
        // stored.
        require(dataSetContext.type == DataSetContext.Type.READ) {
                "Only the ${HCChargingPeriod::class.simpleName} with the type ${DataSetContext.Type.READ} " +
                    "can be stored as the last read"
            }
        // The context's device field is used as the serial number key.
        lastReadChargingPeriodRepository.saveLastReadChargingPeriods(
            serialNumber = dataSetContext.device,
            dataSetContextType = dataSetContext.type,
            chargingPeriods = chargingPeriod,
        )
    }

    override suspend fun readDataSetContext(
        serialNumber: String,
        type: DataSetContext.Type,
    ): DataSetContext? = dataSetContextRepository.getDataSetContext(serialNumber, type)

    override suspend fun readAllDeviceDataSetContexts(): List<DataSetContext> =
        dataSetContextRepository.getAllDeviceDataSetContexts()

    override suspend fun cleanProcessedDataFor(device: String, operationTypeConsents: Set<DeviceDataManager.OperationType>) {
        // With fewer than MIN_OPERATIONS_COUNT_FOR_CACHE consents this throws, which includes an
        // empty set and a single consent.
        if (operationTypeConsents.size < MIN_OPERATIONS_COUNT_FOR_CACHE) {
            throw IllegalArgumentException(
                "Cache cleaning of processed data for device, when there are less than 2 enabled consents is forbidden",
            )
        }
        // Consented operations are converted to context types so they can be matched against the
        // stored contexts of this device.
        val operationTypes = operationTypeConsents.map { it.toDataSetContextType() }
        val requiredContexts =
            dataSetContextRepository.getDeviceDataSetContext(device)
                .filter { operationTypes.contains(it.type) }
        // If any consented type has no stored context, nothing is removed. For example, consents
        // for two types with a context stored for only one give 1 != 2, so the method returns.
        if (operationTypes.size != requiredContexts.size) {
            return
        }

        // The list is non-empty here, because its size equals a set size of at least 2. Taking the
        // earliest capturedAt means only data that every consented operation has already passed
        // gets removed. For example, contexts captured at 10:00 and 12:00 give a 10:00 cutoff.
        val expiredContext = requiredContexts.minBy { it.capturedAt }
        deviceDataSetRepository.removeDataSetsEarlier(device, expiredContext.capturedAt)
        // Data sets are also removed by the sequence numbers of that same earliest context, in the
        // order charging, usage, interval, heart rate, together with its fitting date.
        deviceDataSetRepository.removeDataSetsBySeqNumbers(
            device,
            expiredContext.fittingDate,
            LastSeqNumbers(
                expiredContext.lastChargingSeqNo,
                expiredContext.lastUsageSeqNo,
                expiredContext.lastIntervalSeqNo,
                expiredContext.lastHeartRateSeqNo,
            ),
        )
    }

    override suspend fun cleanExpiredDataOfAllDevices(now: Instant) {
        // The cutoff is now minus 30 whole days. It is passed to the overload without a device, so
        // it applies to every device.
        val thirtyDaysBack = now.minus(EXPIRATION_TIMEOUT_DAYS, ChronoUnit.DAYS)
        deviceDataSetRepository.removeDataSetsEarlier(thirtyDaysBack)
    }

    override suspend fun cleanAllData() {
        deviceDataSetRepository.clearAllData()
    }
}

/**
 * Age in days beyond which cleanExpiredDataOfAllDevices removes data sets.
 */
private const val EXPIRATION_TIMEOUT_DAYS = 30L

/**
 * Internal rather than private, so it is visible outside this file within the module;
 * cleanProcessedDataFor rejects consent sets smaller than this.
 */
internal const val MIN_OPERATIONS_COUNT_FOR_CACHE = 2
