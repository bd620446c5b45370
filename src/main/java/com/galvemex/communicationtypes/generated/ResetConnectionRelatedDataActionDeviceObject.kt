/*
 * Serializable device object with Void content; its id is set in the class body, so the data class
 * equals and copy ignore it.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ResetConnectionRelatedDataActionDeviceObject(
    override val content: Void,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.RESET_CONNECTION_RELATED_DATA_ACTION
}
