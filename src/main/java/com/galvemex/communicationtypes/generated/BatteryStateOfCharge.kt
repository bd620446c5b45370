package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Percent
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BatteryStateOfCharge(val bsocLevel: Percent) : StructureType {
  /**
   * Excluded from kotlinx serialization, so only bsocLevel appears in that form; the raw byte is
   * taken once at construction for serialize().
   */
  @Transient
  private val _bsocLevel: UInt8 = bsocLevel.rawValue

  /**
   * Serializes this object as a byte stream for transmission as a byte array.
   *
   * @param byteOrder The byte order to apply.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
    // Writes exactly SERIALIZED_BYTE_COUNT (1) byte; with a single byte, byteOrder does not change
    // the output.
    stream.serialize(_bsocLevel)

    return stream.getBytes()
  }

  companion object {
    /**
     * Number of bytes used when serializing instance(s) of this object for transmission.
     */
    const val SERIALIZED_BYTE_COUNT: Int = 1

    /**
     * Reads and constructs an instance of this object from a byte stream array.
     *
     * @param bytes The byte stream array to read from.
     * @param byteOrder The byte order to apply. Defaults to [ByteOrder.LITTLE_ENDIAN].
     */
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        BatteryStateOfCharge {
      val stream: StreamSerializableStream =
          StreamSerializableStream(bytes, byteOrder = byteOrder)
      // Reads one byte and wraps its raw value as the Percent.
      val bsocLevel: Percent = Percent(UInt8.deserializeFrom(stream))

      return BatteryStateOfCharge(
          bsocLevel = bsocLevel,
      )
    }

    /**
     * Reads and constructs `count` instances of this object from a byte stream array.
     *
     * @param bytes The byte stream array to read from.
     * @param count The number of instances to read. Determines the size of the returned array.
     * @param byteOrder The byte order to apply. Defaults to [ByteOrder.LITTLE_ENDIAN].
     */
    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<BatteryStateOfCharge> {
      val array: MutableList<BatteryStateOfCharge> = mutableListOf<BatteryStateOfCharge>()
      val stream: StreamSerializableStream =
          StreamSerializableStream(bytes, byteOrder = byteOrder)

      // Elements come from consecutive SERIALIZED_BYTE_COUNT-byte slices of one shared stream, so
      // count 3 consumes 3 bytes; count 0 returns an empty array.
      for (i in 0 until count) {
        val element = deserializeFrom(
            stream.getBytes(SERIALIZED_BYTE_COUNT),
            byteOrder = byteOrder
        )
        array.add(element)
      }

      return array.toTypedArray()
    }
  }
}
