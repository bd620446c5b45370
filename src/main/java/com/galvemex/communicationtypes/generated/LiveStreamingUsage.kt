/*
 * Encodes a record of seven usage counters into a fixed binary layout and decodes it back; the
 * constructor properties also support kotlinx serialization. Each counter is wrapped in a UInt32
 * when the object is built. serialize writes these wrappers in declaration order, and the
 * companion reads them back in that same order, so the two must be changed together. Arrays are
 * decoded by cutting the input into fixed-size records and decoding each one on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class LiveStreamingUsage(
  val mediaStreamer: Long,
  val btA2dp: Long,
  val btHfpPhone: Long,
  val btHfpVoiceAssistant: Long,
  val rogerSchool: Long,
  val rogerAdult: Long,
  val airstreamMic: Long,
) : StructureType {
  // Wire representations used for binary serialization; excluded from kotlinx serialization.
  @Transient
  private val _mediaStreamer: UInt32 = UInt32(mediaStreamer)
  @Transient
  private val _btA2dp: UInt32 = UInt32(btA2dp)
  @Transient
  private val _btHfpPhone: UInt32 = UInt32(btHfpPhone)
  @Transient
  private val _btHfpVoiceAssistant: UInt32 = UInt32(btHfpVoiceAssistant)
  @Transient
  private val _rogerSchool: UInt32 = UInt32(rogerSchool)
  @Transient
  private val _rogerAdult: UInt32 = UInt32(rogerAdult)
  @Transient
  private val _airstreamMic: UInt32 = UInt32(airstreamMic)

  /**
   * The field order here defines the wire layout and must match the read order in deserializeFrom;
   * reordering either side swaps counter values without any error.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_mediaStreamer)
    stream.serialize(_btA2dp)
    stream.serialize(_btHfpPhone)
    stream.serialize(_btHfpVoiceAssistant)
    stream.serialize(_rogerSchool)
    stream.serialize(_rogerAdult)
    stream.serialize(_airstreamMic)
    return stream.getBytes()
  }

  public companion object {
    /**
     * Size of one encoded record: seven 32-bit fields, 7 × 4 = 28 bytes. deserializeArrayFrom uses
     * it to slice records, so it must change whenever a field is added or removed.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 28

    /**
     * Reads the fields one after another from the start of bytes, little-endian unless the caller
     * passes another order.
     */
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        LiveStreamingUsage {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val mediaStreamer = UInt32.deserializeFrom(stream).get()
      val btA2dp = UInt32.deserializeFrom(stream).get()
      val btHfpPhone = UInt32.deserializeFrom(stream).get()
      val btHfpVoiceAssistant = UInt32.deserializeFrom(stream).get()
      val rogerSchool = UInt32.deserializeFrom(stream).get()
      val rogerAdult = UInt32.deserializeFrom(stream).get()
      val airstreamMic = UInt32.deserializeFrom(stream).get()
      return LiveStreamingUsage(mediaStreamer, btA2dp, btHfpPhone, btHfpVoiceAssistant, rogerSchool,
          rogerAdult, airstreamMic)
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<LiveStreamingUsage> {
      val list = mutableListOf<LiveStreamingUsage>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      // A count of zero yields an empty array.
      for(i in 0 until count) {
        // Takes the next 28-byte slice from the shared stream, so record i starts at byte i × 28;
        // for example, count 3 uses bytes 0 to 83.
        val serializableStream = stream.getBytes(SERIALIZED_BYTE_COUNT)
        list.add(deserializeFrom(serializableStream, byteOrder))
      }
      return list.toTypedArray()
    }
  }
}
