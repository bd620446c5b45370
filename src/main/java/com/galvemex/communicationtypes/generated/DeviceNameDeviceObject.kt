/*
 * Binds a DeviceName payload to the fixed DEVICE_NAME object id as a SingularDeviceObject, and
 * serialize hands straight off to the interface's inherited implementation.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object holding the device name
 */
@Serializable
data class DeviceNameDeviceObject constructor(
    override val content: DeviceName,
): SingularDeviceObject
{
    override val id = DeviceObjectId.DEVICE_NAME

    override fun serialize(order: ByteOrder): Array<Byte> {
        return super.serialize(order)
    }
}
