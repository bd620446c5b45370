package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * HdSituationClusterTable Device Object.
 *
 * @property content List of situation cluster table rows.
 * @property offset Offset in the array of items for selective retrieval.
 */
@Serializable
data class HdSituationClusterTableDeviceObject(override val content: Array<HdSituationCluster> ,
                                               private val offset: Int = 0,

) : ArrayDeviceObject<HdSituationCluster> {

    /**
     * The selector covers exactly the elements held, starting at offset.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

    override val id: DeviceObjectId = DeviceObjectId.HD_SITUATION_CLUSTER_TABLE

    /** Serializes the object's parameters into a byte array and returns it. */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return super.serialize(byteOrder)
    }

    /**
     * Arrays are compared by content here, since data class equality would compare the array
     * references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as HdSituationClusterTableDeviceObject

        // The offset does not take part in equality.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same fields as equals, so equal objects hash alike.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
