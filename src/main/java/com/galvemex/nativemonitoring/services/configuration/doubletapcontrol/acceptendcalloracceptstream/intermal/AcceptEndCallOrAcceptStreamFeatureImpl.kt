/*
 * Tracks the accept-end-call-or-accept-stream setting for one or two devices as a per-device map,
 * and writes changes to the devices. At construction it starts collecting the shared feature
 * state. When the feature becomes available it reads the devices, and when the feature is
 * unsupported or unavailable it empties the map. A pair of devices is published only when both
 * report the same value. On disagreement the map is cleared and, once per availability cycle, a
 * resolved value is written to both devices. Each write is validated first, is skipped when the
 * map already shows the target value, and is followed by a fresh read.
 */
package com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.intermal

import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.CrosSideIndependentFeatureImpl
import com.galvemex.nativemonitoring.common.internal.SideIndependentFeatureValidator
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.extensions.resolveToLeftValueOrNull
import com.galvemex.nativemonitoring.common.internal.extensions.toAcceptStreamAndEndCallState
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.feature.SideIndependentFeature
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamFeature
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.common.internal.DoubleTapControlFeature
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.common.internal.DoubleTapControlRequirements
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The default validator is built from the same featureState as the side-independent feature, so
 * write checks and the read collector depend on one state.
 */
internal class AcceptEndCallOrAcceptStreamFeatureImpl(
    internal val devices: Set<MonitoringDevice>,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    sideIndependentFeature: SideIndependentFeature = CrosSideIndependentFeatureImpl(
        devices = devices,
        dispatcher = dispatcher,
        logger = logger,
        featureRequirements = DoubleTapControlRequirements
    ),
    internal val sideIndependentFeatureValidator: SideIndependentFeatureValidator = SideIndependentFeatureValidator(
        devices = devices,
        logger = logger,
        featureState = sideIndependentFeature.featureState
    )
) : DoubleTapControlFeature(
    devices = devices,
    logger = logger,
    dispatcher = dispatcher
), AcceptEndCallOrAcceptStreamFeature {

    override val featureState: StateFlow<FeatureState> = sideIndependentFeature.featureState

    /**
     * An empty map means no known value; a pair is only stored here when both sides agree.
     */
    override val states: MutableStateFlow<Map<MonitoringDevice, AcceptEndCallOrAcceptStreamState>> = MutableStateFlow(mutableMapOf())

    /**
     * Allows a single mismatch resolution; it is set false once a resolution is attempted and set
     * back to true only when the feature becomes NOT_AVAILABLE.
     */
    internal var shouldResolveMismatch: Boolean = true

    init {
        // The collector starts as soon as the object is built, so a read can already run during
        // construction-time emissions.
        observeFeatureStates()
    }

    private fun observeFeatureStates() {
        CoroutineScope(dispatcher).launch {
            featureState.collect { state ->
                log("observeFeatureStates featureState.collect $state")
                when (state) {
                    // Unlike NOT_AVAILABLE, this case leaves the mismatch flag unchanged.
                    FeatureState.NOT_SUPPORTED -> clearStates()

                    FeatureState.NOT_AVAILABLE -> {
                        clearStates()
                        shouldResolveMismatch = true
                    }

                    // StateFlow drops repeated equal values, so a read runs once per transition
                    // into AVAILABLE rather than per duplicate emission.
                    FeatureState.AVAILABLE -> readAcceptEndCallOrAcceptStream()

                    else -> Unit
                }
            }
        }
    }

    internal suspend fun readAcceptEndCallOrAcceptStream() {
        log ("readAcceptEndCallOrAcceptStream")
        // The first element of the set is treated as the left device and the second as the right;
        // an empty set returns without touching states, and elements after the second are ignored.
        val leftDevice = devices.elementAtOrNull(0) ?: return
        val rightDevice = devices.elementAtOrNull(1)

        if (rightDevice == null) {
            // no binaural group, only read update on left device
            readAcceptEndCallOrAcceptStreamSingleDevice(leftDevice)
        } else {
            // binaural group, read update on both devices
            readAcceptEndCallOrAcceptStreamBinauralGroup(leftDevice, rightDevice)
        }
    }

    private suspend fun readAcceptEndCallOrAcceptStreamSingleDevice(leftDevice: MonitoringDevice) {
        val firstDeviceState = getAcceptEndCallOrAcceptStreamState(leftDevice)
        // On failure the previous map stays published.
        firstDeviceState.fold(
            onSuccess = { state ->
                log("readAcceptEndCallOrAcceptStreamSingleDevice states $state")
                states.value = state
            },
            onFailure = { error ->
                log("readAcceptEndCallOrAcceptStreamSingleDevice onFailure $error")
            }
        )
    }

    private suspend fun readAcceptEndCallOrAcceptStreamBinauralGroup(leftDevice: MonitoringDevice, rightDevice: MonitoringDevice) {
        val leftDeviceState = getAcceptEndCallOrAcceptStreamState(leftDevice)
        val rightDeviceState = getAcceptEndCallOrAcceptStreamState(rightDevice)

        // onFailure is inline, so this return leaves the whole function; both reads have already
        // run before either result is checked.
        leftDeviceState.onFailure { error ->
            log("readAcceptEndCallOrAcceptStreamBinauralGroup firstDeviceState onFailure $error")
            return
        }

        // This cannot throw, because a failure returned above.
        val leftDeviceStates = leftDeviceState.getOrThrow()

        rightDeviceState.onFailure { error ->
            log("readAcceptEndCallOrAcceptStreamBinauralGroup secondDeviceState onFailure $error")
            return
        }

        val rightDeviceStates = rightDeviceState.getOrThrow()

        // collect states from both devices
        val updateStates: MutableMap<MonitoringDevice, AcceptEndCallOrAcceptStreamState> = mutableMapOf()
        updateStates.putAll(leftDeviceStates)
        updateStates.putAll(rightDeviceStates)

        // Example: the left read gives {L: ENABLED} and the right gives {R: ENABLED}, so the size
        // is 2 and the values match, and the map is published. If a read lacks its own device, or
        // both maps hold the same key, the size is not 2 and the old map remains.
        if (updateStates.size != 2) {
            // error case
            log("readAcceptEndCallOrAcceptStreamBinauralGroup error getting updateStates: $updateStates")
        } else if (updateStates[leftDevice] == updateStates[rightDevice]) {
            // All updateStates on left and right side are the same -> update states
            states.value = updateStates
        } else {
            // All updateStates on left and right side are not the same -> mismatch
            if (!shouldResolveMismatch) {
                // After one resolution attempt, later mismatches only blank the map instead of
                // writing again.
                clearStates()
                return
            }

            // Emptying the map first means the already-in-state shortcut in the write cannot skip
            // the resolving write.
            clearStates()
            resolveMismatch(updateStates)
        }
    }

    private suspend fun resolveMismatch(updatedState: Map<MonitoringDevice, AcceptEndCallOrAcceptStreamState>) {
        log("resolveMismatch")

        // A null result writes nothing and leaves the flag true, so the next mismatching read
        // tries again.
        val resolvedState = updatedState.resolveToLeftValueOrNull()
        if (resolvedState != null) {
            // The flag is cleared before writing because each write ends with a read; if that read
            // still mismatches, it clears the map instead of recursing into another resolution.
            shouldResolveMismatch = false
            when (resolvedState) {
                AcceptEndCallOrAcceptStreamState.ENABLED -> enable()
                // The write result is discarded; only the follow-up read reflects the outcome.
                AcceptEndCallOrAcceptStreamState.DISABLED -> disable()
            }
        }
    }

    override suspend fun enable(): Result<Unit> = writeAcceptEndCallOrAcceptStreamState(bState = true)

    override suspend fun disable(): Result<Unit> = writeAcceptEndCallOrAcceptStreamState(bState = false)

    private suspend fun writeAcceptEndCallOrAcceptStreamState(bState: Boolean): Result<Unit> = withContext(dispatcher) {
        val acceptEndCallOrAcceptStreamState: AcceptEndCallOrAcceptStreamState = bState.toAcceptStreamAndEndCallState()

        log("writeAcceptEndCallOrAcceptStreamState $acceptEndCallOrAcceptStreamState")

        val featureStateCheck: Result<Unit> = sideIndependentFeatureValidator.validate()
        // A failed validation is returned unchanged and nothing is written.
        if (featureStateCheck.isFailure) return@withContext featureStateCheck

        val alreadyInState = states.value
        // Example: with {L: ENABLED, R: ENABLED} published, enable() returns success without
        // writing. An empty map never takes this shortcut.
        if (alreadyInState.isNotEmpty() && alreadyInState.values.all { it == acceptEndCallOrAcceptStreamState }) {
            log("acceptEndCallOrAcceptStreamStates are already in $acceptEndCallOrAcceptStreamState. Return success")
            return@withContext Result.success(Unit)
        }

        val leftDevice = devices.elementAtOrNull(0) ?: return@withContext Result.failure(MonitoringError.Internal("No devices selected"))
        val rightDevice = devices.elementAtOrNull(1)

        return@withContext if (rightDevice != null) {
            writeAcceptEndCallOrAcceptStreamStateBinauralGroup(
                leftDevice = leftDevice,
                rightDevice = rightDevice,
                isInputEnabled = bState
            )
        } else {
            val state = writeAcceptEndCallOrAcceptStreamState(
                device = leftDevice,
                isInputEnabled = bState
            )
            // The devices are re-read whether or not the write succeeded, and the write's own
            // result is returned.
            readAcceptEndCallOrAcceptStream()
            state
        }
    }

    private suspend fun writeAcceptEndCallOrAcceptStreamStateBinauralGroup(
        leftDevice: MonitoringDevice,
        rightDevice: MonitoringDevice,
        isInputEnabled: Boolean,
    ): Result<Unit> {
        // The two writes run in sequence; the right side is still written if the left one failed,
        // and nothing is rolled back.
        val leftDeviceState = writeAcceptEndCallOrAcceptStreamState(
            device = leftDevice,
            isInputEnabled = isInputEnabled
        )
        val rightDeviceState = writeAcceptEndCallOrAcceptStreamState(
            device = rightDevice,
            isInputEnabled = isInputEnabled
        )

        val result = if (leftDeviceState.isSuccess && rightDeviceState.isSuccess) {
            Result.success(Unit)
        } else {
            // A failure on either side collapses into one generic error, and the per-device errors
            // are lost.
            Result.failure(MonitoringError.Internal("Write AcceptEndCallOrAcceptStream error"))
        }

        // This read either publishes the agreed pair or goes through the mismatch handling above.
        readAcceptEndCallOrAcceptStream()
        return result
    }

    internal fun clearStates() {
        // Observers see an empty map, meaning no current value.
        states.value = emptyMap()
    }

    internal fun log(message: String) {
        logger.debug(TAG, message)
    }
}
