/*
 * Holds a rolling log's status as three integers and converts it to and from a fixed binary
 * layout. Each field is mirrored by a wire wrapper built at construction. serialize writes those
 * wrappers through a stream in a fixed order, and the companion decoders read them back in the
 * same order, so both sides must change together. Arrays are decoded by cutting the input into
 * equal-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt32
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16

@kotlinx.serialization.Serializable
data class RollingLogStatus(val newestSeqNo: Int, val oldestSeqNo: Int, val arrayElementCount: Int): StructureType {
    // Wire-format values used only for the binary stream, not for kotlinx serialization
    @kotlinx.serialization.Transient
    private val _newestSeqNo = SInt32(newestSeqNo)
    @kotlinx.serialization.Transient
    private val _oldestSeqNo = SInt32(oldestSeqNo)
    @kotlinx.serialization.Transient
    private val _arrayElementCount = UInt16(arrayElementCount)
    /**
     * Writes newest, then oldest, then the element count. deserializeFrom reads in exactly this
     * order, so reordering either side corrupts every decoded record.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder=byteOrder)
        stream.serialize(_newestSeqNo)
        stream.serialize(_oldestSeqNo)
        stream.serialize(_arrayElementCount)
        return stream.getBytes()
    }
    companion object {
        /**
         * Size of one encoded record. deserializeArrayFrom takes chunks of the same length,
         * written there as a literal 10, so the two must agree.
         */
        const val SERIALIZED_BYTE_COUNT =  10
        /**
         * Uses little-endian when no order is given, whereas serialize always requires the caller
         * to choose one.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder=ByteOrder.LITTLE_ENDIAN): RollingLogStatus {
            val stream = StreamSerializableStream(bytes=bytes, byteOrder=byteOrder)
            val newestSeqNo = SInt32.deserializeFrom(stream).get()
            val oldestSeqNo = SInt32.deserializeFrom(stream).get()
            val arrayElementCount = UInt16.deserializeFrom(stream).get()
            return RollingLogStatus(newestSeqNo=newestSeqNo, oldestSeqNo=oldestSeqNo, arrayElementCount=arrayElementCount)
        }
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder=ByteOrder.LITTLE_ENDIAN): Array<RollingLogStatus> {
            val lst = mutableListOf<RollingLogStatus>()
            val stream = StreamSerializableStream(bytes=bytes, byteOrder=byteOrder)
            for (i in 0 until count) {
                // Each element is decoded from its own 10-byte chunk with a fresh stream. For
                // example, count 3 asks for three chunks, 30 bytes in total.
                lst.add(deserializeFrom(stream.getBytes(10),byteOrder=byteOrder))
            }
            return lst.toTypedArray()
        }
    }
}
