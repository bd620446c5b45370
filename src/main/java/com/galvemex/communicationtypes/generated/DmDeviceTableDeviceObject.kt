package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Device object for retrieving the device table. The device table can be retrieved either
 * completely, using an [ElementSelector], or iteratively with multiple selectors.
 */
@Suppress("UnusedPrivateProperty")
@Serializable
public data class DmDeviceTableDeviceObject(
  public override val content: Array<DmDeviceDescriptor>,
  private val offset: Int = 0,
) : ArrayDeviceObject<DmDeviceDescriptor> {
  /**
   * Built from the entry count and offset; for example, 3 entries at offset 10 give
   * ElementSelector(3, 10).
   */
  public override val selector: ElementSelector = ElementSelector(content.size, offset)

  public override val id: DeviceObjectId = DeviceObjectId.DM_DEVICE_TABLE

  // Arrays are compared by content; only content and id take part in equality.
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as DmDeviceTableDeviceObject
    if (!content.contentEquals(other.content)) return false
    return id == other.id
  }

  public override fun hashCode(): Int {
    var result = content.contentHashCode()
    // Uses the same fields as equals, so equal objects hash alike. Offset is left out of both.
    result = 31 * result + id.hashCode()
    return result
  }
}
