/*
 * Wraps one signed 16-bit value as a two-byte StructureType that is encoded and decoded through
 * StreamSerializableStream in a chosen byte order. serialize writes the cached SInt16 wrapper,
 * deserializeFrom reads one SInt16 back, and deserializeArrayFrom slices successive two-byte
 * chunks from one stream.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TestNumeric(val value: Short) : StructureType {

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val streamSerializable = StreamSerializableStream(byteOrder = byteOrder)

        streamSerializable.serialize(_value)

        return streamSerializable.getBytes()
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT = 2

        /**
         * Byte order defaults to little endian and must match the order the bytes were written
         * with.
         */
        @OptIn(ExperimentalUnsignedTypes::class)
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): TestNumeric {
            val streamSerializable = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val value = SInt16.deserializeFrom(streamSerializable).get()

            return TestNumeric(value)
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<TestNumeric> {
            val array = mutableListOf<TestNumeric>()
            val streamSerializable = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            repeat(count) {
                // Each item gets its own two-byte slice from the shared stream, so the literal 2
                // here and SERIALIZED_BYTE_COUNT must change together.
                array.add(deserializeFrom(bytes = streamSerializable.getBytes(2), byteOrder = byteOrder))
            }

            return array.toTypedArray()
        }
    }

    @Transient
    private val _value = SInt16(value)

}
