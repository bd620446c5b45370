/*
 * Wraps one DoubleTapLatency as the singular device object DOUBLE_TAP_LATENCY; generated equality
 * and hashing compare content only, because id sits in the class body.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DoubleTapLatencyDeviceObject(
    override val content: DoubleTapLatency
) : SingularDeviceObject {
    /**
     * Fixed per class, so every instance reports DOUBLE_TAP_LATENCY whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.DOUBLE_TAP_LATENCY
}
