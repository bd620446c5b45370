/*
 * Holds nine conversational classification values and converts them to and from a fixed nine-field
 * binary form. Each Short property is wrapped in a UInt8 when the object is built. serialize
 * writes those wrappers in declaration order through a StreamSerializableStream, and
 * deserializeFrom reads them back in that same order, so both sides must change together.
 * deserializeArrayFrom slices a buffer into SERIALIZED_BYTE_COUNT-sized pieces and decodes each
 * piece.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Conversational Classification
 */
@Serializable
public data class IntervalLoggingConversationalClassification(
  public val classConvOneOnOne: Short,
  public val classConvSmallGroup: Short,
  public val classConvLargeGroup: Short,
  public val classConvNoise: Short,
  public val classNoise: Short,
  public val classMusic: Short,
  public val classQuiet: Short,
  public val backgroundMusic: Short,
  public val mixedClass: Short
) : StructureType {
  @Transient
  private val _classConvOneOnOne: UInt8 = UInt8(classConvOneOnOne)

  @Transient
  private val _classConvSmallGroup: UInt8 = UInt8(classConvSmallGroup)

  @Transient
  private val _classConvLargeGroup: UInt8 = UInt8(classConvLargeGroup)

  @Transient
  private val _classConvNoise: UInt8 = UInt8(classConvNoise)

  @Transient
  private val _classNoise: UInt8 = UInt8(classNoise)

  @Transient
  private val _classMusic: UInt8 = UInt8(classMusic)

  @Transient
  private val _classQuiet: UInt8 = UInt8(classQuiet)

  @Transient
  private val _backgroundMusic: UInt8 = UInt8(backgroundMusic)

  @Transient
  private val _mixedClass: UInt8 = UInt8(mixedClass)

  /**
   * Writes the nine UInt8 wrappers in declaration order and returns the stream's accumulated
   * bytes; the given byte order is handed to the stream.
   */
  public override fun serialize(byteOrder: ByteOrder): Array<Byte> = StreamSerializableStream(
    byteOrder = byteOrder).apply {
    serialize(_classConvOneOnOne)
    serialize(_classConvSmallGroup)
    serialize(_classConvLargeGroup)
    serialize(_classConvNoise)
    serialize(_classNoise)
    serialize(_classMusic)
    serialize(_classQuiet)
    serialize(_backgroundMusic)
    serialize(_mixedClass)
  }.bytes

  public companion object {
    /**
     * The number of bytes the serialized version of this class will have.
     *
     * **Import: Only skip this number of bytes if you really know what you are doing!**
     */
    public const val SERIALIZED_BYTE_COUNT: Int = 9

    /**
     * Reads from the start of bytes in the order serialize writes. The default is little-endian,
     * so data written with another byte order must be read with that order passed here.
     */
    public fun deserializeFrom(`bytes`: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
        IntervalLoggingConversationalClassification {
      val reader = StreamSerializableStream(bytes, byteOrder)
      return IntervalLoggingConversationalClassification(
        classConvOneOnOne = UInt8.deserializeFrom(reader).get(),
        classConvSmallGroup = UInt8.deserializeFrom(reader).get(),
        classConvLargeGroup = UInt8.deserializeFrom(reader).get(),
        classConvNoise = UInt8.deserializeFrom(reader).get(),
        classNoise = UInt8.deserializeFrom(reader).get(),
        classMusic = UInt8.deserializeFrom(reader).get(),
        classQuiet = UInt8.deserializeFrom(reader).get(),
        backgroundMusic = UInt8.deserializeFrom(reader).get(),
        mixedClass = UInt8.deserializeFrom(reader).get())
    }

    /**
     * Performance optimized deserialization of multiple [IntervalLoggingConversationalClassification] items from
     * bytes.
     *
     * The amount of bytes needed to be given as [bytes] per [IntervalLoggingConversationalClassification] can be found
     * in [SERIALIZED_BYTE_COUNT].
     */
    public fun deserializeArrayFrom(
      `bytes`: Array<Byte>,
      `count`: Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    ): Array<IntervalLoggingConversationalClassification> {
      val container = mutableListOf<IntervalLoggingConversationalClassification>()
      val reader = StreamSerializableStream(bytes, byteOrder)
      // Every iteration takes the next nine bytes from the shared reader, so item n comes from
      // bytes n*9 through n*9+8; for example, count 3 uses bytes 0 to 26, and count 0 returns an
      // empty array.
      repeat(count) {
        val itemBytes = reader.getBytes(SERIALIZED_BYTE_COUNT)
        // Decoding each slice with its own reader starts every item at its own first byte.
        container += IntervalLoggingConversationalClassification.deserializeFrom(itemBytes, byteOrder)
      }
      return container.toTypedArray()
    }
  }
}
