/*
 * Wraps one DoubleTapStats value as a serializable SingularDeviceObject tagged with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class LiveDoubleTapStatsDeviceObject(
    override val content: DoubleTapStats
) : SingularDeviceObject {
    /**
     * The constructor takes only content, so this id is the same for every instance.
     */
    override val id: DeviceObjectId = DeviceObjectId.LIVE_DOUBLE_TAP_STATS
}
