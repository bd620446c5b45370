/*
 * Wraps one XDomChar as a singular device object with the fixed X_DOM_MAX_CHAR id; equality,
 * hashing and text form depend on the content alone.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * This device object exposes the current max character count
 */
@Serializable
data class XDomMaxCharDeviceObject(
    override val content: XDomChar
) : SingularDeviceObject {

    /**
     * Declared in the body rather than the constructor, so two instances never differ by id.
     */
    override val id: DeviceObjectId = DeviceObjectId.X_DOM_MAX_CHAR

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is XDomMaxCharDeviceObject) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int = content.hashCode()

    override fun toString(): String {
        return "XDomMaxCharDeviceObject(content=$content)"
    }
}
