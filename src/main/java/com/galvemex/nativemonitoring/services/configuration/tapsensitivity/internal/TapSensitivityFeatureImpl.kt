/*
 * Keeps a per-device map of tap sensitivity values in step with the devices by reading the value
 * whenever a device's feature state is available, and by writing new values on request.
 * Construction starts a coroutine that collects the side-dependent feature state, and each
 * available device triggers a high-priority read whose converted result is merged into the states
 * flow. An update skips the write when the cached value for that serial number already matches.
 * Otherwise it validates the serial number, writes the device object and re-reads the device so
 * that states hold what the device reports.
 */
package com.galvemex.nativemonitoring.services.configuration.tapsensitivity.internal

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.TapSensitivityBox
import com.galvemex.communicationtypes.generated.TapSensitivityDeviceObject
import com.galvemex.nativemonitoring.common.internal.CrosSideDependentFeatureImpl
import com.galvemex.nativemonitoring.common.internal.SideDependentFeatureValidator
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.extensions.toCompTapSensitivity
import com.galvemex.nativemonitoring.common.internal.extensions.toTapSensitivity
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.internal.SamWriteRequestCreator
import com.galvemex.nativemonitoring.device.samaccess.SingularSamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SingularSamWriteRequest
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.feature.SideDependentFeature
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.services.configuration.tapsensitivity.TapSensitivity
import com.galvemex.nativemonitoring.services.configuration.tapsensitivity.TapSensitivityFeature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The default validator is built from whichever sideDependentFeature is passed, so validation and
 * the read trigger observe the same feature-state flow.
 */
public class TapSensitivityFeatureImpl internal constructor(
    devices: Set<MonitoringDevice>,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    private val sideDependentFeature: SideDependentFeature = CrosSideDependentFeatureImpl(
        devices = devices,
        dispatcher = dispatcher,
        logger = logger,
        featureRequirements = TapSensitivityRequirements,
    ),
    private val sideDependentFeatureValidator: SideDependentFeatureValidator =
        SideDependentFeatureValidator(logger, sideDependentFeature.featureState),
) : TapSensitivityFeature {

    public override val featureState: StateFlow<Map<MonitoringDevice, FeatureState>> =
        sideDependentFeature.featureState

    /**
     * Starts empty and only gains or replaces entries through updateStates, so a device appears
     * here only after one successful read.
     */
    public override val states: MutableStateFlow<Map<MonitoringDevice, TapSensitivity>> = MutableStateFlow(emptyMap())

    /**
     * Placed after the property initializers so that states already exists when the collector
     * first calls into readTapSensitivity.
     */
    init {
        observeFeatureStates()
    }

    // Reads the tap sensitivity of every device whose feature becomes available.
    private fun observeFeatureStates() {
        CoroutineScope(dispatcher).launch {
            // Because featureState is a StateFlow, the current map arrives at once, and every
            // later emission rescans the whole map. Each device still AVAILABLE is read again, not
            // only the one whose state changed, and the reads run one after another inside the
            // collector.
            sideDependentFeature.featureState.collect {
                it.forEach { (device, featureState) ->
                    if (featureState == FeatureState.AVAILABLE) {
                        readTapSensitivity(device)
                    }
                }
            }
        }
    }

    override suspend fun update(serialNumber: String, tapSensitivity: TapSensitivity): Result<Unit> =
        withContext(dispatcher) {
            val operationDescription = "update TapSensitivity for $serialNumber to $tapSensitivity"
            log(operationDescription)

            val currentStates = states.value
            // The cache lookup only finds devices that have been read before. An unknown serial
            // number falls through to validation. For example, with states {A to X}, update(A's
            // serial, X) returns success without touching the device.
            currentStates.keys.firstOrNull { it.descriptor.serialNumber == serialNumber }?.let { device ->
                if (currentStates.isNotEmpty() && currentStates[device] == tapSensitivity) {
                    log("Skipped $operationDescription. TapSensitivity already written!")
                    return@withContext Result.success(Unit)
                }
            }

            // The validator either yields the device for the serial number or a failure, which is
            // logged and returned as is.
            sideDependentFeatureValidator.validate(serialNumber).fold(
                onSuccess = { device -> writeTapSensitivity(device, tapSensitivity) },
                onFailure = { failure ->
                    log("$operationDescription error: $failure")
                    Result.failure(failure)
                },
            )
        }

    private suspend fun writeTapSensitivity(
        device: MonitoringDevice,
        tapSensitivity: TapSensitivity,
    ): Result<Unit> = withContext(dispatcher) {
        val serialNumber = device.descriptor.serialNumber
        val operationDescription = "writeTapSensitivity $tapSensitivity for $serialNumber"
        log(operationDescription)

        val result = async {
            // The domain value is converted to its communication form and boxed into the tap
            // sensitivity device object before the request passes through SamWriteRequestCreator.
            val request = SingularSamWriteRequest(
                TapSensitivityDeviceObject(
                    TapSensitivityBox(tapSensitivity.toCompTapSensitivity()),
                ),
            )

            device.write(
                SamWriteRequestCreator.addTransactionToRequest(request),
            )
        }.await()

        // The result of the follow-up read is not checked. A failed re-read still leaves update
        // reporting success, and states then keep their previous value for the device.
        result.fold(
            onSuccess = {
                log("$operationDescription success")
                readTapSensitivity(device)
                Result.success(Unit)
            },
            onFailure = { failure ->
                log("$operationDescription error: $failure")
                Result.failure(failure)
            },
        )
    }

    /**
     * Returns the raw read result. Only on success is the object converted and stored; a failure
     * is logged and leaves states unchanged.
     */
    private suspend fun readTapSensitivity(device: MonitoringDevice): Result<DeviceObject> =
        withContext(dispatcher) {
            async {
                device
                    .read(
                        samReadRequest = SingularSamReadRequest(DeviceObjectId.TAP_SENSITIVITY),
                        objectAccessPriority = ObjectAccessPriority.HIGH_PRIORITY,
                    )
            }.await()
                .onSuccess { updateStates(device, it.toTapSensitivity()) }
                .onFailure { log("readTapSensitivity failure $it") }
        }

    private fun updateStates(device: MonitoringDevice, tapSensitivity: TapSensitivity) {
        val serialNumber = device.descriptor.serialNumber
        val operationDescription = "updateStates with $tapSensitivity for $serialNumber"
        log(operationDescription)

        // A new map is assigned rather than mutated in place so that the StateFlow sees a
        // different value. Storing an equal value yields an equal map, so collectors are not
        // notified.
        val updatedStates: MutableMap<MonitoringDevice, TapSensitivity> = states.value.toMutableMap()
        updatedStates[device] = tapSensitivity

        states.value = updatedStates

        log("$operationDescription states: ${states.value}")
    }

    /**
     * All messages go out at debug level under the shared TAG.
     */
    private fun log(message: String) {
        logger.debug(TAG, message)
    }
}
