/*
 * Wraps one XDomChar as a serializable device object with a single content value, tagged with the
 * fixed id SET_X_DOM_BASE_CHAR_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetXDomBaseCharActionDeviceObject(override val content: XDomChar) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_X_DOM_BASE_CHAR_ACTION
}
