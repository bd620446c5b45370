/*
 * Wraps a SteeringOverrideBox as a device object with the steering override id, using the
 * interface's default byte serialization.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
internal data class SteeringOverrideDeviceObject(
    override val content: SteeringOverrideBox
): SingularDeviceObject {
    /**
     * Fixed per class, not a constructor parameter.
     */
    override val id: DeviceObjectId = DeviceObjectId.STEERING_OVERRIDE

    override fun serialize(order: ByteOrder): Array<Byte> {
        return super.serialize(order)
    }
}
