/*
 * Wraps a Connection as a singular device object whose id is fixed to CONNECTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ConnectionDeviceObject(override val content: Connection) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.CONNECTION
}
