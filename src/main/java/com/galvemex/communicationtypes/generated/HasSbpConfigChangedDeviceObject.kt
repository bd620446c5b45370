/*
 * Pairs a HasSbpConfigChanged value with its fixed identifier so it can act as a singular device
 * object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class HasSbpConfigChangedDeviceObject(
    override val content: HasSbpConfigChanged
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.HAS_SBP_CONFIG_CHANGED
}
