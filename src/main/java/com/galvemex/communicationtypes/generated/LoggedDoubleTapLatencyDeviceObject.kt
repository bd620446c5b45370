/*
 * Wraps a DoubleTapLatency value as a serializable singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class LoggedDoubleTapLatencyDeviceObject(
    override val content: DoubleTapLatency
) : SingularDeviceObject {
    /**
     * Not a constructor parameter, so callers cannot change it.
     */
    override val id : DeviceObjectId = DeviceObjectId.LOGGED_DOUBLE_TAP_LATENCY
}
