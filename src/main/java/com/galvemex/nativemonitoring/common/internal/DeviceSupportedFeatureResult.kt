/*
 * Carries one feature verdict for a device along with the device object ids that were checked to
 * reach it.
 */
package com.galvemex.nativemonitoring.common.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.feature.FeatureState

data class DeviceSupportedFeatureResult(
    val device: MonitoringDevice,
    val deviceObjectIds: List<DeviceObjectId>,
    val featureState: FeatureState
)
