/*
 * Wraps an array of VolumeObject entries as a serializable array device object with the fixed
 * AMBIENT_BALANCE_TABLE id, building its ElementSelector from the array length and an offset that
 * defaults to zero.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class AmbientBalanceTableDeviceObject (
  override val content: Array<VolumeObject>,
  private val offset: Int = 0
): ArrayDeviceObject<VolumeObject> {
  /**
   * Computed once at construction, so three elements with offset 2 give ElementSelector(3, 2).
   */
  override val selector: ElementSelector = ElementSelector(content.size, offset)
  override val id: DeviceObjectId = DeviceObjectId.AMBIENT_BALANCE_TABLE

  // The array is compared by its elements rather than by reference.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as AmbientBalanceTableDeviceObject

    if (!content.contentEquals(other.content)) return false
    return id == other.id
  }

  override fun hashCode(): Int {
    // Hashes the array by its elements, matching equals, so equal objects share a hash.
    return content.contentHashCode() * 31 + id.hashCode()
  }
}
