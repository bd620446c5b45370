/*
 * Keeps a per-device map of the HFP wide-band speech setting in step with the devices, and writes
 * that setting on request. A collector started in init watches featureState: AVAILABLE triggers a
 * read, while NOT_AVAILABLE and NOT_SUPPORTED empty the map. For a pair of devices, a device whose
 * isCrosTx is true is left out. If the two read values differ, a value is chosen by
 * resolveToLeftValueOrNull and written to both, but only while shouldResolveMismatch is true.
 * enable and disable validate first, skip the write when states already shows the requested value,
 * then write and read back to refresh states.
 */
package com.galvemex.nativemonitoring.services.configuration.hfpwideband.internal

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.HfpSupportWideBandSpeech
import com.galvemex.communicationtypes.generated.HfpSupportWideBandSpeechDeviceObject
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.CrosSideIndependentFeatureImpl
import com.galvemex.nativemonitoring.common.internal.SideIndependentFeatureValidator
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.extensions.isCrosTx
import com.galvemex.nativemonitoring.common.internal.extensions.resolveToLeftValueOrNull
import com.galvemex.nativemonitoring.common.internal.extensions.toHfpWideBandState
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.internal.SamWriteRequestCreator
import com.galvemex.nativemonitoring.device.samaccess.SamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SingularSamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SingularSamWriteRequest
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.feature.SideIndependentFeature
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.services.configuration.hfpwideband.HfpWideBandFeature
import com.galvemex.nativemonitoring.services.configuration.hfpwideband.HfpWideBandState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Implementation of [HfpWideBandFeature]
 *
 * @property devices Target devices for this feature.
 */
internal class HfpWideBandFeatureImpl(
    val devices: Set<MonitoringDevice>,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    sideIndependentFeature: SideIndependentFeature = CrosSideIndependentFeatureImpl(devices, dispatcher, logger, HfpWideBandRequirements),
    val sideIndependentFeatureValidator: SideIndependentFeatureValidator =
        SideIndependentFeatureValidator(
            devices = devices,
            logger = logger,
            featureState = sideIndependentFeature.featureState,
        ),
) : HfpWideBandFeature {
    /**
     * This is the same flow handed to the validator, so observation and validation see one state.
     */
    override val featureState: StateFlow<FeatureState> = sideIndependentFeature.featureState

    /**
     * Keys are only devices whose isCrosTx is false. An empty map stands for unknown or
     * out-of-sync values.
     */
    override val states = MutableStateFlow<Map<MonitoringDevice, HfpWideBandState>>(emptyMap())

    /**
     * Starts true, becomes false once a mismatch resolution is started, and is reset to true only
     * when featureState reaches NOT_AVAILABLE.
     */
    private var shouldResolveMismatch = true

    init {
        // Collection begins during construction, so an AVAILABLE value already held by
        // featureState triggers a read immediately.
        observeFeatureStates()
    }

    private fun observeFeatureStates() {
        // The scope is not stored, so nothing in this class cancels this collection.
        CoroutineScope(dispatcher).launch {
            featureState.collect { featureState ->
                log("observeFeatureStates featureState.collect $featureState")
                when (featureState) {
                    // Unlike NOT_AVAILABLE, this leaves shouldResolveMismatch as it is.
                    FeatureState.NOT_SUPPORTED -> clearStates()
                    FeatureState.NOT_AVAILABLE -> {
                        clearStates()
                        // Re-arms one mismatch resolution for the next time the devices become
                        // available.
                        shouldResolveMismatch = true
                    }
                    // Any other state leaves the map untouched.
                    FeatureState.AVAILABLE -> readHfpWideBand()
                    else -> {}
                }
            }
        }
    }

    private suspend fun readHfpWideBand() {
        log("readHfpWideBand")
        // devices is a Set, so first and second follow its iteration order. An empty set returns
        // with no change, and devices beyond the second are never read.
        val firstDevice = devices.elementAtOrNull(0) ?: return
        val secondDevice = devices.elementAtOrNull(1)

        if (secondDevice != null) {
            readHfpWideBandBinauralGroup(firstDevice = firstDevice, secondDevice = secondDevice)
        } else {
            readHfpWideBandSingleDevice(firstDevice)
        }
    }

    private suspend fun readHfpWideBandSingleDevice(device: MonitoringDevice) {
        // A failed read is only logged, and states keeps its previous value.
        readHfpWideBandObjectForDevice(device).await().onSuccess { deviceObject ->
            val updatedHfpWideBandState = deviceObject.toHfpWideBandState()
            log("singleDeviceUpdatedHfpWideBandState $updatedHfpWideBandState")
            // The value is applied to every non-tx device in devices, not only to the device that
            // was read.
            updateHfpWideBandStates(hfpWideBandState = updatedHfpWideBandState)
        }.onFailure { error ->
            log("readHfpWideBandSingleDevice onFailure $error")
        }
    }

    private suspend fun readHfpWideBandBinauralGroup(
        firstDevice: MonitoringDevice,
        secondDevice: MonitoringDevice,
    ) {
        // If both devices are tx, this branch reads the second device anyway, and
        // updateHfpWideBandStates then filters it out, leaving an empty map.
        if (firstDevice.isCrosTx) {
            // tx is excluded from settings
            readHfpWideBandSingleDevice(device = secondDevice)
            return
        }

        if (secondDevice.isCrosTx) {
            // tx is excluded from settings
            readHfpWideBandSingleDevice(device = firstDevice)
            return
        }

        // coroutineScope returns only after its async child has finished, so each Deferred is
        // already complete and the first read ends before the second starts.
        val firstDeviceResult = readHfpWideBandObjectForDevice(firstDevice)
        val secondDeviceResult = readHfpWideBandObjectForDevice(secondDevice)

        // run and getOrElse are inline, so each return leaves readHfpWideBandBinauralGroup itself;
        // either failure leaves states unchanged.
        val (firstDeviceHfpWideBand, secondDeviceHfpWideBand) =
            awaitAll(firstDeviceResult, secondDeviceResult).run {
                val firstDeviceObject =
                    this[0].getOrElse {
                        log("readHfpWideBandBinauralGroup firstDeviceResult onFailure $it")
                        return
                    }
                val secondDeviceObject =
                    this[1].getOrElse {
                        log("readHfpWideBandBinauralGroup secondDeviceResult onFailure $it")
                        return
                    }

                firstDeviceObject to secondDeviceObject
            }

        // The whole device objects are compared with equals, and a match publishes one shared
        // state.
        if (firstDeviceHfpWideBand == secondDeviceHfpWideBand) {
            /**
             * States are already in sync.
             * Update state
             */
            updateHfpWideBandStates(hfpWideBandState = firstDeviceHfpWideBand.toHfpWideBandState())
            return
        }

        // After one resolution has started, a later mismatch empties the map instead of writing
        // again.
        if (!shouldResolveMismatch) {
            /**
             * States are not in sync and a mismatch was already resolved once.
             * Clear state
             */
            clearStates()
            return
        }

        /**
         * Their hfpWideBand states does not match.
         * Resolve mismatch by updating both devices with the same state
         */
        resolveMismatch(
            mapOf(
                firstDevice to firstDeviceHfpWideBand,
                secondDevice to secondDeviceHfpWideBand,
            ),
        )
    }

    /**
     * @param updatedStates Mismatched data to update device object with. Keys must be unique.
     */
    private suspend fun resolveMismatch(updatedStates: Map<MonitoringDevice, DeviceObject>) {
        // If resolveToLeftValueOrNull returns null, nothing is written and the flag stays true, so
        // the next AVAILABLE read tries again.
        log("resolveMismatch")
        val updatedStatesMap = updatedStates.mapValues { it.value.toHfpWideBandState() }
        updatedStatesMap.resolveToLeftValueOrNull()?.let {
            // Clearing the flag before writing matters: the write ends with readHfpWideBand, and a
            // mismatch still found there clears the map instead of starting another resolution.
            shouldResolveMismatch = false
            // An empty map also stops writeHfpWideBand's already-in-state shortcut from skipping
            // the write.
            clearStates()

            when (it) {
                // The Result is not examined here; the write's own read-back refreshes states.
                HfpWideBandState.ENABLED -> enable()
                HfpWideBandState.DISABLED -> disable()
            }
        }
    }

    private suspend fun readHfpWideBandObjectForDevice(device: MonitoringDevice) =
        coroutineScope {
            async {
                val samReadRequest: SamReadRequest = SingularSamReadRequest(DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH)
                // Reads go out at high priority.
                val objectAccessPriority = ObjectAccessPriority.HIGH_PRIORITY
                return@async device.read(
                    samReadRequest = samReadRequest,
                    objectAccessPriority = objectAccessPriority,
                )
            }
        }

    /**
     * enable and disable differ only in the Boolean passed to writeHfpWideBand.
     */
    override suspend fun enable(): Result<Unit> =
        writeHfpWideBand(
            isHfpWideBandEnabled = true,
        )

    override suspend fun disable(): Result<Unit> =
        writeHfpWideBand(
            isHfpWideBandEnabled = false,
        )

    private suspend fun writeHfpWideBand(isHfpWideBandEnabled: Boolean): Result<Unit> =
        withContext(dispatcher) {
            val hfpWideBandState = isHfpWideBandEnabled.toHfpWideBandState()
            log("writeHfpWideBand $hfpWideBandState")

            // A validation failure is returned as-is, before any device access.
            sideIndependentFeatureValidator.validate().onFailure { return@withContext Result.failure(it) }

            // An empty map never counts as a match, so an unknown state always leads to a write.
            // Example: states {A: ENABLED, B: ENABLED} and enable() returns success with no device
            // I/O.
            if (states.value.isNotEmpty() && states.value.values.all { it == hfpWideBandState }) {
                /**
                 * Devices are already in the expected state. Return success
                 */
                log("writeHfpWideBandStates are already in $hfpWideBandState. Return success")
                return@withContext Result.success(Unit)
            }

            // With no devices, the result is an Internal failure.
            val firstDevice =
                devices.elementAtOrNull(0)
                    ?: return@withContext Result.failure(MonitoringError.Internal("No devices selected"))
            val secondDevice = devices.elementAtOrNull(1)
            // One value object is written to each target device.
            val hfpWideBand = HfpSupportWideBandSpeech(isHfpWideBandEnabled)
            val writeHfpWideBandResult =
                if (secondDevice != null) {
                    writeHfpWideBandBinauralGroup(
                        firstDevice = firstDevice,
                        secondDevice = secondDevice,
                        hfpSupportWideBandSpeech = hfpWideBand,
                    )
                } else {
                    writeHfpWideBandSingleDevice(
                        device = firstDevice,
                        hfpSupportWideBandSpeech = hfpWideBand,
                    )
                }
            return@withContext writeHfpWideBandResult
        }

    private suspend fun writeHfpWideBandSingleDevice(
        device: MonitoringDevice,
        hfpSupportWideBandSpeech: HfpSupportWideBandSpeech,
    ): Result<Unit> {
        // A failure is rewrapped with the cause's message, and the read-back in also runs after
        // success and failure alike.
        return writeHfpWideBandObjectForDevice(device, hfpSupportWideBandSpeech)
            .await()
            .fold(
                onSuccess = { Result.success(it) },
                onFailure = { Result.failure<Unit>(MonitoringError.Internal("Write hfpWideBand error ${it.message}")) },
            ).also {
                // This rereads the whole group, so in a pair the other device's value is compared
                // again too.
                readHfpWideBand()
            }
    }

    private suspend fun writeHfpWideBandBinauralGroup(
        firstDevice: MonitoringDevice,
        secondDevice: MonitoringDevice,
        hfpSupportWideBandSpeech: HfpSupportWideBandSpeech,
    ): Result<Unit> {
        // The tx rule matches the one used for reads: the write goes only to the other device.
        if (firstDevice.isCrosTx) {
            // tx is excluded from settings
            return writeHfpWideBandSingleDevice(device = secondDevice, hfpSupportWideBandSpeech = hfpSupportWideBandSpeech)
        }

        if (secondDevice.isCrosTx) {
            // tx is excluded from settings
            return writeHfpWideBandSingleDevice(device = firstDevice, hfpSupportWideBandSpeech = hfpSupportWideBandSpeech)
        }

        // As with reads, each write completes before the next starts, because coroutineScope waits
        // for its child.
        val (firstDeviceResult, secondDeviceResult) =
            awaitAll(
                writeHfpWideBandObjectForDevice(firstDevice, hfpSupportWideBandSpeech),
                writeHfpWideBandObjectForDevice(secondDevice, hfpSupportWideBandSpeech),
            )

        // Success requires both writes to succeed; the failure does not say which device failed.
        val writeHfpWideBandResult =
            if (firstDeviceResult.isSuccess && secondDeviceResult.isSuccess) {
                Result.success(Unit)
            } else {
                Result.failure<Unit>(MonitoringError.Internal("Write hfpWideBand error"))
            }

        // Read again to sync new state for both devices
        readHfpWideBand()
        return writeHfpWideBandResult
    }

    private suspend fun writeHfpWideBandObjectForDevice(
        device: MonitoringDevice,
        hfpSupportWideBandSpeech: HfpSupportWideBandSpeech,
    ) = coroutineScope {
        async {
            val deviceObject = HfpSupportWideBandSpeechDeviceObject(hfpSupportWideBandSpeech)
            val singularSamWriteRequest =
                SingularSamWriteRequest(
                    deviceObject,
                )
            // The single-object request is passed through
            // SamWriteRequestCreator.addTransactionToRequest, and only the returned request
            // reaches device.write.
            val samWriteRequestWithTransactions =
                SamWriteRequestCreator.addTransactionToRequest(singularSamWriteRequest)
            return@async device.write(samWriteRequestWithTransactions)
        }
    }

    /**
     * Update state only for devices that are not cros tx
     */
    private fun updateHfpWideBandStates(hfpWideBandState: HfpWideBandState) {
        // Example: with devices {A, B} where B is tx, the map becomes {A: state}.
        log("updateHfpWideBandStates hfpWideBandState: $hfpWideBandState")

        /**
         * tx is excluded from settings
         */
        val states =
            devices
                .filterNot(
                    { it.isCrosTx },
                ).associateWith { hfpWideBandState }
        // Replacing the whole map publishes one emission per update.
        this.states.value = states
        log("updateHfpWideBandStates states: ${this.states.value}")
    }

    private fun clearStates() {
        // Subscribers see an empty map, the same value used for unknown.
        states.value = emptyMap()
    }

    private fun log(logMessage: String) {
        // Every message goes out at debug level under TAG.
        logger.debug(TAG, logMessage)
    }
}
