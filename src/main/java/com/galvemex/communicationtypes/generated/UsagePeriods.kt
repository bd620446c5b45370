/*
 * Converts a usage periods record between its three integer fields and a byte array in a chosen
 * byte order. serialize writes the fields through typed wrappers into a stream, and
 * deserializeFrom reads them back in the same order, so both must keep newest, oldest, count.
 * deserializeArrayFrom splits a buffer into fixed-size records and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt32
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Usage periods structure, serialized as two signed 32-bit sequence numbers and an unsigned 16-bit element count.
 *
 * @property newestSeqNo Sequence number of the newest entry
 * @property oldestSeqNo Sequence number of the oldest entry
 * @property arrayElementCount Number of array elements
 */
@Serializable
data class UsagePeriods(
    val newestSeqNo: Int,
    val oldestSeqNo: Int,
    val arrayElementCount: Int,
) : StructureType {
    /**
     * These wrappers are built once from the constructor values and marked transient, so kotlinx
     * serialization encodes only the plain Int properties.
     */
    @Transient
    private val _newestSeqNo = SInt32(newestSeqNo)
    @Transient
    private val _oldestSeqNo = SInt32(oldestSeqNo)
    @Transient
    private val _arrayElementCount = UInt16(arrayElementCount)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // The write order here must match the read order in deserializeFrom.
        stream.serialize(_newestSeqNo)
        stream.serialize(_oldestSeqNo)
        stream.serialize(_arrayElementCount)
        return stream.getBytes()
    }

    companion object {
        /**
         * Four bytes for each signed 32-bit number plus two for the 16-bit count gives 10.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 10
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): UsagePeriods {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return UsagePeriods(
                newestSeqNo = SInt32.deserializeFrom(stream).get(),
                oldestSeqNo = SInt32.deserializeFrom(stream).get(),
                arrayElementCount = UInt16.deserializeFrom(stream).get(),
            )
        }
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsagePeriods> {
            val result = mutableListOf<UsagePeriods>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each of the count iterations asks the one shared stream for
                // SERIALIZED_BYTE_COUNT bytes, so a count of 3 asks for 30 bytes in total.
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}
