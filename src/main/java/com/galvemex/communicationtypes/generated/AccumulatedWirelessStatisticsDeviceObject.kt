/*
 * Wraps an AccumulatedWirelessRxStatistics payload as a serializable singular device object tagged
 * with a fixed identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/** Device object holding accumulated wireless statistics. */
@Serializable
data class AccumulatedWirelessStatisticsDeviceObject(
    override val content: AccumulatedWirelessRxStatistics
) : SingularDeviceObject {

    /**
     * Declared in the body, so it stays out of the data-class equals, hashCode, copy and toString.
     */
    override val id: DeviceObjectId = DeviceObjectId.ACCUMULATED_WIRELESS_STATISTICS
}
