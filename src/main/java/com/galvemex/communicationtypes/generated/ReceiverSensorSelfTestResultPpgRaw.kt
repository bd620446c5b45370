/*
 * Holds four UInt32 readings and converts them to and from a fixed-size binary layout. The values
 * are kept as Long fields for kotlinx serialization, while matching UInt32 wrappers drive the
 * binary write. deserializeArrayFrom cuts a buffer into consecutive record slices and passes each
 * one to deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Structure ReceiverSensorSelfTestResultPpgRaw.
 */
@Serializable
data class ReceiverSensorSelfTestResultPpgRaw (
  val led1: Long ,
  val led2: Long ,
  val led3: Long ,
  val ambient: Long ,
): StructureType {
  /**
   * These wrappers are built from the Long values when the object is constructed. They are marked
   * Transient so kotlinx serialization skips them, and only serialize reads them.
   */
  @Transient
  private val _led1: UInt32 = UInt32(led1)
  @Transient
  private val _led2: UInt32 = UInt32(led2)
  @Transient
  private val _led3: UInt32 = UInt32(led3)
  @Transient
  private val _ambient: UInt32 = UInt32(ambient)

  companion object {
    // Byte length of one record, which deserializeArrayFrom uses to step through the buffer.
    const val SERIALIZED_BYTE_COUNT = 16

    fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ReceiverSensorSelfTestResultPpgRaw {
      val stream = StreamSerializableStream(bytes, byteOrder)
      val led1 = UInt32.deserializeFrom(stream)
      val led2 = UInt32.deserializeFrom(stream)
      val led3 = UInt32.deserializeFrom(stream)
      val ambient = UInt32.deserializeFrom(stream)
      return ReceiverSensorSelfTestResultPpgRaw(
        led1 = led1.get(),
        led2 = led2.get(),
        led3 = led3.get(),
        ambient = ambient.get()
      )
    }

    fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ReceiverSensorSelfTestResultPpgRaw> {
      val resultList = mutableListOf<ReceiverSensorSelfTestResultPpgRaw>()
      val stream = StreamSerializableStream(bytes, byteOrder)

      for(index in 0 until count) {
        // Each record gets its own 16-byte slice and a fresh stream. A count of 0 returns an empty
        // array.
        val objectBytes: Array<Byte> = stream.getBytes(SERIALIZED_BYTE_COUNT)
        val deserializedObject = deserializeFrom(objectBytes, byteOrder)
        resultList.add(deserializedObject)
      }
      return resultList.toTypedArray()
    }
  }
  /**
   * Writes the fields in the same order that deserializeFrom reads them, so changing either order
   * breaks round trips.
   */
  override fun serialize(byteOrder: ByteOrder): Array<Byte> {
    val stream = StreamSerializableStream(byteOrder = byteOrder)
    stream.serialize(_led1)
    stream.serialize(_led2)
    stream.serialize(_led3)
    stream.serialize(_ambient)
    return stream.bytes
  }
}
