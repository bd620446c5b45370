/*
 * Exposes an array of SteeringOverrideBox entries as the STEERING_OVERRIDE_CONFIG_TABLE device
 * object, with an ElementSelector built from the array length and a start offset. Serialization
 * uses the ArrayDeviceObject default. Equality and hashing use the array contents and the id, but
 * not the offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

@kotlinx.serialization.Serializable
data class SteeringOverrideConfigTableDeviceObject(
  override val content: Array<SteeringOverrideBox>,
  private val offset: Int = 0
) : ArrayDeviceObject<SteeringOverrideBox> {

  /**
   * Five entries with the default offset give ElementSelector(5, 0).
   */
  override val selector: ElementSelector = ElementSelector(content.size, offset)

  override val id: DeviceObjectId = DeviceObjectId.STEERING_OVERRIDE_CONFIG_TABLE

  override fun serialize(order: ByteOrder): Array<Byte> {
    return super.serialize(order)
  }

  /**
   * Arrays are compared by contents, not by reference, so two tables that differ only in offset
   * are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as SteeringOverrideConfigTableDeviceObject

    if (!content.contentEquals(other.content)) return false
    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    // Hashes the same fields that equals compares, so equal tables give equal hashes.
    var result = content.contentHashCode()
    result = 31 * result + id.hashCode()
    return result
  }

  override fun toString(): String {
    // Shows the offset even though equals ignores it.
    return "SteeringOverrideConfigTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
  }

}
