/*
 * Wraps one EventLogStatus as a singular device object; the id is fixed by the class, and the
 * generated equality and hashing use content only.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class EventLogStatusDeviceObject(
    override val content: EventLogStatus
) : SingularDeviceObject {
    /**
     * Fixed per class, so every instance reports EVENT_LOG_STATUS whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.EVENT_LOG_STATUS
}
