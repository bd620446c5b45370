/*
 * A device object that pairs an XDomChar content value with the fixed identifier X_DOM_BASE_CHAR
 * for every instance.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class XDomBaseCharDeviceObject(
    override val content: XDomChar,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.X_DOM_BASE_CHAR
}
