/*
 * Runs firmware work for a fixed set of devices: requirement checks, trial detection, update
 * availability lookups and the update itself. Each operation reports through a caller-supplied
 * callback from a coroutine launched in the injected scope. checkRequirements,
 * checkUpdateAvailability and update go through the private notify wrapper, which takes a shared
 * mutex with tryLock, awaits a lazily started validation job and reruns it when needed, then picks
 * an error or success branch. The mutex is only tried and never waited on, so an overlapping call
 * gets OperationIsInProgress at once. Country codes collected by setCountryCode feed later
 * repository lookups, and the trial result is cached after its first successful check.
 */
package com.galvemex.firmwareupdate

import com.galvemex.firmwareupdate.connection.ConnectionManager
import com.galvemex.firmwareupdate.datalogging.AnalyticsLoggerService
import com.galvemex.firmwareupdate.datalogging.handleConditionCheck
import com.galvemex.firmwareupdate.di.FirmwareUpdateWriterFactory
import com.galvemex.firmwareupdate.errors.FirmwareUpdateError
import com.galvemex.firmwareupdate.extensions.isBricked
import com.galvemex.firmwareupdate.extensions.isInterrupted
import com.galvemex.firmwareupdate.extensions.isOperational
import com.galvemex.firmwareupdate.extensions.serialNumber
import com.galvemex.firmwareupdate.extensions.toFirmwareUpdateError
import com.galvemex.firmwareupdate.extensions.toFirmwareUpdateErrorOrNull
import com.galvemex.firmwareupdate.extensions.withFullyBootedDevices
import com.galvemex.firmwareupdate.extensions.withFullyBootedOrConnectivityDevices
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.firmwareproviders.FirmwareRepository
import com.galvemex.firmwareupdate.helpers.ResponseResult
import com.galvemex.firmwareupdate.helpers.UpdateProgressManager
import com.galvemex.firmwareupdate.model.DeviceCrosIdentification
import com.galvemex.firmwareupdate.model.UpdateStage
import com.galvemex.firmwareupdate.model.UpdateState
import com.galvemex.firmwareupdate.model.firmwareavailability.UpdateMetadata
import com.galvemex.firmwareupdate.preparation.DeviceInformationReader
import com.galvemex.firmwareupdate.preparation.model.DeviceData
import com.galvemex.firmwareupdate.requirements.RequirementsValidator
import com.galvemex.firmwareupdate.requirements.model.Condition
import com.galvemex.firmwareupdate.requirements.model.ConditionState
import com.galvemex.firmwareupdate.update.UpdateLogger
import com.galvemex.firmwareupdate.update.UpdateStateStorage
import com.galvemex.firmwareupdate.update.model.FirmwareItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Delegating CoroutineScope means every launch and async in this class runs in the injected scope,
 * so cancelling that scope cancels this class's pending work too.
 */
internal class FirmwareUpdateComponentImpl(
    internal val devices: Set<FirmwareUpdateDevice>,
    private val logService: LogService,
    internal val analyticsLoggerService: AnalyticsLoggerService,
    coroutineScope: CoroutineScope,
    private val firmwareRepository: FirmwareRepository,
    internal val updateStateStorage: UpdateStateStorage,
    internal val requirementsValidator: RequirementsValidator,
    private val firmwareUpdateWriterFactory: Lazy<FirmwareUpdateWriterFactory>,
    internal val deviceInformationReader: DeviceInformationReader,
    private val connectionManager: ConnectionManager,
    internal val logger: FirmwareUpdateComponentLogger,
) : FirmwareUpdateComponent, CoroutineScope by coroutineScope {

    companion object {
        /**
         * Used as the log tag when analytics result handling fails in analyticsResultWrapper.
         */
        private val TAG = FirmwareUpdateComponentImpl::class.java.simpleName
    }

    /**
     * Lazy, so the storage is observed only on first access; the flow is keyed by the serial
     * numbers of every device in the set.
     */
    override val updateState: Flow<Map<String, UpdateState>> by lazy {
        val devicesSerials = devices.map { it.descriptor.serialNumber }
        updateStateStorage.observe(devicesSerials)
    }

    /**
     * Created with LAZY start, so validation begins only on the first await, either in init or in
     * notify; notify replaces it with a new lazy job when validation must run again.
     */
    private var validateDevicesJob: Deferred<Result<Any>> = validateDevices()
    /**
     * Stays UNKNOWN until checkTrialRequirements succeeds once; from then on runTrialDeviceCheck
     * answers from this value without calling the validator.
     */
    private var trialDeviceState: TrialDeviceState = TrialDeviceState.UNKNOWN
    /**
     * Shared by every callback-based operation; callers use tryLock and report
     * OperationIsInProgress instead of suspending until it is free.
     */
    private val mutex = Mutex()
    /**
     * Maps serial number to country code; only non-null codes are stored, and the map is passed to
     * the repository's availability and target product lookups.
     */
    private val countryCodes = mutableMapOf<String, String>()

    private enum class TrialDeviceState {
        UNKNOWN, IS_TRIAL, IS_NOT_TRIAL
    }

    /**
     * Field initializers run before this block, so validateDevicesJob already exists; awaiting it
     * here starts validation early, so later calls usually find it already finished.
     */
    init {
        launch {
            validateDevicesJob.await()
        }
        logger.logInitialized()
    }

    override fun checkRequirements(
            resultCallback: (Map<String, ResponseResult<Map<Condition, ConditionState>, FirmwareUpdateError>>) -> Unit,
    ) {
        logger.logCheckingRequirements(devices)
        // In the error branch for anything other than a busy lock, the phone entries come first
        // and the device failures are added after them, so a device entry replaces a phone entry
        // with the same key.
        resultCallback.notify(
                onError = { firmwareUpdateError ->
                    if (firmwareUpdateError is FirmwareUpdateError.OperationIsInProgress) {
                        devices.associateSerialNumberWith {
                            ResponseResult.Failure(firmwareUpdateError)
                        }
                    } else {
                        requirementsValidator.checkPhoneRequirements()
                            .mapValues { it.value.toResponseResult() }
                            .plus(devices.associateSerialNumberWith {
                                ResponseResult.Failure(firmwareUpdateError)
                            })
                    }
                },
                onSuccess = {
                    val (operationalDevices, unOperationalDevices) = devices.partition {
                        it.isOperational
                    }

                    (if (unOperationalDevices.isEmpty()) {
                        // If the booted-device block fails, every operational device gets the same
                        // error, kept as is when it is a FirmwareUpdateError and otherwise wrapped
                        // in Generic with that device's serial.
                        connectionManager.withFullyBootedDevices(operationalDevices) {
                            requirementsValidator.checkHiRequirements(operationalDevices).toResponseResultMap()
                        }.getOrElse { throwable ->
                            operationalDevices.associateSerialNumberWith { device ->
                                ResponseResult.Failure(
                                        throwable as? FirmwareUpdateError
                                                ?: FirmwareUpdateError.Generic(
                                                        throwable.message.orEmpty(),
                                                        device.serialNumber,
                                                        throwable,
                                                )
                                )
                            }
                        }
                    } else {
                        unOperationalDevices.associateSerialNumberWith { device ->
                            ResponseResult.Failure<Map<Condition, ConditionState>, FirmwareUpdateError>(
                                    FirmwareUpdateError.Generic(
                                            "Device is not operational",
                                            device.serialNumber,
                                    )
                            )
                        }
                    }).plus(requirementsValidator.checkPhoneRequirements()
                        .mapValues { it.value.toResponseResult() })
                }
        )
    }

    override fun checkIfDevicesAreTrialDevices(
            resultCallback: (ResponseResult<Boolean, FirmwareUpdateError>) -> Unit
    ) {
        logger.logCheckingTrialDevices(devices)
        // Takes the lock directly instead of using notify, so no device validation runs first; the
        // answer is true when any device reports trial, and the lock is released only after the
        // callback returns.
        if (mutex.tryLock()) {
            launch {
                resultCallback(
                        connectionManager.withFullyBootedOrConnectivityDevices(devices.toList()) {
                            // getOrThrow turns a failed trial check into an exception inside the
                            // connection block, whose Result is then converted with
                            // toResponseResult.
                            runTrialDeviceCheck().getOrThrow().containsValue(true)
                        }.toResponseResult()
                )
                mutex.unlock()
            }
        } else {
            resultCallback(ResponseResult.Failure(FirmwareUpdateError.OperationIsInProgress()))
        }
    }

    override fun checkUpdateAvailability(
            resultCallback: (Map<String, ResponseResult<UpdateMetadata?, FirmwareUpdateError>>) -> Unit
    ) {
        logger.logCheckingUpdateAvailability(devices)
        // When validation fails or another operation holds the lock, every device fails with the
        // same error.
        resultCallback.notify(
                onError = { firmwareUpdateError ->
                    devices.associateSerialNumberWith {
                        ResponseResult.Failure(firmwareUpdateError)
                    }
                },
                onSuccess = {
                    val latestFirmwareDetails = firmwareRepository.getLatestFirmwareDetails(devices, countryCodes)
                        .getOrElse { throwable ->
                            val failedAvailabilityInfo: Map<String, ResponseResult<UpdateMetadata?, FirmwareUpdateError>> =
                                    devices.associateSerialNumberWith { device ->
                                        ResponseResult.Failure(
                                                throwable as? FirmwareUpdateError
                                                        ?: FirmwareUpdateError.Generic(
                                                                throwable.message.orEmpty(),
                                                                device.serialNumber,
                                                                throwable,
                                                        )
                                        )
                                    }
                            logger.logCheckUpdateAvailabilityResult(failedAvailabilityInfo)
                            // Ends the success lambda early with the failure map, so the success
                            // mapping and its logging below are skipped.
                            return@notify failedAvailabilityInfo
                        }
                    val deviceUpdateAvailabilityInfo: Map<String, UpdateMetadata?> =
                            devices.associateSerialNumberWith<UpdateMetadata?> {
                                // Every device starts at null and repository entries replace
                                // values by serial. Example: devices A and B with details only for
                                // A give A mapped to its metadata and B to null; repository
                                // serials not among the devices are kept as extra entries.
                                null
                            }.plus(latestFirmwareDetails.associate { deviceFirmwareInfo ->
                                deviceFirmwareInfo.deviceSerialNumber to UpdateMetadata(
                                        deviceFirmwareInfo.targetFirmwareVersion,
                                        deviceFirmwareInfo.releaseSeverity,
                                        deviceFirmwareInfo.releaseNotes,
                                )
                            })
                    val availabilityResult: Map<String, ResponseResult<UpdateMetadata?, FirmwareUpdateError>> =
                            deviceUpdateAvailabilityInfo.mapValues { value ->
                                ResponseResult.Success(value.value)
                            }
                    logger.logCheckUpdateAvailabilityResult(availabilityResult)
                    availabilityResult
                }
        )
    }

    override fun update(
            progressCallback: (UpdateProgress) -> Unit,
            resultCallback: (ResponseResult<Unit, FirmwareUpdateError>) -> Unit,
    ) {
        logger.logUpdating(devices)
        val updateLogger = UpdateLogger(logService)
        val updateProgressManager = UpdateProgressManager(devices, updateLogger, analyticsLoggerService, progressCallback, updateStateStorage)
        // The result goes through analyticsResultWrapper before reaching the caller;
        // forceDeviceValidation reruns validation even when the previous run succeeded.
        analyticsResultWrapper(resultCallback).notify(forceDeviceValidation = true, onError = {
            ResponseResult.Failure(it)
        }) {
            // Interrupted devices use their cached firmware, operational devices get the latest one.
            // The devices are then updated one after another.
            try {
                analyticsLoggerService.onUpdateStarted(devices)
                // Every device that is not operational is treated as interrupted here, whatever
                // its other state.
                val (operationalDevices, interruptedDevices) = devices.partition {
                    it.isOperational
                }
                // Operational firmware is fetched before the interrupted devices' cache is read,
                // so a missing cache fails the update after downloads but before any device is
                // written.
                val operationalFirmwareItems = retrieveFirmwareItemForOperationalDevices(
                        operationalDevices,
                        updateProgressManager,
                        analyticsLoggerService
                )
                val interruptedFirmwareItems = retrieveFirmwareItemForInterruptedDevices(interruptedDevices)
                // Map.plus keeps insertion order, so interrupted devices are written first, then
                // operational ones in list order; the partition makes the keys distinct, so no
                // entry replaces another.
                val firmwareItems = interruptedFirmwareItems + operationalFirmwareItems
                // Only the interrupted versions are reported here; operational versions are
                // reported inside retrieveFirmwareItemForOperationalDevices.
                analyticsLoggerService.handleNewFirmwareVersion(
                        interruptedFirmwareItems.values.associate { it.serialNumber to it.newVersion }
                )
                // Writes run one device at a time; the first failing write throws, so later
                // devices are not written and the cache is not deleted.
                firmwareItems.forEach { (device, firmwareItem) ->
                    updateDeviceWithFirmware(firmwareItem, device, updateProgressManager, updateLogger)
                }
                // Cached firmware is deleted only after every write has succeeded.
                firmwareRepository.deleteCache(firmwareItems.values.toList())
                ResponseResult.Success(Unit)
            } catch (throwable: Throwable) {
                logger.logErrorUpdating(throwable)
                // Any throwable from the steps above, including requirement and download failures,
                // is converted with the full device set as context.
                ResponseResult.Failure(throwable.toFirmwareUpdateError(devices = devices))
            }
        }
    }

    /**
     * The callback's value type T is produced either by onError or by onSuccess, and the chosen
     * value is passed to the callback exactly once per call.
     */
    private fun <T> ((T) -> Unit).notify(
            forceDeviceValidation: Boolean = false,
            onError: suspend (firmwareUpdateError: FirmwareUpdateError) -> T,
            onSuccess: suspend () -> T,
    ) {
        launch {
            // A failed tryLock returns without unlocking, because this coroutine never held the
            // lock.
            if (!mutex.tryLock()) {
                this@notify.invoke(onError(FirmwareUpdateError.OperationIsInProgress()))
                return@launch
            }

            // Awaiting the lazy job also starts it if nothing has started it yet.
            if (validateDevicesJob.await().isFailure || forceDeviceValidation) {
                // Validation is run again when it failed before or when it is forced.
                validateDevicesJob = validateDevices()
            }

            // Awaiting again starts a freshly created job; a non-null error from the result routes
            // to onError, and no error routes to onSuccess.
            val response =
                    validateDevicesJob.await().toFirmwareUpdateErrorOrNull(devices).let {
                        if (it != null) onError(it) else onSuccess()
                    }

            this@notify.invoke(response)

            // The lock is released only after the callback, so a new operation cannot start before
            // the caller has been notified.
            mutex.unlock()
        }
    }

    /**
     * Merges phone and device results into one map, logs them to analytics and advances the
     * devices to the given stage before any failure is raised, so the stage moves even when the
     * check then throws.
     */
    private suspend fun checkRequirements(
            updateProgressManager: UpdateProgressManager,
            devicesToCheck: List<FirmwareUpdateDevice>,
            stage: UpdateStage,
    ) {
        requirementsValidator.checkPhoneRequirements()
                .plus(requirementsValidator.checkHiRequirements(devicesToCheck))
                .also {
                    analyticsLoggerService.handleConditionCheck(it)
                }.let { deviceConditionStatus ->
                    updateProgressManager.updateStage(
                            devicesToCheck,
                            stage
                    )
                    // A failed Result rethrows its error. The first entry with any FAILED
                    // condition throws DeviceConditionsUnsuitable, mapping every checked device's
                    // serial to that one entry's conditions.
                    deviceConditionStatus.values.forEach {
                        it.getOrThrow().let { conditions ->
                            if (conditions.containsValue(ConditionState.FAILED)) {
                                devicesToCheck.associateSerialNumberWith {
                                    conditions
                                }.let {
                                    throw FirmwareUpdateError.DeviceConditionsUnsuitable(
                                            it
                                    )
                                }
                            }
                        }
                    }
                }
    }

    /**
     * Returns a lazy Deferred that runs validateAllDevices inside the connection manager block and
     * logs its Result; nothing runs until someone awaits it.
     */
    private fun validateDevices() =
            async(start = CoroutineStart.LAZY) {
                logger.logStartValidatingDevices(devices)
                connectionManager.withFullyBootedOrConnectivityDevices(devices) {
                    validateAllDevices()
                }.also {
                    logger.logFinishedValidatingDevices(it)
                }
            }

    /**
     * Checks the requirements of the operational devices, looks up the latest firmware for them and
     * retrieves it for every device that is not yet on its target product.
     */
    private suspend fun retrieveFirmwareItemForOperationalDevices(
            operationalDevices: List<FirmwareUpdateDevice>,
            updateProgressManager: UpdateProgressManager,
            analyticsLoggerService: AnalyticsLoggerService,
    ): Map<FirmwareUpdateDevice, FirmwareItem> =
            connectionManager.withFullyBootedDevices(operationalDevices) {
                // Runs under the fully booted block before any lookup; unsuitable conditions throw
                // here and abort the update.
                checkRequirements(
                        updateProgressManager,
                        operationalDevices,
                        UpdateStage.CHECK_REQUIREMENTS_FINISHED_PREP,
                )
                updateProgressManager.updateStage(operationalDevices, UpdateStage.CHECK_AVAILABILITY_STARTED)
                // Yields serial number to target product id; getOrThrow aborts the whole update
                // when the lookup fails.
                firmwareRepository
                        .getLatestTargetProductInformation(operationalDevices, countryCodes)
                        .getOrThrow()
                        .also {
                            analyticsLoggerService.handleNewFirmwareVersion(it)
                            updateProgressManager.updateStage(
                                    operationalDevices,
                                    UpdateStage.CHECK_AVAILABILITY_FINISHED
                            )
                        }.let { targetDeviceDescriptor ->
                            operationalDevices.mapNotNull { operationalDevice ->
                                targetDeviceDescriptor[operationalDevice.serialNumber]?.let {
                                    // A device with no target entry is skipped just like one
                                    // already on its target. The rest start downloads in parallel,
                                    // and the first failed Result in list order is rethrown after
                                    // all of them finish. Example: A on P1 with target P2 gets a
                                    // download, and B on P2 with target P2 gets none.
                                    if (operationalDevice.descriptor.productId != it) {
                                        getFirmwareItemForOperationalDevice(
                                                operationalDevice,
                                                updateProgressManager,
                                                it,
                                        )
                                    } else {
                                        // Devices already on the target product are skipped.
                                        null
                                    }
                                }
                            }.awaitAll().map { it.getOrThrow() }.mapNotNull {
                                // Items are paired back to devices by serial; an item whose serial
                                // matches no operational device is dropped.
                                operationalDevices.find { device ->
                                    it.serialNumber == device.serialNumber
                                }?.let { device -> Pair(device, it) }
                            }.toMap()
                        }.also {
                            // The second check covers only devices that received firmware and
                            // reports the update-stage finish for them.
                            checkRequirements(
                                    updateProgressManager,
                                    it.keys.toList(),
                                    UpdateStage.CHECK_REQUIREMENTS_FINISHED_UPDATE,
                            )
                            // Devices without a firmware item are moved straight to
                            // WRITE_FINISHED, since update writes nothing for them.
                            updateProgressManager.updateStage(
                                    operationalDevices - it.keys,
                                    UpdateStage.WRITE_FINISHED,
                            )
                        }
            }.getOrThrow()

    /**
     * The first interrupted device without cached firmware throws DeviceBricked, so no partial map
     * is returned.
     */
    private fun retrieveFirmwareItemForInterruptedDevices(
            devicesInterrupted: List<FirmwareUpdateDevice>,
    ) = devicesInterrupted.associateWith { device ->
        firmwareRepository.getCachedFirmware(device.descriptor).let {
            it.getOrNull()
                    ?: throw FirmwareUpdateError.DeviceBricked(
                            "No local firmware was found.",
                            device.serialNumber,
                    )
        }
    }

    private suspend fun updateDeviceWithFirmware(
            newFirmwareItem: FirmwareItem,
            device: FirmwareUpdateDevice,
            updateProgressManager: UpdateProgressManager,
            updateLogger: UpdateLogger,
    ) {
        // The factory is Lazy and is created on the first write; a failed update() is rethrown
        // through getOrThrow, which stops the write loop in update.
        firmwareUpdateWriterFactory.value.create(
                device,
                newFirmwareItem.newVersion,
                newFirmwareItem.newFirmwareData,
                updateProgressManager,
                updateLogger,
        ).update().getOrThrow()
    }

    private fun getFirmwareItemForOperationalDevice(
            device: FirmwareUpdateDevice,
            updateProgressManager: UpdateProgressManager,
            targetProductId: String,
    ): Deferred<Result<FirmwareItem>> {
        // Checked before the async job starts, so a null brand name throws directly in the caller
        // instead of inside the Deferred.
        val mainBrandName = device.descriptor.mainBrandName
                ?: throw FirmwareUpdateError.Generic(
                        "MainBrandName was null",
                        device.serialNumber,
                )
        // Device data is passed as a suspend function and read only when the repository invokes
        // it; each download status event builds a new FirmwareDownloadStatusHandler for this
        // device.
        return async {
            firmwareRepository.getFirmware(
                    retrievePreparationDataDevice(updateProgressManager, device),
                    mainBrandName,
                    targetProductId,
                    device.descriptor,
                    { downloadStatus: FirmwareRepository.FirmwareDownloadStatus ->
                        FirmwareDownloadStatusHandler(updateProgressManager, device).invoke(downloadStatus)
                    },
            )
        }
    }

    /**
     * Checks run in order and the first match wins. Example: an interrupted device without cached
     * firmware is UNKNOWN even when isOperational is true, and a non-operational device with
     * stored IDLE becomes INTERRUPTED, while a stored UNKNOWN stays UNKNOWN.
     */
    internal fun mapUpdateState(
            state: UpdateState,
            isOperational: Boolean,
            device: FirmwareUpdateDevice
    ): UpdateState {
        return if (device.isBricked) {
            UpdateState.UNKNOWN
        } else if (device.isInterrupted && !firmwareRepository.hasCachedFirmware(device)) {
            UpdateState.UNKNOWN
        } else if (isOperational) {
            UpdateState.IDLE
        } else if (state == UpdateState.UNKNOWN) {
            UpdateState.UNKNOWN
        } else {
            UpdateState.INTERRUPTED
        }
    }

    /**
     * Defers the read until the returned lambda is called; each call reads again.
     */
    private fun retrievePreparationDataDevice(
            updateProgressManager: UpdateProgressManager,
            device: FirmwareUpdateDevice,
    ): suspend () -> DeviceData = {
        readDeviceDataWithProgress(updateProgressManager, device)
    }

    /**
     * Only a successful check is cached; a failure is returned as is and leaves the state UNKNOWN,
     * so the next call queries again. From the cache every device gets the same boolean, so if any
     * device was trial, all map to true.
     */
    internal suspend fun runTrialDeviceCheck(): Result<Map<String, Boolean>> =
            when (trialDeviceState) {
                TrialDeviceState.UNKNOWN ->
                    requirementsValidator.checkTrialRequirements(devices).also {
                        if (it.isSuccess) {
                            trialDeviceState =
                                    when (it.getOrThrow().containsValue(true)) {
                                        true -> TrialDeviceState.IS_TRIAL
                                        false -> TrialDeviceState.IS_NOT_TRIAL
                                    }
                        }
                    }
                else -> {
                    devices.associateSerialNumberWith {
                        trialDeviceState == TrialDeviceState.IS_TRIAL
                    }.let {
                        Result.success(it)
                    }
                }
            }

    /**
     * associate is inline, so the selector may suspend; when two devices share a serial, the later
     * device's value wins.
     */
    internal suspend fun <T> Collection<FirmwareUpdateDevice>.associateSerialNumberWith(
            valueSelector: suspend (FirmwareUpdateDevice) -> T,
    ) = associate {
        it.serialNumber to valueSelector(it)
    }

    /**
     * A null code is not stored, so an earlier code for that serial stays in the map, but
     * analytics still receives the null.
     */
    private fun setCountryCode(serialNumber: String, countryCode: String?) {
        countryCode?.let { countryCodes[serialNumber] = it }
        analyticsLoggerService.setCountryCode(serialNumber, countryCode)
    }

    /**
     * Applies the single-serial rule to each serial: a null code is skipped in the map but still
     * reported to analytics.
     */
    private fun setCountryCode(serialNumbers: List<String>, countryCode: String?) {
        serialNumbers.forEach { serialNumber ->
            countryCode?.let { countryCodes[serialNumber] = it }
            analyticsLoggerService.setCountryCode(serialNumber, countryCode)
        }
    }

    /**
     * An analytics failure is logged and swallowed, so the caller's callback still receives the
     * same result.
     */
    private fun analyticsResultWrapper(onResultReceived: (ResponseResult<Unit, FirmwareUpdateError>) -> Unit): (ResponseResult<Unit, FirmwareUpdateError>) -> Unit = {
        runCatching {
            analyticsLoggerService.handleUpdateResult(it)
        }.onFailure { throwable ->
            logService.e(TAG, throwable.stackTraceToString())
        }
        onResultReceived.invoke(it)
    }

    /**
     * For a device that is not CROS_TX, a failed read is rethrown before anything is stored. A
     * CROS_RX code is set for every serial in the component; any other type sets only its own
     * serial. A CROS_TX device among other devices reads and sets nothing, and a CROS_TX device on
     * its own throws Generic.
     */
    internal suspend fun FirmwareUpdateComponentImpl.readAndSetCountryCode(device: FirmwareUpdateDevice) {
        if (device.descriptor.crosIdentification != DeviceCrosIdentification.CROS_TX) {
            val countryCode = deviceInformationReader.readCountryCode(device)
            // For a CROS RX device the country code is set for all devices.
            if (device.descriptor.crosIdentification == DeviceCrosIdentification.CROS_RX) {
                setCountryCode(devices.map { rxDevice -> rxDevice.serialNumber }, countryCode.getOrThrow())
            } else {
                setCountryCode(device.serialNumber, countryCode.getOrThrow())
            }
        } else if(device.descriptor.crosIdentification == DeviceCrosIdentification.CROS_TX && devices.size == 1) {
            throw FirmwareUpdateError.Generic(
                "CrosTx device can't have country code on its own",
                device.serialNumber,
            )
        }
    }

    /**
     * A Result without an exception becomes Success, and a FirmwareUpdateError passes through
     * unchanged; any other throwable is wrapped in Generic with the serials of all devices, not
     * just the device that failed.
     */
    private fun <T> Result<T>.toResponseResult(): ResponseResult<T, FirmwareUpdateError> =
            exceptionOrNull().let { throwable ->
                when (throwable) {
                    null -> ResponseResult.Success(getOrThrow())
                    else ->
                            when (throwable) {
                                is FirmwareUpdateError -> ResponseResult.Failure(throwable)
                                else ->
                                        ResponseResult.Failure(
                                                FirmwareUpdateError.Generic(
                                                        throwable.message.orEmpty(),
                                                        devices.map { it.serialNumber },
                                                        throwable,
                                                )
                                        )
                            }
                }
            }

    /**
     * Converts each value with toResponseResult and keeps the keys unchanged.
     */
    private fun <T> Map<String, Result<T>>.toResponseResultMap():
            Map<String, ResponseResult<T, FirmwareUpdateError>> = mapValues { it.value.toResponseResult() }
}
