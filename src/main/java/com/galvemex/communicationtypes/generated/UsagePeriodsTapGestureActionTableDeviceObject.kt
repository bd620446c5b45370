/*
 * Wraps an array of UsagePeriodsTapGestureAction entries as an array device object with a fixed
 * object id, plus a selector built from the array length and a starting offset that defaults to
 * zero.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class UsagePeriodsTapGestureActionTableDeviceObject(
    public override val content: Array<UsagePeriodsTapGestureAction>,
    private val offset: Int = 0,
) : ArrayDeviceObject<UsagePeriodsTapGestureAction> {
  /**
   * The selector spans content.size elements from offset; for example, two entries with offset 5
   * give count 2 and offset 5.
   */
  public override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

  public override val id: DeviceObjectId = DeviceObjectId.USAGE_PERIODS_TAP_GESTURE_ACTION_TABLE

  // Equality is based on the array contents and the object id only.
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as UsagePeriodsTapGestureActionTableDeviceObject

    // For arrays, == compares references, so contentEquals is used to compare the elements
    // pairwise.
    if (!content.contentEquals(other.content)) return false
    if (id != other.id) return false

    return true
  }

  public override fun hashCode(): Int {
    // contentHashCode agrees with contentEquals, so equal instances hash alike.
    var result = content.contentHashCode()
    result = 31 * result + id.hashCode()
    return result
  }
}
