/*
 * Holds a zoom action's silent flag and direction and converts it to and from bytes. serialize
 * writes the flag wrapper and then the direction wrapper into one stream, and deserializeFrom
 * reads them back in that same order, so both sides must change together.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ZoomDirectionActionV2(
  val silent: Boolean,
  val direction: Direction
): StructureType {

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val outStream = StreamSerializableStream(byteOrder = byteOrder)
    outStream.serialize(_silent)
    outStream.serialize(_direction)
    return outStream.bytes
  }

  /**
   * Built once when the object is constructed and kept out of kotlinx serialization, so only
   * silent and direction appear there.
   */
  @Transient
  private val _silent = Bool8(silent)
  @Transient
  private val _direction = Enum8(direction.value)

  companion object {

    // Record size that deserializeArrayFrom uses to slice the buffer; it must equal the bytes the
    // two wrappers write.
    internal const val SERIALIZED_BYTE_COUNT = 2

    fun deserializeFrom(
      bytes: Array<Byte>,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): ZoomDirectionActionV2 {
      val inStream = StreamSerializableStream(bytes, byteOrder)
      val silent = Bool8.deserializeFrom(inStream).get()
      val direction = Direction.createFromValue(Enum8.deserializeFrom(inStream).get())
      return ZoomDirectionActionV2(silent, direction)
    }

    fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<ZoomDirectionActionV2> {
      val deserialisedArray = mutableListOf<ZoomDirectionActionV2>()
      val inStream = StreamSerializableStream(bytes, byteOrder)
      // With count 3, the records come from bytes 0-1, 2-3 and 4-5, and each slice is decoded with
      // its own stream.
      for (i in 0 until count) {
        deserialisedArray.add(ZoomDirectionActionV2.deserializeFrom(inStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return deserialisedArray.toTypedArray()
    }

  }

}
