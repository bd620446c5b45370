/*
 * Wraps one boolean flag as a fixed one-byte structure that can be converted to and from raw
 * bytes. The flag is held twice: as a plain Boolean for equality, hashing and printing, and as a
 * Bool8 wrapper that serialize writes through a StreamSerializableStream in the given byte order.
 * The companion reads it back the same way, and splits arrays into SERIALIZED_BYTE_COUNT-sized
 * chunks.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// Automatically generated. Do not change!
@Serializable
data class ReceiverActiveVent(val available: Boolean): StructureType
{
    // Marked Transient so kotlinx serialization skips the wrapper and encodes only available.
    @Transient
    private val _available = com.galvemex.communicationtypes.controller.internal.Bool8(available)

    // Only available is hashed, so the Bool8 copy never affects hashing or equality.
    override fun hashCode(): Int = available.hashCode()

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ReceiverActiveVent
        return available == other.available
    }

    override fun toString(): String
    {
        return "ReceiverActiveVent(available=$available)"
    }

    companion object
    {
        // deserializeArrayFrom uses this to slice the input, one byte per element.
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ReceiverActiveVent
        {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _available = com.galvemex.communicationtypes.controller.internal.Bool8.deserializeFrom(stream).get()

            return ReceiverActiveVent(_available)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ReceiverActiveVent>
        {
            val list = ArrayList<ReceiverActiveVent>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of 0 returns an empty array; with count 3, bytes 0, 1 and 2 are read in
            // turn.
            for (i in 0 until count)
            {
                // Each element is decoded from its own slice, so a fresh stream starts at that
                // slice's first byte.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte>
    {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_available)

        return stream.bytes
    }
}
