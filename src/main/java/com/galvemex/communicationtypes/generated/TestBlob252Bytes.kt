/*
 * Holds a blob of 252 Short values and converts it to and from bytes. Serializing writes a UInt8
 * copy made when the object is built. The companion reads 252 UInt8 values back into a new
 * instance, and deserializeArrayFrom decodes consecutive records from one byte array.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class TestBlob252Bytes(
    val blob: Array<Short>
) : StructureType {
    // Byte-stream form of blob; not part of the serial form.
    @Transient
    private val _blob = blob.map { UInt8(it) }.toTypedArray()

    /**
     * Writes the UInt8 copy made at construction, so later changes to blob's elements do not
     * appear in the output; 252 elements at one byte each match SERIALIZED_BYTE_COUNT.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_blob, 252)
        return stream.getBytes()
    }

    /**
     * Data-class equality would compare the array by reference, so contentEquals compares the
     * values element by element instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TestBlob252Bytes

        if (!blob.contentEquals(other.blob)) return false

        return true
    }

    /**
     * Hashes the array contents so that it agrees with equals.
     */
    override fun hashCode(): Int {
        return blob.contentHashCode()
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 252

        public const val BLOB_COUNT: Int = 252

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TestBlob252Bytes {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return TestBlob252Bytes(
                UInt8.deserializeArrayFrom(stream, 252).get(),
            )
        }

        /**
         * For count 3 this takes three 252-byte slices, 756 bytes in all, and decodes each with
         * the same byte order.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<TestBlob252Bytes> = buildList {
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
        }.toTypedArray()
    }
}
