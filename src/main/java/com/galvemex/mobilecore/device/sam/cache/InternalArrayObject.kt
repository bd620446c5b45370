/*
 * Concrete ArrayDeviceObject the cache returns for a requested element window. Equality checks
 * only the id and the selector's offset and count, so objects with different contents still
 * compare equal.
 */
package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.generated.DeviceObjectId

/**
 * Internal implementation of the [ArrayDeviceObject]
 * only used for the [ArrayObjectCache].
 */
data class InternalArrayObject<T : StructureType>(
    override val id: DeviceObjectId,
    override val content: Array<T>,
    override val selector: ElementSelector,
) : ArrayDeviceObject<T> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Any ArrayDeviceObject implementation can match, not only this class.
        if (other !is ArrayDeviceObject<*>) return false

        if (id != other.id) return false
        if (selector.offset != other.selector.offset) return false
        if (selector.count != other.selector.count) return false

        return true
    }

    override fun toString(): String {
        // contentToString prints the elements; plain array interpolation would show only a
        // reference.
        return "InternalArrayObject(id=$id, content=${content.contentToString()}, selector=$selector)"
    }
}
