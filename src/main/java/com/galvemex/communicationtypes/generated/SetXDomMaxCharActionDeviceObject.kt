/*
 * Wraps a single XDomChar as a serializable singular device object tagged
 * SET_X_DOM_MAX_CHAR_ACTION.
 */
package com.galvemex.communicationtypes.generated

@kotlinx.serialization.Serializable
data class SetXDomMaxCharActionDeviceObject (
    override val content: com.galvemex.communicationtypes.generated.XDomChar
) : com.galvemex.communicationtypes.deviceobject.SingularDeviceObject {
    override val id: com.galvemex.communicationtypes.generated.DeviceObjectId = com.galvemex.communicationtypes.generated.DeviceObjectId.SET_X_DOM_MAX_CHAR_ACTION

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Data classes are final, so this is check admits only this class.
        if (other !is SetXDomMaxCharActionDeviceObject) return false

        // Only content is compared and hashed, because id is the same constant for every instance.
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int{
        var result = content.hashCode()
        return result
    }

    override fun toString(): String{
        return "SetXDomMaxCharActionDeviceObject(" +
           "content=${content})"
      }
}
