/*
 * Pairs a ReceiverActiveVent payload with its fixed device object id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

// Automatically generated. Do not change!
@Serializable
data class ReceiverActiveVentDeviceObject(
    override val content: ReceiverActiveVent): SingularDeviceObject
{
    // Declared in the class body rather than the constructor, so the data class equals and copy
    // ignore it.
    override val id: DeviceObjectId = DeviceObjectId.RECEIVER_ACTIVE_VENT

    override fun toString(): String
    {
        return "ReceiverActiveVentDeviceObject(content=$content)"
    }
}
