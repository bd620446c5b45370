/*
 * Wraps a StimulationControlBox as a device object with the stimulation control action id, using
 * the interface's default byte serialization.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
internal data class StimulationControlActionDeviceObject(
    override val content: StimulationControlBox
): SingularDeviceObject {
    /**
     * Fixed per class, not a constructor parameter.
     */
    override val id: DeviceObjectId = DeviceObjectId.STIMULATION_CONTROL_ACTION

    override fun serialize(order: ByteOrder): Array<Byte> {
        return super.serialize(order)
    }
}
