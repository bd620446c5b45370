/*
 * Wraps an array of Automat entries as the AUTOMATES device object, exposing an element selector
 * over them and comparing instances by array contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
@Suppress("ClassName")
data class AutomatesDeviceObject(override val content: Array<Automat>, private val offset: Int = 0) : ArrayDeviceObject<Automat> {
    /**
     * Set once at construction from the array length and offset.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.AUTOMATES

    // Arrays need content-based comparison; offset is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as AutomatesDeviceObject

        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Uses the same two inputs as equals, content and id, so equal objects hash alike.
        return content.contentHashCode() * 31 + id.hashCode()
    }
}
