/*
 * Holds three sequence and count fields and converts them to and from a byte layout in a chosen
 * byte order. The constructor wraps each field in a fixed-width type; serialize writes them, and
 * the companion reads single records or packed arrays of records back.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt32
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ChargingPeriods(
    val newestSeqNo: Int,
    val oldestSeqNo: Int,
    val arrayElementCount: Int
) : StructureType {
    /**
     * These wrappers are marked Transient, so kotlinx.serialization emits only the plain Int
     * fields and skips the wrapped copies.
     */
    @Transient
    private val _newestSeqNo = SInt32(newestSeqNo)
    @Transient
    private val _oldestSeqNo = SInt32(oldestSeqNo)
    @Transient
    private val _arrayElementCount = UInt16(arrayElementCount)

    /**
     * Field order here must match the read order in deserializeFrom, or values land in the wrong
     * fields.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_newestSeqNo)
        stream.serialize(_oldestSeqNo)
        stream.serialize(_arrayElementCount)
        return stream.bytes
    }

    companion object {
        /**
         * The fixed size of one serialized record, which deserializeArrayFrom uses to slice the
         * input.
         */
        const val SERIALIZED_BYTE_COUNT = 10

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ChargingPeriods {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return ChargingPeriods(
                newestSeqNo = SInt32.deserializeFrom(stream).get(),
                oldestSeqNo = SInt32.deserializeFrom(stream).get(),
                arrayElementCount = UInt16.deserializeFrom(stream).get()
            )
        }

        /**
         * Reads count back-to-back records; for example, count 3 consumes the first 30 bytes, in
         * 10-byte slices.
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ChargingPeriods> {
            val list = ArrayList<ChargingPeriods>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each slice is parsed by a fresh stream in deserializeFrom, so every element
                // starts exactly at its own boundary.
                val elementBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                val element = deserializeFrom(elementBytes, byteOrder)
                list.add(element)
            }
            return list.toTypedArray()
        }
    }
}
