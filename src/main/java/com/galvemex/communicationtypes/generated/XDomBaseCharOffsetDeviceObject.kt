/*
 * Wraps one XDomChar as a singular device object whose id is always
 * DeviceObjectId.X_DOM_BASE_CHAR_OFFSET.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class XDomBaseCharOffsetDeviceObject(override val content: XDomChar) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.X_DOM_BASE_CHAR_OFFSET
}
