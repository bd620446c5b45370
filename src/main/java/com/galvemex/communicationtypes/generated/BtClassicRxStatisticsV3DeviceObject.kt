/*
 * Wraps one BtClassicRxStatisticsV3 record as a serializable singular device object. Data class
 * equality and copy cover only content, because id is declared in the body.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BtClassicRxStatisticsV3DeviceObject(
    override val content: BtClassicRxStatisticsV3
) : SingularDeviceObject {
    /**
     * Fixed per class, so every instance reports BT_CLASSIC_RX_STATISTICS_V3 whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_RX_STATISTICS_V3
}
