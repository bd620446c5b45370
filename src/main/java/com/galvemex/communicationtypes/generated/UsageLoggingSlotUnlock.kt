/*
 * Converts a logging slot's unlock seconds and unlock count to and from a byte form made of two
 * UInt32 fields. Each Long is wrapped in a UInt32 when the object is built. serialize writes the
 * two wrapped fields in declared order, and deserializeFrom reads them back in that same order.
 * The array reader splits its input into consecutive 8-byte records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UsageLoggingSlotUnlock(
  val secondsOfUnlockTimeSinceLastLoggingReset: Long,
  val unlockCountSinceLastLoggingReset: Long,
) : StructureType {
  /**
   * Marked transient so kotlinx serialization encodes only the two constructor Longs, not these
   * wrappers.
   */
  @Transient
  private val _secondsOfUnlockTimeSinceLastLoggingReset: UInt32 = UInt32(secondsOfUnlockTimeSinceLastLoggingReset)

  @Transient
  private val _unlockCountSinceLastLoggingReset: UInt32 = UInt32(unlockCountSinceLastLoggingReset)

  companion object {
    const val SERIALIZED_BYTE_COUNT: Int = 8

    fun deserializeFrom(
      bytes: Array<Byte>,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): UsageLoggingSlotUnlock {
      val bytes = StreamSerializableStream(bytes, byteOrder)
      // Read order must match serialize, seconds first; swapping would exchange the two values.
      return UsageLoggingSlotUnlock(
        secondsOfUnlockTimeSinceLastLoggingReset = UInt32.deserializeFrom(bytes).get(),
        unlockCountSinceLastLoggingReset = UInt32.deserializeFrom(bytes).get(),
      )
    }

    fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<UsageLoggingSlotUnlock> {
      val list = mutableListOf<UsageLoggingSlotUnlock>()
      val bytes = StreamSerializableStream(bytes, byteOrder)
      // Each pass consumes the next 8 bytes, so count 3 reads bytes 0 to 23, and count 0 returns
      // an empty array.
      repeat(count) {
        list.add(deserializeFrom(bytes.getBytes(8), byteOrder))
      }
      return list.toTypedArray()
    }
  }

  /**
   * Writes in the order deserializeFrom reads.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
      val bytes = StreamSerializableStream(byteOrder = byteOrder)
      bytes.serialize(_secondsOfUnlockTimeSinceLastLoggingReset)
      bytes.serialize(_unlockCountSinceLastLoggingReset)
      return bytes.getBytes()
    }

}
