/*
 * Holds a one-field timeout message and converts it to and from bytes. serialize writes the
 * timeout through a StreamSerializableStream as a UInt8. deserializeFrom reads one UInt8 back in
 * the same order. deserializeArrayFrom cuts a buffer into fixed one-byte slices and decodes each
 * slice.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ManualExerciseMinutesStartAction(
    val timeout: Short
) : StructureType {
    /**
     * Marked Transient so kotlinx serialization skips it; it exists only for the byte encoding and
     * is rebuilt from timeout whenever an instance is constructed.
     */
    @Transient
    private val _timeout: UInt8 = UInt8(timeout)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        serializableStream.serialize(_timeout)
        return serializableStream.getBytes()
    }

    companion object {
        /** Serialized size in bytes. */
        const val SERIALIZED_BYTE_COUNT = 1

        /** Deserialize an instance from a byte array. */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ManualExerciseMinutesStartAction
        {
            val serializableStream =
                    StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val _timeout: UInt8 = UInt8.deserializeFrom(stream = serializableStream)
            // The decoded value goes back through the constructor, which wraps it in a fresh
            // UInt8.
            return ManualExerciseMinutesStartAction(
                    timeout = _timeout.get()
            )
        }

        /** Deserialize an array of instances from a byte array. */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder =
                ByteOrder.LITTLE_ENDIAN): Array<ManualExerciseMinutesStartAction> {
            val result = mutableListOf<ManualExerciseMinutesStartAction>()
            val serializableStream =
                            StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Each pass takes SERIALIZED_BYTE_COUNT bytes from the one shared stream, so count 3
            // consumes the first three bytes, and count 0 returns an empty array.
            for (index in 0 until count) {
                val nextBytes = serializableStream.getBytes(SERIALIZED_BYTE_COUNT)
                result.add(ManualExerciseMinutesStartAction.deserializeFrom(bytes = nextBytes,
                        byteOrder = byteOrder))
            }
            return result.toTypedArray()
        }
    }
}
