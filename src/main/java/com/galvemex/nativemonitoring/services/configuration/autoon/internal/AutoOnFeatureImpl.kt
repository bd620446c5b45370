/*
 * Tracks and sets the auto-on-out-of-charger setting for one device or a two-device group. A
 * collector on the shared feature state drives reads. When the feature becomes available, the
 * AUTO_ON_OUT_OF_CHARGER object is read from each device, and a value they agree on is published
 * to states for every device. Unavailable or unsupported states empty the map. If the two devices
 * disagree, one automatic write aligns them, and later disagreements only clear the map until
 * NOT_AVAILABLE re-arms that write. Every write that reaches the devices is followed by a fresh
 * read, so states reflects what the devices report rather than what was requested.
 */
package com.galvemex.nativemonitoring.services.configuration.autoon.internal

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.AutoOnOutOfCharger
import com.galvemex.communicationtypes.generated.AutoOnOutOfChargerDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.SideIndependentFeatureImpl
import com.galvemex.nativemonitoring.common.internal.SideIndependentFeatureValidator
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.extensions.resolveToLeftValueOrNull
import com.galvemex.nativemonitoring.common.internal.extensions.toAutoOnState
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.internal.SamWriteRequestCreator
import com.galvemex.nativemonitoring.device.samaccess.SingularSamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SingularSamWriteRequest
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.feature.SideIndependentFeature
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.services.configuration.autoon.AutoOnFeature
import com.galvemex.nativemonitoring.services.configuration.autoon.AutoOnState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * By default the side-independent feature is built from the same devices with AutoOnRequirements,
 * and the validator watches that feature's featureState, so availability checks and the read
 * trigger see one flow.
 */
internal class AutoOnFeatureImpl(
    private val devices: Set<MonitoringDevice>,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    sideIndependentFeature: SideIndependentFeature = SideIndependentFeatureImpl(devices, dispatcher, logger, AutoOnRequirements),
    private val sideIndependentFeatureValidator: SideIndependentFeatureValidator = SideIndependentFeatureValidator(devices, logger, sideIndependentFeature.featureState),
) : AutoOnFeature {

    override val featureState = sideIndependentFeature.featureState

    /**
     * Either empty, meaning unknown or cleared, or a map giving every device the same state,
     * because updateAutoOnStates is the only place that fills it.
     */
    override val states = MutableStateFlow<Map<MonitoringDevice, AutoOnState>>(emptyMap())
    /**
     * Allows one automatic alignment per availability period: it starts true, resolveMismatch sets
     * it false, and only a NOT_AVAILABLE state sets it true again.
     */
    private var shouldResolveMismatch = true

    init {
        observeFeatureStates()
    }

    private fun observeFeatureStates() {
        CoroutineScope(dispatcher).launch {
            featureState.collect { state ->
                log("observeFeatureStates featureState.collect $state")
                when (state) {
                    FeatureState.NOT_AVAILABLE -> {
                        clearStates()
                        // Re-arming here means a disagreement found after the feature returns is
                        // aligned again; NOT_SUPPORTED below clears without re-arming.
                        shouldResolveMismatch = true
                    }
                    FeatureState.NOT_SUPPORTED -> clearStates()
                    // The read suspends the collector, so the next feature state is handled only
                    // after it finishes.
                    FeatureState.AVAILABLE -> readAutoOn()
                    else -> Unit
                }
            }
        }
    }

    private suspend fun readAutoOn() {
        log("readAutoOn")

        // Devices are taken in the set's iteration order; with no devices nothing is read, and
        // with more than two only the first two are read.
        val firstDevice = devices.elementAtOrNull(0) ?: return
        val secondDevice = devices.elementAtOrNull(1)

        if (secondDevice == null) {
            readAutoOnSingleDevice(firstDevice)
        } else {
            readAutoOnBinauralGroup(firstDevice, secondDevice)
        }
    }

    private suspend fun readAutoOnSingleDevice(device: MonitoringDevice) {
        // A failed read is only logged and leaves states as they were.
        readAutoOnObjectForDevice(device).await().onSuccess { autoOnObject ->
            val autoOnState = autoOnObject.toAutoOnState()
            log("singleDeviceUpdatedAutoOnState $autoOnState")
            updateAutoOnStates(autoOnState)
        }.onFailure {
            log("readAutoOnSingleDevice onFailure $it")
        }
    }

    private suspend fun readAutoOnBinauralGroup(firstDevice: MonitoringDevice, secondDevice: MonitoringDevice) {
        val deferredResults = listOf(
            readAutoOnObjectForDevice(firstDevice),
            readAutoOnObjectForDevice(secondDevice)
        )
        val (firstDeviceResult, secondDeviceResult) = deferredResults.awaitAll()

        // The return inside onFailure exits readAutoOnBinauralGroup, so a failure on either device
        // leaves states untouched.
        firstDeviceResult.onFailure {
            log("readAutoOnBinauralGroup firstDeviceResult onFailure $it")
            return
        }

        secondDeviceResult.onFailure {
            log("readAutoOnBinauralGroup secondDeviceResult onFailure $it")
            return
        }

        // Both results were checked above, so getOrThrow only unwraps here.
        val firstAutoOnObject = firstDeviceResult.getOrThrow()
        val secondAutoOnObject = secondDeviceResult.getOrThrow()

        // The two device objects are compared with equals; for example, ENABLED on both publishes
        // ENABLED for every device.
        if (firstAutoOnObject == secondAutoOnObject) {
            updateAutoOnStates(firstAutoOnObject.toAutoOnState())
        } else {
            // Devices disagree: align them once to the left device's value, afterwards just clear the states
            if (shouldResolveMismatch) {
                // If resolveToLeftValueOrNull yields null, nothing is written and states keep
                // their previous value.
                val autoOnObject = mapOf(firstDevice to firstAutoOnObject, secondDevice to secondAutoOnObject).resolveToLeftValueOrNull()
                autoOnObject?.let {
                    resolveMismatch(autoOnObject.toAutoOnState())
                }
            } else {
                clearStates()
            }
        }
    }

    /**
     * This runs in its own coroutine, so the read that found the mismatch returns without waiting
     * for the write.
     */
    private fun resolveMismatch(autoOnState: AutoOnState) {
        CoroutineScope(dispatcher).launch {
            log("resolveMismatch")
            shouldResolveMismatch = false
            // Clearing first stops writeAutoOn from skipping the write when the old states already
            // equal the target.
            clearStates()
            // writeAutoOn re-reads afterwards. If the devices now agree their state is published;
            // if they still differ the flag is false, so the map is simply cleared.
            writeAutoOn(
                when (autoOnState) {
                    AutoOnState.ENABLED -> true
                    AutoOnState.DISABLED -> false
                }
            )
        }
    }

    /**
     * coroutineScope returns only after its async child completes, so the returned Deferred is
     * already finished and callers' awaits do not wait further.
     */
    private suspend fun readAutoOnObjectForDevice(device: MonitoringDevice): Deferred<Result<DeviceObject>> =
        coroutineScope {
            async {
                val autoOnObjectReadRequest = SingularSamReadRequest(
                    DeviceObjectId.AUTO_ON_OUT_OF_CHARGER
                )
                device.read(autoOnObjectReadRequest, ObjectAccessPriority.HIGH_PRIORITY)
            }
        }

    override suspend fun enable() = writeAutoOn(true)

    override suspend fun disable() = writeAutoOn(false)

    private suspend fun writeAutoOn(isAutoOnEnabled: Boolean): Result<Unit> = withContext(dispatcher) {
        val autoOnState = isAutoOnEnabled.toAutoOnState()
        log("writeAutoOn $autoOnState")

        // A validation failure is returned unchanged, without touching the devices or re-reading.
        sideIndependentFeatureValidator.validate().onFailure {
            return@withContext Result.failure(it)
        }

        // With states {left: ENABLED, right: ENABLED}, enable() returns success without writing;
        // an empty map never takes this shortcut.
        if (states.value.isNotEmpty() && states.value.values.all { it == autoOnState }) {
            log("autoOnStates are already in $autoOnState. Return success")
            return@withContext Result.success(Unit)
        }

        // With a single device the single-device path is used; any devices past the second are not
        // written.
        val firstDevice = devices.elementAtOrNull(0) ?: return@withContext Result.failure(MonitoringError.Internal("No devices selected"))
        val secondDevice = devices.elementAtOrNull(1)

        val autoOnPayload = AutoOnOutOfCharger(isAutoOnEnabled)

        return@withContext if (secondDevice != null) {
            writeAutoOnBinauralGroup(firstDevice, secondDevice, autoOnPayload)
        } else {
            writeAutoOnSingleDevice(firstDevice, autoOnPayload)
        }
    }

    private suspend fun writeAutoOnSingleDevice(
        device: MonitoringDevice,
        autoOnOutOfCharger: AutoOnOutOfCharger
    ): Result<Unit> {
        // The value returned is the device write's own Result, because onSuccess and onFailure
        // hand back the Result they were called on.
        val result = writeAutoOnObjectForDevice(device, autoOnOutOfCharger).await().onSuccess {
            Result.success(Unit)
        }.onFailure {
            Result.failure<MonitoringError>(
                MonitoringError.Internal(
                    "Write autoOn error ${it.message}"
                )
            )
        }
        // The re-read happens whether or not the write succeeded, so states follow the device.
        readAutoOn()
        return result
    }

    private suspend fun writeAutoOnBinauralGroup(
        firstDevice: MonitoringDevice,
        secondDevice: MonitoringDevice,
        autoOnOutOfCharger: AutoOnOutOfCharger
    ): Result<Unit> {
        val deferredResults = listOf(
            writeAutoOnObjectForDevice(firstDevice, autoOnOutOfCharger),
            writeAutoOnObjectForDevice(secondDevice, autoOnOutOfCharger)
        )
        val (firstDeviceResult, secondDeviceResult) = deferredResults.awaitAll()
        // Success needs both writes to succeed; the failure does not say which device failed.
        val result = if (firstDeviceResult.isSuccess && secondDeviceResult.isSuccess) {
            Result.success(Unit)
        } else {
            Result.failure(MonitoringError.Internal("Write autoOn error"))
        }
        // Re-reading after a partial failure can find a mismatch and start the one-time alignment.
        readAutoOn()
        return result
    }

    private suspend fun writeAutoOnObjectForDevice(
        device: MonitoringDevice,
        autoOnOutOfCharger: AutoOnOutOfCharger
    ): Deferred<Result<Unit>> =
        coroutineScope {
            async {
                val autoOnObject = AutoOnOutOfChargerDeviceObject(
                    content = autoOnOutOfCharger
                )
                val autoOnWriteRequest = SingularSamWriteRequest(
                    deviceObject = autoOnObject,
                )
                // The write request is passed through SamWriteRequestCreator before it is sent to
                // the device.
                val samRequest = SamWriteRequestCreator.addTransactionToRequest(samWriteRequest = autoOnWriteRequest)
                device.write(samRequest)
            }
        }

    /**
     * Every device in the set gets the same value, including any beyond the first two.
     */
    private fun updateAutoOnStates(autoOnState: AutoOnState) {
        log("updateAutoOnStates autoOnState: $autoOnState")
        val autoOnStatesMap = mutableMapOf<MonitoringDevice, AutoOnState>()
        devices.forEach { device ->
            autoOnStatesMap[device] = autoOnState
        }
        states.value = autoOnStatesMap
        log("updateAutoOnStates states: ${states.value}")
    }

    private fun clearStates() {
        // The empty map also turns off the already-in-state shortcut in writeAutoOn.
        states.value = emptyMap()
    }

    private fun log(message: String) {
        logger.debug(TAG, message)
    }
}
