/*
 * Wraps an array of XDomEqAction values as a serializable array device object tagged
 * SET_X_DOM_EQ_ACTION. Its selector is built from the array length and an optional offset, which
 * defaults to 0. Equality, hashing and text output are written by hand so the array is handled by
 * its elements rather than by reference.
 */
package com.galvemex.communicationtypes.generated

@kotlinx.serialization.Serializable
data class SetXDomEqActionDeviceObject (
    override val content: Array<com.galvemex.communicationtypes.generated.XDomEqAction>,
    private val offset: Int = 0
) : com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject<com.galvemex.communicationtypes.generated.XDomEqAction> {
    /**
     * For example, three actions with offset 2 give ElementSelector(3, 2). The selector is fixed
     * at construction.
     */
    override val selector: com.galvemex.communicationtypes.deviceobject.ElementSelector = com.galvemex.communicationtypes.deviceobject.ElementSelector(content.size, offset)
    override val id: com.galvemex.communicationtypes.generated.DeviceObjectId = com.galvemex.communicationtypes.generated.DeviceObjectId.SET_X_DOM_EQ_ACTION

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as SetXDomEqActionDeviceObject

        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int{
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String{
        return "SetXDomEqActionDeviceObject(" +
           "content=${content.contentToString()}, " +
           "offset=${offset})"
      }
}
