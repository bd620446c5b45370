/*
 * Wraps one XDomChar as a serializable device object; besides the class name, only its fixed id,
 * SET_X_DOM_BASE_CHAR_OFFSET_ACTION, differs from the base-char action.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetXDomBaseCharOffsetActionDeviceObject(override val content: XDomChar) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_X_DOM_BASE_CHAR_OFFSET_ACTION
}
