/*
 * Reads health data sets from a connected device, stores them in a cache and records each device's
 * read and processed positions as DataSetContext entries. readUnprocessedData runs the consent,
 * feature and connection checks, reads sequence numbers and the fitting date, and reads tail and
 * head requests. It writes the data, then a new READ context and optionally the last charging
 * period, and returns cached data since the operation's previous context. setDataAsProcessed
 * advances the operation's own context, and skipUnprocessedData moves the READ context past
 * current data without reading it. Both setDataAsProcessed and setOperationEnabled prune the cache
 * while holding the mutex that guards the set of enabled operation types.
 */
package com.galvemex.health.cache

import com.galvemex.health.MetricType
import com.galvemex.health.analytics.AnalyticsConsentProvider
import com.galvemex.health.component.exception.ConsentIsNotGrantedException
import com.galvemex.health.component.service.SchemaConsentService
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.HealthProfileService
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.device.model.LiveValuesResult
import com.galvemex.health.device.service.readCurrentBootCycleState
import com.galvemex.health.exception.DeviceCommunicationException
import com.galvemex.health.extensions.filterConsentedFeaturesIfNeeded
import com.galvemex.health.extensions.messageOrEmpty
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.features.internal.HealthFeatureGroup
import com.galvemex.health.logger.Logger
import com.galvemex.health.logger.logD
import com.galvemex.health.logger.logE
import com.galvemex.health.model.cache.DataSetContext
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.describe
import com.galvemex.health.model.device.HCChargingPeriod
import java.time.Instant
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Combines device services, the cache and consent state; unless another builder is passed, read
 * requests are built by an implementation backed by the same dataCache.
 */
internal class DeviceDataManager(
    private val dataCache: DataCache,
    private val deviceManager: DeviceManager,
    private val healthProfileService: HealthProfileService,
    private val schemaConsentService: SchemaConsentService,
    private val supportedFeaturesHandler: SupportedFeaturesHandler,
    private val analyticsConsentProvider: AnalyticsConsentProvider,
    private val dataReadRequestBuilder: DeviceDataReadRequestBuilder = DeviceDataReadRequestBuilderImpl(dataCache)
) {
    /**
     * Held while the enabled-operation set is changed or read through hasConsent, and around every
     * recalculateCacheFor call.
     */
    private val consentsMutex = Mutex()
    /**
     * Both operation types start enabled, so caching is active until one of them is disabled.
     */
    private val operationTypeConsents = mutableSetOf(
        OperationType.LOGGING,
        OperationType.SYNCING,
    )

    /**
     * The set cannot hold duplicates and the enum has two values, so this is true only when both
     * SYNCING and LOGGING are enabled.
     */
    private val areEnoughConsentsForCaching: Boolean
        get() = operationTypeConsents.size >= 2

    /**
     * Adding a value here changes the meaning of the size check in areEnoughConsentsForCaching.
     */
    enum class OperationType {
        SYNCING,
        LOGGING,
    }

    /**
     * Updates the enabled set and re-prunes the cache for every device that has any stored
     * context; enabling an already enabled type leaves the set unchanged but still re-prunes.
     */
    suspend fun setOperationEnabled(isEnabled: Boolean, operationType: OperationType) {
        consentsMutex.withLock {
            if (isEnabled) {
                operationTypeConsents.add(operationType)
            } else {
                operationTypeConsents.remove(operationType)
            }
            // A device can have several contexts (READ plus one per operation), so the serial
            // numbers are deduplicated before pruning.
            val serialNumbers = dataCache.readAllDeviceDataSetContexts()
                .map { dataSetContext -> dataSetContext.device }
                .toSet()

            recalculateCacheFor(serialNumbers)
            val enabledDisabled = if (isEnabled) "ENABLED" else "DISABLED"
            logD(TAG, "Operation $operationType is $enabledDisabled")
        }
    }

    /**
     * Checks run in order (consent, feature support, connection), and the first failure throws
     * before the device is read; maxRequestSize is passed into every read request built here.
     */
    suspend fun readUnprocessedData(
        device: String,
        operationType: OperationType,
        maxRequestSize: Int
    ): List<DeviceDataSet> {
        try {
            val serviceBox = deviceManager.getDeviceService(device)
            verifyOperationTypeConsent(operationType)
            verifyDeviceSupportsHealthFeatures(serviceBox.hcHealthDevice, operationType)
            verifyDeviceIsConnected(serviceBox.hcHealthDevice)

            val deviceDataSetReader = DeviceDataSetReader.create(
                deviceDataService = serviceBox,
                healthProfileService = healthProfileService,
                supportedFeaturesHandler = supportedFeaturesHandler,
                analyticsConsentProvider = analyticsConsentProvider
            )
            val seqNumbersResponse = deviceDataSetReader.readSeqNumbers()
            // Fetch groups are narrowed by the currently enabled operations and analytics consent
            // before any request is built.
            val filteredFetchGroups = seqNumbersResponse.fetchGroups.filterConsentedFeaturesIfNeeded(
                currentOperation = operationType,
                allowedOperations = operationTypeConsents,
                consentProvider = analyticsConsentProvider
            )
            // The schema sequence number update receives the full response, not the
            // consent-filtered groups.
            schemaConsentService.updateSchemasSequenceNumberIfNeeded(device, seqNumbersResponse)

            val fittingDate = deviceDataSetReader.readFittingDate(serviceBox)

            // Read before any context is written below, so the returned cache data starts at this
            // operation's previous capture time, or at null when the operation has no context yet.
            val lastReadDataSetContext =
                dataCache.readDataSetContext(device, operationType.toDataSetContextType())
            val readRequest = DeviceDataReadRequest(
                requestData = filteredFetchGroups,
                fittingDate = fittingDate,
                maxRequestSize = maxRequestSize
            )
            // The builder may return a head request, a tail request, both or neither, so
            // readDeviceDataSets can hold zero to two data sets.
            val readRequests = dataReadRequestBuilder.buildDeviceDataReadRequests(
                serialNumber = device,
                baseRequest = readRequest,
                operationType = operationType,
                deviceDataSetReader = deviceDataSetReader
            )
            Logger.info(
                tag = TAG,
                message = "Reading data from device: $device"
            )

            val readDeviceDataSets = buildList {
                // Tail requests are read before head requests.
                readRequests.tail?.let { read ->
                    add(deviceDataSetReader.readDeviceData(read))
                }
                readRequests.head?.let { read ->
                    add(deviceDataSetReader.readDeviceData(read))
                }
            }
            Logger.info(
                tag = TAG,
                message = "Reading data from device: $device completed"
            )

            // After this, a missing READ context falls back to one built from the fetch groups,
            // stamped with the first data set's readAt, or with the current time when nothing was
            // read.
            logReadResults(readDeviceDataSets)

            // 1) Actual data is written into cache first.
            dataCache.writeDeviceData(readDeviceDataSets)
            // Existing read context is preferred; otherwise a fallback context is created.
            val dataSetContext = dataCache.readDataSetContext(device, DataSetContext.Type.READ)
                ?: readDeviceDataSets.firstOrNull()?.let { firstDataSet ->
                    createFallbackContext(
                        serialNumber = device,
                        readAt = firstDataSet.readAt,
                        fittingDate = fittingDate,
                        fetchGroups = filteredFetchGroups
                    )
                } ?: createFallbackContext(
                    device,
                    Instant.now(),
                    fittingDate,
                    filteredFetchGroups
                )

            // 2) Fetch last read charging period to set to cache.
            val lastChargingPeriodFromRead = readRequests.head?.let { headRequest ->
                filteredFetchGroups.firstOrNull { it.group == HealthFeatureGroup.CHARGING_PERIODS }
                    ?.let { requestedGroup ->
                        val newestRequestedSeq = headRequest.requestData.firstOrNull {
                            it.group == HealthFeatureGroup.CHARGING_PERIODS
                        }?.seqNumbers?.newest ?: -1
                        // A seq of -1 (the head request carries no charging group) makes the fetch
                        // return null without a device read. The result is also null when there is
                        // no head request or the filtered groups have no charging group.
                        deviceDataSetReader.fetchLastReadChargingPeriod(
                            requestedGroup,
                            newestRequestedSeq,
                            headRequest.fittingDate,
                            maxRequestSize
                        )
                    }
            }
            // 3) Update + write new context last.
            updateLatestDataSetContext(
                device = device,
                contextType = DataSetContext.Type.READ,
                dataSets = readDeviceDataSets,
                fallbackContext = dataSetContext,
                lastReadChargingPeriod = lastChargingPeriodFromRead
            )
            // Always return cached version
            return dataCache.readDeviceData(device, lastReadDataSetContext?.capturedAt)
        } catch (exception: Exception) {
            // Every failure, including the verification exceptions, is logged and rethrown
            // unchanged.
            logE(TAG, exception.messageOrEmpty())
            throw exception
        }
    }

    /**
     * Performs no consent, feature or connection check and touches neither the cache nor any
     * context.
     */
    suspend fun readLiveValues(
        serialNumber: String,
        metricTypes: List<MetricType>
    ): LiveValuesResult {
        val deviceService = deviceManager.getDeviceService(serialNumber)
        return deviceService.readLiveValues(metricTypes)
    }

    /**
     * Like readLiveValues, goes straight to the device service without verification.
     */
    suspend fun readCurrentBootCycle(serialNumber: String): ExtBootCycleState {
        val deviceService = deviceManager.getDeviceService(serialNumber)
        return deviceService.readCurrentBootCycleState()
    }

    /**
     * verifySkipAllowed runs first, so LOGGING is rejected before consent is checked. Returns a
     * basic data set built with no consented schemas; no health data is read or cached.
     */
    suspend fun skipUnprocessedData(serialNumber: String, operationType: OperationType): DeviceDataSet {
        try {
            val serviceBox = deviceManager.getDeviceService(serialNumber)
            verifySkipAllowed(operationType)
            verifyOperationTypeConsent(operationType)
            verifyDeviceSupportsHealthFeatures(serviceBox.hcHealthDevice, operationType)
            verifyDeviceIsConnected(serviceBox.hcHealthDevice)

            val deviceDataSetReader = DeviceDataSetReader.create(
                deviceDataService = serviceBox,
                healthProfileService = healthProfileService,
                supportedFeaturesHandler = supportedFeaturesHandler,
                analyticsConsentProvider = analyticsConsentProvider
            )
            val seqNumbersResponse = deviceDataSetReader.readSeqNumbers()
            // Unlike the read path, the groups are not filtered by consent, so the skip covers
            // every group the device reports.
            val fetchGroups = seqNumbersResponse.fetchGroups

            val fittingDate = deviceDataSetReader.readFittingDate(serviceBox)

            val deviceDataSet = deviceDataSetReader.getBasicDeviceDataSet(
                fittingDate = fittingDate,
                consentedSchemaIds = emptyList()
            )
            // Re-reads the newest charging period with a fixed request size of 25; a newest seq of
            // -1 yields null.
            val lastReadChargingPeriod = fetchGroups
                .firstOrNull { it.group == HealthFeatureGroup.CHARGING_PERIODS }
                ?.let { chargingPeriodsGroup ->
                    val newestChargingPeriodLength = chargingPeriodsGroup.seqNumbers.newest
                    deviceDataSetReader.fetchLastReadChargingPeriod(
                        srcFetchGroup = chargingPeriodsGroup,
                        lastChargingSeqNo = newestChargingPeriodLength,
                        fittingDate = deviceDataSet.fittingDate,
                        maxRequestSize = 25
                    )
                }
            // With no data sets, every field of the new READ context comes from the fallback,
            // which is one past the newest seq of each group. For example, charging newest 41
            // gives lastChargingSeqNo 42, and an absent group stays -1.
            updateLatestDataSetContext(
                device = serialNumber,
                contextType = DataSetContext.Type.READ,
                dataSets = emptyList(),
                fallbackContext = createFallbackContext(serialNumber, deviceDataSet.readAt, deviceDataSet.fittingDate, fetchGroups)
                    .incrementLastSeqNumbers(),
                lastReadChargingPeriod = lastReadChargingPeriod
            )
            return deviceDataSet
        } catch (exception: Exception) {
            logE(TAG, exception.messageOrEmpty())
            throw exception
        }
    }

    /**
     * Reads the device from its service without any checks.
     */
    fun getHCHealthDevice(serialNumber: String): HCHealthDevice {
        return deviceManager.getDeviceService(serialNumber).hcHealthDevice
    }

    private fun logReadResults(dataSets: List<DeviceDataSet>) {
        Logger.info(TAG, message = "Read summary:\n${dataSets.describe()}")
    }

    /**
     * With forceAlignWithReadState, the READ context alone is the base; otherwise the operation's
     * own context is used, falling back to READ. For example, the first LOGGING call after a read
     * has no logging context yet, so READ seeds it. If neither exists, IllegalStateException is
     * thrown before anything is written.
     */
    suspend fun setDataAsProcessed(
        device: String,
        operationType: OperationType,
        dataSets: List<DeviceDataSet>,
        forceAlignWithReadState: Boolean
    ) {
        val latestDataSetContext = if (forceAlignWithReadState) {
            dataCache.readDataSetContext(device, DataSetContext.Type.READ)
        } else {
            dataCache.readDataSetContext(device, operationType.toDataSetContextType())
                ?: dataCache.readDataSetContext(device, DataSetContext.Type.READ)
        } ?: throw IllegalStateException(
            "${operationType.toDataSetContextType()} or ${DataSetContext.Type.READ} was not found"
        )
        // Writes a context of the operation's own type; a null charging period means no charging
        // period is stored here.
        updateLatestDataSetContext(
            device = device,
            contextType = operationType.toDataSetContextType(),
            dataSets = dataSets,
            fallbackContext = latestDataSetContext,
            lastReadChargingPeriod = null
        )

        consentsMutex.withLock {
            recalculateCacheFor(setOf(device))
        }
    }

    /**
     * Callers must hold consentsMutex. Unless both operations are enabled, all cached data is
     * deleted. Otherwise processed data is cleaned only for the given devices, relative to the
     * enabled operations, and then expired data is cleaned for all devices.
     */
    private suspend fun recalculateCacheFor(serialNumbers: Set<String>) {
        if (!areEnoughConsentsForCaching) {
            dataCache.cleanAllData()
            return
        }
        serialNumbers.forEach { serialNumber ->
            dataCache.cleanProcessedDataFor(serialNumber, operationTypeConsents)
        }
        dataCache.cleanExpiredDataOfAllDevices()
    }

    /**
     * Each field takes the maximum found in dataSets and otherwise keeps the fallback's value. An
     * empty list therefore copies the fallback, with only the device and type being set here.
     */
    suspend fun updateLatestDataSetContext(
        device: String,
        contextType: DataSetContext.Type,
        dataSets: List<DeviceDataSet>,
        fallbackContext: DataSetContext,
        lastReadChargingPeriod: HCChargingPeriod?
    ) {
        // Data sets without a readAt are ignored; the capture time is the latest readAt, not the
        // time of writing.
        val lastReadAt = dataSets.mapNotNull { it.readAt }.maxOrNull() ?: fallbackContext.capturedAt
        val latestFittingDate =
            dataSets.mapNotNull { it.fittingDate }.maxOrNull() ?: fallbackContext.fittingDate
        // Sequence numbers come only from data sets with the newest fitting date. For example,
        // charging seq 5 under fitting D1 and seq 3 under a later D2 give fittingDate D2 and
        // lastChargingSeqNo 3. Data sets whose fitting date is null never match.
        val latestDataSetsWithFittingDate = dataSets.filter { it.fittingDate == latestFittingDate }
        val lastChargingSeqNo =
            latestDataSetsWithFittingDate.flatMap { it.chargingData }.maxOfOrNull { it.seqNo }
                ?: fallbackContext.lastChargingSeqNo
        val lastUsageSeqNo =
            latestDataSetsWithFittingDate.flatMap { it.usagePeriodsData.usagePeriodsTime }
                .maxOfOrNull { it.seqNo }
                ?: fallbackContext.lastUsageSeqNo
        val lastIntervalSeqNo =
            latestDataSetsWithFittingDate.flatMap { it.intervalLoggingData.time }
                .maxOfOrNull { it.seqNo }
                ?: fallbackContext.lastIntervalSeqNo
        val lastHeartRateSeqNo =
            latestDataSetsWithFittingDate.flatMap { it.heartRateLogsData.heartRate }
                .maxOfOrNull { it.seqNo }
                ?: fallbackContext.lastHeartRateSeqNo
        val dataSetContext = DataSetContext(
            device = device,
            fittingDate = latestFittingDate,
            capturedAt = lastReadAt,
            lastChargingSeqNo = lastChargingSeqNo,
            lastUsageSeqNo = lastUsageSeqNo,
            lastIntervalSeqNo = lastIntervalSeqNo,
            lastHeartRateSeqNo = lastHeartRateSeqNo,
            type = contextType,
        )
        logD(TAG, "Writing new DataSetContext: $dataSetContext")
        dataCache.writeDataSetContext(dataSetContext)
        // The charging period is stored only alongside READ contexts; processed-state updates
        // never write one.
        if (contextType == DataSetContext.Type.READ && lastReadChargingPeriod != null) {
            dataCache.writeLastReadChargingPeriod(dataSetContext, lastReadChargingPeriod)
        }
    }

    /**
     * Reads the set under the mutex, so it must not be called while the mutex is already held,
     * because the Mutex is not reentrant.
     */
    suspend fun hasConsent(operationType: OperationType): Boolean {
        consentsMutex.withLock {
            return operationTypeConsents.contains(operationType)
        }
    }

    @Suppress("TooGenericExceptionThrown")
    fun verifySkipAllowed(actual: OperationType) {
        // Only LOGGING is rejected; SYNCING may skip.
        if (actual == OperationType.LOGGING) throw IllegalArgumentException("$actual must not skip data.")
    }

    @Suppress("TooGenericExceptionThrown")
    suspend fun verifyOperationTypeConsent(operationType: OperationType) {
        // Throws when the operation type is not in the enabled set.
        if (!hasConsent(operationType)) throw ConsentIsNotGrantedException(operationType)
    }

    @Suppress("TooGenericExceptionThrown")
    fun verifyDeviceSupportsHealthFeatures(device: HCHealthDevice, operationType: OperationType) {
        // LOGGING is exempt from the feature check; for SYNCING, an empty supported-feature set
        // throws UnsupportedOperationException.
        if (operationType == OperationType.LOGGING) return
        val deviceSupportedFeatures = supportedFeaturesHandler.getSupportedFeatures(device.serialNumber)
        if (deviceSupportedFeatures.isEmpty()) {
            throw UnsupportedOperationException("Device: ${device.serialNumber} does not support health features.")
        }
    }

    fun verifyDeviceIsConnected(device: HCHealthDevice) {
        // A disconnected device yields a DeviceCommunicationException with a NotConnected
        // communication failure.
        if (!device.isConnected) {
            throw DeviceCommunicationException(
                serialNumber = device.serialNumber,
                healthError = HealthError.CommunicationFailure(
                    reason = HealthError.CommunicationFailureReason.NotConnected
                )
            )
        }
    }
}

private const val TAG = "DeviceDataManager"

/**
 * Fetches the most recent charging period from the device.
 * Returns `null` if there is no latest charging period on the device.
 *
 * @param srcFetchGroup a fetch group with a seq number for the most recent charging period on the device
 * @param lastChargingSeqNo the sequence number of the most recent charging period on the device
 * @param fittingDate the date of the fitting for which the latest charging period is needed
 * @param maxRequestSize the maximum size allowed to transport from the gatekeeper to the client in one request
 * @throws IllegalArgumentException if the srcFetchGroup is not for a charging period
 * @return an HCChargingPeriod object or `null` if there no latest charging period on the device for the specified parameters
 *
 * @suppress Its a wrapper extension to make the usage of readDeviceData easier.
 */
internal suspend fun DeviceDataSetReader.fetchLastReadChargingPeriod(
    srcFetchGroup: FetchGroup,
    lastChargingSeqNo: Int,
    fittingDate: Instant,
    maxRequestSize: Int
): HCChargingPeriod? {
    require(srcFetchGroup.group == HealthFeatureGroup.CHARGING_PERIODS) {
        "To fetch the last charging period from the device needs a health feature group for CHARGING_PERIODS, " +
            "but the current is ${srcFetchGroup.group.name}"
    }

    // If lastChargingSeqNo = -1, there is no charging period to be read.
    if (lastChargingSeqNo == -1) {
        return null
    }

    // Narrows the range to a single sequence number (for example, 41..41), so the read returns at
    // most that one period; the first charging entry, or null, is returned.
    val chargingFetchGroup = srcFetchGroup.copy(
        seqNumbers = srcFetchGroup.seqNumbers.copy(
            oldest = lastChargingSeqNo, newest = lastChargingSeqNo
        )
    )

    val request = DeviceDataReadRequest(listOf(chargingFetchGroup), fittingDate, maxRequestSize)
    val result = readDeviceData(request)
    return result.chargingData.firstOrNull()
}

/**
 * Creates a [DataSetContext] which represents the maximum possible read state of the device.
 *
 * All sequence numbers for charging data, usage data, interval data and logging data will be set to the highest
 * number which can be read in the future.
 *
 * @param serialNumber the serial number of the device for which to create the [DataSetContext]
 * @param readAt the read time of the new data set
 * @param fittingDate the date of the fitting for which to create the [DataSetContext]
 * @param fetchGroups a list of [FetchGroup]s from which to build the [DataSetContext]
 */
internal fun createFallbackContext(
    serialNumber: String,
    readAt: Instant,
    fittingDate: Instant,
    fetchGroups: List<FetchGroup>
): DataSetContext {
    // Each sequence number is the newest of the first matching group, or -1 when the group is
    // absent. For example, CHARGING_PERIODS newest 41 with no HR_LOGGING group gives
    // lastChargingSeqNo 41 and lastHeartRateSeqNo -1.
    return DataSetContext(
        device = serialNumber,
        fittingDate = fittingDate,
        capturedAt = readAt,
        lastChargingSeqNo = fetchGroups.firstOrNull { it.group == HealthFeatureGroup.CHARGING_PERIODS }
            ?.seqNumbers?.newest ?: -1,
        lastUsageSeqNo = fetchGroups.firstOrNull { it.group == HealthFeatureGroup.USAGE_PERIODS }
            ?.seqNumbers?.newest ?: -1,
        lastIntervalSeqNo = fetchGroups.firstOrNull { it.group == HealthFeatureGroup.INTERVAL_LOGGING }
            ?.seqNumbers?.newest ?: -1,
        lastHeartRateSeqNo = fetchGroups.firstOrNull { it.group == HealthFeatureGroup.HR_LOGGING }
            ?.seqNumbers?.newest ?: -1,
        type = DataSetContext.Type.READ
    )
}

/**
 * Moves all four sequence numbers one past their current value so that they point beyond
 * everything already on the device. Fitting date, capture time and type are unchanged. For
 * example, 41 becomes 42 and -1 stays -1.
 */
internal fun DataSetContext.incrementLastSeqNumbers(): DataSetContext {
    return this.copy(
        lastChargingSeqNo = incrementIfPossible(this.lastChargingSeqNo),
        lastUsageSeqNo = incrementIfPossible(this.lastUsageSeqNo),
        lastIntervalSeqNo = incrementIfPossible(this.lastIntervalSeqNo),
        lastHeartRateSeqNo = incrementIfPossible(this.lastHeartRateSeqNo)
    )
}

/**
 * Increases the sequence number by one if the sequence number is not `-1`.
 *
 * Some services use `-1` as a magic number for "not initialized", so the sequence number can be found by using `> -1`.
 * To preserve the "not initialized" state for the sequence number its save to increase the sequence number only if
 * its not `-1`.
 */
private fun incrementIfPossible(originalSeqNumber: Int): Int {
    return when (originalSeqNumber) {
        -1 -> originalSeqNumber
        else -> originalSeqNumber + 1
    }
}
