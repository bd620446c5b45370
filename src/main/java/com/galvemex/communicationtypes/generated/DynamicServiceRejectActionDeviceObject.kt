/*
 * Pairs a DynamicServiceRejectAction payload with its matching device object id, presenting it as
 * a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * The wearable or top level device object for the `DeviceObjectId.DYNAMIC_SERVICE_REJECT_ACTION` ID.
 */
@ExperimentalUInt16
@ExperimentalUnsignedTypes
@Serializable
data class DynamicServiceRejectActionDeviceObject(
    override val content: DynamicServiceRejectAction
) : SingularDeviceObject {
    /**
     * Set in the class body rather than the constructor, so callers and copy() cannot supply a
     * different id.
     */
    override val id: DeviceObjectId = DeviceObjectId.DYNAMIC_SERVICE_REJECT_ACTION
}
