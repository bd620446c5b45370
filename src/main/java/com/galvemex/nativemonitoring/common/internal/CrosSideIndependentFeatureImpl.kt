/*
 * Gives SideIndependentFeatureImpl the same cros pairing rules as the side-dependent variant. A
 * cros rx update is mirrored onto the cros tx device before being applied to the rx itself.
 * Updates coming from the cros tx device are dropped while a cros rx device is present.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.nativemonitoring.common.internal.extensions.isCrosRx
import com.galvemex.nativemonitoring.common.internal.extensions.isCrosTx
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState
import com.galvemex.nativemonitoring.requiredinterface.Logger
import kotlinx.coroutines.CoroutineDispatcher

internal class CrosSideIndependentFeatureImpl(
    devices: Set<MonitoringDevice>,
    dispatcher: CoroutineDispatcher,
    logger: Logger,
    featureRequirements: FeatureRequirements,
    deviceConnectionObserver: DeviceConnectionObserver = DeviceConnectionObserver(dispatcher),
    deviceSupportedFeatureObserver: DeviceSupportedFeatureObserver = DeviceSupportedFeatureObserver(dispatcher),
) : SideIndependentFeatureImpl(
    devices,
    dispatcher,
    logger,
    featureRequirements,
    deviceConnectionObserver,
    deviceSupportedFeatureObserver
) {
    override fun updateFeatureStates(device: MonitoringDevice, state: FeatureState) {
        // drop event from cros tx, if cros rx is present
        if (device.isCrosTx && containsCrosRxDevice) {
            return
        }

        // use cros tx feature state for cros rx
        if (device.isCrosRx) {
            // Runs only when a tx device is known; the rx state is still applied below in either
            // case.
            crosTxDevice?.let { super.updateFeatureStates(it, state) }
        }

        super.updateFeatureStates(device, state)
    }
}
