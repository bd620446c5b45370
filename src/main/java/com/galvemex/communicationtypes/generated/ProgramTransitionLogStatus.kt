/*
 * Holds a program transitions log's newest and oldest sequence numbers and an element count, and
 * converts them to and from a fixed 10-byte binary layout. serialize writes the three values in
 * declaration order through wrapper objects built at construction. deserializeFrom reads them back
 * in that same order. deserializeArrayFrom splits a buffer into consecutive 10-byte records.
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
 * Status of the log recorded by a program transitions logger.
 */
@Serializable
public data class ProgramTransitionLogStatus(
    public val newestSeqNo: Int,
    public val oldestSeqNo: Int,
    public val arrayElementCount: Int
) : StructureType {

    public companion object {
        /**
         * Sum of the field widths, 4 + 4 + 2. deserializeArrayFrom uses it to cut records, so it
         * must change whenever a field is added, removed or resized.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 10

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ProgramTransitionLogStatus {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Named arguments are evaluated in the order written, so each read advances the shared
            // stream past the previous field; reordering these lines would swap the decoded
            // values.
            return ProgramTransitionLogStatus(
                newestSeqNo = SInt32.deserializeFrom(stream).get(),
                oldestSeqNo = SInt32.deserializeFrom(stream).get(),
                arrayElementCount = UInt16.deserializeFrom(stream).get()
            )
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ProgramTransitionLogStatus> {
            val result = mutableListOf<ProgramTransitionLogStatus>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            // Each record is decoded from its own 10-byte slice, so count 3 consumes 30 bytes and
            // count 0 returns an empty array.
            repeat(count) {
                result += deserializeFrom(
                    stream.getBytes(SERIALIZED_BYTE_COUNT),
                    byteOrder
                )
            }
            return result.toTypedArray()
        }
    }

    /**
     * The wrappers are excluded from kotlinx serialization, which sees only the three Int
     * properties; they exist for the binary serialize path.
     */
    @Transient
    private val _newestSeqNo = SInt32(newestSeqNo)

    @Transient
    private val _oldestSeqNo = SInt32(oldestSeqNo)

    @Transient
    private val _arrayElementCount = UInt16(arrayElementCount)

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_newestSeqNo)
        stream.serialize(_oldestSeqNo)
        stream.serialize(_arrayElementCount)
        return stream.getBytes()
    }
}
