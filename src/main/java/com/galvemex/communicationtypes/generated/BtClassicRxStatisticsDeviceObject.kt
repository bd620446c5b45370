package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Statistics about received Bluetooth Classic packets.
 *
 * @property content BtClassicRxStatistics content.
 * @property id Object identifier.
 */
@Serializable
data class BtClassicRxStatisticsDeviceObject(
    override val content: BtClassicRxStatistics,
): SingularDeviceObject {
    /**
     * The id is a property with a default in the body, not a constructor parameter, so every
     * instance carries this fixed identifier and callers cannot pass another.
     */
    override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_RX_STATISTICS
}
