/*
 * Holds an InputGainDelta20V2 array as an array device object, with an element selector built from
 * the array size and offset, and compares instances by element contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class InputGainDelta20TableV2DeviceObject(
  override val content: Array<InputGainDelta20V2>,
  private val offset: Int = 0,
) : ArrayDeviceObject<InputGainDelta20V2> {

  /**
   * For example, five entries with offset 2 give ElementSelector(5, 2).
   */
  override val selector: ElementSelector = ElementSelector(content.size, offset)

  override val id: DeviceObjectId = DeviceObjectId.INPUT_GAIN_DELTA20_TABLE_V2

  // Equality covers the table content and id only; the offset is not compared.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as InputGainDelta20TableV2DeviceObject

    // Arrays compare by reference, so contentEquals is needed to match element by element.
    if (!content.contentEquals(other.content)) return false
    return id == other.id
  }

  override fun hashCode(): Int {
    // Uses contentHashCode so that equal contents give equal hashes.
    return content.contentHashCode() * 31 + id.hashCode()
  }
}
