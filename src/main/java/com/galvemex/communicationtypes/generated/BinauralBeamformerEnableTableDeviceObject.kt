/*
 * Wraps an array of BinauralBeamformerEnable records as a device object with a fixed table id. Its
 * selector is built from the array length and an optional offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class BinauralBeamformerEnableTableDeviceObject(
  override val content: Array<BinauralBeamformerEnable>,
  private val offset: Int = 0
) : ArrayDeviceObject<BinauralBeamformerEnable> {
  override val selector: ElementSelector = ElementSelector(content.size, offset)
  override val id: DeviceObjectId = DeviceObjectId.BINAURAL_BEAMFORMER_ENABLE_TABLE

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as BinauralBeamformerEnableTableDeviceObject

    // Arrays compare by reference by default, so contentEquals checks element by element, and
    // offset and selector play no part in equality.
    if (!content.contentEquals(other.content)) return false
    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    // Uses only the fields equals compares, so equal objects hash alike: the result is 31 times
    // the content hash plus the id hash.
    var result = content.contentHashCode()
    result = 31 * result + id.hashCode()
    return result
  }
}
