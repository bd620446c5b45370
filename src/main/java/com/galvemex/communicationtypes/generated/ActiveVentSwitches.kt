/*
 * Reads and writes a single count as a 4-byte structure. Reading wraps the bytes in a stream with
 * the given byte order (little-endian by default) and decodes a UInt32 into the Long property.
 * Writing encodes a private UInt32 that is built from that Long when the object is created.
 * Equality and hashing use only the Long.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Number of active vent switches.
 */
@Serializable
data class ActiveVentSwitches(val numberOfActiveVentSwitches: Long) : StructureType {
    companion object {
        const val SERIALIZED_BYTE_COUNT = 4

        /**
         * Decodes only the first SERIALIZED_BYTE_COUNT bytes through UInt32.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : ActiveVentSwitches {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val numberOfActiveVentSwitches = UInt32.deserializeFrom(stream)
            return ActiveVentSwitches(numberOfActiveVentSwitches.get())
        }

        /**
         * All elements are read from one shared stream, asking it for SERIALIZED_BYTE_COUNT bytes
         * each time, so a count of 3 requests 12 bytes in total.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ActiveVentSwitches> {
            val list = mutableListOf<ActiveVentSwitches>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                val element = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                list.add(element)
            }
            return list.toTypedArray()
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // Writes the UInt32 form, not the Long, so the output follows the stream's byte order.
        stream.serialize(_numberOfActiveVentSwitches)

        return stream.getBytes()
    }

    /**
     * Compares only the Long, and the other object must have exactly the same class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ActiveVentSwitches
        return numberOfActiveVentSwitches == other.numberOfActiveVentSwitches
    }

    override fun hashCode(): Int {
        return numberOfActiveVentSwitches.hashCode()
    }

    // Binary representation used for stream serialization only
    @Transient
    private val _numberOfActiveVentSwitches: UInt32 = UInt32(numberOfActiveVentSwitches)
}
