/*
 * Holds one log entry with a single mean current value and turns it to and from bytes in a chosen
 * byte order, with little-endian as the default when reading. The value is wrapped in UInt16 for
 * encoding and unwrapped with get() when decoding. The companion also reads a packed run of
 * entries by taking fixed-size slices from one shared stream.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ProgramTransitionLogMeanCurrentEntry(
    val previousProgramMeanCurrent: Int,
): StructureType {
    /**
     * The output holds only the wrapped mean current field, with no header or count.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_previousProgramMeanCurrent)
        return stream.getBytes()
    }

    // Binary representation only; not part of the serialized form
    @Transient
    private val _previousProgramMeanCurrent = UInt16(previousProgramMeanCurrent)

    companion object {
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ProgramTransitionLogMeanCurrentEntry {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Reads the UInt16 from the front of bytes and unwraps it back to Int.
            return ProgramTransitionLogMeanCurrentEntry(
                previousProgramMeanCurrent = com.galvemex.communicationtypes.controller.internal.UInt16.deserializeFrom(stream).get(),
            )
        }

        // Reads entries back to back: each pass takes the next 2 bytes from the shared stream, so
        // count 3 decodes bytes 0-1, 2-3 and 4-5. The 2 matches SERIALIZED_BYTE_COUNT. If count is
        // 0, the result is an empty array.
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ProgramTransitionLogMeanCurrentEntry> {
            var array = ArrayList<ProgramTransitionLogMeanCurrentEntry>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                array.add(
                    deserializeFrom(
                        bytes = stream.getBytes(2),
                        byteOrder = byteOrder
                    )
                )
            }
            return array.toTypedArray()
        }
        const val SERIALIZED_BYTE_COUNT = 2
    }
}
