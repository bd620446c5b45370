/*
 * Wraps an array of service state descriptors as a serializable array device object with a fixed
 * table id and a selector built from the array size and offset. Equality and hashing use the array
 * contents and id, ignoring offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * This device object exposes a list of descriptors representing the A2DP service state across all remote devices.
 */
@Serializable
public data class A2dpServiceStateTableDeviceObject(
 override val content: Array<com.galvemex.communicationtypes.generated.DynamicServiceStateDescriptor>,
 private val offset: Int = 0,
) : com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject<com.galvemex.communicationtypes.generated.DynamicServiceStateDescriptor> {
 /**
  * Computed once at construction, so it reflects the content size and offset given to the
  * constructor, with offset defaulting to 0.
  */
 override val selector: ElementSelector = ElementSelector(content.size, offset)
 /**
  * Arrays are compared element by element rather than by reference. Two objects that differ only
  * in offset are equal.
  */
 override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as A2dpServiceStateTableDeviceObject
    if (!content.contentEquals(other.content)) return false
    if (id != other.id) return false
    return true
 }
 /**
  * Leaves out offset so it stays consistent with equals.
  */
 override fun hashCode(): Int {
    var result = content.contentHashCode()
    result = 31 * result + id.hashCode()
    return result
 }
 override fun toString(): String {
    return "A2dpServiceStateTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
 }
 override val id: DeviceObjectId = DeviceObjectId.A2DP_SERVICE_STATE_TABLE
}
