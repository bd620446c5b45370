/*
 * Holds one address and converts it to and from a four-byte binary form, little-endian unless
 * another byte order is given. Writing goes through a UInt32 wrapper built at construction, and
 * reading decodes one UInt32 from a stream over the given bytes. The array reader decodes count
 * consecutive four-byte records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HeliosPifAddress(
    val address: Long
): StructureType {
    companion object {

        /**
         * Record width that deserializeArrayFrom uses to slice each element, so it must match what
         * UInt32 writes.
         */
        const val SERIALIZED_BYTE_COUNT = 4

        @Throws(RuntimeException::class)
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): HeliosPifAddress {
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Deserialize each property
            val _address = UInt32.deserializeFrom(stream)

            // Assemble structure type
            return HeliosPifAddress(_address.get())
        }

        @Throws(RuntimeException::class)
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<HeliosPifAddress> {
            val items: MutableList<HeliosPifAddress> = mutableListOf()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each iteration takes the next four bytes from the shared stream, so count 3 reads
            // bytes 0-3, 4-7 and 8-11.
            repeat(count) {
                items.add(HeliosPifAddress.deserializeFrom(stream.getBytes(HeliosPifAddress.SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return items.toTypedArray()
        }
    }
    /**
     * Transient keeps the wrapper out of the kotlinx form, and construction rebuilds it from
     * address.
     */
    @Transient
    private val _address = UInt32(address)

    @Throws(RuntimeException::class)
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {

        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_address)

        return stream.getBytes()
    }
}
