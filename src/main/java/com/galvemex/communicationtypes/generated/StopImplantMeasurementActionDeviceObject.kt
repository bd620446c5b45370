/*
 * Device object that stops the current implant measurement; it carries no payload, since content
 * is Void, and its id is fixed to STOP_IMPLANT_MEASUREMENT_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Stops the current implant measurement.
 */
@Serializable
public data class StopImplantMeasurementActionDeviceObject(public override val content: Void) : SingularDeviceObject {
    public override val id: DeviceObjectId = DeviceObjectId.STOP_IMPLANT_MEASUREMENT_ACTION

    /**
     * Adds nothing to SingularDeviceObject's serialization.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return super.serialize(byteOrder)
    }
}
