/*
 * Wraps an array of impedance measurement records as a device object with a fixed id and a
 * selector built from the element count and a starting offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class ImplantImpedanceMeasurementDataDeviceObject(
    override val content: Array<ImplantImpedanceMeasurementData>,
    private val offset: Int = 0
) : ArrayDeviceObject<ImplantImpedanceMeasurementData> {
    /**
     * Computed once at construction; for example, 4 records at offset 2 give ElementSelector(4,
     * 2).
     */
    override val selector = ElementSelector(content.size, offset)
    override val id = DeviceObjectId.IMPLANT_IMPEDANCE_MEASUREMENT_DATA
    /**
     * Only content and id feed the hash, and equals compares the same two, so offset affects
     * neither.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImplantImpedanceMeasurementDataDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun toString(): String =
        "ImplantImpedanceMeasurementDataDeviceObject(content=${content.contentToString()}, offset=$offset)"
}
