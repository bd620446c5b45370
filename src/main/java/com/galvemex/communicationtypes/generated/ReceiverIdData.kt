/*
 * Holds two 16-bit raw values and an 8-bit factor, and converts them to and from a fixed-width
 * byte record. serialize writes the three fields through a StreamSerializableStream in declaration
 * order. deserializeFrom reads them back in that same order, so both must change together.
 * deserializeArrayFrom cuts a packed buffer into equal-sized records and parses each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ReceiverIdData(
    val rawValueVref: Int,
    val rawValueV1: Int,
    val measurementBridgeFactor: Short,
) : StructureType {
    // Wire-format wrappers, kept out of the serialized form
    @Transient
    private val _rawValueVref: UInt16 = UInt16(rawValueVref)
    @Transient
    private val _rawValueV1: UInt16 = UInt16(rawValueV1)
    @Transient
    private val _measurementBridgeFactor: UInt8 = UInt8(measurementBridgeFactor)

    override fun serialize(byteOrder: ByteOrder): Array<kotlin.Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_rawValueVref)
        stream.serialize(_rawValueV1)
        stream.serialize(_measurementBridgeFactor)
        return stream.bytes
    }

    companion object {
        /**
         * deserializeArrayFrom slices each record at this width, so it must equal the byte count
         * serialize writes. 5 fits 2 + 2 + 1 if UInt16 writes two bytes and UInt8 writes one.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 5

        fun deserializeFrom(
            bytes: Array<kotlin.Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): ReceiverIdData {
            // The byteOrder must match the one given to serialize. Only this side defaults to
            // little-endian.
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            val rawValueVref = UInt16.deserializeFrom(stream).get()
            val rawValueV1 = UInt16.deserializeFrom(stream).get()
            val measurementBridgeFactor = UInt8.deserializeFrom(stream).get()
            return ReceiverIdData(
                rawValueVref,
                rawValueV1,
                measurementBridgeFactor,
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<kotlin.Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<ReceiverIdData> {
            val array = mutableListOf<ReceiverIdData>()
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            for (i in 0 until count) {
                // Each slice is parsed by a fresh stream. With count 3, three 5-byte slices are
                // taken in turn from the shared stream, and count 0 yields an empty array.
                array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return array.toTypedArray()
        }
    }
}
