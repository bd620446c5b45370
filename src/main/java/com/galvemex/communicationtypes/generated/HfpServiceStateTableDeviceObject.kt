/*
 * Wraps an array of DynamicServiceStateDescriptor values as an ArrayDeviceObject whose selector,
 * unless given, is built from the array size and offset. Equality, hashing and text output are
 * overridden so the array counts by its elements, not by its reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class HfpServiceStateTableDeviceObject(override val content: Array<DynamicServiceStateDescriptor>, private val offset: Int = 0,
                                            override val selector: ElementSelector = ElementSelector(content.size, offset),
                                            override val id: DeviceObjectId = DeviceObjectId.HFP_SERVICE_STATE_TABLE): ArrayDeviceObject<DynamicServiceStateDescriptor> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HfpServiceStateTableDeviceObject

        // Offset and selector are not compared, so the same descriptors and id give equal objects
        // at any offset.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return (31 * content.contentHashCode()) + id.hashCode()
    }

    override fun toString(): String {
        return "HfpServiceStateTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
    }
}
