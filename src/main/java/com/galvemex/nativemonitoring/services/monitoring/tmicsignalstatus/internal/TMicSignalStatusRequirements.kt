/*
 * Declares the single device object the T-Mic feature depends on, passed to
 * SideDependentFeatureImpl as its requirements.
 */
package com.galvemex.nativemonitoring.services.monitoring.tmicsignalstatus.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.internal.FeatureRequirements

internal object TMicSignalStatusRequirements : FeatureRequirements {
    override val deviceObjectIds: List<DeviceObjectId> = listOf(DeviceObjectId.T_MIC_SIGNAL_STATUS)
}
