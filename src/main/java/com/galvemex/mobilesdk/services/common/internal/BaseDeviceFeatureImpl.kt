/*
 * Derives, for each paired device, whether one monitoring feature is supported, by listening to an
 * observable of each device's feature list and republishing the result as a map. On construction
 * it registers updateFeatureStates on that observable. Each emission keeps only devices that are
 * both in the service's devicesToUse and in the emitted map, computes a state for each, and
 * replaces featureStates as a whole. dispose unregisters the listener, so later emissions no
 * longer change featureStates.
 */
package com.galvemex.mobilesdk.services.common.internal

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.deviceSupportsFeature
import com.galvemex.mobilesdk.common.internal.isBlockedForCros
import com.galvemex.mobilesdk.common.internal.isCrosDevice
import com.galvemex.mobilesdk.services.common.DeviceFeature
import com.galvemex.mobilesdk.services.common.DeviceFeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MOFeature

internal open class BaseDeviceFeatureImpl(
    private val feature: MOFeature,
    private val service: BaseDeviceServiceImpl,
    devicesMOFeaturesState: Observable<Map<PairedDevice, List<MOFeature>>>
) : DeviceFeature {
    internal val handler = service.handler
    internal val logger = service.logger

    override val featureStates = Observable<Map<PairedDevice, DeviceFeatureState>>(mapOf(), handler, logger)

    private var featureStatesObserverToken: ObserverToken? = null

    init {
        featureStatesObserverToken = devicesMOFeaturesState.register(::updateFeatureStates)
    }

    private fun updateFeatureStates(deviceFeatures: Map<PairedDevice, List<MOFeature>>) {
        logger.debug(TAG, "updateFeatureStates deviceFeatures: $deviceFeatures")

        // A device in devicesToUse but missing from the emission is dropped from featureStates
        // rather than marked unsupported; for example, devicesToUse {A, B} with emission {A:
        // [...]} yields a map holding A only.
        val featureStatesForDevices = service.devicesToUse
                .filter { it in deviceFeatures.keys }
                .associateWith { getDeviceFeatureState(it, deviceFeatures) }
        featureStates.value = featureStatesForDevices

        logger.debug(TAG, "updateFeatureStates featureStates: ${featureStates.value}")
    }

    open fun getDeviceFeatureState(device: PairedDevice, deviceFeatures: Map<PairedDevice, List<MOFeature>>): DeviceFeatureState {
        // The CROS block is checked first, so a blocked feature is NOT_SUPPORTED on a CROS device
        // even if its reported feature list contains it.
        if (device.isCrosDevice() && feature.isBlockedForCros()) {
            return DeviceFeatureState.NOT_SUPPORTED
        }
        return if (deviceFeatures.deviceSupportsFeature(device, feature)) {
            DeviceFeatureState.SUPPORTED
        } else {
            DeviceFeatureState.NOT_SUPPORTED
        }
    }

    open fun dispose() {
        featureStatesObserverToken?.unregister()
        featureStatesObserverToken = null
    }
}
