/*
 * Tracks a feature's state separately for each monitoring device and publishes the whole
 * per-device map as a StateFlow. Observation is started from init once both state fields exist.
 * Each updateFeatureStates call writes one entry into the mutable map and then pushes a fresh copy
 * of the map to the flow.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.nativemonitoring.common.internal.extensions.TAG
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.feature.SideDependentFeature
import com.galvemex.nativemonitoring.requiredinterface.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal open class SideDependentFeatureImpl(
    devices: Set<MonitoringDevice>,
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
), SideDependentFeature {
    /**
     * Every device given at construction starts as NOT_SUPPORTED, so the flow holds an entry for
     * each device before any update arrives.
     */
    override val featureStates: MutableMap<MonitoringDevice, FeatureState> =
        devices.associateWithTo(mutableMapOf()) { FeatureState.NOT_SUPPORTED }
    override val featureState: MutableStateFlow<Map<MonitoringDevice, FeatureState>> = MutableStateFlow(featureStates.toMap())

    /**
     * This runs after the field initialisers above, so featureStates and featureState already
     * exist when observation starts.
     */
    init {
        observeDevicesFeatureState()
    }

    override fun updateFeatureStates(device: MonitoringDevice, state: FeatureState) {
        log("updateFeatureStates ${device.bluetoothName} $featureRequirements $state")
        featureStates[device] = state
        // A copy is published via toMap, so collectors never hold the map that later updates
        // mutate. A StateFlow emits only when the new map differs by equals, so an update with the
        // same state emits nothing.
        featureState.update { featureStates.toMap() }
        log("updateFeatureStates updated featureState: $featureState")
    }

    private fun log(message: String) = logger.debug(TAG, message)
}
