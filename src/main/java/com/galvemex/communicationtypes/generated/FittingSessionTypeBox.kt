/*
 * Encodes one FittingSessionType as a single-byte structure and back. serialize writes a cached
 * Enum8 of the enum's value into a StreamSerializableStream using the caller's byte order.
 * deserializeFrom reads an Enum8 and maps it through FittingSessionType.createFromValue.
 * deserializeArrayFrom requests SERIALIZED_BYTE_COUNT bytes per element from one shared stream and
 * decodes each in turn.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class FittingSessionTypeBox (
  public val fittingSessionType: FittingSessionType
) : StructureType {
  /**
   * Excluded from kotlinx serialization, so that output carries only fittingSessionType.
   */
  @Transient
  private val _fittingSessionType = Enum8(fittingSessionType.value)

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_fittingSessionType)
    return stream.getBytes()
  }

  public companion object {
    public const val SERIALIZED_BYTE_COUNT: Int = 1

    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        FittingSessionTypeBox {
      val stream = StreamSerializableStream(bytes, byteOrder)
      return FittingSessionTypeBox(FittingSessionType.createFromValue(Enum8.deserializeFrom(stream).get()))
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<FittingSessionTypeBox> {
      val list = ArrayList<FittingSessionTypeBox>()
      val stream = StreamSerializableStream(bytes, byteOrder)

      for (index in 0 until count) {
        // Each element takes SERIALIZED_BYTE_COUNT bytes, so a count of 3 consumes 3 bytes, and a
        // count of 0 returns an empty array.
        list.add(FittingSessionTypeBox.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return list.toTypedArray()
    }
  }
}
