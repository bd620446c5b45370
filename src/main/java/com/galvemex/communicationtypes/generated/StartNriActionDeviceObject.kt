/*
 * Wraps a StartNriAction payload as a serializable singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class StartNriActionDeviceObject(
    override val content: StartNriAction
) : SingularDeviceObject {
    /**
     * Declared outside the constructor, so the data-class equals, hashCode and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.START_NRI_ACTION
}
