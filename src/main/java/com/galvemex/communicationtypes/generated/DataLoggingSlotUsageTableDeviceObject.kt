/*
 * Wraps an array of DataLoggingSlotUsage entries as an array device object with a fixed id, and
 * builds its element selector from the entry count and a start offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class DataLoggingSlotUsageTableDeviceObject(
  override val content: Array<DataLoggingSlotUsage>,
  private val offset: Int = 0,
) : ArrayDeviceObject<DataLoggingSlotUsage> {
  /**
   * This is computed once at construction. For example, three entries at offset 5 give
   * ElementSelector(3, 5).
   */
  override val selector: ElementSelector = ElementSelector(content.size, offset)
  override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_SLOT_USAGE_TABLE

  // Equality looks at the content and id only, not at the offset.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    other as DataLoggingSlotUsageTableDeviceObject
    if (!content.contentEquals(other.content)) return false
    return id == other.id
  }

  /**
   * Hashes the array contents rather than the array identity, and leaves out offset, so objects
   * that equals treats as equal share a hash.
   */
  override fun hashCode(): Int = content.contentHashCode() * 31 + id.hashCode()
}
