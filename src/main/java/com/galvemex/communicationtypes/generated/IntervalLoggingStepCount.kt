/*
 * Holds three activity-level step counts and converts them to and from a six-byte binary form,
 * writing each count as a UInt16. serialize and deserializeFrom must keep the same low, medium,
 * high field order. deserializeArrayFrom cuts a buffer into six-byte slices and decodes each slice
 * in turn.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class IntervalLoggingStepCount(public val lowActivity: Int, public val mediumActivity: Int, public val highActivity: Int) : StructureType {
  /**
   * Marked Transient so kotlinx serialization encodes only the three Int properties, not these
   * wrappers.
   */
  @Transient
  private val _lowActivity: UInt16
    = UInt16(lowActivity)

  @Transient
  private val _mediumActivity: UInt16
    = UInt16(mediumActivity)

  @Transient
  private val _highActivity: UInt16
    = UInt16(highActivity)

  /**
   * Appends the three 2-byte values in declaration order through one stream, giving
   * SERIALIZED_BYTE_COUNT bytes.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(this._lowActivity)
    stream.serialize(this._mediumActivity)
    stream.serialize(this._highActivity)
    return stream.bytes
  }

  public companion object {
    /**
     * Three UInt16 fields of two bytes each.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 6

    /**
     * Reads the fields in the order serialize wrote them, little-endian unless told otherwise.
     */
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        IntervalLoggingStepCount {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val _lowActivity = UInt16.deserializeFrom(stream).get()
      val _mediumActivity = UInt16.deserializeFrom(stream).get()
      val _highActivity = UInt16.deserializeFrom(stream).get()
      return IntervalLoggingStepCount(_lowActivity, _mediumActivity, _highActivity)
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<IntervalLoggingStepCount> {
      val result = mutableListOf<IntervalLoggingStepCount>()
      val stream = StreamSerializableStream(bytes, byteOrder)
      for (i in 0 until count) {
        // Element i takes bytes 6i to 6i+5, so a count of 2 consumes 12 bytes.
        val items = stream.getBytes(SERIALIZED_BYTE_COUNT)
        result.add(IntervalLoggingStepCount.deserializeFrom(items, byteOrder))
      }
      return result.toTypedArray()
    }
  }
}
