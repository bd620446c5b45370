package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Statistics about received Bluetooth Classic packets.
 *
 * @property content BtClassicRxStatisticsV2 content.
 * @property id Object identifier.
 */
@Serializable
data class BtClassicRxStatisticsV2DeviceObject(
    override val content: BtClassicRxStatisticsV2,
): SingularDeviceObject {
    /**
     * Uses the V2 identifier, so this V2 content is never tagged with the first-version statistics
     * id; each content version keeps its own object id.
     */
    override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V2
}
