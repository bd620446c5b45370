/*
 * Wraps a BtLowEnergyRxStatistics value as a singular device object whose id is always
 * BT_LOW_ENERGY_RX_STATISTICS, serializable with kotlinx.serialization.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BtLowEnergyRxStatisticsDeviceObject(override val content: BtLowEnergyRxStatistics)
    : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BT_LOW_ENERGY_RX_STATISTICS
}
