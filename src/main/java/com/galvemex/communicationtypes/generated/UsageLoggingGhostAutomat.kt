/*
 * Converts a record of seven usage counters between Kotlin values and a binary form with a chosen
 * byte order. Each Long constructor value is wrapped in a UInt32 when the object is built.
 * serialize writes those wrappers in declaration order through one StreamSerializableStream. The
 * companion decodes the same order back into a new instance, either singly or as a run of
 * fixed-size records. The field order in serialize and deserializeFrom must stay in step.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * kotlinx.serialization sees only the seven constructor Long values; the binary form comes from
 * serialize, not from this annotation.
 */
@Serializable
data class UsageLoggingGhostAutomat(
  val conversationOneOnOne: Long,
  val conversationSmallGroup: Long,
  val conversationLargeGroup: Long,
  val conversationNoise: Long,
  val noise: Long,
  val music: Long,
  val quiet: Long,

) : StructureType {
  @Transient
  private val _conversationOneOnOne: UInt32 = UInt32(conversationOneOnOne)

  @Transient
  private val _conversationSmallGroup: UInt32 = UInt32(conversationSmallGroup)

  @Transient
  private val _conversationLargeGroup: UInt32 = UInt32(conversationLargeGroup)

  @Transient
  private val _conversationNoise: UInt32 = UInt32(conversationNoise)

  @Transient
  private val _noise: UInt32 = UInt32(noise)

  @Transient
  private val _music: UInt32 = UInt32(music)

  @Transient
  private val _quiet: UInt32 = UInt32(quiet)

  /**
   * Writes the seven values back to back with no tags or lengths, so position alone identifies a
   * field. The caller must pass a byte order here, while the readers below default to
   * little-endian.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val streamSerializableStream: StreamSerializableStream = StreamSerializableStream(
        byteOrder = byteOrder)
    streamSerializableStream.serialize(_conversationOneOnOne)
    streamSerializableStream.serialize(_conversationSmallGroup)
    streamSerializableStream.serialize(_conversationLargeGroup)
    streamSerializableStream.serialize(_conversationNoise)
    streamSerializableStream.serialize(_noise)
    streamSerializableStream.serialize(_music)
    streamSerializableStream.serialize(_quiet)
    return streamSerializableStream.getBytes()
  }

  public companion object {
    /**
     * Size in bytes of one record, used by deserializeArrayFrom to slice the buffer; it has to
     * equal what serialize produces.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 28

    /**
     * Reads from the start of bytes in the same field order that serialize writes, and uses .get()
     * to turn each UInt32 back into a Long.
     */
    public fun deserializeFrom(bytes: Array<Byte>,
        byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsageLoggingGhostAutomat {
      val streamSerializableStream: StreamSerializableStream =
          StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
      val conversationOneOnOne: Long = UInt32.deserializeFrom(streamSerializableStream).get()
      val conversationSmallGroup: Long = UInt32.deserializeFrom(streamSerializableStream).get()
      val conversationLargeGroup: Long = UInt32.deserializeFrom(streamSerializableStream).get()
      val conversationNoise: Long = UInt32.deserializeFrom(streamSerializableStream).get()
      val noise: Long = UInt32.deserializeFrom(streamSerializableStream).get()
      val music: Long = UInt32.deserializeFrom(streamSerializableStream).get()
      val quiet: Long = UInt32.deserializeFrom(streamSerializableStream).get()
      return UsageLoggingGhostAutomat(conversationOneOnOne = conversationOneOnOne,
          conversationSmallGroup = conversationSmallGroup,
          conversationLargeGroup = conversationLargeGroup, conversationNoise = conversationNoise,
          noise = noise, music = music, quiet = quiet)
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<UsageLoggingGhostAutomat> {
      val result: MutableList<UsageLoggingGhostAutomat> = mutableListOf<UsageLoggingGhostAutomat>()
      val streamSerializableStream: StreamSerializableStream =
          StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
      // Each pass takes the next SERIALIZED_BYTE_COUNT bytes and decodes them with a fresh stream.
      // With count 3, bytes 0–27, 28–55 and 56–83 are read in turn. A count of 0 returns an empty
      // array.
      for (index: Int in 0 until count) {
        val structureData: Array<Byte> = streamSerializableStream.getBytes(
            SERIALIZED_BYTE_COUNT)
        val structure: UsageLoggingGhostAutomat = deserializeFrom(bytes = structureData, byteOrder =
            byteOrder)
        result.add(element = structure)
      }
      return result.toTypedArray()
    }
  }
}
