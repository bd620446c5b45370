/*
 * Wraps an array of DataLoggingSlotAdjustment entries with a start offset as a serializable device
 * object, and builds its element selector and fixed id from them.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import java.util.Arrays
import kotlinx.serialization.Serializable

@Serializable
public data class DataLoggingSlotAdjustmentTableDeviceObject(
    override val content: Array<DataLoggingSlotAdjustment>,
    private val offset: Int = 0
) : ArrayDeviceObject<DataLoggingSlotAdjustment> {
  /**
   * Computed once at construction, so a content of 3 entries with offset 0 yields
   * ElementSelector(3, 0).
   */
  override val selector: ElementSelector = ElementSelector(content.count(), offset)

  override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_SLOT_ADJUSTMENT_TABLE

  // Equality and hash cover the array contents, the id and the offset.
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // A null other yields null here, which differs from this class, so it returns false.
    if (other?.javaClass != javaClass) {
      return false
    }
    var other = other as DataLoggingSlotAdjustmentTableDeviceObject
    // The array is compared element by element, because plain array equality would compare
    // references.
    if (!content.contentEquals(other.content)) {
      return false
    } else {
      if (this.id != other.id || this.offset != other.offset) {
        return false
      }
      return true
    }
  }

  /**
   * The contentHashCode result is folded with the id hash and then the offset, each step
   * multiplied by 31.
   */
  override fun hashCode() = (content.contentHashCode() * 31 + this.id.hashCode()) * 31 + offset

  /**
   * Arrays.toString lists the elements rather than the array reference; the id is left out.
   */
  override fun toString() =
      "DataLoggingSlotAdjustmentTableDeviceObject(content=${Arrays.toString(content)}, offset=$offset)"
}
