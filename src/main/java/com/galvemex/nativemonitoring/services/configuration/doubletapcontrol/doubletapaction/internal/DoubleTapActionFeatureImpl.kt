/*
 * Keeps a per-device double-tap action state and lets callers change one device's action, with
 * availability and validation delegated to a side-dependent feature. Construction starts a
 * collector on that feature's state that calls readDoubleTapAction for every device reported
 * AVAILABLE. update compares the request with the cached state, validates the serial number,
 * writes the action and then reads it back. featureState, the default validator and the collector
 * all use the same sideDependentFeature.featureState flow.
 */
package com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.doubletapaction.internal

import com.galvemex.nativemonitoring.common.internal.CrosSideDependentFeatureImpl
import com.galvemex.nativemonitoring.common.internal.SideDependentFeatureValidator
import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.feature.SideDependentFeature
import com.galvemex.nativemonitoring.requiredinterface.Logger
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.common.internal.DoubleTapControlFeature
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.common.internal.DoubleTapControlRequirements
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.doubletapaction.DoubleTapAction
import com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.doubletapaction.DoubleTapActionFeature

import kotlin.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The default validator is built from sideDependentFeature.featureState, so a custom
 * sideDependentFeature passed in also feeds the default validator.
 */
internal class DoubleTapActionFeatureImpl(
    devices: Set<MonitoringDevice>,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    private val sideDependentFeature: SideDependentFeature = CrosSideDependentFeatureImpl(
        devices = devices,
        dispatcher = dispatcher,
        logger = logger,
        featureRequirements = DoubleTapControlRequirements,
    ),
    private val sideDependentFeatureValidator: SideDependentFeatureValidator =
        SideDependentFeatureValidator(
            logger = logger,
            featureState = sideDependentFeature.featureState,
        ),
) : DoubleTapControlFeature(devices = devices, logger = logger, dispatcher = dispatcher), DoubleTapActionFeature {
    override val featureState: StateFlow<Map<MonitoringDevice, FeatureState>> =
        sideDependentFeature.featureState

    /**
     * This is the inherited doubleTapActionStates object itself, so update compares against
     * whatever the base class stores there.
     */
    override val states: MutableStateFlow<Map<MonitoringDevice, DoubleTapAction>> = doubleTapActionStates

    init {
        observeFeatureStates()
    }

    private fun observeFeatureStates() {
        // The scope is created here and not kept, so nothing in this class cancels the collection.
        CoroutineScope(dispatcher).launch {
            sideDependentFeature.featureState.collect { deviceStates ->
                deviceStates.forEach { (device, featureState) ->
                    if (featureState == FeatureState.AVAILABLE) {
                        // Each emission reads every AVAILABLE device again, not only changed ones;
                        // a map with two AVAILABLE devices causes two reads per emission.
                        readDoubleTapAction(device)
                    }
                }
            }
        }
    }

    override suspend fun update(
        serialNumber: String,
        action: DoubleTapAction,
    ): Result<Unit> = withContext(dispatcher) {
        log("update DoubleTapAction for $serialNumber to $action")

        // Check if writeDeviceObject is necessary
        val deviceObjectMap = states.value
        // Devices are matched by descriptor serial number; with no match, deviceObject is null and
        // the update goes on to validation.
        val deviceObject = deviceObjectMap.keys.firstOrNull {
            it.descriptor.serialNumber == serialNumber
        }
        // Only an exact match with the cached value skips the write; if the cache holds action A
        // and A is requested, success is returned without touching the device.
        if (
            deviceObject != null &&
            deviceObjectMap.isNotEmpty() &&
            deviceObjectMap[deviceObject] == action
        ) {
            log("Skipped updating DoubleTapAction to $action. Action already written!")
            return@withContext Result.success(Unit)
        }

        // Validate update
        val device = sideDependentFeatureValidator.validate(serialNumber).getOrElse { exception ->
            log("writeDeviceObject for $serialNumber error: $exception")
            // On validation failure nothing is written and that exception is returned unchanged.
            return@withContext Result.failure(exception)
        }

        // Write the selected DoubleTapAction object
        async {
            // The awaited write result becomes update's return value because also returns its
            // receiver; the read-back runs whether the write succeeded or failed.
            writeDoubleTapAction(
                device = device,
                action = action,
            )
        }.await().also {
            // Refresh the state flows after the updates are done
            readDoubleTapAction(device)
        }
    }

    /**
     * Messages go to the injected logger at debug level under this class's TAG.
     */
    private fun log(msg: String) {
        logger.debug(TAG, msg)
    }
}
