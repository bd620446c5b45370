/*
 * Maps a fixed 48-byte binary record of Bluetooth classic receive counters to and from a Kotlin
 * data class, with little-endian byte order by default. Decoding reads each field in declaration
 * order from a StreamSerializableStream and widens it into a plain Kotlin number. Encoding goes
 * the other way, using private wrapper copies that are built once when the object is constructed.
 * Both directions must keep the same field order and widths, or the bytes no longer line up.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * kotlinx serialization covers only the constructor values; the wrapper fields below are marked
 * Transient and left out.
 */
@Serializable
data class BtClassicRxStatisticsV3(
  val hfpAudioFramesSuccess: Long,
  val hfpAudioFramesLost: Long,
  val a2dpAudioFramesSuccess: Long,
  val a2dpBufferUnderflows: Int,
  val a2dpBufferOverflows: Int,
  val channelMap0: Array<Short>,
  val deviceHandle0: Short,
  val channelMap1: Array<Short>,
  val deviceHandle1: Short,
  val reserved: Int,
  val hfpAudioFirstTxAttemptSuccess: Long,
  val hfpAudioFirstTxAttemptFailed: Long,
) : StructureType {
  companion object {
    const val CHANNEL_MAP0_COUNT = 10
    const val CHANNEL_MAP1_COUNT = 10
    /**
     * With the widths the type names give, the sum is 4+4+4+2+2+10+1+10+1+2+4+4 = 48, which must
     * match the reads in deserializeFrom.
     */
    const val SERIALIZED_BYTE_COUNT = 48
    /**
     * Each read advances the one shared stream, so the statement order here is the wire layout;
     * swapping two lines shifts every later field.
     */
    fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BtClassicRxStatisticsV3 {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val hfpAudioFramesSuccess = UInt32.deserializeFrom(stream).get()
      val hfpAudioFramesLost = UInt32.deserializeFrom(stream).get()
      val a2dpAudioFramesSuccess = UInt32.deserializeFrom(stream).get()
      val a2dpBufferUnderflows = UInt16.deserializeFrom(stream).get()
      val a2dpBufferOverflows = UInt16.deserializeFrom(stream).get()
      // Reads exactly CHANNEL_MAP0_COUNT single-byte entries, 10 bytes in all, before the device
      // handle.
      val channelMap0 = UInt8.deserializeArrayFrom(stream, CHANNEL_MAP0_COUNT).get()
      val deviceHandle0 = UInt8.deserializeFrom(stream).get()
      val channelMap1 = UInt8.deserializeArrayFrom(stream, CHANNEL_MAP1_COUNT).get()
      val deviceHandle1 = UInt8.deserializeFrom(stream).get()
      val reserved = UInt16.deserializeFrom(stream).get()
      val hfpAudioFirstTxAttemptSuccess = UInt32.deserializeFrom(stream).get()
      val hfpAudioFirstTxAttemptFailed = UInt32.deserializeFrom(stream).get()
      // Arguments are positional and must follow the constructor order, which matches the read
      // order above.
      return BtClassicRxStatisticsV3(hfpAudioFramesSuccess, hfpAudioFramesLost, a2dpAudioFramesSuccess, a2dpBufferUnderflows, a2dpBufferOverflows, channelMap0, deviceHandle0, channelMap1, deviceHandle1, reserved, hfpAudioFirstTxAttemptSuccess, hfpAudioFirstTxAttemptFailed)
    }
    /**
     * Splits one buffer into count records of SERIALIZED_BYTE_COUNT bytes each; for example, count
     * 3 consumes bytes 0 to 143. A count of 0 returns an empty array.
     */
    fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BtClassicRxStatisticsV3> {
      val builder: MutableList<BtClassicRxStatisticsV3> = mutableListOf()
      val stream = StreamSerializableStream(bytes, byteOrder)
      for (i in 0 until count) {
        // getBytes moves the outer stream forward, so each record is decoded from its own 48-byte
        // slice with a fresh stream.
        builder.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return builder.toTypedArray()
    }
  }
  /**
   * Writes fields in the same order deserializeFrom reads them, so a record can be decoded and
   * encoded back in one pass.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_hfpAudioFramesSuccess)
    stream.serialize(_hfpAudioFramesLost)
    stream.serialize(_a2dpAudioFramesSuccess)
    stream.serialize(_a2dpBufferUnderflows)
    stream.serialize(_a2dpBufferOverflows)
    // The count is passed with the array so the written length stays fixed, no matter how long the
    // map is.
    stream.serializeArray(_channelMap0, CHANNEL_MAP0_COUNT)
    stream.serialize(_deviceHandle0)
    stream.serializeArray(_channelMap1, CHANNEL_MAP1_COUNT)
    stream.serialize(_deviceHandle1)
    stream.serialize(_reserved)
    stream.serialize(_hfpAudioFirstTxAttemptSuccess)
    stream.serialize(_hfpAudioFirstTxAttemptFailed)
    return stream.getBytes()
  }
  // Arrays are compared by content
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as BtClassicRxStatisticsV3
    if (hfpAudioFramesSuccess != other.hfpAudioFramesSuccess) return false
    if (hfpAudioFramesLost != other.hfpAudioFramesLost) return false
    if (a2dpAudioFramesSuccess != other.a2dpAudioFramesSuccess) return false
    if (a2dpBufferUnderflows != other.a2dpBufferUnderflows) return false
    if (a2dpBufferOverflows != other.a2dpBufferOverflows) return false
    if (!channelMap0.contentEquals(other.channelMap0)) return false
    if (deviceHandle0 != other.deviceHandle0) return false
    if (!channelMap1.contentEquals(other.channelMap1)) return false
    if (deviceHandle1 != other.deviceHandle1) return false
    if (reserved != other.reserved) return false
    if (hfpAudioFirstTxAttemptSuccess != other.hfpAudioFirstTxAttemptSuccess) return false
    return hfpAudioFirstTxAttemptFailed == other.hfpAudioFirstTxAttemptFailed
  }
  /**
   * Uses contentHashCode for the two arrays, so objects that equals treats as equal also get the
   * same hash.
   */
  override fun hashCode(): Int {
    var result = hfpAudioFramesSuccess.hashCode()
    result = 31 * result + hfpAudioFramesLost.hashCode()
    result = 31 * result + a2dpAudioFramesSuccess.hashCode()
    result = 31 * result + a2dpBufferUnderflows.hashCode()
    result = 31 * result + a2dpBufferOverflows.hashCode()
    result = 31 * result + channelMap0.contentHashCode()
    result = 31 * result + deviceHandle0.hashCode()
    result = 31 * result + channelMap1.contentHashCode()
    result = 31 * result + deviceHandle1.hashCode()
    result = 31 * result + reserved.hashCode()
    result = 31 * result + hfpAudioFirstTxAttemptSuccess.hashCode()
    result = 31 * result + hfpAudioFirstTxAttemptFailed.hashCode()
    return result
  }
  /**
   * Property initializers run at construction, so these wrappers hold the values as they were
   * then; serialize reads these wrappers, not the public properties.
   */
  @Transient
  private val _hfpAudioFramesSuccess: UInt32 = UInt32(hfpAudioFramesSuccess)
  @Transient
  private val _hfpAudioFramesLost: UInt32 = UInt32(hfpAudioFramesLost)
  @Transient
  private val _a2dpAudioFramesSuccess: UInt32 = UInt32(a2dpAudioFramesSuccess)
  @Transient
  private val _a2dpBufferUnderflows: UInt16 = UInt16(a2dpBufferUnderflows)
  @Transient
  private val _a2dpBufferOverflows: UInt16 = UInt16(a2dpBufferOverflows)
  /**
   * Copies the array element by element. Changing channelMap0 after construction therefore has no
   * effect on serialize output.
   */
  @Transient
  private val _channelMap0: Array<UInt8> = channelMap0.map { UInt8(it) }.toTypedArray()
  @Transient
  private val _deviceHandle0: UInt8 = UInt8(deviceHandle0)
  @Transient
  private val _channelMap1: Array<UInt8> = channelMap1.map { UInt8(it) }.toTypedArray()
  @Transient
  private val _deviceHandle1: UInt8 = UInt8(deviceHandle1)
  @Transient
  private val _reserved: UInt16 = UInt16(reserved)
  @Transient
  private val _hfpAudioFirstTxAttemptSuccess: UInt32 = UInt32(hfpAudioFirstTxAttemptSuccess)
  @Transient
  private val _hfpAudioFirstTxAttemptFailed: UInt32 = UInt32(hfpAudioFirstTxAttemptFailed)
}
