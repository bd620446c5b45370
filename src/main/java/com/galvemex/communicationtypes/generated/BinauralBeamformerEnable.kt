/*
 * Holds one boolean setting and converts it to and from bytes. The value is wrapped in a Bool8 and
 * written or read through a StreamSerializableStream in the given byte order. deserializeArrayFrom
 * reads several records from one buffer by cutting it into fixed-width chunks and passing each
 * chunk to deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BinauralBeamformerEnable(
  val enabled: Boolean
) : StructureType {
  companion object {
    /**
     * This is the width of one record, so deserializeArrayFrom takes this many bytes per item; it
     * has to match what serialize writes.
     */
    const val SERIALIZED_BYTE_COUNT: Int = 1

    fun deserializeFrom(
        bytes: Array<Byte>,
        byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): BinauralBeamformerEnable {
      val bytesStream = StreamSerializableStream(bytes, byteOrder)

      val enabled = Bool8.deserializeFrom(bytesStream).get()

      return BinauralBeamformerEnable(
          enabled = enabled
      )
    }

    fun deserializeArrayFrom(
        bytes: Array<Byte>,
        count: Int,
        byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<BinauralBeamformerEnable> {
      val itemList = mutableListOf<BinauralBeamformerEnable>()
      val stream = StreamSerializableStream(bytes, byteOrder)

      // With count 3 this reads bytes 0, 1 and 2 in turn, while a count of zero or less gives an
      // empty array because the range is empty.
      for (i in 0..(count-1)) {
        val item = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
        itemList.add(item)
      }

      return itemList.toTypedArray()
    }
  }

  /**
   * Left out of kotlinx serialization so only enabled is encoded there, while serialize writes
   * this wrapper instead.
   */
  @Transient
  private val _enabled = Bool8(enabled)

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)

    stream.serialize(_enabled)

    return stream.bytes
  }
}
