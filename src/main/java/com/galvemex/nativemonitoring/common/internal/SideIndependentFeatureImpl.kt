/*
 * Combines the feature states of a device set into one overall state and publishes it as a
 * StateFlow. Per-device states accumulate in a map as updateFeatureStates is called. Each call
 * recomputes the combined value from the whole map and from whether the given devices form a
 * complete binaural group. Observation is started from init after both state fields are
 * initialised.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.common.internal.extensions.containsAllBinauralDevices
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.feature.SideIndependentFeature
import com.galvemex.nativemonitoring.requiredinterface.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal open class SideIndependentFeatureImpl(
    private val devices: Set<MonitoringDevice>,
    private val dispatcher: CoroutineDispatcher,
    private val logger: Logger,
    private val featureRequirements: FeatureRequirements,
    deviceConnectionObserver: DeviceConnectionObserver = DeviceConnectionObserver(dispatcher),
    deviceSupportedFeatureObserver: DeviceSupportedFeatureObserver = DeviceSupportedFeatureObserver(dispatcher),
) : BaseFeatureImpl(
    devices,
    dispatcher,
    logger,
    featureRequirements,
    deviceConnectionObserver,
    deviceSupportedFeatureObserver,
), SideIndependentFeature {
    /**
     * Starts empty, unlike the per-device variant, so only devices that have reported a state
     * affect the combined result.
     */
    override val featureStates: MutableMap<MonitoringDevice, FeatureState> = mutableMapOf()
    /**
     * The combined state stays NOT_SUPPORTED until the first update arrives.
     */
    override val featureState: MutableStateFlow<FeatureState> = MutableStateFlow(FeatureState.NOT_SUPPORTED)

    init {
        observeDevicesFeatureState()
    }

    override fun updateFeatureStates(device: MonitoringDevice, state: FeatureState) {
        log("updateFeatureStates ${device.descriptor.serialNumber} $featureRequirements $state")
        featureStates[device] = state
        // The worst state of any device wins; the feature is only available when the whole binaural group is present
        val updatedState = when {
            featureStates.isNotEmpty() && featureStates.values.any { it == FeatureState.NOT_SUPPORTED } ->
                FeatureState.NOT_SUPPORTED
            featureStates.isNotEmpty() && featureStates.values.any { it == FeatureState.NOT_AVAILABLE } ->
                FeatureState.NOT_AVAILABLE
            // This is reached only when no recorded state is NOT_SUPPORTED or NOT_AVAILABLE. For
            // example, states {AVAILABLE, AVAILABLE} with an incomplete group still give
            // NOT_AVAILABLE.
            !devices.containsAllBinauralDevices() -> FeatureState.NOT_AVAILABLE
            else -> FeatureState.AVAILABLE
        }

        log("updateFeatureState ${featureRequirements.TAG} $updatedState")
        // The value is replaced wholesale, and collectors see an emission only when it differs
        // from the previous combined state.
        featureState.update { updatedState }
        log("updateFeatureState ${featureRequirements.TAG} updated: $featureState")
    }

    private fun log(message: String) = logger.debug(TAG, message)
}
