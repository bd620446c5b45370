/*
 * Holds an ICS identifier as eleven unsigned 16-bit words and converts it to and from raw bytes in
 * a chosen byte order. The public Int array is mirrored into UInt16 wrappers when the object is
 * built, and serialize writes those wrappers. The companion decodes one 22-byte record or a run of
 * back-to-back records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.get

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class IcsId(
  public val icsIdArray: Array<Int> // 11 elements
) : StructureType {
  @Transient
  private val _icsIdArray : Array<UInt16> = icsIdArray.map(::UInt16).toTypedArray()

  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serializeArray(_icsIdArray, ICS_ID_ARRAY_COUNT)
    return stream.bytes
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as IcsId

    // A data class compares array fields by reference, so equals and hashCode use the element
    // contents instead.
    if (!icsIdArray.contentEquals(other.icsIdArray)) return false

    return true
  }

  override fun hashCode(): Int {
    return icsIdArray.contentHashCode()
  }

  public companion object {
    /**
     * Eleven words of two bytes each: 11 × 2 = 22.
     */
    public const val SERIALIZED_BYTE_COUNT : Int = 22
    public const val ICS_ID_ARRAY_COUNT : Int = 11

    public fun deserializeFrom(
      bytes: Array<Byte>,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): IcsId {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val icsIdArray = UInt16.deserializeArrayFrom(stream, ICS_ID_ARRAY_COUNT).get()

      return IcsId(
        icsIdArray = icsIdArray
      )
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<IcsId> {
      val array: MutableList<IcsId> = mutableListOf()

      val stream = StreamSerializableStream(bytes, byteOrder)
      for (i in 0 until count) {
        // Each element gets its own 22-byte slice from the shared stream, so count 3 spans 66
        // bytes, and each slice is decoded with the same byte order.
        array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return array.toTypedArray()
    }
  }
}
