package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/** Device object for the receiver's sensor self test action. */
@Serializable
data class ReceiverSensorSelfTestActionDeviceObject(
    override val content: Void
) : SingularDeviceObject {
    /**
     * Fixed for every instance and declared in the body, so equals, hashCode and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.RECEIVER_SENSOR_SELF_TEST_ACTION
}
