/*
 * Wraps one signed 16-bit input gain offset scaling value as a two-byte structure and converts it
 * to and from byte arrays in a chosen byte order. Serialization writes the cached raw SInt16 into
 * a StreamSerializableStream. Reading goes back through SInt16.deserializeFrom, and the array
 * reader cuts fixed-size slices and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.InputGainOffsetScaling
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsageLoggingAcclimatizationV2(
  public val inputGainOffsetScaling: InputGainOffsetScaling,
) : StructureType {
  /**
   * Left out of kotlinx serialization, so only inputGainOffsetScaling appears in the serialized
   * form; the raw value is taken once, at construction.
   */
  @Transient
  private val _inputGainOffsetScaling: SInt16 = inputGainOffsetScaling.rawValue

  override fun serialize(byteOrder: ByteOrder): Array<Byte> =
      StreamSerializableStream(byteOrder = byteOrder).apply {
    serialize((_inputGainOffsetScaling))
  }.bytes

  public companion object {
    /**
     * Matches the width of the single SInt16 field.
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 2

    public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        UsageLoggingAcclimatizationV2 {
      val stream = StreamSerializableStream(bytes, byteOrder)
      return UsageLoggingAcclimatizationV2(
          inputGainOffsetScaling = InputGainOffsetScaling(rawValue =
              SInt16.deserializeFrom(stream))
      )
    }

    public fun deserializeArrayFrom(
      bytes: Array<Byte>,
      count: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<UsageLoggingAcclimatizationV2> {
      val structureArray: MutableList<UsageLoggingAcclimatizationV2> = mutableListOf()
      val stream = StreamSerializableStream(bytes, byteOrder)
      for (i in 0 until count) {
        // Each element decodes from its own slice; for count 3 it reads bytes 0–1, 2–3 and 4–5.
        structureArray.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
      }

      return structureArray.toTypedArray()
    }
  }
}
