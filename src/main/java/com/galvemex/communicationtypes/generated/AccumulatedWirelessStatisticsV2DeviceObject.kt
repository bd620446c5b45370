/*
 * Wraps an AccumulatedWirelessRxStatisticsV2 payload as a serializable singular device object
 * tagged with its own fixed V2 identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/** Device object holding accumulated wireless statistics (V2). */
@Serializable
data class AccumulatedWirelessStatisticsV2DeviceObject(
    override val content: AccumulatedWirelessRxStatisticsV2
) : SingularDeviceObject {

    /**
     * Declared in the body, so it stays out of the data-class equals, hashCode, copy and toString.
     */
    override val id: DeviceObjectId = DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS_V2
}
