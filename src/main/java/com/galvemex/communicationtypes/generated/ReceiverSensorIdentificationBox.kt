/*
 * Carries a ReceiverSensorIdentification in the binary device format as one Enum8 byte. The Enum8
 * is built once at construction, and serialize streams it in the requested byte order. The
 * companion reverses this: the array form cuts the input into consecutive one-byte slices and
 * decodes each one separately.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ReceiverSensorIdentificationBox(
  public val receiverSensorIdentification: ReceiverSensorIdentification
) : StructureType {
  /**
   * Kept out of kotlinx serialization so text forms carry only the enum; it is rebuilt from the
   * enum at every construction.
   */
  @Transient
  private val _receiverSensorIdentification: Enum8 =
      Enum8(receiverSensorIdentification.value)

  public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val serializedData = StreamSerializableStream(byteOrder = byteOrder)
    serializedData.serialize(_receiverSensorIdentification)
    return serializedData.bytes
  }

  public companion object {
    public const val SERIALIZED_BYTE_COUNT: kotlin.Int = 1

    public fun deserializeFrom(`bytes`: Array<Byte>, byteOrder: ByteOrder =
        ByteOrder.LITTLE_ENDIAN): ReceiverSensorIdentificationBox {
      val serializedData = StreamSerializableStream(bytes, byteOrder)
      val _receiverSensorIdentification = Enum8.deserializeFrom(serializedData).get()
      // A byte value with no matching constant makes createFromValue throw, so decoding fails
      // rather than returning UNKNOWN.
      return ReceiverSensorIdentificationBox(ReceiverSensorIdentification.createFromValue(
          _receiverSensorIdentification))
    }

    public fun deserializeArrayFrom(
      `bytes`: Array<Byte>,
      count: kotlin.Int,
      byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
    ): Array<ReceiverSensorIdentificationBox> {
      val returnValues = mutableListOf<ReceiverSensorIdentificationBox>()
      val serializedData = StreamSerializableStream(bytes, byteOrder)
      // With count 0 the range 0..-1 is empty, so an empty array is returned; with count 3, bytes
      // 0, 1 and 2 are decoded.
      for (i in 0.rangeTo(count.minus(1))) {
        val buffer = serializedData.getBytes(1)
        returnValues.add(deserializeFrom(buffer, byteOrder))
      }
      return returnValues.toTypedArray()
    }
  }
}
