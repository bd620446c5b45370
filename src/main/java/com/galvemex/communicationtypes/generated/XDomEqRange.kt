/*
 * Converts a three-field record of signed bytes (lower limit, upper limit, nominal) to and from
 * raw bytes, and decodes arrays of such records laid out back to back. serialize writes the three
 * wrapped fields in declaration order, and deserializeFrom must read them in that same order.
 * deserializeArrayFrom slices the input into 3-byte chunks and passes each chunk to
 * deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class XDomEqRange(
    val lowerLimit: Byte,
    val upperLimit: Byte,
    val nominal: Byte,
) : StructureType {
    @Transient private val _lowerLimit = SInt8(lowerLimit)
    @Transient private val _upperLimit = SInt8(upperLimit)
    /**
     * These transient wrappers are skipped by kotlinx serialization, so only the three Byte
     * properties are encoded there.
     */
    @Transient private val _nominal = SInt8(nominal)
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The write order here fixes the byte layout and must match the read order in
        // deserializeFrom; swapping two lines would swap those fields on decode.
        stream.serialize(_lowerLimit)
        stream.serialize(_upperLimit)
        stream.serialize(_nominal)
        return stream.bytes
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 3

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): XDomEqRange {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return XDomEqRange(
                lowerLimit = SInt8.deserializeFrom(stream).get(),
                upperLimit = SInt8.deserializeFrom(stream).get(),
                nominal = SInt8.deserializeFrom(stream).get(),
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<XDomEqRange> {
            val resultArray = mutableListOf<XDomEqRange>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // With count 2, the loop takes bytes 0–2 for the first record and bytes 3–5 for the
            // second; a count of 0 or less yields an empty array.
            for (idx in 0..count - 1) {
                resultArray.add(XDomEqRange.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return resultArray.toTypedArray()
        }
    }
}
