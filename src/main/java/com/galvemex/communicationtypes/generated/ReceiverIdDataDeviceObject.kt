/*
 * Wraps one ReceiverIdData as a single device object, always tagged with the RECEIVER_ID_DATA
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
internal data class ReceiverIdDataDeviceObject(
    override val content: ReceiverIdData,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.RECEIVER_ID_DATA
}
