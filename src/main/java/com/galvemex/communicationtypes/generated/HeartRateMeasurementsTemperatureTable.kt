/*
 * Holds two signed 16-bit temperature readings and converts them to and from bytes in a chosen
 * byte order. Serialization writes both values through one stream as SInt16 wrappers, bte first
 * and then ite. Deserialization reads them back in that same order, so the two directions must
 * keep the same field order. The array reader cuts fixed-size chunks from one stream and decodes
 * each chunk on its own.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HeartRateMeasurementsTemperatureTable(val temperatureBte: Short, val temperatureIte: Short) : StructureType {
    @Transient
    private val _temperatureBte = SInt16(temperatureBte)

    @Transient
    private val _temperatureIte = SInt16(temperatureIte)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_temperatureBte)
        stream.serialize(_temperatureIte)
        return stream.bytes
    }

    companion object {
        /**
         * Two 16-bit fields, 2 bytes each.
         */
        const val SERIALIZED_BYTE_COUNT = 4

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HeartRateMeasurementsTemperatureTable {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val temperatureBte = SInt16.deserializeFrom(stream).get()
            val temperatureIte = SInt16.deserializeFrom(stream).get()
            return HeartRateMeasurementsTemperatureTable(temperatureBte, temperatureIte)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<HeartRateMeasurementsTemperatureTable> {
            val array = arrayListOf<HeartRateMeasurementsTemperatureTable>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass takes SERIALIZED_BYTE_COUNT bytes from the shared stream and decodes
                // them as one entry, so a count of 3 uses 12 bytes.
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return array.toTypedArray()
        }
    }
}
