/*
 * Tags a DynamicServiceActionV2 as a singular device object under a fixed DeviceObjectId.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DynamicServiceActionV2DeviceObject (
    override val content: DynamicServiceActionV2
): SingularDeviceObject {
    /**
     * Set by the class itself, not by the constructor.
     */
    override val id: DeviceObjectId = DeviceObjectId.DYNAMIC_SERVICE_ACTION_V2

    companion object;
}
