/*
 * Converts a basal metabolic rate to and from its two-byte wire form, little-endian unless a byte
 * order is given. deserializeFrom reads one UInt16 and unwraps it, deserializeArrayFrom cuts the
 * input into fixed-size slices and decodes each one, and serialize writes the UInt16 wrapper built
 * when the object is constructed.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BasalMetabolicRate constructor(
  val basalMetabolicRate: Int,
) : StructureType {
  companion object {
    fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BasalMetabolicRate {
      val stream = StreamSerializableStream(bytes, byteOrder)

      val basalMetabolicRate = UInt16.deserializeFrom(stream)

      return BasalMetabolicRate(
        basalMetabolicRate.get()
      )
    }

    fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BasalMetabolicRate> {
      val items = mutableListOf<BasalMetabolicRate>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      repeat(count) {
        // Each item takes exactly SERIALIZED_BYTE_COUNT bytes, so with count 3 the items come from
        // bytes 0–1, 2–3 and 4–5.
        val itemBytes = stream.getBytes(BasalMetabolicRate.SERIALIZED_BYTE_COUNT)
        items.add(BasalMetabolicRate.deserializeFrom(itemBytes, byteOrder))
      }
      return items.toTypedArray()
    }

    /**
     * Matches the width of the single UInt16 field; deserializeArrayFrom steps through its input
     * by this amount.
     */
    const val SERIALIZED_BYTE_COUNT = 2
  }

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)

    stream.serialize(_basalMetabolicRate)

    return stream.getBytes()
  }

  // Wire form of the value, written by serialize; not part of the serial format.
  @Transient
  private val _basalMetabolicRate = UInt16(basalMetabolicRate)
}
