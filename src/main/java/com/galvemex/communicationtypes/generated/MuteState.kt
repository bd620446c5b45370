/*
 * Carries a single muted flag and converts it to and from bytes through StreamSerializableStream.
 * The flag is wrapped as Bool8 for writing, and the companion decodes either one value or a run of
 * fixed-size values from one byte array.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MuteState (
    val isMuted: Boolean,
)

    : StructureType
{
    // Marked @Transient so kotlinx.serialization leaves the wrapper out; it is built once from
    // isMuted at construction and is what serialize writes.
    @Transient
    private val _isMuted: Bool8 = Bool8(isMuted)

    init {
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_isMuted)
        return stream.getBytes()
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): MuteState {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val isMuted = Bool8.deserializeFrom(stream)
            return MuteState(
                isMuted = isMuted.get(),
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<MuteState> {
            val values = mutableListOf<MuteState>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes SERIALIZED_BYTE_COUNT bytes from the shared stream, so count 3
            // consumes bytes 0, 1 and 2 in turn, and each slice is decoded by a fresh stream in
            // deserializeFrom.
            for (i in 0 until count) {
                val nextValueBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                values.add(deserializeFrom(nextValueBytes, byteOrder))
            }
            return values.toTypedArray()
        }
    }
}
