/*
 * Holds a Uint8Box array as an array device object tagged SBP_STATISTICS, with an element selector
 * built from the array length and a starting offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ElementSelector

@kotlinx.serialization.Serializable
data class SbpStatisticsDeviceObject(
  override val content: Array<Uint8Box>,
  private val offset: Int = 0
) : com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject<Uint8Box>{
  /**
   * Computed once at construction, so a three-element array with the default offset gives
   * ElementSelector(3, 0).
   */
  override val selector: ElementSelector = ElementSelector(content.size, offset)
  override val id: com.galvemex.communicationtypes.generated.DeviceObjectId = com.galvemex.communicationtypes.generated.DeviceObjectId.SBP_STATISTICS

  override fun serialize(byteOrder: ByteOrder) = super.serialize(byteOrder)

  /**
   * Written by hand because a generated data-class equals compares arrays by reference; here
   * content is compared element by element, then id.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as SbpStatisticsDeviceObject

    if (!content.contentEquals(other.content)) return false
    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    // contentHashCode makes arrays with equal contents hash alike, matching equals.
    var result = content.contentHashCode()
    result = 31 * result + id.hashCode()
    return result
  }
}
