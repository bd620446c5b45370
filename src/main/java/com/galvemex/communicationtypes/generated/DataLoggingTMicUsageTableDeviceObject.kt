/*
 * Holds an array of DataLoggingSlotTmicUsage entries as an array device object tagged
 * DATA_LOGGING_T_MIC_USAGE_TABLE, and builds its element selector from the entry count and an
 * offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class DataLoggingTMicUsageTableDeviceObject(
  override val content: Array<DataLoggingSlotTmicUsage>,
  private val offset: Int = 0,
) : ArrayDeviceObject<DataLoggingSlotTmicUsage> {
  override val selector: ElementSelector = ElementSelector(content.size, offset)
  override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_T_MIC_USAGE_TABLE

  // Equality looks at the content and id only, not at the offset.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false
    other as DataLoggingTMicUsageTableDeviceObject
    // Compares the arrays element by element, because plain == on arrays only matches the same
    // instance, so copies with equal entries would differ.
    if (!content.contentEquals(other.content)) return false
    return id == other.id
  }

  /**
   * For example, a content hash of 7 and an id hash of 2 give 7 * 31 + 2 = 219, and offset plays
   * no part.
   */
  override fun hashCode(): Int = content.contentHashCode() * 31 + id.hashCode()
}
