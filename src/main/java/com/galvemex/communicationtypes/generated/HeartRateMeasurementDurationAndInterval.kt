/*
 * Describes four heart-rate settings, an interval and a samples-per-measurement count for normal
 * and for exercise mode, and converts them to and from a fixed byte layout. Each Short field is
 * wrapped in a UInt8 when the object is built, and serialize writes those four wrappers in
 * declaration order through a StreamSerializableStream. deserializeFrom reads them back in that
 * same order and unwraps them into Shorts. deserializeArrayFrom splits a buffer into
 * SERIALIZED_BYTE_COUNT-sized records and decodes each one separately.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class HeartRateMeasurementDurationAndInterval(
    public val intervalNormal: kotlin.Short,
    public val samplesPerMeasurementNormal: kotlin.Short,
    public val intervalExercise: kotlin.Short,
    public val samplesPerMeasurementExercise: kotlin.Short
) : StructureType {

  // -----------------------------------------------------------------------------------------------------------------------
  // region Private
  // -----------------------------------------------------------------------------------------------------------------------

  @Transient
  private val _intervalNormal: UInt8 = UInt8(intervalNormal)

  @Transient
  private val _samplesPerMeasurementNormal: UInt8 = UInt8(samplesPerMeasurementNormal)

  @Transient
  private val _intervalExercise: UInt8 = UInt8(intervalExercise)

  @Transient
  private val _samplesPerMeasurementExercise: UInt8 = UInt8(samplesPerMeasurementExercise)

  /**
   * No default byte order is given here, so the caller must pass the same byteOrder that the
   * reader will use.
   */
  public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
    // The write order here must match the read order in deserializeFrom, or the decoded values
    // land in the wrong fields.
    stream.serialize(this._intervalNormal)
    stream.serialize(this._samplesPerMeasurementNormal)
    stream.serialize(this._intervalExercise)
    stream.serialize(this._samplesPerMeasurementExercise)
    return stream.getBytes()
  }

  // endregion

  public companion object {
    // -----------------------------------------------------------------------------------------------------------------------
    // region Public
    // -----------------------------------------------------------------------------------------------------------------------

    public const val SERIALIZED_BYTE_COUNT: kotlin.Int = 4

    /**
     * Callers that omit byteOrder get LITTLE_ENDIAN.
     */
    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HeartRateMeasurementDurationAndInterval {
      val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
      val _intervalNormal: UInt8 = UInt8.deserializeFrom(stream)
      val _samplesPerMeasurementNormal: UInt8 = UInt8.deserializeFrom(stream)
      val _intervalExercise: UInt8 = UInt8.deserializeFrom(stream)
      val _samplesPerMeasurementExercise: UInt8 = UInt8.deserializeFrom(stream)
      return HeartRateMeasurementDurationAndInterval(_intervalNormal.get(), _samplesPerMeasurementNormal.get(), _intervalExercise.get(),
          _samplesPerMeasurementExercise.get())
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: kotlin.Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<HeartRateMeasurementDurationAndInterval> {
      val list: kotlin.collections.MutableList<HeartRateMeasurementDurationAndInterval> = mutableListOf()
      val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
      // When count is 0, the range 0..-1 is empty and an empty array is returned. When count is 3,
      // the loop makes three requests of SERIALIZED_BYTE_COUNT bytes, 12 bytes in all.
      for (i: kotlin.Int in 0..count.minus(1)) {
        // Each record gets its own slice of bytes and is decoded with the same byteOrder.
        list.add(HeartRateMeasurementDurationAndInterval.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }
      return list.toTypedArray()
    }

    // endregion
  }
}
