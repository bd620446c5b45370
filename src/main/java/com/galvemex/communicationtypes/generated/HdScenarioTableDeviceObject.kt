/*
 * Wraps an array of Void elements as the scenario table device object, whose selector covers the
 * content length from the given offset. Serialization uses the interface's default implementation,
 * and equality and hashing compare the array element by element together with the id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Array device object holding the scenario table content, starting at the given offset.
 */
@Serializable
data class HdScenarioTableDeviceObject(
    override val content: Array<Void>,
    private val offset: Int = 0
) : ArrayDeviceObject<Void> {
    /**
     * For example, three elements at offset 2 give a selector of size 3 starting at 2.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.HD_SCENARIO_TABLE

    override fun serialize(
        byteOrder: ByteOrder
    ): Array<Byte> = super.serialize(byteOrder)

    /**
     * Offset is not compared, so objects that differ only in offset are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HdScenarioTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Built from the same fields as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String = "HdScenarioTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
}
