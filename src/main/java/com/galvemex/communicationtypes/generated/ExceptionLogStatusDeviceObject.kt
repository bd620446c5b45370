/*
 * Wraps a RollingLogStatus as the EXCEPTION_LOG_STATUS singular device object; since id lives in
 * the class body, the generated equals and hashCode use content alone.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ExceptionLogStatusDeviceObject(
    override val content: RollingLogStatus
) : SingularDeviceObject {
    /**
     * Fixed per class, so every instance reports EXCEPTION_LOG_STATUS whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.EXCEPTION_LOG_STATUS
}
