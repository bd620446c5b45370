/*
 * Holds a length value and a 28-entry advertising data block, and converts them to and from bytes
 * through StreamSerializableStream. The constructor wraps both Short fields in UInt8 values, which
 * serialize writes in order: length first, then CONTENT_COUNT content entries. deserializeFrom
 * reads the same two fields in the same order, and deserializeArrayFrom repeats that over fixed
 * 29-byte records. equals and hashCode compare array contents rather than references.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Storage for truncated advertising data.
 *
 * @param length Number of bytes in the advertising data.
 * @param content Extracted non-compressed raw advertising data. AdvData[0] is at offset 0.
 */
@Serializable
data class BleAdvertisingContent(
    val length: Short,
    val content: Array<Short>
) : StructureType {

    @Transient
    private val _length: UInt8 = UInt8(length)

    @Transient
    private val _content: Array<UInt8> = content.map { UInt8(it) }.toTypedArray()


    override fun serialize(byteOrder: ByteOrder): Array<Byte>
    {
        val stream = StreamSerializableStream(byteOrder = byteOrder)



        stream.serialize(_length)

        stream.serializeArray(_content, CONTENT_COUNT)

        return stream.bytes
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BleAdvertisingContent

        if (length != other.length) return false
        // Array fields need contentEquals, because the generated data class equality would compare
        // array references.
        if (!content.contentEquals(other.content)) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = length.hashCode()
        result = 31 * result + content.contentHashCode()
        return result
    }

    companion object
    {
        const val SERIALIZED_BYTE_COUNT = 29
        const val CONTENT_COUNT = 28


        // Byte order defaults to little endian and must match the order used when the bytes were
        // serialized.
        fun deserializeFrom(bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): BleAdvertisingContent
        {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val length = UInt8.deserializeFrom(stream).get()
            val content = UInt8.deserializeArrayFrom(stream, CONTENT_COUNT).get()

            return BleAdvertisingContent(length, content)
    }

        fun deserializeArrayFrom(bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BleAdvertisingContent>
        {
            val array: MutableList<BleAdvertisingContent> = mutableListOf()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count)
            {
                // Each record is SERIALIZED_BYTE_COUNT bytes, one for length plus CONTENT_COUNT
                // for content; for count 2 the records cover bytes 0–28 and 29–57.
                val remainingBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)

                array.add(deserializeFrom(remainingBytes, byteOrder))
            }

            return array.toTypedArray()
        }

    }
}
