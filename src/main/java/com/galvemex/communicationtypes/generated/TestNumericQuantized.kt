/*
 * Wraps one TestQuantizedUInt16 as a structure that converts to and from the bytes of its raw
 * UInt16. serialize writes the raw value through a stream in the byte order given. deserializeFrom
 * reads it back and defaults to little-endian, so a round trip only matches if both sides use the
 * same order. deserializeArrayFrom splits a buffer into fixed two-byte chunks and decodes each
 * one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.semantictypes.TestQuantizedUInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TestNumericQuantized(val value: TestQuantizedUInt16) : StructureType {

    // region serialization
    @Transient
    private val _value: UInt16 = value.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_value)
        return stream.bytes
    }

    // endregion

    // region deserialization
    companion object {
        // the number of bytes to subtract from a bytearray to identify the right position for
        // deserializing a single structure.
        const val SERIALIZED_BYTE_COUNT: Int = 2

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): TestNumericQuantized {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val tqui = TestQuantizedUInt16(UInt16.deserializeFrom(stream))
            return TestNumericQuantized(tqui)
        }

        // reads "count" structures of SERIALIZED_BYTE_COUNT bytes each from the bytearray
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<TestNumericQuantized> {
            val list = mutableListOf<TestNumericQuantized>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // The stream is created once, outside the loop, so all count reads share it, and a
            // count of zero returns an empty array.
            for (i in 0 until count) {
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
    // endregion
}
